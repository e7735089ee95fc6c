/*
 * Builds its layout in code: a close icon, a title and a scrolling column of rows. Once the view
 * exists, it requests the likes for the card id in its arguments. A success fills the rows, and a
 * failure goes to onRequestError. The request is held in disposables, which is cleared when the
 * view goes.
 */
package message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.api.ApiException
import app.base.BaseFragment
import app.repository.DelegatingRepository
import app.rx.ApiObserver
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.source.remote.response.ThanksLikeListResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Who liked a card (fragment_thanks_like_list): one row per user with the number of likes they
 * gave, from getUserDevices (GET thanks/cards/{cardId}/likes). The close tap runs onClose, which
 * the opener uses to pop this screen.
 */
class MessageViewModel : BaseFragment(), ErrorDialogs {

    private val disposables = CompositeDisposable()
    /**
     * The close callback is kept in a field rather than in the arguments, so an instance the
     * system recreates without newInstance has none, and the tap then does nothing.
     */
    private var onClose: (() -> Unit)? = null
    /**
     * Created in onCreateView and kept here so showLikes can fill it after the request returns.
     */
    private lateinit var rows: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply {
                setImageResource(com.dalmenex.v2.R.drawable.ic_close)
                contentDescription = getString(com.dalmenex.v2.R.string.common_button_close)
                // onClick takes a View and returns nothing, so its reference fits
                // View.OnClickListener.
                setOnClickListener(::onClick)
            })
            addView(TextView(context).apply { setText(com.dalmenex.v2.R.string.thanks_like_list_title) })
            addView(ScrollView(context).apply { addView(rows) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong gives 0 if the argument is missing.
        val cardId = requireArguments().getLong(ARG_CARD_ID)
        disposables.add(DelegatingRepository.getOrCreate().getUserDevices(cardId)
            .subscribeWith(object : ApiObserver<ThanksLikeListResponse>() {
                override fun onSuccess(response: ThanksLikeListResponse) {
                    showLikes(response)
                }

                override fun onError(error: ApiException) {
                    onRequestError(error)
                }
            }))
    }

    private fun showLikes(response: ThanksLikeListResponse) {
        // Clearing first keeps a second answer from adding its rows under the old ones.
        rows.removeAllViews()
        for (like in response.data) {
            rows.addView(TextView(requireContext()).apply {
                // The name and the count are joined by two spaces: fullname "X Y" with likeCount 3
                // shows as "X Y  3".
                text = like.user.fullname + "  " + like.likeCount
            })
        }
    }

    fun onClick(view: View) {
        onClose?.invoke()
    }

    override fun onDestroyView() {
        // Unlike dispose, clear leaves the container usable, so a view created again can add a new
        // request. It also drops an answer that is still on its way.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CARD_ID = "cardId"

        @JvmStatic
        fun newInstance(cardId: Long, onClose: () -> Unit): MessageViewModel {
            // The card id goes into the arguments, while onClose is set straight on the instance.
            return MessageViewModel().apply {
                arguments = Bundle().apply { putLong(ARG_CARD_ID, cardId) }
                this.onClose = onClose
            }
        }
    }
}
