/*
 * Turns Firebase Cloud Messaging pushes into local broadcasts and system notifications.
 * onMessageReceived first checks the notification block for a finished contact upload. Otherwise
 * it maps the data payload onto FcmData and routes it by category, and for "GOTALK" by notifyType,
 * to one handler per event. Each handler broadcasts through LocalBroadcastManager and may post a
 * notification whose PendingIntent reopens MainActivity, with text resolved from the server's
 * localization keys and args. onNewToken uploads refreshed tokens, and handleIntent shows an
 * overlay popup for "PBX_API" pushes using popupHelper, which onCreate must create first.
 */
package com.dalmenex.v2.fcm

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.microsoft.intune.mam.client.app.MAMPendingIntent
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.LifecycleHandler
import com.dalmenex.v2.R
import com.dalmenex.v2.screen.main.MainActivity
import localization.LocalizedStrings
import org.json.JSONObject
import app.floormap.ToastOverlay
import app.fcm.FcmData
import app.repository.AccountRepository2
import app.repository.TalkRepository
import app.repository.UserDataRepository
import app.talk.request.FcmTokenRequest
import app.util.AppHelper
import app.util.NotificationHelper
import app.util.PopupPositionParser
import app.util.StringUtils
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable

class FcmReceiveService : FirebaseMessagingService() {

    private val talkRepository: TalkRepository = TalkRepository.getInstance()
    private val settingsStore: AccountRepository2 = AccountRepository2.getInstance()

