/*
 * Maps a clear code to one delete method of a ConfirmClearListener; any code other than 0 to 3
 * calls nothing.
 */
package app.telnozo

class ClearOptionDispatcher(private val confirmClearView: ConfirmClearListener){

    // 0: all contacts, 1 or 2: folders, 3: group
    fun dispatchOption(option : Int) {

        if(option == 0) {
            confirmClearView.onDeleteAll()
        } else if(option == 1 || option == 2) {
            confirmClearView.onDeleteFolder()
        } else if(option == 3) {
            confirmClearView.onDeleteGroup()
        }
    }
}
