package fennevan

import android.net.Uri
import app.api.ApiException
import app.fcm.FcmData
import app.talk.TalkMessage
import java.io.File

/**
 * The talk room's presenter (FenneVanPresenterImpl), called by app.talk.FenneVanFragment and by
 * the broadcasts of the file services and of FCM that the screen receives.
 */
interface FenneVanPresenter {

	fun openSearch()

	fun setTitleVisible(visible : Boolean)

	fun subscribe()

	fun unSubscribe()

	fun loadMore()

	fun loadNewMessages()

	fun sendFile(uri : Uri)

	fun sendImageToTalk(fileImage : File)

	fun updateTitle(name : String)

	/**
	 * Puts the server's message in place of the local placeholder with messageId.
	 */
	fun replaceMessage(messageId : Long, message : TalkMessage)

	fun onRemoveFailed(messageId : Long, progress : Int, errorCode : String)

	fun onSendFileFailed(error : String, messageError : String, messageId : Long)

	fun onFcmRead(fcmDataRead : FcmData)

	fun onFcmReceived(fcmData : FcmData, share : Boolean)

	fun updateDownloadStatus(messageId : Long, position : Int)

	fun onRemoved(mess : TalkMessage)

	fun handleError(error : ApiException, showDialog : Boolean)
}
