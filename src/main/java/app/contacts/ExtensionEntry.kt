/*
 * Pairs a string resource label with an extension number for display.
 */
package app.contacts

class ExtensionEntry(val labelStringId: Int, val extensionNumber: String)
