/*
 * Shows the available thanks reactions as SVG images and reports the one the user picks to a
 * ReactionDialog callback. Each row loads its image through Glide as a PictureDrawable and
 * underlines the reaction that is already current. The adapter keeps the current reaction fixed
 * for its lifetime, and it decides what the tapped row sends to the callback.
 */
package app.adapter

import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import app.dialog.ReactionDialog
import app.model.enums.StampType
import app.ui.binding.ImageItemBinding
import app.util.AppHelper
import com.bumptech.glide.request.RequestOptions
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksReaction
import crypto.SvgLayerTypeListener

class ThanksReactionAdapter(private val currentReaction: StampType, private val selectReactionDialogCallback: ReactionDialog.Callback) : BaseListAdapter<ThanksReactionAdapter.ReactionViewHolder, ThanksReaction>()
{
    override fun onCreateViewHolder(parent: ViewGroup?, layoutInflater: LayoutInflater?): ReactionViewHolder
    {
        val inflater = LayoutInflater.from(parent?.context)
        val itemThanksReactionBinding = ImageItemBinding.inflate(inflater, parent, false)

        return ReactionViewHolder(itemThanksReactionBinding)
    }

    inner class ReactionViewHolder(itemThanksReactionBinding: ImageItemBinding) : BaseViewHolder<ImageItemBinding, ThanksReaction>(itemThanksReactionBinding)
    {
        override fun bind(data: ThanksReaction, position: Int)
        {
            super.bind(data, position)

            // The layout calls onReactionClick on this holder.
            binding.setViewModel(this@ReactionViewHolder)

            // The picture alone does not say which reaction it is.
            binding.root.contentDescription = context.resources.getStringArray(R.array.thanks_reactions)[data.getReaction().typeIndex]

            // The item's image path is expanded into a full API URL before Glide loads it.
            val url = AppHelper.buildApiUrl(data.imageUrl)

            // skipMemoryCache(false) keeps Glide's memory cache on, so images shown again are
            // reused from memory.
            val options = RequestOptions().apply { skipMemoryCache(false) }

            // Loading as PictureDrawable keeps the SVG as a vector picture, and
            // SvgLayerTypeListener is attached to each load.
            Glide
                .with(context)
                .`as`(PictureDrawable::class.java)
                .listener(SvgLayerTypeListener())
                .load(Uri.parse(url))
                .apply(options)
                .into(binding.imgIcon)

            // The underline marks only the current reaction; INVISIBLE hides it on the other rows
            // but keeps its space so all rows line up.
            if (data.getReaction() == currentReaction)
            {
                binding.viewLine.visibility = View.VISIBLE
            }
            else
            {
                binding.viewLine.visibility = View.INVISIBLE
            }
        }

        fun onReactionClick(view: View)
        {
            // Only a tap on the icon layout sends a reaction to the callback.
            if (view.id == R.id.icon_layout)
            {
                // Tapping the current reaction again switches back to the "add" state
                selectReactionDialogCallback
                    .onReactionSelected(if (item.getReaction() == currentReaction) StampType.ADD else item.getReaction())
            }
        }
    }
}
