/*
 * Lists the photo files saved in the app's photo directory, lets the user open, delete or upload
 * them, and keeps the chosen folder and region in observable fields bound to the layout. Uploading
 * is a chain of calls: startUpload resets the counters and calls uploadNext, and each success
 * callback starts the next file, so only one request is in flight at a time. currentIndex,
 * totalCount and progressDialog hold the state of that chain. isStopped and showDialogOnStart hold
 * back the final success dialog until the screen is visible again. isExiting decides whether
 * onMAMDestroy wipes the photo directory.
 */
package com.dalmenex.v2.screen.upload_name_card

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.api.ApiException
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import base.BaseActivity
import callback.ListItemCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.Manager.PassCodeManager
import com.dalmenex.v2.data.model.Folders
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.screen.main.MainActivity
import app.ui.binding.ListActivityBinding
import detail.ContactDetailFragment
import app.folder.contacts.FolderContactsFragment
import model.FileItem
import app.rx.ApiObserver
import app.adapter.EmptyViewObserver
import app.passcode.dialog.PassCodeDialog
import photo.PhotoStorage
import app.ui.dialog.ContactPickerDialog
import recycler.UploadListAdapter
import app.remote.ApiSource
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.DialogHelper
import java.io.File
import com.dalmenex.v2.R

/**
 * Implements ListItemCallback so that the adapter's row taps come back here. The layout reads the
 * public observable fields through binding.activity.
 */
@Instrumented
class ListActivity : BaseActivity(), ListItemCallback {

    private lateinit var binding: ListActivityBinding
    /**
     * Set in onMAMCreate after loadFiles. updateStatusText and uploadNext read it, so neither may
     * run before that assignment.
     */
    private lateinit var userInfo: UserInfo
    /**
     * totalCount and currentIndex form the upload cursor. For three files, indices 0, 1 and 2 are
     * sent, and after the third success currentIndex is 3, which equals totalCount and ends the
     * chain.
     */
    private var totalCount = 0
    private var currentIndex = 0
    /**
     * Created when the first file is sent and set back to null whenever it is dismissed, so a
     * later upload builds a new dialog sized to the current list.
     */
    var progressDialog: ProgressDialog? = null

    private val userRepository: UserDataRepository = UserDataRepository.getInstance()
    private val adapter = UploadListAdapter()
    private val selectedCountry = ObservableField<String>()
    /**
     * Maps the display value held in selectedCountry to the value sent with each upload. A missing
     * key gives a null country.
     */
    private var countryMap: Map<String, String> = hashMapOf()

    /**
     * When the last upload finishes while the screen is stopped, showDialogOnStart is set and the
     * success dialog waits for onStart.
     */
    private var isStopped = false
    /**
     * Set only by closeScreen. While it is false, onMAMDestroy deletes every file in the photo
     * directory.
     */
    private var isExiting = false
    private var showDialogOnStart = false

    val hasItems = ObservableBoolean()
    val certifiedState = ObservableBoolean()
    val selectedFolder = ObservableField<String>("")
    val statusText = ObservableField<String>("")
    val isNotForcedOperator = ObservableBoolean()

    companion object {
        private val TAG = ListActivity::class.java.name
    }

    /**
     * Recomputed with a new PhotoStorage on every read.
     */
    private val photoPath: String
        get() = PhotoStorage().getPhotoPath(this)

    /**
     * The picker is seeded with the user id and type 2 when certified, else 1. Its callback treats
     * type 2 as certified and stores the folder id, name and lock flag in the repository before
     * dismissing.
     */
    private fun showPhoneBookPicker() {
        val folder = Folders().apply {
            id = userRepository.getUserId()
            type = if (certifiedState.get()) 2 else 1
        }
        val dialog = FolderContactsFragment.newInstance(folder, 3, "")
        dialog.setSelectPhoneBookWrapperCallback { folderId, type, name ->
            val isCert = type == 2
            certifiedState.set(isCert)
            selectedFolder.set(name)
            userRepository.setVersion(folderId)
            userRepository.setCreatedAt(name)
            userRepository.setLocked(isCert)
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, FolderContactsFragment::class.java.name)
    }

