/*
 * Contract for reporting a changed date string or a reset.
 */
package app.history.sheet

interface DateInputCallback {

    fun onDateChanged(date: String)

    fun onReset()
}
