package start

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.fennevan.FenneVanTitleDialogFragment
import app.talk.FenneVanFragment
import app.talk.create.TalkCreateFragment
import app.ui.binding.SearchBarBinding3
import com.dalmenex.pacd.R
import com.dalmenex.v2.widget.talk.ItemChooseContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TALK-CREATE: contacts picked on the create screen and confirmed open a new room with them. */
@RunWith(RobolectricTestRunner::class)
class TalkCreateTest {

    private lateinit var create: TalkCreateFragment

    private fun openCreate(): FragmentActivity {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = CONTAINER })
        create = TalkCreateFragment.newInstance(null)
        host.supportFragmentManager.beginTransaction().add(CONTAINER, create).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartDriver.waitFor({ list.adapter!!.itemCount > 0 }, 10000))
        return host
    }

    private fun pick(host: FragmentActivity, name: String) {
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { StartDriver.label(it).contains(name) }.performClick()
    }

    private fun openedRoom(host: FragmentActivity): Long {
        assertTrue(StartDriver.waitFor({ host.supportFragmentManager.fragments.any { it is FenneVanFragment } }, 10000))
        val room = host.supportFragmentManager.fragments.first { it is FenneVanFragment }
        // the room's requests end with it, so none answers into the next test's app
        host.supportFragmentManager.beginTransaction().remove(room).commitNow()
        return room.requireArguments().getLong(FenneVanFragment.ARG_TALK_ROOM_ID)
    }

    @Test
    fun pickingOneContactCreatesARoomWithHim() {
        val host = openCreate()
        pick(host, "Carol Chen")
        val chooser = host.findViewById<ItemChooseContact>(R.id.input_field)
        assertEquals("the picked contact shows in the chooser", View.VISIBLE, chooser.visibility)
        chooser.confirmSelection(chooser)
        assertEquals("a new room, not one of the seeded two", 3L, openedRoom(host))
    }

    @Test
    fun severalContactsAskForAGroupNameFirst() {
        val host = openCreate()
        pick(host, "Carol Chen")
        pick(host, "Alice Abe")
        val chooser = host.findViewById<ItemChooseContact>(R.id.input_field)
        chooser.confirmSelection(chooser)
        StartDriver.waitFor({ create.childFragmentManager.fragments.any { it is FenneVanTitleDialogFragment } }, 10000)
        val dialog = create.childFragmentManager.fragments.first { it is FenneVanTitleDialogFragment } as FenneVanTitleDialogFragment
        DataBindingUtil.getBinding<SearchBarBinding3>(dialog.requireView())!!.searchEdit.setText("Lunch club")
        dialog.onClick(View(host).apply { id = R.id.send })
        assertEquals(3L, openedRoom(host))
    }

    private companion object {
        const val CONTAINER = 2131296849
    }
}
