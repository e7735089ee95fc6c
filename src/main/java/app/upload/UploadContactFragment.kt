/*
 * Builds the upload page partly in code: it inflates the binding, then adds a status text and an
 * upload button to the root. A tap disables the button, shows progress and hands the upload to
 * UploadContactPresenter, which calls back onUploadStarted or onUploadError. On start, the page
 * shows the uploading message and starts ContactUploadCheckService. A local broadcast of success
 * or error then clears the message and re-enables the button. The receiver is registered in
 * onCreateView and unregistered in onDestroyView, where the presenter's pending work is also
 * disposed.
 */
package app.upload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ApiException
import app.base.BaseFragment
import app.repository.UserDataRepository
import app.util.DialogHelper
import binding.FragmentUploadContactBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.service.service.ContactUploadCheckService

/**
 * The LOCAL_UPLOAD page: one button uploads the phone's address book; once the server has the
 * file, the status poller runs and MainActivity shows the completion (or error) dialog; its result
 * also ends the page's uploading state.
 */
class UploadContactFragment : BaseFragment(), UploadContactPresenter.View {

    private lateinit var binding: FragmentUploadContactBinding
    private lateinit var presenter: UploadContactPresenter
    private lateinit var message: TextView
    private lateinit var uploadButton: Button
    /**
     * Registered only for the two upload-end actions. It does not check which one arrived; both
     * reset the page to its idle state.
     */
    private val uploadEnded = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            message.text = ""
            uploadButton.isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUploadContactBinding.inflate(inflater, container, false)
        presenter = UploadContactPresenter(this, UserDataRepository.getInstance())
        // The cast requires the layout's root to be a ViewGroup. The two views added below are
        // appended after the children the layout already holds.
        val root = binding.root as ViewGroup
        message = TextView(requireContext())
        uploadButton = Button(requireContext())
        uploadButton.setText(R.string.upload)
        uploadButton.setOnClickListener {
            // Disabling the button first keeps a second tap from starting another upload while
            // this one is in flight. onUploadError or the end broadcast enables it again.
            uploadButton.isEnabled = false
            showProgress()
            presenter.upload(requireContext())
        }
        root.addView(message)
        root.addView(uploadButton)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(uploadEnded, IntentFilter().apply {
            addAction("ACTION_UPLOAD_CONTACT_EXECUTING_SUCCESS")
            addAction("ACTION_UPLOAD_CONTACT_EXECUTING_ERROR")
        })
        return binding.root
    }

    override fun onUploadStarted() {
        hideProgress()
        message.setText(R.string.phone_appli_v2_message_uploading)
        // The button stays disabled here; only the receiver, on a success or error broadcast,
        // turns it back on.
        requireContext().startService(Intent(requireContext(), ContactUploadCheckService::class.java))
    }

    override fun onUploadError(error: ApiException) {
        hideProgress()
        uploadButton.isEnabled = true
        DialogHelper.createCloseDialog(requireActivity(), getString(R.string.generic_error_title), getString(R.string.upload_error_generic), null, false)
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView, so a recreated view does
        // not add a second receiver. Disposing drops a pending upload callback that would
        // otherwise update views no longer shown.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(uploadEnded)
        presenter.dispose()
        super.onDestroyView()
    }
}
