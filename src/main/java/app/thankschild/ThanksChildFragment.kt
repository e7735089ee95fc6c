package app.thankschild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import app.model.enums.CardType
import app.repository.DelegatingRepository
import app.repository.UserDataRepository
import app.thanks2.ThanksPresenter
import app.thanks2.ThanksReceiveAndSendPresenter
import app.thanks2.ThanksView
import app.thanks3.ThanksCardListFragment
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksUser2
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse

/**
 * A user's page inside the THANKS tab (fragment_thanks_received_and_sent_card): the user's name,
 * the points of the cards the user received and sent, and the two card lists, one shown at a time
 * by its tab. On the signed-in user's own page ThanksReceiveAndSendPresenter adds the point status
 * the server keeps for that user (received, and still sendable).
 */
class ThanksChildFragment : BaseFragment(), ThanksView {

    private lateinit var presenter: ThanksPresenter
    private var status: ThanksPointResponse? = null
    private lateinit var points: TextView
    private lateinit var received: View
    private lateinit var sent: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val user = requireArguments().getParcelable<ThanksUser2>(ARG_USER)
        presenter = ThanksReceiveAndSendPresenter(this, DelegatingRepository.getOrCreate())
        points = TextView(context)
        received = FrameLayout(context).apply { id = R.id.container }
        sent = FrameLayout(context).apply { id = R.id.container_2; visibility = View.GONE }
        val tabs = LinearLayout(context).apply {
            addView(Button(context).apply { setText(R.string.thanks_received_cards); setOnClickListener { showList(received, sent) } })
            addView(Button(context).apply { setText(R.string.thanks_sent_cards); setOnClickListener { showList(sent, received) } })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = user?.fullname.orEmpty() })
            addView(points)
            addView(tabs)
            addView(received, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(sent, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userId = requireArguments().getParcelable<ThanksUser2>(ARG_USER)?.userId
        if (savedInstanceState == null && userId != null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, ThanksCardListFragment.newInstance(CardType.RECEIVED, userId), CardType.RECEIVED.name)
                .add(R.id.container_2, ThanksCardListFragment.newInstance(CardType.SENT, userId), CardType.SENT.name)
                .commit()
        }
        // The server's point status is the signed-in user's own.
        if (userId != null && userId == UserDataRepository.getInstance().profile.userId) presenter.loadCards()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showThanksPoint(thanksPoint: ThanksPointResponse) {
        status = thanksPoint
        showPoints()
    }

    private fun showList(shown: View, hidden: View) {
        shown.visibility = View.VISIBLE
        hidden.visibility = View.GONE
    }

    /**
     * The user's points as the server counts them: each received card's points, and each sent card's points times its
     * recipients; on the own page the received points and the still sendable ones of the point status.
     */
    fun showPoints() {
        val receivedCards = (childFragmentManager.findFragmentByTag(CardType.RECEIVED.name) as? ThanksCardListFragment)?.cards().orEmpty()
        val sentCards = (childFragmentManager.findFragmentByTag(CardType.SENT.name) as? ThanksCardListFragment)?.cards().orEmpty()
        points.text = getString(R.string.thanks_status_received) + " " + (status?.receivedPoint ?: receivedCards.sumOf { it.pointInfo.point }) +
            "  " + getString(R.string.thanks_status_sent) + " " + sentCards.sumOf { it.pointInfo.point * it.toUsers.size } +
            (status?.let { "  " + getString(R.string.thanks_status_sendable) + " " + it.sendablePoint } ?: "")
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
