/*
 * Form fragment for creating or editing a personal folder or group, bound to the layout through
 * its own observable fields. onCreate builds AddGroupPersonalPresenter from the arguments. Once
 * the view exists, bindView lets the presenter fill the title, labels and values back through the
 * view methods. On save the fragment turns the presenter's validation ids into error texts and
 * hands the texts and errors to onSave. A success callback notifies onSaved and closes the
 * fragment, and a failure shows a toast.
 */
package app.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.api.ApiException
import app.base.BaseFragment
import app.repository.AccountRepository
import app.ui.binding.ContactEditBinding6
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Folders

/**
 * New or edited list [fragment_add_personal]: a personal folder (page type 2, name and sort
 * score) or a group (page type 3, name only). The close icon leaves; the title button saves.
 * Rules and server calls live in AddGroupPersonalPresenter.
 */
class AddGroupPersonalFragment : BaseFragment(), AddGroupPersonalView {

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    /**
     * The layout binds to these through setViewModel(this): the first field is the name, and the
     * second is shown only when secondFieldVisible is set.
     */
    val firstFieldText = ObservableField("")
    val firstFieldTitle = ObservableField("")
    val firstFieldHint = ObservableField("")
    val firstFieldError = ObservableField("")
    val secondFieldText = ObservableField("")
    val secondFieldError = ObservableField("")
    val secondFieldVisible = ObservableBoolean(false)
    val titleVisible = ObservableBoolean(true)

    /** Told once the list was saved on the server. */
    var onSaved: (() -> Unit)? = null

    private lateinit var binding: ContactEditBinding6
    lateinit var presenter: AddGroupPersonalPresenter
        private set
    private var pageType = PUBLIC_LISTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        pageType = args.getInt(ARG_PAGE_TYPE, PUBLIC_LISTS)
        // A missing group argument reads as null, which makes the presenter treat the form as new;
        // a non-null group is edited.
        @Suppress("DEPRECATION")
        val group = args.getParcelable<Folders>(ARG_GROUP)
        presenter = AddGroupPersonalPresenter(this, group, AccountRepository.getInstance(), pageType, group != null)
        secondFieldVisible.set(pageType == PUBLIC_LISTS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_personal, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before bindView, since the presenter's setTitle call writes to
        // binding.contactTitle.
        binding.setViewModel(this)
        presenter.bindView()
    }

    override fun onDestroyView() {
        // The presenter stops with the view, as its callbacks write to binding.
        presenter.onStop()
        super.onDestroyView()
    }

    /** The close icon. */
    fun onIconClick() {
        close()
    }

    /** The save button: field errors first (the presenter's "no error" results show nothing). */
    fun onTitleClick() {
        // R.string.empty_name counts as no error here: for example an empty_name result leaves
        // nameError as "", and any other id becomes its text.
        val nameError = presenter.getNameErrorRes(firstFieldText.get()).let { if (it == R.string.empty_name) "" else getString(it) }
        // Outside PUBLIC_LISTS the hidden second field is not checked; inside it, empty_name and
        // success_msg both mean no error.
        val numberError = if (pageType != PUBLIC_LISTS) "" else
            presenter.getNameHintRes(secondFieldText.get()).let { if (it == R.string.empty_name || it == R.string.success_msg) "" else getString(it) }
        firstFieldError.set(nameError)
        secondFieldError.set(numberError)
        presenter.onSave(firstFieldText.get(), nameError, secondFieldText.get(), numberError)
    }

    private fun close() {
        // Pops when this fragment was added to the back stack, otherwise removes itself directly.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else parentFragmentManager.beginTransaction().remove(this).commit()
    }

    // --- AddGroupPersonalView ---

    override fun setTitle(title: Int) {
        binding.contactTitle.setText(title)
    }

    override fun showTexts(first: Int, second: Int) {
        firstFieldTitle.set(getString(first))
        firstFieldHint.set(getString(second))
    }

    override fun setGroupName(name: String) {
        firstFieldText.set(name)
    }

    override fun setGroupId(name: String) {
        secondFieldText.set(name)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showInvalidName() {}

    override fun onGroupAdded() {
        // onSaved runs before close, while the fragment is still attached.
        onSaved?.invoke()
        close()
    }

    override fun onSaveError() {
        Toast.makeText(requireContext(), R.string.message_sp_call_error, Toast.LENGTH_SHORT).show()
    }

    override fun onFolderCreated(group: Folders?) {
        onSaved?.invoke()
        close()
    }

    override fun onFolderError() {
        Toast.makeText(requireContext(), R.string.message_sp_call_error, Toast.LENGTH_SHORT).show()
    }

    override fun showError(ex: ApiException) {
        // ApiException handling is left to the base fragment's onRequestError.
        onRequestError(ex)
    }

    companion object {
        private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
        private const val ARG_GROUP = "ARG_GROUP"

        /** pageType 2 (PUBLIC_LISTS) for a personal folder, 3 (PERSONAL_LISTS) for a group; group null for a new one. */
        fun newInstance(pageType: Int, group: Folders?) = AddGroupPersonalFragment().apply {
            // onCreate reads both keys back; a null group is stored as null.
            arguments = Bundle().apply {
                putInt(ARG_PAGE_TYPE, pageType)
                putParcelable(ARG_GROUP, group)
            }
        }
    }
}
