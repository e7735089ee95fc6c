/*
 * Lets the user edit their profile. It reads a PersonalInfo from the fragment arguments, writes
 * each section as text into the view model's row fields, and opens one bottom sheet for the tapped
 * row. Each sheet gets a listener built on the view model, and the presenter is held by that view
 * model. When the presenter answers through showPersonalInfo, every open dialog is dismissed and
 * all rows are rewritten from the returned PersonalInfo. Failures reported by the presenter come
 * back as short toasts, and its subscriptions are cleared when the view is destroyed.
 */
package profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.api.ApiException
import app.base.BaseFragment
import app.history.sheet.EditTextBottomSheet
import app.history.sheet.HistoryBottomSheet
import app.history.sheet.InfoBottomSheetFragment
import app.history.sheet.ItemType
import app.history.sheet.TagSheetFragment
import app.model.tenant.CustomColumn
import app.model.tenant.PersonalHistory
import app.model.tenant.PersonalInfo
import app.model.tenant.Tag
import app.repository.ContentRepository
import app.ui.binding.EditMyProfileBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.widget.ItemEditMyProfileView

/**
 * My profile edit screen (fragment_edit_my_profile). Its eight rows stand for the eight sections
 * of a ProfileRequest, in the order the binding reads them: gender row = one word, address row =
 * links, phone row = job description, name row = brief histories, nickname row = achievements,
 * birthday row = skill tags, email row = tool/technology tags, occupation row = qualification
 * tags. Tapping a row opens its sheet; the sheet's listener sends the section through the
 * presenter, and the saved PersonalInfo the server returns is shown again.
 */
class EditMyProfileFragment : BaseFragment(), ProfileView, ItemEditMyProfileView.EditItemListener {