    private fun loadFiles() {
        val fileList = mutableListOf<FileItem>()
        // checkNotNull throws IllegalStateException when listFiles returns null, for example when
        // the path is missing or is not a directory.
        val files = checkNotNull(File(photoPath).listFiles())

        for (file in files) {
            if (!file.isHidden) {
                // Every visible file starts with status "NONE", so neither filter removes it until
                // an upload or delete changes its status.
                fileList.add(FileItem(file, "NONE"))
            }
        }

        // Sorted newest first, then reversed so the oldest file comes first
        fileList.sortWith(ModifiedTimeComparator)
        fileList.reverse()
        updateList(fileList)
    }

    /**
     * When the profile does not force an operator and manualOcr is false, this also clears
     * userRepository.isPremium. The auto-region text is shown when an operator is forced or the
     * repository reports blocked. Otherwise the text names the selected country.
     */
    private fun updateStatusText() {
        statusText.set(
            if (!userInfo.forceRequestOperator) {
                if (!userInfo.manualOcr) userRepository.isPremium = false

                if (userRepository.isBlocked()) {
                    getString(R.string.region_select_auto)
                } else {
                    getString(R.string.region_select_desc, selectedCountry.get())
                }
            } else {
                getString(R.string.region_select_auto)
            }
        )
    }

    /**
     * A null response or an empty code gives the generic message. Any code not listed falls back
     * to the folder-limit message. A non-null response must carry a non-null errorCode because of
     * the !! below.
     */
    private fun getErrorStringRes(errorResponse: BaseErrorResponse?): Int {
        if (errorResponse == null) return R.string.upload_error_generic
        val errorCode = errorResponse.errorCode!!
        if (errorCode.isEmpty()) return R.string.upload_error_generic

        return when (errorCode) {
            "LICENSE_LIMIT_EXCEEDED" -> R.string.upload_error_license_limit_exceed
            "OCR_TYPE_PERMISSION_FAILURE" -> R.string.upload_error_manual_operator
            "OPERATOR_LIMIT_EXCEEDED" -> R.string.upload_error_operator_limit_exceed
            "FOLDER_PERMISSION_FAILURE" -> R.string.upload_error_operator_folder_limit_exceed
            else -> R.string.upload_error_operator_folder_limit_exceed
        }
    }

    /**
     * Marks a deliberate exit so that onMAMDestroy keeps the photo files.
     */
    private fun closeScreen() {
        isExiting = true
        finish()
    }

    /**
     * Each delete result is written into the shared FileItem's status. Only the list itself is
     * copied before rows are removed.
     */
    private fun deleteAllFiles() {
        if (adapter.currentList.isEmpty()) return

        var allSuccess = true
        val files = adapter.currentList.toMutableList()

        for (file in files) {
            if (file.file.delete()) {
                file.status = "SUCCESS"
            } else {
                allSuccess = false
                file.status = "ERROR"
            }
        }

        // Example: with three rows where the second delete fails, one row is left, renumbered to
        // index 1 with status "ERROR", and the failure toast is shown.
        files.removeIf(DeletedSuccessFilter)
        updateList(files)

        if (allSuccess) {
            Toast.makeText(this, R.string.delete_all_success, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, R.string.delete_all_failure, Toast.LENGTH_SHORT).show()
        }
    }

    private fun deleteFile(position: Int) {
        // position is the adapter row index passed through onDeleteClick. When the delete fails,
        // the list is left unchanged.
        if (adapter.currentList[position].file.delete()) {
            Toast.makeText(this, R.string.delete_all_success, Toast.LENGTH_SHORT).show()

            // The size is checked before removal, so 1 means the row being removed is the last
            // one.
            if (adapter.currentList.size == 1) {
                hasItems.set(false)
            }

            val items = adapter.currentList.toMutableList()
            items.removeAt(position)
            updateList(items)
        } else {
            Toast.makeText(this, R.string.delete_all_failure, Toast.LENGTH_SHORT).show()
        }
    }

