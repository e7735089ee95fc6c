/*
 * Builds a collapsible profile section with a header arrow that opens and closes a body, which
 * callers fill with history, link or tag rows. The constructor inflates the layout through data
 * binding and makes the view its own binding model, so the layout reads obsTitle. Callers set the
 * section with setTagHistoryLinkTitle and then add rows. Expanding or collapsing, from the toggle
 * or a tap on the body, animates the arrow, opens or closes the ExpandableLayout and logs an
 * analytics event chosen by the section's subtype.
 */
package app.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.contactdetail.ProfileDetails
import app.model.tenant.AchievementHistory
import app.model.tenant.BriefHistory
import app.model.tenant.Tag
import app.ui.binding.ExpandableItemBinding
import net.cachapa.expandablelayout.ExpandableLayout
import com.dalmenex.v2.R

class ProfileAccordionView(context: Context) : LinearLayout(context) {

    /**
     * Set only in initBinding, so it stays uninitialized when the view is built in edit mode, yet
     * every other member reads it.
     */
    private lateinit var binding: ExpandableItemBinding
    /**
     * Used to choose the analytics event on toggle; it stays null until setTagHistoryLinkTitle
     * runs, and until then both logs report AnalyticsEvent.None.
     */
    private var section: ProfileSection? = null
    /**
     * Read by the bound layout as the header title.
     */
    var obsTitle = ObservableField<String>()

    init {
        // In the layout editor only the plain layout is inflated, with no binding and no
        // listeners.
        if (isInEditMode) {
            View.inflate(context, R.layout.item_internal_contact_detail_accordion_view, this)
        } else {
            initBinding()
        }
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.item_internal_contact_detail_accordion_view, this, true)

        // Makes this view the layout's model, so expressions in the layout can read obsTitle.
        binding.setViewModel(this)

