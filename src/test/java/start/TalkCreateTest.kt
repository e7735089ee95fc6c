package start

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.talk.FenneVanFragment
import app.talk.create.TalkCreateFragment
import com.dalmenex.pacd.R
import com.dalmenex.v2.widget.talk.ItemChooseContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TALK-CREATE: a contact picked on the create screen and confirmed opens a new one-to-one room. */
@RunWith(RobolectricTestRunner::class)
class TalkCreateTest {

    @Test
    fun pickingOneContactCreatesARoomWithHim() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = CONTAINER })
        host.supportFragmentManager.beginTransaction()
                .add(CONTAINER, TalkCreateFragment.newInstance(null)).commitNow()

        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartDriver.waitFor({ list.adapter!!.itemCount > 0 }, 10000))
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val carol = (0 until list.childCount).map { list.getChildAt(it) }
                .first { StartDriver.label(it).contains("Carol Chen") }
        carol.performClick()
        val chooser = host.findViewById<ItemChooseContact>(R.id.input_field)
        assertEquals("the picked contact shows in the chooser", android.view.View.VISIBLE, chooser.visibility)

        chooser.confirmSelection(chooser)
        assertTrue(StartDriver.waitFor({ host.supportFragmentManager.fragments.any { it is FenneVanFragment } }, 10000))
        val room = host.supportFragmentManager.fragments.first { it is FenneVanFragment }
        assertEquals("a new room, not one of the seeded two", 3L,
                room.requireArguments().getLong(FenneVanFragment.ARG_TALK_ROOM_ID))
    }

    private companion object {
        const val CONTAINER = 2131296849
    }
}
