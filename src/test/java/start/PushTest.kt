/*
 * Tests how FcmReceiveService handles pushes by calling its Firebase callbacks directly under
 * Robolectric. Effects are checked in two places: the server's HTTP API shows where a token ended
 * up, and the shadowed NotificationManager shows what was posted. signedIn starts the server on
 * the seed and signs alice in through the app's screens. serverToken then reads her stored token
 * over HTTP, talkPush builds the incoming message and shown collects the resulting notifications.
 */
package start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.util.AppHelper
import com.dalmenex.v2.fcm.FcmReceiveService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push path (FcmReceiveService as Firebase drives it): a new token is registered with the
 * server, and a received talk message becomes a notification numbered with the count shown.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * One client serves every HTTP call in a test; serverToken's requests run synchronously on the
     * test thread.
     */
    private val http = OkHttpClient()

    private fun signedIn(): String {
        val d = StartDriver()
        val host = StartDriver.startServer(Flows.SEED)
        Flows.enterHost(d, host, "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), Flows.waitForMain(d))
        return "http://$host/api/sp/v1"
    }

    /** The token the server holds for alice, read with a key of her own. */
    private fun serverToken(base: String): String {
        // Signs in over HTTP with JSON credentials; the apiKey under data in the answer becomes
        // the x-pa-api-key header of the token read below.
        val signIn = Request.Builder().url("$base/authentication/token")
            .post("{\"accountId\":\"alice\",\"password\":\"alicepass1\"}".toRequestBody("application/json".toMediaType())).build()
        val key = http.newCall(signIn).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data").get("apiKey").asString
        }
        // Returns data.token from the fcmToken answer; a missing body fails the test through the
        // non-null assertion.
        return http.newCall(Request.Builder().url("$base/fcmToken").header("x-pa-api-key", key).build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data").get("token").asString
        }
    }

    /**
     * Builds a data-only talk message as the server sends it: sender id, room id (1 unless given),
     * room title, sender name, text, and title and body localization keys whose body arguments
     * repeat the text.
     */
    private fun talkPush(sender: Long, text: String, room: Long = 1) = RemoteMessage.Builder("server").setData(mapOf(
        "category" to "GOTALK", "notifyType" to "TALK_MESSAGE_RECEIVE", "fenneVanId" to room.toString(), "fenneVanTitle" to "Alice and Bob",
        "sendUserId" to sender.toString(), "sendUserName" to "Bob Brown", "message" to text,
        "gcm.n.e" to "1",
        "gcm.n.title_loc_key" to "NOTIFY_TALK_MESSAGE_RECEIVE_TITLE", "gcm.n.title_loc_args" to "[\"Bob Brown\"]",
        "gcm.n.body_loc_key" to "NOTIFY_TALK_MESSAGE_RECEIVE_TEXT_BODY", "gcm.n.body_loc_args" to "[\"Bob Brown\",\"$text\"]")).build()

    /**
     * Lists everything the app's NotificationManager has posted, group summaries included, which
     * callers filter by FLAG_GROUP_SUMMARY.
     */
    private fun shown(): List<Notification> {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServer() {
        val base = signedIn()
        // The service is built and created so its lifecycle has run, then given a token as
        // Firebase would; the upload is asynchronous, so the check polls the server for up to 10
        // seconds.
        Robolectric.buildService(FcmReceiveService::class.java).create().get().onNewToken("token-of-this-phone")
        assertTrue(StartDriver.waitFor({ serverToken(base) == "token-of-this-phone" }, 10000))
    }

    /** A fresh install: Firebase issues the token before the first sign-in (no server yet); the main screen sends it. */
    @Test
    fun aTokenIssuedBeforeSignInReachesTheServerAfterIt() {
        val d = StartDriver()
        // The token arrives before any host or sign-in exists; openMain then signs in and the main
        // screen must send it.
        StartDriver.newPushToken("token-of-a-fresh-install")
        Flows.openMain(d, Flows.SEED)
        // No signedIn result exists here, so the base comes from the host the app itself signed in
        // to.
        val base = AppHelper.getBaseUrl() + "api/sp/v1"
        assertTrue(StartDriver.waitFor({ serverToken(base) == "token-of-a-fresh-install" }, 10000))
    }

    @Test
    fun aTalkMessageBecomesANotificationWithTheCount() {
        signedIn()
        val service = Robolectric.buildService(FcmReceiveService::class.java).create().get()
        // Sender 2 is someone other than alice, whose own id is 1 as ownMessagesAreNotNotified
        // relies on.
        service.onMessageReceived(talkPush(2, "Lunch today?"))
        // A condition that never holds just lets pending work run for 100 ms before the first
        // check.
        StartDriver.waitFor({ false }, 100)
        var notes = shown()
        assertEquals(1, notes.size)
        assertEquals("Lunch today?", notes[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(notes[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Bob Brown"))
        assertEquals(1, notes[0].number)

        // A second message to the same room; single fails unless exactly one group summary exists,
        // and its number counts both messages.
        service.onMessageReceived(talkPush(2, "See you at noon"))
        notes = shown()
        val summary = notes.single { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
        assertEquals(2, summary.number)
    }

    /** A push for the room on screen (opened from the talk list) is not notified; one for another room, or after leaving it, is. */
    @Test
    fun onlyTheRoomOnScreenIsNotNotified() {
        val d = StartDriver()
        // Opens the room listed as Project team, which these pushes address as room 2.
        val main = TalkMenuTest.openRoom(d, Flows.SEED, "Project team")
        val service = Robolectric.buildService(FcmReceiveService::class.java).create().get()
        // Only this push, for the room on screen, must be dropped; the next one goes to room 1.
        service.onMessageReceived(talkPush(1, "In the room", room = 2))
        service.onMessageReceived(talkPush(1, "Elsewhere"))
        main.onBackPressedDispatcher.onBackPressed()
        // Waits until the room's fragment is really gone, so the next push for room 2 counts as
        // after leaving.
        assertTrue(StartDriver.waitFor({ OrgJobsTest.find(d, app.talk.FenneVanFragment::class.java) == null }, 10000))
        service.onMessageReceived(talkPush(1, "After leaving", room = 2))
        // Summaries are dropped so only per-message texts are compared, order ignored.
        val texts = shown().filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
            .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        assertEquals(setOf("Elsewhere", "After leaving"), texts.toSet())
    }

    /** Alice's own message (sent from another device) reaches the rooms but is not notified. */
    @Test
    fun ownMessagesAreNotNotified() {
        signedIn()
        // Sender 1 is alice herself, so nothing, not even a summary, may be posted.
        Robolectric.buildService(FcmReceiveService::class.java).create().get().onMessageReceived(talkPush(1, "Note to self"))
        StartDriver.waitFor({ false }, 100)
        assertEquals(0, shown().size)
    }
}
