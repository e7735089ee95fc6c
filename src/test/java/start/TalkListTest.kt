/*
 * Checks the talk tab in two ways: through the screens after a sign-in as bob, and through
 * TalkListPresenterImpl directly with a recording view. The recording view turns each callback
 * into a short string, so a test can compare the exact sequence of calls. firstPage reads the
 * rooms the presenter would show by collecting its paging flow into a PagingDataPresenter. The two
 * error tests need no sign-in: they call handleError by hand and cancel the presenter before they
 * assert.
 */
package start

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.api.ApiException
import app.repository.TalkRepository
import app.talk.FenneVan
import app.talk.FenneVanFragment
import app.talk.create.TalkCreateFragment
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talklist.TalkListPresenterImpl
import talklist.TalkListView

/** TALK-LIST: the talk tab's presenter lists the signed-in user's rooms, and its error rules. */
@RunWith(RobolectricTestRunner::class)
class TalkListTest {

    /**
     * Records each view callback as a label, in call order; showErrorMessage and onRequestError
     * are recorded as well, so an unexpected call shows up as an extra entry in the compared list.
     */
    private class View : TalkListView {
        val calls = ArrayList<String>()
        override fun setDisplayType(displayType: TalkListPresenterImpl.DisplayType) { calls += "type $displayType" }
        override fun showErrorMessage(errorMessageResId: Int) { calls += "message" }
        override fun showUnauthorizedUser(recoverable: Boolean) { calls += "unauthorized" }
        override fun showReadOnlyFenneVan(recoverable: Boolean) { calls += "readOnly" }
        override fun showUnreachedFenneVan(recoverable: Boolean) { calls += "unreached" }
        override fun onFailure(error: ApiException) { calls += "failure" }
        override fun onRequestError(error: ApiException) { calls += "requestError" }
    }

    /** The rooms the presenter's paging flow shows first. */
    private fun firstPage(presenter: TalkListPresenterImpl): List<FenneVan> {
        // A PagingDataPresenter with a no-op event handler serves as a list with no adapter: it
        // takes the paging data and keeps a snapshot that can be read.
        val shown = object : PagingDataPresenter<FenneVan>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<FenneVan>) {}
        }
        // Only the first PagingData the flow emits is collected, in a GlobalScope coroutine, so
        // the collection is not tied to the test.
        GlobalScope.launch(Dispatchers.Main) { shown.collectFrom(presenter.pagingData.first()) }
        // The wait's result is not asserted: if no room comes within 10 seconds, the method
        // returns an empty list and the caller's equality check fails instead.
        StartDriver.waitFor({ shown.size > 0 }, 10000)
        return shown.snapshot().items
    }

    @Test
    fun theTalkTabListsTheRoomsOfTheSignedInUser() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))

        val presenter = TalkListPresenterImpl(View(), TalkRepository.getInstance())
        val rooms = firstPage(presenter)
        presenter.cancel()
        // Bob's first page holds rooms 1 and 2, and comparing them as sets ignores the order the
        // presenter lists them in.
        assertEquals(setOf(1L, 2L), rooms.map { it.fenneVanId }.toSet())
        assertTrue(rooms.any { it.fenneVanTitle == "Project team" && it.isGroupTalk })
    }

    /** A room created from the talk tab and left: the list shows it and every room there was. */
    @Test
    fun everyRoomStaysInTheListAfterARoomIsCreatedAndLeft() {
        val d = StartDriver()
        Flows.openMain(d, Flows.SEED, "bob", "bob-pass-2")
        Flows.tap(d, "トーク")
        // Rooms are read as the labels of the Compose clickables, so the count of 2 before the new
        // talk means the list shows exactly two clickable rows.
        val rooms = { d.composeClickables().map { StartDriver.label(it) } }
        assertTrue(d.screen(), Flows.shows(d) { rooms().size == 2 })
        Flows.tap(d, "新しいトーク")
        assertTrue(d.screen(), Flows.shows(d) { OrgJobsTest.find(d, TalkCreateFragment::class.java)?.view?.let { v -> StartDriver.label(v).contains("Carol Chen") } == true })
        Flows.tap(d, "Carol Chen")
        Flows.tap(d, "トークを開始")
        assertTrue(d.screen(), Flows.shows(d) { OrgJobsTest.find(d, FenneVanFragment::class.java)?.view != null })
        OrgJobsTest.find(d, FenneVanFragment::class.java)!!.requireView().findViewById<android.view.View>(R.id.back_icon).performClick()
        // A label only has to start with a room's title, since it may carry more text after it;
        // the new one-to-one room with Carol is listed under her name.
        assertTrue(d.screen(), Flows.shows(d) { OrgJobsTest.find(d, FenneVanFragment::class.java) == null &&
            listOf("Project team", "Alice Abe", "Carol Chen").all { t -> rooms().any { it.startsWith(t) } } })
    }

    /** An empty favourites list says it has no favourite talks; the talk search asks for a word before one is typed. */
    @Test
    fun theEmptyFavouritesAndTheSearchBeforeAWordSayWhatTheyLack() {
        val d = StartDriver()
        Flows.openMain(d, Flows.SEED, "bob", "bob-pass-2")
        Flows.tap(d, "トーク")
        assertTrue(d.screen(), Flows.shows(d) { it.contains("Project team") })
        Flows.tap(d, "お気に入り表示を切り替え")
        assertTrue(d.screen(), Flows.shows(d) { it.contains("お気に入りのトークはありません") && !it.contains("Project team") })
        Flows.tap(d, "トークを検索")
        assertTrue(d.screen(), Flows.shows(d) { it.contains("検索するトークルーム名を入力してください") && !it.contains("グループが登録されていません") })
    }

    @Test
    fun roomCodesGetTheirNoticeAndOtherErrorsTheGeneralOne() {
        val view = View()
        val presenter = TalkListPresenterImpl(view, TalkRepository.getInstance())
        // Four errors go in and three calls are expected: each room code maps to its own notice,
        // the network error goes to onFailure, and the null error adds nothing.
        presenter.handleError(ApiException.fromServer(BaseErrorResponse().apply { setErrorCode("UNAUTHORIZED_USER") }), false)
        presenter.handleError(ApiException.fromServer(BaseErrorResponse().apply { setErrorCode("READ_ONLY_TALK_ROOM") }), false)
        presenter.handleError(ApiException.fromNetwork(Throwable("down")), false)
        presenter.handleError(null, false)
        presenter.cancel()
        assertEquals(listOf("unauthorized", "readOnly", "failure"), view.calls)
    }

    @Test
    fun anErrorWhileSwitchingToFavouritesSwitchesBack() {
        val view = View()
        val presenter = TalkListPresenterImpl(view, TalkRepository.getInstance())
        // With the second argument true, the expected sequence is setDisplayType(Favorite) and
        // then onFailure, and the state's changeCause is then ErrorRevert.
        presenter.handleError(ApiException.fromNetwork(Throwable("down")), true)
        presenter.cancel()
        assertEquals(listOf("type Favorite", "failure"), view.calls)
        assertEquals(TalkListPresenterImpl.ChangeCause.ErrorRevert, presenter.state.value.changeCause)
    }
}
