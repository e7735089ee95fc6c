/*
 * Function object returning an Entry's name(), usable as (Entry) -> String.
 */
package app.contact.addedit

internal object NameExtractor : (ContactPickerFragment.Entry) -> String {
    override fun invoke(entry: ContactPickerFragment.Entry): String = entry.name()
}
