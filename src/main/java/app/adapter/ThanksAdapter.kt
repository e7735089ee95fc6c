/*
 * Renders ThanksUser2 entries as rows showing a user with an optional reaction icon, which Glide
 * loads as a PictureDrawable. Each holder is the binding's presenter: bind fills observable
 * fields, and executePendingBindings runs before the reaction's content description is set by
 * hand. Taps go to the ThanksCardListAdapter.Callback. It gets the user for a row tap, or thanksId
 * with the current reaction plus a ReactionListener that writes the chosen reaction back into the
 * row.
 */
package app.adapter

import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.R
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import app.model.enums.StampType
import app.repository.UserDataRepository
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.ToggleRowBinding
import app.util.AppHelper
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import crypto.SvgLayerTypeListener

class ThanksAdapter(
    private val thanksCardListAdapterCallback: ThanksCardListAdapter.Callback,
    private val thanksId: Long
) : BaseListAdapter<ThanksAdapter.ThanksViewHolder, ThanksUser2>() {

    private val repository: UserDataRepository = UserDataRepository.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup?, inflater: LayoutInflater?): ThanksViewHolder {
        val binding = ToggleRowBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ThanksViewHolder(binding)
    }

    inner class ThanksViewHolder(itemThanksIconBinding: ToggleRowBinding) : BaseViewHolder<ToggleRowBinding, ThanksUser2>(itemThanksIconBinding) {

        val titleText = ObservableField<String?>()
        val subtitleText = ObservableField<String?>()
        /**
         * Visible only for entries without a contactId, which skip all other fields.
         */
        val isPlaceholderVisible = ObservableBoolean(false)
        val isSelf = ObservableBoolean()

        override fun bind(user: ThanksUser2?, position: Int){
            super.bind(user, position)
            binding?.setPresenter(this)
            // checkNotNull on thanksNotAvailable throws IllegalStateException when the flag is
            // null. When the flag is true, the subtitle shows the no-thanks label instead of the
            // name, and isSelf is set as well.
            if (item.contactId != null) {
                isPlaceholderVisible.set(false)
                titleText.set(item.imageUrl)
                subtitleText.set(if (checkNotNull(item.thanksNotAvailable)) hostContext.getString(R.string.labelNoThanksAvailable) else item.fullname)
                isSelf.set(checkNotNull(item.thanksNotAvailable))
                val serviceName = item.reactionImageUrl
                // The reaction's typeIndex is paired with the image URL, and item.reaction must be
                // non-null here or the !! throws NullPointerException.
                if (serviceName != null) bindReaction(ThanksReaction(item.reaction!!.typeIndex, serviceName))
            } else {
                isPlaceholderVisible.set(true)
            }
            // Pending bindings run now, before the description below is assigned. For another
            // user's row whose reaction has typeIndex 2, that description is the third
            // thanks_reactions string.
            binding?.executePendingBindings()
            // The binding clears the reaction picture's description: on the user's own row it picks
            // the reaction, on another's it names the reaction shown, as the picker's rows do.
            binding.secondIcon.contentDescription = if (item.accountId == repository.signature || item.reactionImageUrl == null) hostContext.getString(com.dalmenex.v2.R.string.thanks_react)
                else hostContext.resources.getStringArray(com.dalmenex.v2.R.array.thanks_reactions)[item.reaction.typeIndex]
        }

        private fun bindReaction(thanksReaction: ThanksReaction) {
            // An ADD stamp is hidden on any row whose accountId differs from repository.signature.
            // Every other reaction, and ADD on the matching row, is shown.
            if (thanksReaction.getReaction() == StampType.ADD && item.accountId != repository.signature) {
                binding.secondIcon.visibility = View.GONE
                return
            }
            binding.secondIcon.visibility = View.VISIBLE
            // The icon is requested as a PictureDrawable and stays in Glide's memory cache.
            val url = AppHelper.buildApiUrl(thanksReaction.imageUrl)
            val imageRequestOptions = RequestOptions()
            imageRequestOptions.skipMemoryCache(false)
            Glide.with(hostContext)
                .`as`(PictureDrawable::class.java)
                .listener(SvgLayerTypeListener())
                .load(Uri.parse(url))
                .apply(imageRequestOptions)
                .into(binding.secondIcon)
        }

        private fun showReactionPicker(v: View) {
            if (item.accountId != repository.signature)
                return
            val xyCoordinate = IntArray(2)
            // The view's on-screen x and y fill the two-element array, which is then handed to the
            // callback.
            v.getLocationOnScreen(xyCoordinate)
            val reactionListener = object : ReactionListener {
                override fun onReactionSelected(reaction: ThanksReaction) {
                    // The chosen reaction is written back to the item before the icon reloads, so
                    // a later rebind of this row shows the same reaction.
                    item.reaction = reaction.getReaction()
                    bindReaction(reaction)
                }
            }
            // Both userId and reaction pass through checkNotNull, so a missing value throws
            // IllegalStateException before anything is submitted.
            thanksCardListAdapterCallback.onSubmitThanks(thanksId, checkNotNull(item.userId).toLong(), checkNotNull(item.reaction), xyCoordinate, reactionListener)
        }

        fun onItemClick(view: View) {
            // Only the self icon and the row layout react, and clicks from any other view id are
            // ignored.
            when (view.id) {
                R.id.selfThanksIcon -> {
                    showReactionPicker(view)
                    return
                }
                R.id.layout -> {
                    thanksCardListAdapterCallback.onUserSelected(item)
                    return
                }
            }
        }

    }

    interface ReactionListener {

        fun onReactionSelected(reaction: ThanksReaction)

    }
}
