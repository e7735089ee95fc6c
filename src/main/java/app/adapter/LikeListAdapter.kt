/*
 * Shows one row per ThanksLikeCount: each holder exposes observable fields that the layout reads
 * through data binding, fills them in bind from the item's user and like count, and passes taps on
 * likeUserArea to the constructor's selectLikeList with that row's user. Rows for unavailable
 * users show a notice in place of the name and divisions.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.ui.binding.BaseItemBinding2
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksLikeCount
import com.dalmenex.v2.data.model.ThanksUser

class LikeListAdapter(
    private val selectLikeList: (ThanksUser) -> Unit,
) : BaseListAdapter<LikeListAdapter.LikeViewHolder, ThanksLikeCount>() {

    override fun onCreateViewHolder(
        group: ViewGroup?,
        inflater: LayoutInflater?
    ): LikeViewHolder {
        val binding = BaseItemBinding2.inflate(LayoutInflater.from(group?.context), group, false)
        return LikeViewHolder(binding)
    }

    inner class LikeViewHolder(
        itemThanksLikeListBinding: BaseItemBinding2
    ) : BaseViewHolder<BaseItemBinding2, ThanksLikeCount>(itemThanksLikeListBinding) {

        val nickname = ObservableField<String>()
        val subtitle = ObservableField<String>()
        val firstItem = ObservableField<String>()
        val secondItem = ObservableField<String>()
        val likeCount = ObservableField<Int>()
        val hidden = ObservableBoolean()
        /**
         * Captured once when the holder is created, so a row that had its foreground set to null
         * for an unavailable user can get it back when the holder is recycled for an available
         * one.
         */
        private val defaultForeground = itemThanksLikeListBinding.layoutRoot.foreground

        override fun bind(data: ThanksLikeCount?, position: Int) {
            super.bind(data, position)

            // The holder itself is the binding's view model, so the layout reads the observable
            // fields below and calls onClick.
            binding.setViewModel(this)

            // The nickname field carries the user's imageUrl.
            nickname.set(item.user.imageUrl)
            likeCount.set(item.likeCount)
            // Unavailable users show a notice instead of name and divisions, and their row loses
            // its foreground drawable. The else branch sets hidden back and restores the
            // foreground.
            if(item.user.thanksNotAvailable) {
                hidden.set(true)
                subtitle.set(context.getString(R.string.common_thanks_not_available))
                binding.layoutRoot.foreground = null
            } else {
                hidden.set(false)
                binding.layoutRoot.foreground = defaultForeground
                subtitle.set(item.user.fullname)
                // firstOrNull and getOrNull give null when the user has no divisions or only one,
                // so with a single division secondItem becomes null.
                firstItem.set(item.user.divisions.firstOrNull()?.divisionName)
                secondItem.set(item.user.divisions.getOrNull(1)?.divisionName)
            }

            // Applies the pending binding changes right away so a recycled row shows the new
            // values at once.
            binding.executePendingBindings()
        }

        /**
         * Only the likeUserArea id does anything; taps on any other view are ignored.
         */
        fun onClick(view: View) {
            when(view.id) {
                R.id.likeUserArea -> selectLikeList(item.user)
            }
        }
    }
}
