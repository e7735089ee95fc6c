package app.contact.addedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.api.FieldError
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback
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
 * deleted. The form state is BaseContentBinding, the server calls are ContactAddEditPresenter's.
 */
class ContactPickerFragment : BaseFragment(), ContactAddEditView {

    lateinit var binding: ContactEditFormBinding
    lateinit var presenter: ContactAddEditPresenter
    private var imageLoaded = false
    private var selectedImage: FileItem? = null
    private var callback: FolderSelectCallback? = null
    private var onViewCreatedCallback: Runnable? = null
    private var onFinishListener: OnFinishListener? = null
    private var onResultListener: OnResultListener? = null
    private var deleting = false

    /** Told when the screen closes. */
    fun interface OnFinishListener {
        fun onFinish(finished: Boolean)
    }

    /** Told the contact that was saved, or null once it was deleted. */
    fun interface OnResultListener {
        fun onResult(contact: Contact2?)
    }

    /** An entry of the form that is named by its label. */
    interface Entry {
        fun name(): String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_add_edit, container, false)
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val contact = args.getParcelable<Contact2>(ARG_CONTACT) ?: Contact2()
        val viewModel = BaseContentBinding(this, contact)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedCallback?.run()
    }

    fun setCallback(callback: FolderSelectCallback?) {
        this.callback = callback
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        onFinishListener = listener
    }

    fun setOnResultListener(listener: OnResultListener?) {
        onResultListener = listener
    }

    fun setImageLoaded(loaded: Boolean) {
        imageLoaded = loaded
    }

    /** The photo: there is no picker on this screen, the current photo stays. */
    fun onItemClick() {
    }

    /** The delete bar deletes the stored contact once confirmed, the bottom bar saves, the other closes. */
    fun onClick(view: View) {
        when (view) {
            binding.actionBar -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.contact_delete_confirm)
                .setPositiveButton(R.string.delete) { _, _ -> deleting = true; presenter.submit() }
                .setNegativeButton(R.string.btn_cancel, null)
                .show()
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
        onResultListener?.onResult(contact)
        finishScreen()
    }

    override fun showUpdateSuccess(contact: Contact2) {
        onResultListener?.onResult(contact)
        finishScreen()
    }

    override fun showSaveError() {
        deleting = false
        showMessage(getString(R.string.contact_save_error))
    }

    override fun showGenericError() {
        showMessage(getString(R.string.contact_save_error))
    }

    override fun showFolderPermissionError() {
        deleting = false
        showMessage(getString(R.string.message_sp_call_alert_folder_permission_error))
    }

    override fun showLicenseLimitError() {
        showMessage(getString(R.string.upload_error_license_limit_exceed))
    }

    override fun getStringResource(resourceId: Int): String = getString(resourceId)

    override fun getSelectedImage(): FileItem? = selectedImage

    override fun finishScreen() {
        if (deleting) onResultListener?.onResult(null)
        // Pushed with its tag as a back-stack entry (a detail's edit, a folder's add, the phone-book picker): the entry goes
        // with it, else the next back pops only that empty entry. Untagged (the QR upload, no entry) or once the state is
        // saved (a pop would throw then), it is removed.
        if (tag != null && !parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        else parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onFinishListener?.onFinish(true)
        callback?.onChildBackPressed(false)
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
        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        private const val ARG_EDIT_MODE = "ARG_EDIT_MODE"

        /**
         * The contact carries its contactType (1 shared, 2 personal); id 0 is a new one, created in
         * folderId. isEditMode: opened from the call history (flags the history after a create).
         */
        @JvmStatic
        fun newInstance(contact: Contact2, folderId: Long, isEditMode: Boolean): ContactPickerFragment {
            val fragment = ContactPickerFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_CONTACT, contact)
                putLong(ARG_FOLDER_ID, folderId)
                putBoolean(ARG_EDIT_MODE, isEditMode)
            }
            return fragment
        }

        /** As above; onViewCreatedCallback runs once the form's view is created. */
        @JvmStatic
        fun newInstance(contact: Contact2, folderId: Long, isEditMode: Boolean, onViewCreatedCallback: Runnable): ContactPickerFragment {
            val fragment = newInstance(contact, folderId, isEditMode)
            fragment.onViewCreatedCallback = onViewCreatedCallback
            return fragment
        }
    }
}
