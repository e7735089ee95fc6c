package contactlistcallback

/**
 * Callback of the IWK icon popup: the tapped icon's contact and service type, or its close.
 */
interface IwkIconDialogCallback {
    fun onSelect(contactId: Long, type: String)
    fun onClose()
}
