/*
 * Links four contact folder kinds to fixed folderName strings, each prefixed "people_".
 */
package app.model.enums

enum class ContactFolder(
    val folderName: String
){
    INTERNAL(
        folderName = "people_InternalContacts"
    ),
    GROUP(
        folderName = "people_Group"
    ),
    PERSONAL(
        folderName = "people_Personal"
    ),
    SHARED(
        folderName = "people_Shared"
    )
}