    private fun createProgressDialog(): android.app.ProgressDialog {
        val dialog = android.app.ProgressDialog(this)
        dialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The maximum is the row count when the dialog is created, and each success callback moves
        // the bar up by one.
        dialog.max = adapter.currentList.size
        dialog.progress = 0
        dialog.setTitle(R.string.upload_title)
        dialog.setMessage(getString(R.string.upload_message))
        return dialog
    }

    /**
     * Returns without sending anything when isRequestBlocked() is true. The chain keeps the list
     * read here even if updateList later submits a new one.
     */
    private fun startUpload() {
        val files = adapter.currentList
        if (isRequestBlocked()) return
        currentIndex = 0
        totalCount = files.size
        uploadNext(files)
    }

    /**
     * Returns false without sending when the activity is finishing, and the caller then dismisses
     * the progress dialog. Returns true once the request is subscribed, not once it completes.
     * Requires currentIndex < files.size.
     */
    private fun uploadNext(files: List<FileItem>): Boolean {
        val allowOperator = userRepository.isCertified()
        val userId = userRepository.getUserId()
        val file = files[currentIndex]

        // An operator is forced when the profile says so. Otherwise, when the repository reports
        // blocked, manualOcr decides, and in every other case it is false.
        val forceOperator = when {
            userInfo.forceRequestOperator -> userInfo.forceRequestOperator
            userRepository.isBlocked() -> userInfo.manualOcr
            else -> false
        }

        // Example: not forced, blocked and manualOcr false leads to the countryMap lookup of
        // selectedCountry, the same as when not blocked.
        val country = when {
            forceOperator -> "Japanese"
            userRepository.isBlocked() -> if (userInfo.manualOcr) "Japanese" else countryMap[selectedCountry.get()]
            else -> countryMap[selectedCountry.get()]
        }

        if (isFinishing) return false

        if (progressDialog == null) {
            progressDialog = createProgressDialog()
            progressDialog!!.show()
        }

        // Type 2 is sent for certified users, else 1. The trimmed flag comes only from the file
        // name containing "trimmed".
        val apiType = if (allowOperator) 2 else 1
        val isTrimmed  = file.file.name.contains("trimmed")

        ApiSource.getInstance()
            .uploadImage(apiType, userId, file.file, forceOperator, country, isTrimmed)
            .subscribe(object : ApiObserver<BaseErrorResponse>() {
                // An error stops the chain because no further uploadNext call is made. Files after
                // the failing one keep their status. The dialog's OK removes the rows already
                // marked "SUCCESS".
                override fun onError(error: ApiException) {
                    if (isFinishing) return

                    if (progressDialog?.isShowing == true) {
                        progressDialog?.dismiss()
                        progressDialog = null
                    }

                    val stringRes = getErrorStringRes(error.getErrorResponse())
                    runOnUiThread {
                        DialogHelper.createPositiveDialog(
                            this@ListActivity,
                            R.string.dialog_title_error,
                            stringRes,
                            R.string.ok,
                            { _, _ -> removeSucceeded() }
                        ).setCancelable(false)
                    }
                }

                override fun onSuccess(response: BaseErrorResponse) {
                    if (isFinishing) return

                    // A false result marks the row "ERROR" but does not stop the chain, and the
                    // local file is kept for a later attempt.
                    if (response.result) {
                        file.status = "SUCCESS"
                        file.file.delete()
                    } else {
                        file.status = "ERROR"
                    }

                    if (progressDialog?.isShowing == true) {
                        progressDialog?.progress = progressDialog!!.progress + 1
                    }

                    currentIndex++

                    if (currentIndex < totalCount) {
                        if (!uploadNext(files)) {
                            if (progressDialog?.isShowing == true) {
                                progressDialog?.dismiss()
                                progressDialog = null
                            }
                        }
                    } else {
                        if (progressDialog?.isShowing == true) {
                            progressDialog?.dismiss()
                            progressDialog = null
                        }

                        // While stopped, the list is left as it is and the success dialog is
                        // queued for onStart.
                        if (!isStopped) {
                            removeSucceeded()
                            showSuccessDialog()
                        } else {
                            showDialogOnStart = true
                        }
                    }
                }
            })

        return true
    }

