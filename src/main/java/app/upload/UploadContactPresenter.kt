/*
 * Reads the contacts and writes each one as a vCard 3.0 entry with its name and phone numbers. The
 * joined text is posted as a multipart file, together with the stored nickname, locale and token.
 * On success it saves one StatusResult per contact id, stores the marker processing and tells the
 * view the upload started. On failure it passes the ApiException to the view. Each request's
 * subscription is kept in a CompositeDisposable that dispose clears.
 */
package app.upload

import android.content.Context
import android.provider.ContactsContract
import app.api.ApiException
import app.repository.UserDataRepository
import app.rx.ApiObserver
import app.rx.RxTransformers
import com.dalmenex.v2.data.model.StatusResult
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the phone's address book to the server as one vCard file (upload with FCM notice) and
 * marks the upload as processing; the status poller (ContactUploadCheckService) reports the end.
 */
class UploadContactPresenter(private val view: View, private val repository: UserDataRepository) {

    interface View {
        fun onUploadStarted()
        fun onUploadError(error: ApiException)
    }

    private val disposables = CompositeDisposable()

    fun upload(context: Context) {
        val cards = StringBuilder()
        val sent = ArrayList<StatusResult>()
        // Contacts come out in query order. fields[0] is the name only when a name row was found;
        // otherwise the first phone number becomes the FN line. Example: id 7 with name Ann and
        // numbers 111 and 222 gives FN:Ann, TEL:111, TEL:222.
        readContacts(context).forEach { (id, fields) ->
            cards.append("BEGIN:VCARD\nVERSION:3.0\nFN:").append(fields[0]).append('\n')
            fields.drop(1).forEach { cards.append("TEL:").append(it).append('\n') }
            cards.append("END:VCARD\n")
            // The long contact id is narrowed to Int for StatusResult, and status 1 is recorded
            // for every contact written.
            sent.add(StatusResult(id.toInt(), 1))
        }
        val text = "text/plain".toMediaType()
        val file = MultipartBody.Part.createFormData("file", "contacts.vcf", cards.toString().toRequestBody("text/vcard".toMediaType()))
        // A null nickname, locale or token is sent as an empty text part. The fifth part is the
        // literal text true, and the last argument is true.
        val subscriber = repository.sendCall((repository.nickname ?: "").toRequestBody(text), (repository.locale ?: "").toRequestBody(text),
                (repository.token ?: "").toRequestBody(text), file, "true".toRequestBody(text), true)
            .compose(RxTransformers.transformer())
            .subscribeWith(object : ApiObserver<BaseErrorResponse>() {
                override fun onSuccess(result: BaseErrorResponse?) {
                    // Runs only after the server accepts the file, so a failed upload leaves the
                    // saved roles and the marker untouched.
                    repository.saveRoles(sent)
                    repository.setLegacyId("processing")
                    view.onUploadStarted()
                }

                override fun onFailure(error: ApiException) {
                    view.onUploadError(error)
                }
            })
        // Kept so that dispose can cancel a request whose callback would otherwise reach a view
        // that is gone.
        disposables.add(subscriber)
    }

    /** The phone's contacts by id: the display name first, then the phone numbers. */
    private fun readContacts(context: Context): Map<Long, List<String>> {
        val contacts = LinkedHashMap<Long, MutableList<String>>()
        val named = HashSet<Long>()
        context.contentResolver.query(ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2),
                "mimetype IN (?, ?)", arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE), null)?.use { c ->
            while (c.moveToNext()) {
                // Each row is either a name row or a phone row, since the selection allows only
                // those two MIME types.
                val name = c.getString(1) == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                // A name row uses DATA1 and falls back to DATA2 when DATA1 is null; a phone row
                // uses DATA1 only. A row whose chosen value is null is skipped and creates no
                // entry, so no contact ends with an empty list.
                val value = (if (name) c.getString(2) ?: c.getString(3) else c.getString(2)) ?: continue
                val fields = contacts.getOrPut(c.getLong(0)) { ArrayList() }
                // Numbers are appended in row order. The first name seen for a contact is inserted
                // at index 0, and later name rows are dropped. Example: phone 111, then name Ann,
                // then name Bo gives [Ann, 111].
                if (!name) fields.add(value) else if (named.add(c.getLong(0))) fields.add(0, value)
            }
        }
        return contacts
    }

    fun dispose() {
        disposables.clear()
    }
}
