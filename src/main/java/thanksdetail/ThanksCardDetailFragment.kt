/*
 * Shows one card as a vertical column of plain text rows: sender, receivers, sent time and
 * message. newInstance puts the card id in the arguments and keeps the opening fragment when it is
 * a ThanksCardListFragment; if that list holds the card, it also saves the card's four text lines
 * in the arguments. onCreateView reads the card from the kept list first and falls back to the
 * saved lines.
 */
package thanksdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.thanks3.ThanksCardListFragment
import com.dalmenex.v2.data.model.ThanksCard

/**
 * One card in full, opened from a card list: sender, receivers, date and message. The card is the
 * one the opening list holds under thanksId (there is no endpoint for a single card).
 */
class ThanksCardDetailFragment : BaseFragment() {

    /**
     * Set only by newInstance and kept only in memory, so a fragment made any other way has it
     * null.
     */
    private var cardList: ThanksCardListFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val thanksId = requireArguments().getLong(ARG_THANKS_ID)
        // Null when no list is kept or the list no longer holds a card with this id.
        val card: ThanksCard? = cardList?.cards()?.firstOrNull { it.cardId == thanksId }
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        if (card != null) {
            rows.addView(TextView(requireContext()).apply { text = card.fromUser.fullname.orEmpty() })
            rows.addView(TextView(requireContext()).apply { text = card.toUsers.joinToString(", ") { it.fullname.orEmpty() } })
            rows.addView(TextView(requireContext()).apply { text = card.sentAt })
            rows.addView(TextView(requireContext()).apply { text = card.message })
        } else {
            // The lines saved by newInstance, in the same order as the rows above; when none were
            // saved the column stays empty.
            requireArguments().getCharSequenceArray(ARG_CARD_TEXT)?.forEach { line ->
                rows.addView(TextView(requireContext()).apply { text = line })
            }
        }
        return rows
    }

    companion object {
        private const val ARG_THANKS_ID = "thanksId"
        private const val ARG_CARD_TEXT = "cardText"

        @JvmStatic
        fun newInstance(thanksId: Long, fragment: Fragment): ThanksCardDetailFragment {
            return ThanksCardDetailFragment().apply {
                arguments = Bundle().apply { putLong(ARG_THANKS_ID, thanksId) }
                // Any other kind of fragment gives null, so nothing is looked up and no text is
                // saved.
                cardList = fragment as? ThanksCardListFragment
                // Saving the text now lets the card show even when the list reference is gone
                // later.
                cardList?.cards()?.firstOrNull { it.cardId == thanksId }?.let { card ->
                    arguments?.putCharSequenceArray(ARG_CARD_TEXT, arrayOf<CharSequence?>(
                        card.fromUser.fullname.orEmpty(),
                        card.toUsers.joinToString(", ") { it.fullname.orEmpty() },
                        card.sentAt,
                        card.message
                    ))
                }
            }
        }
    }
}
