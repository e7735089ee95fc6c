/*
 * Reacts to status and fragment events by switching the wrapper view's layout and, while the
 * repository still wants a browsing log sent, calling its logoutUser operation. On completion that
 * flag is cleared, so later fragment events stop triggering the call; errors are ignored and leave
 * the flag set for another attempt.
 */
package thanks

import androidx.fragment.app.Fragment
import app.contactdetail.ContactDetailFragment
import app.repository.DelegatingRepository
import app.rx.SimpleObserver
import app.thanks.ThanksFragment
import io.reactivex.disposables.CompositeDisposable

class ThanksPresenter(
        private val thanksWrapperView: ThanksWrapperView,
        private val thanksRepository: DelegatingRepository
) : ThanksCallback {

    private val disposables = CompositeDisposable()

    private inner class ThanksCompletionObserver : SimpleObserver() {
        override fun onError(throwable: Throwable) {
            // NO-OP
        }

        override fun onComplete() {
            thanksRepository.setShouldSendBrowsingLog(false)
        }
    }

    private fun markThanksShown() {
        val disposable = thanksRepository.logoutUser().subscribeWith(ThanksCompletionObserver())
        disposables.add(disposable)
    }

    /**
     * When enabled, any status other than 1 hides the thanks view. When disabled, a status above 1
     * selects the large layout and a status of 1 or less selects the small one.
     */
    override fun onStatusChanged(status: Int, enabled: Boolean, message: String?) {
        if (enabled) {
            when (status) {
                1 -> {
                    // NO-OP
                }
                else -> {
                    thanksWrapperView.hideThanks()
                }
            }
        } else {
            if (status > 1) {
                thanksWrapperView.showLargeLayout()
            } else {
                thanksWrapperView.showSmallLayout()
            }
        }
    }

    override fun onFragmentsChanged(resumed: Boolean, fragments: List<Fragment>) {
        // Fragments are matched by tag against class names. A ContactDetailFragment tag anywhere
        // in the list returns early. Otherwise the call runs, unless a ThanksFragment is present
        // and the view reports it as shown.
        if (resumed && thanksRepository.shouldSendBrowsingLog()) {
            // nothing to do while a contact detail fragment is present
            fragments.forEach { fragment ->
                if (fragment.tag == ContactDetailFragment::class.java.name) {
                    return
                }
            }
            val hasThanks = fragments.any { fragment ->
                fragment.tag == ThanksFragment::class.java.name
            }
            if (hasThanks) {
                if (!thanksWrapperView.isThanksShown()) {
                    markThanksShown()
                }
            } else {
                markThanksShown()
            }
        }
    }
}