    /**
     * Set in onCreateView; onEditItem compares the tapped id against the ids of its row views.
     */
    private lateinit var binding: EditMyProfileBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * The last profile shown, and the values every sheet is prefilled from; being lateinit,
     * reading it before showPersonalInfo has run throws UninitializedPropertyAccessException.
     */
    private lateinit var personalInfo: PersonalInfo
    /**
     * Built on first access, which happens in onViewCreated, with this fragment as its view; by
     * lazy keeps that same instance for onDestroyView's clearDisposables.
     */
    private val presenter: ProfilePresenter by lazy {
        ProfilePresenterImpl(this, ContentRepository.getInstance())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_my_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before showPersonalInfo writes into its fields; this fragment
        // is passed as the edit-item listener, so row taps come back to onEditItem.
        viewModel = ProfileViewModel(presenter, this)
        binding.setViewModel(viewModel)
        val args = requireArguments()
        // The typed getParcelable overload exists only from API 33 (TIRAMISU); older releases fall
        // back to the deprecated untyped call.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_PERSONAL_INFO, PersonalInfo::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable(ARG_PERSONAL_INFO)
        }
        // checkNotNull throws IllegalStateException when the fragment was built without the
        // argument newInstance puts in.
        showPersonalInfo(checkNotNull(info))
    }

    override fun onDestroyView() {
        // Clearing happens before super so the presenter's subscriptions end together with the
        // view.
        presenter.clearDisposables()
        super.onDestroyView()
    }

    override fun showPersonalInfo(personalInfo: PersonalInfo) {
        // Stored before the rows are filled, so any sheet opened afterwards starts from the newest
        // saved values.
        this.personalInfo = personalInfo
        // The sheets leave closing to their listener: the saved profile closes the one it came from.
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        viewModel.getGender().set(personalInfo.oneWord)
        viewModel.getAddress().set(presenter.formatUrls(personalInfo.urls))
        viewModel.getPhone().set(personalInfo.jobDescription)
        // joinToString applies the transform to each entry and puts a newline between them, so
        // three histories become three lines and an empty list gives an empty string.
        viewModel.getName().set(personalInfo.briefHistories.joinToString("\n", transform = BriefHistoryLabel))
        viewModel.getNickname().set(personalInfo.achievementHistories.joinToString("\n", transform = AchievementHistoryLabel))
        // Tag rows are joined with ", " instead, so two tags x and y read as "x, y".
        viewModel.getBirthday().set(personalInfo.skillTags.joinToString(", ", transform = SkillTagName))
        viewModel.getEmail().set(personalInfo.toolTechnologyTags.joinToString(", ", transform = TagName))
        viewModel.getOccupation().set(personalInfo.qualificationTags.joinToString(", ", transform = QualificationTagName))
    }

    override fun onEditItem(columnId: Int) {
        // The title comes from the tapped ItemEditMyProfileView; if the id belongs to another kind
        // of view, the safe cast gives null and the title becomes empty.
        val title = (requireView().findViewById<View>(columnId) as? ItemEditMyProfileView)?.columnTitle?.get().orEmpty()
        // The space_layout dimension, in pixels, is handed to every sheet as its top margin.
        val topMargin = resources.getDimensionPixelSize(R.dimen.space_layout)
        // An id that matches no row falls through the when, and no sheet opens.
        when (columnId) {
            binding.genderField.id -> EditTextBottomSheet.newInstance(title, personalInfo.oneWord, false, topMargin)
                .apply { setOnDialogEventListener(OneWordListener(viewModel)) }
                .show(childFragmentManager, EditTextBottomSheet::class.java.name)
            binding.phoneField.id -> EditTextBottomSheet.newInstance(title, personalInfo.jobDescription, false, topMargin)
                .apply { setOnDialogEventListener(JobDescriptionListener(viewModel)) }
                .show(childFragmentManager, EditTextBottomSheet::class.java.name)
            // with(personalInfo.urls) lets the three URLs and their titles be passed unqualified;
            // apply and show then act on the sheet that newInstance returns.
            binding.addressField.id -> with(personalInfo.urls) {
                InfoBottomSheetFragment.newInstance(title, url1, url2, url3, url1Title, url2Title, url3Title, topMargin)
            }.apply { setOnDialogEventListener(UrlsSubmitListener(viewModel)) }
                .show(childFragmentManager, InfoBottomSheetFragment::class.java.name)
            // Each brief history is copied into a PersonalHistory made of its date and text, the
            // shape HistoryBottomSheet takes; the achievements branch below maps entries the same
            // way.
            binding.nameField.id -> HistoryBottomSheet.newInstance(title,
                personalInfo.briefHistories.map { PersonalHistory(it.briefHistoryDate, it.briefHistoryText) }, topMargin)
                .apply { setEventListener(BriefHistoriesListener(viewModel)) }
                .show(childFragmentManager, HistoryBottomSheet::class.java.name)
            binding.nicknameField.id -> HistoryBottomSheet.newInstance(title,
                personalInfo.achievementHistories.map { PersonalHistory(it.achievementDate, it.achievementText) }, topMargin)
                .apply { setEventListener(AchievementHistoriesListener(viewModel)) }
                .show(childFragmentManager, HistoryBottomSheet::class.java.name)
            // The three tag rows share showTags and differ only in the tag list, the ItemType and
            // the listener.
            binding.birthdayField.id -> showTags(title, personalInfo.skillTags, ItemType.SKILL, SkillTagsListener(viewModel), topMargin)
            binding.emailField.id -> showTags(title, personalInfo.toolTechnologyTags, ItemType.TOOL_TECHNOLOGY, TagsListener(viewModel), topMargin)
            binding.occupationField.id -> showTags(title, personalInfo.qualificationTags, ItemType.QUALIFICATION, QualificationTagsListener(viewModel), topMargin)
        }
    }

    private fun showTags(title: String, tags: List<Tag>, type: ItemType, listener: TagSheetFragment.TagsChangeListener, topMargin: Int) {
        // Tag names travel as one comma-joined string with no spaces, so tags a and b become
        // "a,b", together with the ItemType's value.
        TagSheetFragment.newInstance(title, tags.joinToString(",") { it.tagName }, type.value, topMargin)
            .apply { setListener(listener) }
            .show(childFragmentManager, TagSheetFragment::class.java.name)
    }

    /**
     * Opens the editor of one custom column; its listener sends that column alone.
     */
    fun editCustomColumn(index: Int, column: CustomColumn) {
        // Unlike the row editors, this sheet takes the column's own title and value and gets true
        // as its third argument; the listener receives the index paired with the column.
        EditTextBottomSheet.newInstance(column.customColumnTitle, column.customColumnValue, true,
            resources.getDimensionPixelSize(R.dimen.space_layout))
            .apply { setOnDialogEventListener(CustomColumnValueListener(index to column, viewModel)) }
            .show(childFragmentManager, EditTextBottomSheet::class.java.name)
    }

    /**
     * Each failure callback shows a short toast; showCustomColumnError and showUpdateError ignore
     * their argument, so their message is the same whatever column or error is passed.
     */
    override fun showTimingConflict() {
        Toast.makeText(requireContext(), R.string.message_update_timing_conflict, Toast.LENGTH_SHORT).show()
    }

    override fun showCustomColumnError(customColumn: CustomColumn?) {
        Toast.makeText(requireContext(), R.string.message_custom_column_not_exists, Toast.LENGTH_SHORT).show()
    }

    override fun showFeatureUnavailable() {
        Toast.makeText(requireContext(), R.string.message_feature_not_available, Toast.LENGTH_SHORT).show()
    }

    override fun showUpdateError(error: ApiException?) {
        Toast.makeText(requireContext(), R.string.common_text_system_error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * newInstance and onViewCreated must use this same key.
         */
        private const val ARG_PERSONAL_INFO = "arg_personal_info"

        /**
         * Puts the PersonalInfo in the arguments, so the fragment still has it after being
         * recreated, where onViewCreated reads it.
         */
        fun newInstance(personalInfo: PersonalInfo) = EditMyProfileFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PERSONAL_INFO, personalInfo) }
        }
    }
}
