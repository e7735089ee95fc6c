/*
 * Maps each back-stack change to toolbar, back-button and close-button updates on
 * ThanksChildScreenView. The topmost class name is the last list entry and decides most of the
 * result. Reaching ContactDetailFragment also starts a repository call guarded by a stored flag.
 * The list must not be empty, because last() throws NoSuchElementException.
 */
package app.thanks

import app.contactdetail.ContactDetailFragment
import app.repository.DelegatingRepository
import app.thanks4.ThanksSettingsFragment
import app.thankschild.ThanksChildFragment
import disposables.CompositeDisposable
import app.rx.SimpleObserver
import thanks2.ContactActionHandler

class ThanksNavigationPresenter(
    private val thanksChildScreenView: ThanksChildScreenView,
    private val thanksRepository: DelegatingRepository
) : FragmentStackListener {

    private val disposables = CompositeDisposable()

    private fun refreshThanksStatus() {
        // The flag is cleared only in onComplete, so a failed call leaves it set and the call runs
        // again on the next visit.
        if (!thanksRepository.shouldSendBrowsingLog()) {
            return
        }
        val observer = object : SimpleObserver() {
            override fun onComplete() {
                thanksRepository.setShouldSendBrowsingLog(false)
            }

            override fun onError(throwable: Throwable) {}
        }
        val disposable = thanksRepository.logoutUser().subscribeWith(observer)
        disposables.add(disposable)
    }

    override fun onFragmentsChanged(isPopped: Boolean, fragmentClassNames: List<String>) {
        if (fragmentClassNames.last() == ContactDetailFragment::class.java.name) {
            refreshThanksStatus()
        }
        // Popping back to a single entry returns here and leaves the toolbar and buttons as they
        // were.
        if (fragmentClassNames.size == 1) {
            if (isPopped) {
                return
            }
        }
        // Example: with three entries and ThanksChildFragment at index 1, onBackStackPopped(1) is
        // called.
        if (fragmentClassNames.size > 1 && fragmentClassNames[fragmentClassNames.size - 2] == ThanksChildFragment::class.java.name) {
            thanksChildScreenView.onBackStackPopped(fragmentClassNames.size - 2)
        }
        // This is not exclusive with the chain below: a single non-ContactActionHandler entry
        // hides the back button and then, unless it is ThanksSettingsFragment, shows the close
        // button.
        if (fragmentClassNames.size == 1) {
            if (fragmentClassNames.last() != ContactActionHandler::class.java.name) {
                thanksChildScreenView.hideBackButton()
            }
        }
        // Top-class checks come first, so ContactActionHandler or ThanksSettingsFragment on top
        // wins over the stack-depth rules.
        if (fragmentClassNames.last() == ContactActionHandler::class.java.name) {
            thanksChildScreenView.showToolbar()
        } else if (fragmentClassNames.last() == ThanksSettingsFragment::class.java.name) {
            thanksChildScreenView.hideToolbar()
        } else if (fragmentClassNames.size > 1) {
            thanksChildScreenView.showBackButton()
        } else {
            thanksChildScreenView.showCloseButton()
        }
    }
}
