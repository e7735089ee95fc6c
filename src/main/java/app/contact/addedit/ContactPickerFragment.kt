package app.contact.addedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.api.FieldError
import app.base.BaseFragment
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.ReportRepository
import app.ui.binding.ContactEditFormBinding
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.Contact2
import model.FileItem

/**
 * CONTACT-ADD-EDIT: the form of a shared (type 1) or personal (type 2) contact. A contact with id
 * 0 is created in the folder of the arguments, any other is updated; an existing one can be
 * deleted. The form state is ProfileFormViewModel, the server calls are ContactAddEditPresenter's.
 */
class ContactPickerFragment : BaseFragment(), ContactAddEditView {

    lateinit var binding: ContactEditFormBinding
    lateinit var presenter: ContactAddEditPresenter
    private var imageLoaded = false
    private var selectedImage: FileItem? = null

    /** An entry of the form that is named by its label. */
    interface Entry {
        fun name(): String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_add_edit, container, false)
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val contact = args.getParcelable<Contact2>(ARG_CONTACT)
            ?: Contact2().apply { contactType = args.getInt(ARG_CONTACT_TYPE) }
        val viewModel = ProfileFormViewModel(contact, args.getBoolean(ARG_EDIT_MODE))
        presenter = ContactAddEditPresenter(
            this,
            ContentRepository.getInstance(),
            AccountRepository.getInstance(),
            ReportRepository.getInstance(),
            contact,
            viewModel,
            args.getLong(ARG_FOLDER_ID),
            args.getBoolean(ARG_EDIT_MODE),
        )
        binding.setDetail(viewModel)
        binding.setContact(this)
        return binding.root
    }

    fun setImageLoaded(loaded: Boolean) {
        imageLoaded = loaded
    }

    /** The photo: there is no picker on this screen, the current photo stays. */
    fun onItemClick() {
    }

    /** The delete bar deletes the stored contact, the bottom bar saves, the other closes. */
    fun onClick(view: View) {
        when (view) {
            binding.actionBar -> presenter.submit()
            binding.bottomBar -> presenter.onSaveClicked()
            else -> finishScreen()
        }
    }

    fun onActionNext(view: View) {
        view.clearFocus()
    }

    fun onFocusChange(view: View, hasFocus: Boolean) {
    }

    override fun showInvalidInput() {
        showMessage(getString(R.string.entry_invalid))
    }

    override fun showFieldError(fieldError: FieldError, resourceId: Int) {
        showMessage(getString(resourceId) + "\n" + (fieldError.defaultMessage ?: ""))
    }

    override fun showContactSaved(contact: Contact2) {
        finishScreen()
    }

    override fun showUpdateSuccess(contact: Contact2) {
        finishScreen()
    }

    override fun showSaveError() {
        showMessage(getString(R.string.contact_save_error))
    }

    override fun showGenericError() {
        showMessage(getString(R.string.contact_save_error))
    }

    override fun showFolderPermissionError() {
        showMessage(getString(R.string.message_sp_call_alert_folder_permission_error))
    }

    override fun showLicenseLimitError() {
        showMessage(getString(R.string.upload_error_license_limit_exceed))
    }

    override fun getStringResource(resourceId: Int): String = getString(resourceId)

    override fun getSelectedImage(): FileItem? = selectedImage

    override fun finishScreen() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private fun showMessage(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.w_close, null)
            .show()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    companion object {
        private const val ARG_CONTACT = "ARG_CONTACT"
        private const val ARG_CONTACT_TYPE = "ARG_CONTACT_TYPE"
        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        private const val ARG_EDIT_MODE = "ARG_EDIT_MODE"

        /** contact null: a new contact of contactType in folderId. */
        @JvmStatic
        fun newInstance(contact: Contact2?, contactType: Int, folderId: Long, isEditMode: Boolean): ContactPickerFragment {
            val fragment = ContactPickerFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_CONTACT, contact)
                putInt(ARG_CONTACT_TYPE, contactType)
                putLong(ARG_FOLDER_ID, folderId)
                putBoolean(ARG_EDIT_MODE, isEditMode)
            }
            return fragment
        }
    }
}
