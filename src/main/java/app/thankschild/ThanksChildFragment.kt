package app.thankschild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import app.model.enums.CardType
import app.repository.DelegatingRepository
import app.thanks2.ThanksPresenter
import app.thanks2.ThanksReceiveAndSendPresenter
import app.thanks2.ThanksView
import app.thanks3.ThanksCardListFragment
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksUser2
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse

/**
 * A user's page inside the THANKS tab (fragment_thanks_received_and_sent_card): the user's name
 * and the point summary that ThanksReceiveAndSendPresenter loads.
 */
class ThanksChildFragment : BaseFragment(), ThanksView {

    private lateinit var presenter: ThanksPresenter
    private lateinit var name: TextView
    private lateinit var points: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        presenter = ThanksReceiveAndSendPresenter(this, DelegatingRepository.getOrCreate())
        val user = requireArguments().getParcelable<ThanksUser2>(ARG_USER)
        name = TextView(context).apply { text = user?.fullname.orEmpty() }
        points = TextView(context)
        // The user's received cards, the card list's own fragment below the summary.
        val cards = FrameLayout(context).apply { id = R.id.container }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(points)
            addView(cards, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadCards()
        val userId = requireArguments().getParcelable<ThanksUser2>(ARG_USER)?.userId
        if (savedInstanceState == null && userId != null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, ThanksCardListFragment.newInstance(CardType.RECEIVED, userId))
                .commit()
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showThanksPoint(thanksPoint: ThanksPointResponse) {
        points.text = getString(R.string.thanks_status_received) + " " + thanksPoint.receivedPoint +
            "  " + getString(R.string.thanks_status_sent) + " " + thanksPoint.sendablePoint
    }

    companion object {
        private const val ARG_USER = "thanksUser"

        @JvmStatic
        fun newInstance(thanksUser: ThanksUser2): ThanksChildFragment {
            return ThanksChildFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_USER, thanksUser) }
            }
        }
    }
}