        binding.toggleButton.setOnCheckedChangeListener { button, isExpended ->
            onToggleChanged(button, isExpended)
        }
        // A tap on the body goes to the toggle, so both inputs reach the same expand or collapse
        // path.
        binding.bodyLayout.setOnClickListener { view ->
            onArrowClick(view)
        }
    }

    private fun onToggleChanged(button: CompoundButton, isExpended: Boolean) {
        animateToggle(binding.toggleButton, binding.expandableLayout, isExpended)
    }

    private fun onArrowClick(view: View) {
        // performClick flips the toggle's checked state, which fires the change listener set in
        // initBinding.
        binding.toggleButton.performClick()
    }

    /**
     * Expanding sets the arrow's rotation to 180 and rotates it by -180, ending at 0. Collapsing
     * sets it to 0 and rotates it by 180, ending at 180. Each animation lasts 250 ms. Setting the
     * start angle first means each animation starts from a known angle and ends at 0 or 180, even
     * if an earlier one was cut short.
     */
    private fun animateToggle(button: ToggleButton, layout: ExpandableLayout, isExpended: Boolean) {
        val rotate = if (isExpended) -180f else 180f
        button.rotation = if (isExpended) 180f else 0f
        button.animate().rotationBy(rotate).duration = 250
        if (isExpended) {
            layout.expand()

            // The subtype of the stored section picks the event; with no section set, None is
            // logged.
            AnalyticsLogManager.log(
                when (section) {
                    is ProfileSkill -> AnalyticsEvent.ExpandSkill
                    is ProfileToolTechnology -> AnalyticsEvent.ExpandToolAndTech
                    is ProfileQualification -> AnalyticsEvent.ExpandQualifications
                    is ProfileBriefHistory -> AnalyticsEvent.ExpandHistory
                    is ProfileAchievementHistory -> AnalyticsEvent.ExpandAchievements
                    is ProfileExternalLink -> AnalyticsEvent.ExpandExternalLink
                    else -> AnalyticsEvent.None
                }
            )
        } else {
            layout.collapse()

            AnalyticsLogManager.log(
                when (section) {
                    is ProfileSkill -> AnalyticsEvent.CollapseSkill
                    is ProfileToolTechnology -> AnalyticsEvent.CollapseToolAndTech
                    is ProfileQualification -> AnalyticsEvent.CollapseQualifications
                    is ProfileBriefHistory -> AnalyticsEvent.CollapseHistory
                    is ProfileAchievementHistory -> AnalyticsEvent.CollapseAchievements
                    is ProfileExternalLink -> AnalyticsEvent.CollapseExternalLink
                    else -> AnalyticsEvent.None
                }
            )
        }
    }

    /**
     * Each call appends one row per entry to the body and removes no earlier rows, so calling it
     * twice shows the entries twice; an empty list adds nothing.
     */
    fun addAchievementHistory(historyList: List<AchievementHistory>, isEnableCopy: Boolean) {
        val headerContainer = binding.bodyLayout
        for (data in historyList) {
            val historyItemView = HistoryItemView(context)
            historyItemView.setHistoryDate(data.achievementDate)
            historyItemView.setHistoryText(data.achievementText)
            historyItemView.setIsEnableCopy(isEnableCopy)
            headerContainer.addView(historyItemView)
        }
    }

    fun addBriefHistory(historyList: List<BriefHistory>, isEnableCopy: Boolean) {
        val headerContainer = binding.bodyLayout
        for (data in historyList) {
            val historyItemView = HistoryItemView(context)
            historyItemView.setHistoryDate(data.briefHistoryDate)
            historyItemView.setHistoryText(data.briefHistoryText)
            historyItemView.setIsEnableCopy(isEnableCopy)
            headerContainer.addView(historyItemView)
        }
    }

    /**
     * Follows the same appending rule as the history methods, with one link row per entry.
     */
    fun addExternalLinks(externalLinkList: List<ProfileDetails.ExternalLink>, isEnableCopy: Boolean) {
        val headerContainer = binding.bodyLayout
        for (data in externalLinkList) {
            val linkView = LinkView(context)
            linkView.setTitle(data.title)
            linkView.setUrl(data.url)
            linkView.setIsEnableCopy(isEnableCopy)
            headerContainer.addView(linkView)
        }
    }

    /**
     * Each row's click callback captures its own Tag, so tapping a row passes that row's tag to
     * onClickTag.
     */
    fun addTags(tagList: List<Tag>, isEnableCopy: Boolean, isEnableTagSearch: Boolean, onClickTag: (Tag) -> Unit) {
        val headerContainer = binding.bodyLayout
        for (data in tagList) {
            val tagView = TagView(context)
            tagView.setTextData(data.tagName)
            tagView.setIsEnableCopy(isEnableCopy)
            tagView.setIsEnableTagSearch(isEnableTagSearch)
            tagView.setOnClickTag { onClickTag.invoke(data) }
            headerContainer.addView(tagView)
        }
    }

    /**
     * Stores the section for analytics and shows its name as the title; toggles made before this
     * call log None.
     */
    fun setTagHistoryLinkTitle(title: ProfileSection) {
        section = title
        obsTitle.set(title.name)
    }

    /**
     * Changes the top margin in the root's existing layout params, which must be LinearLayout
     * params for the cast to succeed.
     */
    fun setTopMargin(value: Int) {
        (binding.root.layoutParams as LinearLayout.LayoutParams).topMargin = value
    }

    /**
     * Each subtype maps to its own expand event and collapse event in animateToggle.
     */
    sealed class ProfileSection {
        abstract val name: String
    }

    data class ProfileSkill(override val name: String) : ProfileSection()

    data class ProfileToolTechnology(override val name: String) : ProfileSection()

    data class ProfileQualification(override val name: String) : ProfileSection()

    data class ProfileBriefHistory(override val name: String) : ProfileSection()

    data class ProfileAchievementHistory(override val name: String) : ProfileSection()

    data class ProfileExternalLink(override val name: String) : ProfileSection()
}
