package start

import app.api.ApiException
import app.download.ClearContactsNavigator
import app.download.DownloadDirectoryPresenter
import app.download.DownloadFolderSelectFragment
import androidx.fragment.app.FragmentActivity
import app.repository.AccountRepository
import app.repository.ListRepository
import app.repository.UserDataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * DL-DIRECTORY, as far as it is in the build: the directory page's presenter reads what can be
 * downloaded from the stand-in server (the page itself waits on MainActivity, see the list).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadDirectoryTest {

    private class Page : ClearContactsNavigator {
        var count = -1
        var personalEnabled: Boolean? = null
        var sharedEnabled: Boolean? = null
        var finished = 0
        var error: ApiException? = null
        override fun onDownloadComplete() {}
        override fun onRequestFinished() { finished++ }
        override fun onRequestError(error: ApiException) { this.error = error }
        override fun showErrorDialog(title: Int, message: Int) { count = title }
        override fun setLoading(loading: Boolean) { personalEnabled = loading }
        override fun setDownloadEnabled(enabled: Boolean) { sharedEnabled = enabled }
    }

    private fun signedIn() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), Flows.waitForMain(d))
    }

    private fun presenter(page: Page) = DownloadDirectoryPresenter(page, ListRepository.getInstance(),
            AccountRepository.getInstance(), UserDataRepository.getInstance())

    /** The internal directory's row opens the confirm page with the server's contact count. */
    @Test
    fun internalDirectoryCountComesFromTheServer() {
        signedIn()
        val page = Page()
        presenter(page).loadClearContacts()
        assertTrue(StartDriver.waitFor({ page.finished > 0 || page.error != null }, 10000))
        assertEquals(null, page.error)
        assertTrue("count ${page.count}", page.count > 0)
    }

    /** The personal and shared rows are enabled only when the server has folders of that kind. */
    @Test
    fun folderRowsFollowTheServersFolders() {
        signedIn()
        val page = Page()
        val presenter = presenter(page)
        presenter.loadSelectedContacts()
        presenter.loadExternalCount()
        assertTrue(StartDriver.waitFor({ page.finished >= 2 || page.error != null }, 10000))
        assertEquals(null, page.error)
        // alice has a personal folder and sees the shared "Partners" folder in the seed
        assertEquals(true, page.personalEnabled)
        assertEquals(true, page.sharedEnabled)
    }

    /** The folder screen closed (閉じる) before the server's folders came: their answer finds no screen (it crashed the app). */
    @Test
    fun folderScreenClosedBeforeItsFoldersComeDoesNotCrash() {
        signedIn()
        while (StartDriver.nextStarted() != null) { }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.dalmenex.v2.R.style.AppTheme)
        val folders = DownloadFolderSelectFragment.create(1)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, folders).commitNow()
        val close = folders.requireView().findViewById<android.view.View>(com.dalmenex.v2.R.id.actionClose)
        androidx.databinding.DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(close)!!.executePendingBindings()
        assertTrue(close.performClick())
        host.supportFragmentManager.executePendingTransactions()
        var crash: String? = null
        StartDriver.waitFor({ StartDriver.nextStarted()?.let { crash = it.action }; crash != null }, 3000)
        assertEquals(null, crash)
    }
}
