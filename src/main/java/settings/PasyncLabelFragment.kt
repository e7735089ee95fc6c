/*
 * Loads and saves one label through UserDataRepository with RxJava. load runs from onCreateView
 * and writes the label from getUserSettings into the input. save sends the input text in a
 * PasyncLabelRequest through createAccount and shows a toast on success. Both calls show progress
 * and hide it in onFinally, and show an API error dialog on failure. Their subscriptions share one
 * CompositeDisposable, which is cleared when the view goes away.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import app.api.ApiException
import app.base.BaseFragment
import app.repository.UserDataRepository
import app.rx.ApiObserver
import app.ui.binding.FragmentSettingPasyncLabelBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.request.PasyncLabelRequest
import com.dalmenex.v2.data.source.remote.response.ErrorReasonResponse
import com.dalmenex.v2.data.source.remote.response.PasyncLabelResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * User setting label (fragment_setting_pasync_label): reads the label from settings/user and
 * saves the edited one there.
 */
class PasyncLabelFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingPasyncLabelBinding
    private lateinit var labelInput: EditText
    private val repository = UserDataRepository.getInstance()
    /**
     * clear, unlike dispose, leaves the container usable, so a new view for the same fragment can
     * add requests again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingPasyncLabelBinding.inflate(inflater, container, false)
        val root = binding.root
        labelInput = root.findViewById(R.id.pasync_label)
        root.findViewById<View>(R.id.pasync_label_save).setOnClickListener { save() }
        // Runs only after labelInput is found, since success writes into it.
        load()
        return root
    }

    override fun onDestroyView() {
        // Clearing disposes pending requests, so no callback writes into the destroyed view's
        // input.
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        showProgress()
        disposables.add(repository.getUserSettings().subscribeWith(object : ApiObserver<PasyncLabelResponse>() {
            override fun onSuccess(response: PasyncLabelResponse) {
                labelInput.setText(response.iosPasyncLabel)
            }

            override fun onError(error: ApiException) {
                DialogHelper.showApiError(requireContext(), error) { dialog, _ -> dialog.dismiss() }
            }

            override fun onFinally() {
                super.onFinally()
                hideProgress()
            }
        }))
    }

    private fun save() {
        AppHelper.hideKeyboardFromView(labelInput)
        val request = PasyncLabelRequest()
        // The input is sent as it stands, so an empty field sends an empty label.
        request.setIosPasyncLabel(labelInput.text.toString())
        showProgress()
        disposables.add(repository.createAccount(request).subscribeWith(object : ApiObserver<ErrorReasonResponse>() {
            override fun onSuccess(response: ErrorReasonResponse) {
                Toast.makeText(requireContext(), R.string.setting_saved, Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: ApiException) {
                DialogHelper.showApiError(requireContext(), error) { dialog, _ -> dialog.dismiss() }
            }

            override fun onFinally() {
                super.onFinally()
                hideProgress()
            }
        }))
    }
}