    /**
     * Holds the subscription of each token upload started by sendTokenToServer.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val preferences: UserDataRepository = UserDataRepository.getInstance()

    /**
     * Created in onCreate; handleIntent uses it, and reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popupHelper: ToastOverlay

    /**
     * True only when the foreground activity is MainActivity and its current room id equals
     * roomId, so no notification is posted for a room already on screen. Any other activity, or
     * none, gives false, and a NullPointerException during the lookup is logged and also gives
     * false.
     */
    private fun isActiveRoom(roomId: Long): Boolean {
        val currentActivity: Activity? = LifecycleHandler.currentActivity

        val mainActivity = currentActivity as? MainActivity ?: return false

        return try {
            mainActivity.getCurrentFenneVanId() == roomId
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Maps the server's body localization key to a string resource, filling its placeholders from
     * args by position; for example "NOTIFY_TALK_MESSAGE_RECEIVE_GROUP_TEXT_BODY" with args
     * ["Ann", "hi"] formats the group text body with Ann and hi. A null, empty or unrecognised key
     * yields "". Keys that read args[1] need at least two entries, otherwise the indexing throws.
     */
    private fun buildNotificationBody(type: String?, args: Array<String>): String {
        var body: String = ""

        if (type == null || type.isEmpty()) {
            return body
        }

        when (type) {
            "NOTIFY_TALK_MESSAGE_RECEIVE_OTHER_FILE_BODY" ->
                body = getString(R.string.notify_talk_message_receive_attach_text_body)
            "NOTIFY_TALK_MESSAGE_RECEIVE_GROUP_TEXT_BODY" ->
                body = getString(R.string.notify_talk_message_receive_group_text_body, args[0], args[1])
            "NOTIFY_TALK_MESSAGE_RECEIVE_GROUP_OTHER_FILE_BODY" ->
                body = getString(R.string.notify_talk_message_receive_group_attach_text_body, args[0])
            "NOTIFY_TALK_MESSAGE_RECEIVE_TEXT_BODY" ->
                body = getString(R.string.notify_talk_message_receive_text_body, args[1])
            "NOTIFY_TALK_MESSAGE_RECEIVE_IMAGE_BODY" ->
                body = getString(R.string.notify_talk_message_receive_image_body)
            "CONTACT_UPLOAD_COUNT" ->
                body = getString(R.string.notify_upload_contact_result_body, args[0], args[1])
            "NOTIFY_TALK_MESSAGE_RECEIVE_GROUP_IMAGE_BODY" ->
                body = getString(R.string.notify_talk_message_receive_group_image_body, args[0])
        }

        return body
    }

    /**
     * Request code 0 is shared by every builder here, and extras do not tell PendingIntents apart,
     * so with FLAG_UPDATE_CURRENT a newer notification with the same action replaces the room id
     * that an earlier one will deliver. FLAG_ACTIVITY_SINGLE_TOP hands the intent to an existing
     * top MainActivity instead of stacking a new one.
     */
    private fun createRoomPendingIntent(roomAction: String, roomId: Long): PendingIntent {
        return MAMPendingIntent.getActivity(
            applicationContext,
            0,
            Intent(applicationContext, MainActivity::class.java).apply {
                action = roomAction
                putExtra("ID_TALK_ROOM", roomId)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Like createRoomPendingIntent, but it also carries the removed user's id under
     * "ID_EVICTED_USER".
     */
    private fun createEvictedPendingIntent(roomAction: String, roomId: Long, evictedUserId: Long): PendingIntent {
        return MAMPendingIntent.getActivity(
            applicationContext,
            0,
            Intent(applicationContext, MainActivity::class.java).apply {
                action = roomAction
                putExtra("ID_TALK_ROOM", roomId)
                putExtra("ID_EVICTED_USER", evictedUserId)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Carries no room id, only the marker extra "LOCAL_CONTACT_LIST_UPLOAD", whose value is the
     * same text as its key.
     */
    private fun createContactUploadPendingIntent(contactUploadType: String): PendingIntent {
        return MAMPendingIntent.getActivity(
            applicationContext,
            0,
            Intent(applicationContext, MainActivity::class.java).apply {
                action = contactUploadType
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("LOCAL_CONTACT_LIST_UPLOAD", "LOCAL_CONTACT_LIST_UPLOAD")
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Only "NOTIFY_TALK_MESSAGE_RECEIVE_TITLE" is recognised, formatted with args[0]; any other
     * key, null or empty, gives "", so such a notification shows an empty title.
     */
    private fun buildNotificationTitle(type: String?, args: Array<String>): String {
        var title :String = ""
        if (type == null || type.isEmpty()) {
            return title;
        }

        if (type == "NOTIFY_TALK_MESSAGE_RECEIVE_TITLE") {
            title = getString(R.string.notify_talk_message_receive_title, args[0])
        }

        return title
    }

    /**
     * Always broadcasts the message with a flag telling whether the current user sent it, so open
     * screens can update. A system notification follows only for messages from others to a room
     * not on screen. When notification is null, both title and body come out as "".
     */
    private fun handleNewMessage(talkData: FcmData, notification:RemoteMessage.Notification?) {
        val isMySendMessage = (talkData.sendUserId == preferences.getProfile().getUserId())
        val intent = Intent()
        intent.action = "ACTION_NEW_MESSAGE"
        intent.putExtra("TALK_FCM_DATA", talkData)
        intent.putExtra("TALK_IS_MY_SEND_MESSAGE", isMySendMessage)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        if (!isMySendMessage && !isActiveRoom(talkData.fenneVanId)) {
            val pendingIntent = createRoomPendingIntent("ACTION_NEW_MESSAGE", talkData.fenneVanId)
            val title = buildNotificationTitle(notification?.titleLocalizationKey, notification?.titleLocalizationArgs ?: emptyArray())
            val body = buildNotificationBody(notification?.bodyLocalizationKey, notification?.bodyLocalizationArgs ?: emptyArray())
            NotificationHelper.showNotification(this, R.drawable.notification_icon, title, body, pendingIntent)
        }
    }

    /**
     * Marks the upload as "completed" and stores the first two body args in preferences, then
     * broadcasts success and notifies with a fixed title. A missing args list becomes empty, so
     * fewer than two entries makes the indexing throw before anything is broadcast.
     */
    private fun handleContactUploadComplete(notification : RemoteMessage.Notification) {
        preferences.setLegacyId("completed")
        val contactUploadArgs = notification.bodyLocalizationArgs ?: emptyArray()
        preferences.setGender(contactUploadArgs[0])
        preferences.setEmailAddress(contactUploadArgs[1])
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_UPLOAD_CONTACT_EXECUTING_SUCCESS"))
        val pendingIntent = createContactUploadPendingIntent("ACTION_LOCAL_CONTACT_LIST_UPLOAD")
        val title = getString(R.string.notify_upload_contact_result_title)
        val body = buildNotificationBody(notification.bodyLocalizationKey, contactUploadArgs)
        NotificationHelper.showNotification(this, R.drawable.notification_icon, title, body, pendingIntent)
    }

    /**
     * Ignored when the current user is the acting user (userId). If userId differs from
     * evictedUserId, someone removed another member, so the kick text and an intent carrying the
     * evicted id are used; for example, userId 5 and evictedUserId 9 gives the kick body naming
     * both users. If the two ids are equal, the user left on their own, so the left-chat text and
     * a plain room intent are used.
     */
    private fun handleTalkEvicted(talkData: FcmData) {
        if (talkData.userId == preferences.getProfile().getUserId()) {
            return
        }

        val intent = Intent()
        intent.action = "ACTION_TALK_EVICTED"
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        val pendingIntent: PendingIntent
        val title = getString(R.string.notify_talk_message_kick_user_title, talkData.fenneVanTitle)

        val body: String

        if (talkData.userId != talkData.evictedUserId) {
            body = getString(R.string.notify_talk_message_kick_user_body, talkData.userName, talkData.evictedUserName)
            pendingIntent = createEvictedPendingIntent(
                "ACTION_TALK_ROOM_EVICTED",
                talkData.fenneVanId,
                talkData.evictedUserId
            )
        } else {
            body = getString(R.string.notify_talk_message_left_user_body, talkData.evictedUserName)
            pendingIntent = createRoomPendingIntent(
                "ACTION_TALK_ROOM_HAS_LEFT_CHAT",
                talkData.fenneVanId
            )
        }

        NotificationHelper.showNotification(this, R.drawable.notification_icon, title, body, pendingIntent)
    }

    /**
     * Broadcast only, with the payload; no notification is posted for read counts.
     */
    private fun handleReadCountUpdate(talkData: FcmData) {
        val intent = Intent()
        intent.action = "ACTION_TALK_READ"
        intent.putExtra("TALK_FCM_DATA", talkData)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Broadcasts without a payload and always notifies, naming the room and the entering user;
     * unlike handleNewMessage it checks neither the sender nor isActiveRoom.
     */
    private fun handleRoomEnter(talkData: FcmData) {
        val intent = Intent()
        intent.action = "ACTION_TALK_ROOM_ENTER"
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        val pendingIntent = createRoomPendingIntent(
            "ACTION_TALK_ROOM_ENTER",
            talkData.fenneVanId
        )

        val title = getString(R.string.notify_talk_room_enter_title, talkData.fenneVanTitle)
        val body = getString(R.string.notify_talk_room_enter_body, talkData.userName)

        NotificationHelper.showNotification(this, R.drawable.notification_icon, title, body, pendingIntent)
    }

    /**
     * Uses no payload fields: the text comes from fixed resources, and the result opens
     * MainActivity with "ACTION_THANKS_CARD_RECEIVE".
     */
    private fun showThanksNotification() {
        val pendingIntent: PendingIntent? = MAMPendingIntent.getActivity(
            applicationContext,
            0,
            Intent(applicationContext, MainActivity::class.java).apply {
                action = "ACTION_THANKS_CARD_RECEIVE"
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val longText = getString(R.string.preference_update_notification_title)
        val text = getString(R.string.message_for_thanks_released_simple)
        NotificationHelper.showUploadNotification(this, longText, text, pendingIntent)
    }

    /**
     * Contact-upload completion is detected from the notification's title key alone, not from the
     * data payload.
     */
    private fun isContactUploadComplete(notification: RemoteMessage.Notification): Boolean {
        return notification.titleLocalizationKey == "CONTACT_UPLOAD_COMPLETE"
    }

    /**
     * The contact-upload check runs first and returns, so those messages never reach payload
     * parsing. Payloads without a notifyType are dropped before the category is examined, so a
     * "THANKS" push also needs a non-empty notifyType. Unknown categories are ignored.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogInstrumentation.i(tag, "INVOKED, " + "onMessageReceived(<" + "remoteMessage=" + remoteMessage + ">)" + ".")

        remoteMessage.notification?.let {
            if (isContactUploadComplete(it)) {
                handleContactUploadComplete(it)
                return
            }
        }

        val gson:Gson = Gson()

        // FCM delivers the data payload as Map<String, String>; it is mapped onto FcmData through JSON.
        val fcmData: FcmData = gson.fromJson(JSONObject(remoteMessage.data as Map<*, *>).toString(), FcmData::class.java)

        LogInstrumentation.d(tag, "received fcm data = $fcmData")

        if (StringUtils.isEmpty2(fcmData.notifyType)) {
            return
        }

        when (fcmData.category) {
            "GOTALK" -> dispatchTalkData(fcmData, remoteMessage.notification)
            "THANKS" -> showThanksNotification()
        }
    }

    /**
     * Firebase calls this when the registration token changes; the new token is sent to the server
     * at once.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogInstrumentation.d(tag, "onNewToken(<" + token + ">)")
        sendTokenToServer(token)
    }

    /**
     * Without a configured base URL the token is not sent and is not retried here. The request
     * carries the token and the platform "ANDROID", SendTokenCallback only logs the result, and
     * the subscription is kept in disposables.
     */
    private fun sendTokenToServer(token: String) {
        if (StringUtils.isEmpty2(AppHelper.getBaseUrl())) {
            return
        }
        val tokenRequest = FcmTokenRequest()
        tokenRequest.setToken(token)
        tokenRequest.setPlatform("ANDROID")
        val callback = talkRepository
            .sendTalkAttachment(tokenRequest)
            .subscribeWith(SendTokenCallback(token))
        this.disposables.add(callback)
    }

    /**
     * Unknown notifyType values fall through without any broadcast or notification.
     */
    private fun dispatchTalkData(talkData: FcmData, notification: RemoteMessage.Notification?) {
        when (talkData.notifyType) {
            "TALK_MESSAGE_RECEIVE" -> handleNewMessage(talkData, notification)
            "TALK_ROOM_EVICTED" -> handleTalkEvicted(talkData)
            "TALK_ROOM_ENTER" -> handleRoomEnter(talkData)
            "READ_COUNT_UPDATE" -> handleReadCountUpdate(talkData)
        }
    }

    override fun onCreate() {
        LogInstrumentation.d(tag, "onCreate()")
        super.onCreate()
        // The overlay helper is bound to this service's context and used by handleIntent.
        popupHelper = ToastOverlay(this)
    }

    /**
     * Base handling runs first. After that, only intents whose "category" extra is "PBX_API" show
     * an overlay, and only when settingsStore.isIota is true and the app may draw overlays. The
     * "body" extra must be present, since it is split after a non-null assertion.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent);
        if (intent.extras != null && intent.extras!!.containsKey("category") && intent.extras!!.getString("category") == "PBX_API") {
            if (!settingsStore.isIota || !AppHelper.canDrawOverlays(this)) {
                return
            }
            val popupPositionParser = PopupPositionParser
            // Each list pairs the English and Japanese text of one position label resource.
            val englishHorizontalLabels = listOf(
                LocalizedStrings.getLocalizedString(this, Locale.ENGLISH, R.string.overlay_position_horizontal_left_label_portrait),
                LocalizedStrings.getLocalizedString(this, Locale.JAPANESE, R.string.overlay_position_horizontal_left_label_portrait)
            )
            val englishVerticalLabels = listOf(
                LocalizedStrings.getLocalizedString(this, Locale.ENGLISH, R.string.overlay_position_lateral_bottom_label_portrait),
                LocalizedStrings.getLocalizedString(this, Locale.JAPANESE, R.string.overlay_position_lateral_bottom_label_portrait)
            )
            val englishSidewaysLabels = listOf(
                LocalizedStrings.getLocalizedString(this, Locale.ENGLISH, R.string.overlay_position_lateral_bottom_label_landscape),
                LocalizedStrings.getLocalizedString(this, Locale.JAPANESE, R.string.overlay_position_lateral_bottom_label_landscape)
            )

            // The three label lists and the stored getOmega and getLabel values go to
            // parsePopupPosition, whose gravity places the popup.
            val popupPosition = popupPositionParser.parsePopupPosition(
                englishHorizontalLabels,
                englishVerticalLabels,
                englishSidewaysLabels,
                settingsStore.getOmega(),
                settingsStore.getLabel())

            // Body lines, without the trailing empty entries left by the split.
            popupHelper.showDelayed(
                intent.extras!!.getString("title"),
                listOf(*intent.extras!!.getString("body")!!.split("[\\r\\n]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()),
                intent.extras!!.getString("imageUrl"),
                popupPosition.gravity,
                settingsStore.getStamp(),
                settingsStore.getGamma())
        }
    }

    companion object {
        /**
         * Also used by SendTokenCallback, so both classes log under this service's class name.
         */
        val tag = FcmReceiveService::class.java.getName()
    }
}
