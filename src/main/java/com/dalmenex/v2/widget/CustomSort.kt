/*
 * A sort panel, hidden at creation, that inflates a ProfileBinding layout and shows one pair of
 * selectable rows for each Sort field. setSortValue and setContactType each redraw the whole panel
 * through updateViews, which runs one updater per group and then highlights the reset row when all
 * eight fields are zero. The same click listener is bound to twenty rows. The companion exposes
 * private state and helpers to a click listener that can read the held Sort, copy it, reset it and
 * redraw.
 */
package com.dalmenex.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import app.passcode.callbacks.ClickListenerBase
import app.ui.binding.ProfileBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Sort

/**
 * Each Sort field is 0 for unset, 1 for the first row of its pair or 2 for the second.
 * contactType decides which groups are shown.
 */
class CustomSort(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    //region Properties
    private val context: Context = context
    /**
     * Assigned in initView during construction, so every method after the constructor can use it.
     */
    private lateinit var binding: ProfileBinding
    /**
     * Property initializers and the init block run in declaration order, so this listener already
     * exists when bindClickListeners attaches it.
     */
    private val clickListener = com.dalmenex.v2.widget.CustomSortClickListener(this)

    // Created lazily by getSortValue()
    private var currentSortValue: Sort? = null
    /**
     * When null, row taps report nothing.
     */
    private var customSortCallback: SortChangeListener? = null

    /**
     * Picks the visible groups: 6 shows the company-kana group and both card-count groups, 7 adds
     * the position group, and the company-name group is hidden for 0, 4, 6 and 7.
     */
    private var contactType: Int = 0

    /**
     * Only read through isSearchMode in the companion; changing it does not redraw anything.
     */
    private var searchMode: Boolean = false
    //endregion

    //region Interface

    interface SortChangeListener {
        /**
         * shouldClose tells the receiver whether the panel should be dismissed after this change.
         */
        fun onSortChanged(sortValue: Sort, shouldClose: Boolean)
    }

    //endregion

    //region Block: Init
    init {
        initView()
    }
    
    private fun initView() {
        // Created hidden; the owner must set it visible to show it.
        visibility = View.GONE
        // Attaches the inflated layout directly to this LinearLayout, so no separate addView is
        // needed.
        binding = ProfileBinding.inflate(LayoutInflater.from(context), this@CustomSort, true)
        // Runs after binding is assigned, because it reads the row views from it.
        bindClickListeners()
    }
    //endregion

    fun getSortValue(): Sort {
        // A fresh Sort() is built on first read or after setSortValue(null); its fields are
        // whatever the Sort constructor sets.
        if (currentSortValue == null) {
            currentSortValue = Sort()
        }
        // Returns the same instance on every call, so anything that mutates it changes what the
        // panel draws on the next redraw.
        return currentSortValue!!
    }

    /**
     * Keeps the caller's object itself, not a copy, so later resets through clearSortValue also
     * zero the caller's instance.
     */
    fun setSortValue(sortValue: Sort?) {
        currentSortValue = sortValue
        updateViews()
    }

    /**
     * Redraws every group, because the type decides both visibility and the date label.
     */
    fun setContactType(contactType: Int) {
        this.contactType = contactType
        updateViews()
    }

    /**
     * Only stores the listener; nothing is redrawn.
     */
    fun setCustomSortCallback(customSortCallback: SortChangeListener?) {
        this.customSortCallback = customSortCallback
    }

    /**
     * Stored without a redraw, since no updater reads it.
     */
    fun setIsSearchScreen(isSearchScreen: Boolean) {
        searchMode = isSearchScreen
    }

    //region Block: Helper

    private fun updateViews() {
        // Each updater touches its own set of views, so the order of these calls does not change
        // the final state.
        updateValueD()
        updateValueC()
        updateValueB()
        updateValueA()
        updateValueG()
        updateValueF()
        updateValueH()
        updateValueE()

        // The reset row shows as selected, its icon is visible and its text uses siteColor only
        // when every field is zero.
        if (isDefaultSortValue(getSortValue())) {
            binding.run {
                rowTwentyThree.background = AppCompatResources.getDrawable(context, R.drawable.ic_sort_selected)
                // The reset icon and text are looked up by id from the root view rather than
                // through binding fields.
                root.findViewById<View>(R.id.reset_icon).visibility = View.VISIBLE
                root.findViewById<android.widget.TextView>(R.id.reset_text).setTextColor(context.getColor(R.color.siteColor))
            }
        } else {
            binding.run {
                rowTwentyThree.background = AppCompatResources.getDrawable(context, R.drawable.ic_sort_unselected)
                root.findViewById<View>(R.id.reset_icon).visibility = View.GONE
                root.findViewById<android.widget.TextView>(R.id.reset_text).setTextColor(context.getColor(R.color.text_color_sub_darker))
            }
        }
    }

    /**
     * All eight fields are checked, including those of hidden groups. For example, with
     * contactType 6 and nameKana 1, the kana group is hidden but the reset row is still drawn
     * unselected.
     */
    private fun isDefaultSortValue(sortOrder: Sort): Boolean =
            sortOrder.nameKana == 0 &&
                    sortOrder.nameAlphabet == 0 &&
                    sortOrder.companyNameKana == 0 &&
                    sortOrder.companyName == 0 &&
                    sortOrder.registeredDate == 0 &&
                    sortOrder.registeredBizcardCount == 0 &&
                    sortOrder.visibleBizcardCount == 0 &&
                    sortOrder.position == 0

    /**
     * Handles the nameKana group, shown for every contactType except 6. With a value of 1,
     * valueTwo is visible, rowEleven gets the selected drawable and extraFive turns siteColor.
     * With a value of 2, the second row is marked instead. With 0 or any other value, both rows
     * stay unselected.
     */
    private fun updateValueD() {
        if (contactType != 6) {
            val value = getSortValue().nameKana
            binding.run {
                rowTen.visibility = View.VISIBLE
                dividerFour.visibility = View.VISIBLE
                valueTwo.visibility = if (value == 1) View.VISIBLE else View.GONE
                labelThree.visibility = if (value == 2) View.VISIBLE else View.GONE
                // The drawable is fetched again on every redraw, not cached.
                rowEleven.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                rowTwelve.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                extraFive.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
                extraSix.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
            }
        } else {
            // Only the group row and its divider are hidden; the inner rows keep whatever state
            // they had.
            binding.rowTen.visibility = View.GONE
            binding.dividerFour.visibility = View.GONE
        }
    }

    /**
     * Handles the nameAlphabet group with the same 1/2 marking and the same rule of hiding it only
     * for contactType 6.
     */
    private fun updateValueC() {
        if (contactType != 6) {
            val value = getSortValue().nameAlphabet
            binding.run {
                rowOne.visibility = View.VISIBLE
                dividerOne.visibility = View.VISIBLE
                titleText.visibility = if (value == 1) View.VISIBLE else View.GONE
                subtitleText.visibility = if (value == 2) View.VISIBLE else View.GONE
                rowTwo.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                rowThree.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                headerText.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
                footerText.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
            }
        } else {
            binding.rowOne.visibility = View.GONE
            binding.dividerOne.visibility = View.GONE
        }
    }

    /**
     * Handles the companyNameKana group, which is the reverse of the name groups: it is shown only
     * when contactType is 6.
     */
    private fun updateValueB() {
        if (contactType == 6) {
            val value = getSortValue().companyNameKana
            binding.run {
                rowSeven.visibility = View.VISIBLE
                dividerThree.visibility = View.VISIBLE
                captionText.visibility = if (value == 1) View.VISIBLE else View.GONE
                labelOne.visibility = if (value == 2) View.VISIBLE else View.GONE
                rowEight.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                rowNine.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                extraOne.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
                extraTwo.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
            }
        } else {
            binding.rowSeven.visibility = View.GONE
            binding.dividerThree.visibility = View.GONE
        }
    }

    /**
     * Handles the companyName group. For example, contactType 5 shows it, while 0, 4, 6 or 7 hide
     * it.
     */
    private fun updateValueA() {
        if (contactType != 0 && contactType != 4 && contactType != 6 && contactType != 7) {
            val value = getSortValue().companyName
            binding.run {
                rowFour.visibility = View.VISIBLE
                dividerTwo.visibility = View.VISIBLE
                valueOne.visibility = if (value == 1) View.VISIBLE else View.GONE
                labelTwo.visibility = if (value == 2) View.VISIBLE else View.GONE
                rowFive.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                rowSix.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                extraThree.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
                extraFour.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
            }
        } else {
            binding.rowFour.visibility = View.GONE
            binding.dividerTwo.visibility = View.GONE
        }
    }

    /**
     * Handles the registeredDate group, which has no hidden branch and is therefore shown for
     * every contactType.
     */
    private fun updateValueG() {
        // Type 6 uses a different label string for the same date sort.
        val id = if (contactType == 6) R.string.sort_label_bizcard_registered_date else R.string.sort_bizcard_registered_date
        binding.extraFifteen.setText(id)
        val value = getSortValue().registeredDate
        binding.run {
            valueFour.visibility = if (value == 1) View.VISIBLE else View.GONE
            labelFive.visibility = if (value == 2) View.VISIBLE else View.GONE
            rowEighteen.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
            rowNineteen.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
            extraNine.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
            extraTen.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
        }
    }

    /**
     * Handles the registeredBizcardCount group, which is shown only for contactType 6.
     */
    private fun updateValueF() {
        if (contactType == 6) {
            val value = getSortValue().registeredBizcardCount
            binding.run {
                rowTwenty.visibility = View.VISIBLE
                dividerSix.visibility = View.VISIBLE
                valueFive.visibility = if (value == 1) View.VISIBLE else View.GONE
                labelSix.visibility = if (value == 2) View.VISIBLE else View.GONE
                rowTwentyOne.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                rowTwentyTwo.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                extraEleven.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
                extraTwelve.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
            }
        } else {
            binding.rowTwenty.visibility = View.GONE
            binding.dividerSix.visibility = View.GONE
        }
    }

    /**
     * Handles the visibleBizcardCount group, also shown only for contactType 6; here labelSeven
     * marks value 1 and valueSeven marks value 2.
     */
    private fun updateValueH() {
        if (contactType == 6) {
            val value = getSortValue().visibleBizcardCount
            binding.run {
                rowTwentySix.visibility = View.VISIBLE
                dividerSeven.visibility = View.VISIBLE
                labelSeven.visibility = if (value == 1) View.VISIBLE else View.GONE
                valueSeven.visibility = if (value == 2) View.VISIBLE else View.GONE
                rowTwentySeven.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                rowTwentyEight.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                extraEighteen.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
                extraNineteen.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
            }
        } else {
            binding.rowTwentySix.visibility = View.GONE
            binding.dividerSeven.visibility = View.GONE
        }
    }

    /**
     * Handles the position group, which is shown only for contactType 7.
     */
    private fun updateValueE() {
        if (contactType == 7) {
            val value = getSortValue().position
            binding.run {
                rowFourteen.visibility = View.VISIBLE
                dividerEight.visibility = View.VISIBLE
                valueThree.visibility = if (value == 1) View.VISIBLE else View.GONE
                labelFour.visibility = if (value == 2) View.VISIBLE else View.GONE
                rowFifteen.background = AppCompatResources.getDrawable(context, if (value == 1) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                rowSixteen.background = AppCompatResources.getDrawable(context, if (value == 2) R.drawable.ic_sort_selected else R.drawable.ic_sort_unselected)
                extraSeven.setTextColor(context.getColor(if (value == 1) R.color.siteColor else R.color.text_color_sub_darker))
                extraEight.setTextColor(context.getColor(if (value == 2) R.color.siteColor else R.color.text_color_sub_darker))
            }
        } else {
            binding.rowFourteen.visibility = View.GONE
            binding.dividerEight.visibility = View.GONE
        }
    }

    /**
     * All twenty rows share one listener instance, which includes the reset row rowTwentyThree.
     * rowTwentyFive, rowThirteen and rowTwentyFour get the listener but are not styled by any
     * updater here.
     */
    private fun bindClickListeners() {
        binding.rowEleven.setOnClickListener(clickListener)
        binding.rowTwelve.setOnClickListener(clickListener)
        binding.rowTwo.setOnClickListener(clickListener)
        binding.rowThree.setOnClickListener(clickListener)
        binding.rowFive.setOnClickListener(clickListener)
        binding.rowSix.setOnClickListener(clickListener)
        binding.rowTwentyThree.setOnClickListener(clickListener)
        binding.rowEighteen.setOnClickListener(clickListener)
        binding.rowNineteen.setOnClickListener(clickListener)
        binding.rowEight.setOnClickListener(clickListener)
        binding.rowNine.setOnClickListener(clickListener)
        binding.rowTwentyOne.setOnClickListener(clickListener)
        binding.rowTwentyTwo.setOnClickListener(clickListener)
        binding.rowTwentySeven.setOnClickListener(clickListener)
        binding.rowTwentyEight.setOnClickListener(clickListener)
        binding.rowFifteen.setOnClickListener(clickListener)
        binding.rowSixteen.setOnClickListener(clickListener)
        binding.rowTwentyFive.setOnClickListener(clickListener)
        binding.rowThirteen.setOnClickListener(clickListener)
        binding.rowTwentyFour.setOnClickListener(clickListener)
    }

    /**
     * Zeroes the held instance in place and does not redraw; pair it with updateViews, or
     * refreshViews from the companion, to update the screen.
     */
    private fun clearSortValue() {
        val sortValue = getSortValue()
        sortValue.nameKana = 0
        sortValue.nameAlphabet = 0
        sortValue.companyNameKana = 0
        sortValue.companyName = 0
        sortValue.registeredDate = 0
        sortValue.registeredBizcardCount = 0
        sortValue.visibleBizcardCount = 0
        sortValue.position = 0
    }

    /**
     * Builds a new Sort with the same eight fields, so changes to the copy leave the held value
     * untouched.
     */
    private fun copyValue(sortValue: Sort): Sort {
        val output = Sort()
        output.nameKana = sortValue.nameKana
        output.nameAlphabet = sortValue.nameAlphabet
        output.companyNameKana = sortValue.companyNameKana
        output.companyName = sortValue.companyName
        output.registeredDate = sortValue.registeredDate
        output.registeredBizcardCount = sortValue.registeredBizcardCount
        output.visibleBizcardCount = sortValue.visibleBizcardCount
        output.position = sortValue.position
        return output
    }

    //endregion

    /** The held value, for CustomSortClickListener. */
    internal val sortValue: Sort
        get() = getSortValue()

    /** What CustomSortClickListener reads and calls on the panel. */
    companion object {
        // Each companion function takes the panel explicitly and forwards to one of its private
        // members, so callers outside the class body can reach them.
        internal fun getCustomSortCallback(customSort: CustomSort): SortChangeListener? = customSort.customSortCallback

        internal fun getContactType(customSort: CustomSort): Int = customSort.contactType

        internal fun isSearchMode(customSort: CustomSort): Boolean = customSort.searchMode

        internal fun copySortValue(customSort: CustomSort, sortValue: Sort): Sort = customSort.copyValue(sortValue)

        // Like clearSortValue, this leaves the views as they were until refreshViews is called.
        internal fun resetSortValue(customSort: CustomSort) = customSort.clearSortValue()

        internal fun checkDefaultSortValue(customSort: CustomSort, sortValue: Sort): Boolean =
            customSort.isDefaultSortValue(sortValue)

        // Redraws all groups from the current held Sort and contactType.
        internal fun refreshViews(customSort: CustomSort) = customSort.updateViews()
    }

    //region Block: ClickListener

    private class CustomSortClickListener(customSort: CustomSort) : ClickListenerBase() {

        /**
         * Kept so each tap can read the panel's current callback and held Sort at click time.
         */
        private val customSort: CustomSort = customSort

        /**
         * Sends the held Sort itself, with shouldClose set to true. Nothing is reported when
         * no callback is set.
         */
        override fun onViewClick(v: View) {
            if (customSort.customSortCallback != null) {
                // Because the panel's own instance is passed, a receiver that edits it changes
                // what the panel shows on its next redraw.
                customSort.customSortCallback!!.onSortChanged(customSort.getSortValue(), true)
            }
        }

    }
    //endregion
}
