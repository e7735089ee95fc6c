/*
 * Turns page-change events into pops of the child back stack behind a bare FrameLayout whose id is
 * R.id.container. With reset, onPagesChanged pops count − 1 times. Without reset, it pops once
 * when more than one page exists and otherwise clears the whole stack. Navigation calls go through
 * destinationWrapperIView, which is the fragment itself.
 */
package app.destination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalmenex.v2.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class DestinationWrapperFragment :
    Fragment(),
    PageChangeListener, DestinationWrapperView, TraceFieldInterface {
    // The fragment is its own wrapper view: its pages are the child fragments in R.id.container.
    private val destinationWrapperIView: DestinationWrapperView get() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val frame = FrameLayout(inflater.context)
        frame.id = R.id.container
        return frame
    }

    /** Unwinds the pages to the first one. */
    override fun showDefault() {
        // A null name with the inclusive flag pops every back-stack entry, leaving only fragments
        // added without the back stack.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Steps back one page. */
    override fun navigateBack() {
        childFragmentManager.popBackStack()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPagesChanged(count: Int, reset: Boolean) {
        if (reset) {
            // Example: count 3 with reset calls navigateBack twice; a count of 0 or 1 calls it
            // zero times.
            var page = 1
            while (page < count) {
                destinationWrapperIView.navigateBack()
                page++
            }
        } else if (count > 1) {
            destinationWrapperIView.navigateBack()
        } else {
            destinationWrapperIView.showDefault()
        }
    }

    override fun _nr_setTrace(trace: Trace?) {
        // No trace state is kept by this class.
    }
}