    /**
     * OK opens MainActivity with CLEAR_TOP and SINGLE_TOP flags, the upload action and the
     * fromCaptureEnd extra, then turns off PassCodeDialog.
     */
    private fun showSuccessDialog() {
        runOnUiThread {
            val successDialog = DialogHelper.createPositiveDialog(
                this@ListActivity,
                R.string.zzz_dialog_title_upload_success,
                R.string.zzz_dialog_message_upload_success,
                R.string.ok,
                { _, _ ->
                    val passCodeShowing = PassCodeDialog.isShowing
                    startActivity(Intent(applicationContext, MainActivity::class.java).also {
                        it.putExtra("fromCaptureEnd", true)
                        it.setAction("ACTION_START_FROM_UPLOAD_NAME_CARD")
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    })
                    PassCodeDialog.isEnabled = false
                    LogInstrumentation.d(TAG, "passCodeShowing : $passCodeShowing")
                    if (passCodeShowing)
                    {
                        PassCodeDialog.isShowing = false
                        // When the passcode dialog was showing, its flag is reset and
                        // onAppForeground runs on the main looper after a 300 ms delay.
                        Handler(Looper.getMainLooper()).postDelayed({
                            PassCodeManager.getManager().onAppForeground(ApplicationManager.self())
                        }, 300)
                    }

                })
            successDialog.setCancelable(false)
            successDialog.show()
        }
    }

    private fun showContactPicker() {
        val dialog = ContactPickerDialog.newInstance()
        // The picker result sets isPremium and the country, then refreshes the status text, which
        // may clear isPremium again.
        dialog.setResultListener { isPremium, country ->
            userRepository.isPremium = isPremium
            selectedCountry.set(country)
            updateStatusText()
        }
        dialog.show(supportFragmentManager, ContactPickerDialog::class.java.name)
    }

    private fun updateList(files: List<FileItem>) {
        // Indexes are 1-based. After row 2 of 3 is removed, the old row 3 becomes index 2. The
        // list is copied before submitting, so later changes to the argument do not alter the
        // adapter's list.
        files.forEachIndexed { i, item -> item.index = i + 1 }
        adapter.submitList(files.toList())
    }

    /**
     * Deletes the file of every "SUCCESS" row, including files that onSuccess already deleted,
     * then drops those rows and renumbers the rest.
     */
    private fun removeSucceeded() {
        for (item in adapter.currentList) {
            if (item.status == "SUCCESS") {
                item.file.delete()
            }
        }
        val files = adapter.currentList.toMutableList()
        files.removeIf(SuccessFilter)
        updateList(files)
    }

    /**
     * SuccessFilter and DeletedSuccessFilter both match rows whose status is "SUCCESS".
     */
    private object SuccessFilter : (FileItem) -> Boolean {
        override fun invoke(file: FileItem) = file.status == "SUCCESS"
    }

    private object DeletedSuccessFilter : (FileItem) -> Boolean {
        override fun invoke(file: FileItem) = file.status == "SUCCESS"
    }

    private object ModifiedTimeComparator : Comparator<FileItem> {
        /**
         * Compares b against a, so a later lastModified sorts first.
         */
        override fun compare(a: FileItem, b: FileItem): Int =
            b.file.lastModified().compareTo(a.file.lastModified())
    }

