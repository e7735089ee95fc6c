package app.destination

import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class DestinationWrapperFragment(private val destinationWrapperIView: DestinationWrapperView) :
    FragmentActivity(),
    PageChangeListener, TraceFieldInterface {
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * With reset, navigateBack runs count - 1 times (count 3 goes back twice; 0 or 1 does
     * nothing). Without reset, more than one page steps back once; otherwise the default is shown.
     */
    override fun onPagesChanged(count: Int, reset: Boolean) {
        if (reset) {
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

    /**
     * Required by TraceFieldInterface.
     */
    override fun _nr_setTrace(trace: Trace?) {
        // No trace state is kept by this class.
    }
}
