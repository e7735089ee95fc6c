/*
 * Signs alice in, opens room 2 in its own host activity, takes her out of that room through the
 * repository, then hands an eviction push to the messaging service and waits for the room to show
 * its missing-room notice. The order of steps is needed: the room has to show its messages before
 * the removal, and the removal has to be done on the server before the push, so that the room
 * finds her gone when the push reaches it.
 */
package start

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.repository.TalkRepository
import app.talk.FenneVanFragment
import com.dalmenex.pacd.R
import com.dalmenex.v2.fcm.FcmReceiveService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MAIN-PUSH-OPEN (room side): the eviction push reaches the open room, which learns from the server that this user is out. */
@RunWith(RobolectricTestRunner::class)
class TalkEvictedTest {

    @Test
    fun anEvictionPushShowsTheRoomIsGone() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(Flows.waitForMain(d))
        // The room is hosted in a plain FragmentActivity built here rather than reached through
        // the app's screens, and commitNow adds it at once, before the wait below starts.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        d.current = host
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FenneVanFragment.newInstance(2)).commitNow()
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("Kick-off on Monday") }, 10000))

        // Bob takes alice (contact 101) out of the room; the server then sends the push.
        var left = false
        // The subscriber only sets the flag, so the next wait passes as soon as this call emits.
        TalkRepository.getInstance().getTalkFile(2, "101").subscribe { left = true }
        assertTrue(StartDriver.waitFor({ left }, 10000))
        val push = RemoteMessage.Builder("server").setData(mapOf("category" to "GOTALK", "notifyType" to "TALK_ROOM_EVICTED",
                "fenneVanId" to "2", "fenneVanTitle" to "Project team", "userId" to "2", "userName" to "Bob Brown",
                "evictedUserId" to "1", "evictedUserName" to "Alice Abe")).build()
        // The service is built with Robolectric and its handler is called directly, which is the
        // handler a delivered message reaches.
        Robolectric.buildService(FcmReceiveService::class.java).create().get().onMessageReceived(push)

        val missing = host.getString(R.string.talk_missing)
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains(missing) }, 10000))
    }
}