    /**
     * Asks for confirmation before deleteFile. Cancel only dismisses the dialog.
     */
    override fun onDeleteClick(index: Int) {
        DialogHelper.createTwoButtonDialog(
            this@ListActivity,
            R.string.resend_delete_title,
            R.string.resend_delete_message,
            R.string.delete,
            { _, _ -> deleteFile(index) },
            R.string.cancel,
            { dialog, _ -> dialog.dismiss() }
        )
    }

    override fun onFileClick(v: View, file: File) {
        // The detail fragment receives the file's path string.
        ContactDetailFragment.newInstance(file.toString())
            .show(supportFragmentManager, ContactDetailFragment::class.java.name)
    }

    private fun confirmUpload() {
        if (adapter.currentList.isEmpty()) return

        // This local holds the isBlocked() result. When it is true and no operator is forced, the
        // managed-OCR confirmation is shown first.
        val isPremium = userRepository.isBlocked()

        if (userInfo.forceRequestOperator || !isPremium) {
            startUpload()
        } else {
            AlertDialog.Builder(this@ListActivity).apply {
                setTitle(getString(R.string.managed_ocr_title))
                setMessage(getString(R.string.managed_ocr_message))
                setPositiveButton(getString(R.string.upload), { _, _ -> startUpload() })
                setNegativeButton(getString(R.string.cancel), null)
                show()
            }
        }
    }

    fun onClickView(view: View) {
        when (view.id) {
            // Dispatches clicks wired from the layout by view id. Ids not listed are ignored.
            R.id.btn_folder -> showPhoneBookPicker()
            R.id.btn_back -> closeScreen()
            R.id.btn_region -> showContactPicker()
            R.id.btn_upload -> confirmUpload()
            R.id.btn_delete_all -> {
                if (adapter.currentList.isEmpty()) return
                DialogHelper.createTwoButtonDialog(
                    this@ListActivity,
                    R.string.delete_all_title,
                    R.string.delete_all_message,
                    R.string.delete,
                    { _, _ ->
                        deleteAllFiles()
                        // Runs after deleteAllFiles, so hasItems is cleared even when rows whose
                        // delete failed are still listed.
                        hasItems.set(false)
                    },
                    R.string.cancel,
                    { dialog, _ -> dialog.dismiss() }
                )
            }
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        // The binding must exist before anything else, because the layout reads this activity's
        // fields through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list)
        binding.activity = this

        certifiedState.set(userRepository.isCertified())
        selectedFolder.set(userRepository.getRegion())

        adapter.setCallback(this)
        // Fills the adapter before it is attached to the RecyclerView and before userInfo is
        // loaded. It uses only the file system and the adapter.
        loadFiles()

        AppHelper.setupVerticalRecycler(binding.listItem)
        binding.listItem.setAdapter(adapter.also {
            it.registerAdapterDataObserver(EmptyViewObserver(binding.listItem, binding.contentView.root))
        })

        userInfo = userRepository.getProfile()
        isNotForcedOperator.set(!userInfo.forceRequestOperator)

        countryMap = AppHelper.buildCountryCodeMap(this)
        selectedCountry.set(AppHelper.getSelectedCountry(this))
        updateStatusText()
        // Set to true here whatever the row count. Only the delete paths clear it.
        hasItems.set(true)
        // Back presses go through closeScreen, so leaving with back keeps the files.
        onBackPressedDispatcher.addCallback {
            closeScreen()
        }
    }

    override fun onMAMDestroy() {
        // When the screen is destroyed without closeScreen, any progress dialog is dismissed and
        // every file in the photo directory is deleted, hidden ones included. A null listFiles
        // result is skipped.
        if (!isExiting) {
            progressDialog?.dismiss()
            File(photoPath).listFiles()?.forEach { it.delete() }
        }
        super.onMAMDestroy()
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
        // Shows the success dialog that was deferred while the screen was stopped, then clears the
        // flag so it shows once.
        if (showDialogOnStart) {
            showSuccessDialog()
            showDialogOnStart = false
        }
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }
}
