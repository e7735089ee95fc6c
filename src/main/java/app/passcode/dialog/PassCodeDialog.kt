/*
 * Fragment-based passcode entry with ten digit buttons, a delete button and an optional biometric
 * bypass. Digits collect in inputBuffer up to MAX_SIZE, and once its length equals the stored
 * passcode it is compared, leading either to passPassCode or to a reset. Both a typed correct code
 * and a biometric success go through passPassCode, which notifies the listener and dismisses after
 * a short delay. The companion flags are static state; onDestroy clears isShowing, fires any
 * pending local broadcast and reports the outcome.
 */
package app.passcode.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.base.BaseFragment
import app.util.AppHelper
import app.repository.AccountRepository2
import app.repository.UserDataRepository
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.PassCodeManager
import com.dalmenex.v2.service.service.ContactUploadCheckService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalmenex.v2.R

/**
 * A dialog for entering a passcode.
 */
class PassCodeDialog : BaseFragment() {

    // Implement this interface to receive a callback when a passcode is entered correctly
    interface PassCodeListener {
        
        fun onPassCodeSuccess()
        
        fun onDismissed(success: Boolean)
    }

    private lateinit var rootView: View
    private lateinit var correctPasscode: String
    /**
     * Holds typed digits; a reset replaces it rather than clearing it, so the TextView is pointed
     * at the new buffer each time.
     */
    private var inputBuffer = StringBuilder(MAX_SIZE)
    private lateinit var inputPassTextView: TextView
    private lateinit var deleteButton: ImageButton
    private lateinit var errorTextView: TextView
    /**
     * Set on success or silent dismissal; it blocks further digits and is the value passed to
     * onDismissed.
     */
    private var passcodeEntered = false
    /**
     * Set by every dismiss() call; when onResume sees it, it finishes the deferred dismissal
     * instead of prompting for biometrics.
     */
    private var biometricPending = false
    /**
     * Must be set through setListener before a success or onDestroy, because both call it without
     * a check.
     */
    private lateinit var listener: PassCodeListener

    /**
     * Index i holds the button that appends digit i; for example, the button at index 7 appends
     * "7".
     */
    private val digitButtonIds = intArrayOf(
            R.id.passcode_digit_0, R.id.passcode_digit_1,
            R.id.passcode_digit_2, R.id.passcode_digit_3,
            R.id.passcode_digit_4, R.id.passcode_digit_5,
            R.id.passcode_digit_6, R.id.passcode_digit_7,
            R.id.passcode_digit_8, R.id.passcode_digit_9
    )

    companion object {

        private val TAG = PassCodeDialog::class.java.name

        // True if a PassCodeDialog is currently showing.
        @JvmField
        var isShowing = false

        @JvmField
        var isEnabled = true

        @JvmField
        var pendingAction: String = ""

        // Upper bound on typed digits; a stored passcode longer than this can never be matched.
        private const val MAX_SIZE = 10

        private const val DELAY_MILLIS = 200
    }

    /**
     * Starts a fresh buffer and shows the error; the next digit tap removes the message through
     * clearError.
     */
    private fun showWrongPasscode() {
        inputBuffer = StringBuilder(MAX_SIZE)
        inputPassTextView.text = inputBuffer
        errorTextView.text = getString(R.string.pass_code_error_text)
    }

    private fun clearError() {
        errorTextView.text = ""
    }

    /**
     * Prompts only if strong biometrics are available, the profile's touchId flag is set and isPhi
     * is true; if any check fails, manual entry simply stays.
     */
    private fun tryBiometricAuth() {
        val context = requireContext()
        if (!BiometricAuthenticator.isAvailable(context)) return

        if (!UserDataRepository.getInstance().profile.touchId) return

        if (!AccountRepository2.getInstance().isPhi) return

        val authenticator = BiometricAuthenticator(biometricListener)
        authenticator.authenticate(this)
    }

    private val biometricListener = object : BiometricAuthenticator.BiometricListener {
        override fun onAuthSucceeded() {
            passPassCode()
        }
    }

    /**
     * Shows the dialog unless this instance is already visible or being removed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isRemoving || isVisible) {
            return
        }
        try {
            // Reset so that a reused instance accepts digits again and onDismissed reports this
            // showing's outcome.
            passcodeEntered = false
            manager.beginTransaction().apply {
                add(this@PassCodeDialog, tag)
                isShowing = true
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the outcome as entered, so onDismissed reports true even though no code was typed.
     */
    fun dismissSilently() {
        passcodeEntered = true
        dismiss()
    }

    override fun dismiss() {
        // Dismiss only while resumed; the flag is handled in onResume
        biometricPending = true
        // When the fragment is not resumed, dismissal waits for onResume, which checks
        // biometricPending.
        if (isResumed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowing = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.passcode_dialog, container, false)

        correctPasscode = AccountRepository2.getInstance().alpha2
        inputPassTextView = rootView.findViewById(R.id.text_passcode)
        inputPassTextView.text = inputBuffer

        for (i in digitButtonIds.indices) {
            val btn = rootView.findViewById<ImageButton>(digitButtonIds[i])
            setupDigitButton(btn, "$i")
        }

        deleteButton = rootView.findViewById(R.id.passcode_delete)
        errorTextView = rootView.findViewById(R.id.error_text)
        setupDeleteButton(deleteButton)
        AppHelper.hideKeyboardFromView(rootView)
        return rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)

        PassCodeManager.getManager().stopTimer()
    }

    override fun onResume() {
        super.onResume()

        // After an unresumed dismiss(), foreground handling runs once, the dialog is dismissed,
        // biometrics are skipped and isShowing is not set.
        if (biometricPending) {
            PassCodeManager.getManager().onForeground(requireActivity())
            biometricPending = false
            super.dismiss()
            return
        } else {
            tryBiometricAuth();
        }

        isShowing = true
        AppHelper.hideKeyboardFromView(rootView)
    }

    override fun onDestroy() {
        isShowing = false

        // A queued action is broadcast once and then cleared, so the next dialog does not send it
        // again.
        if (pendingAction.isNotEmpty()) {
            sendBroadcast(pendingAction)
            pendingAction = ""
        }

        // Reports true after a correct code, a biometric success or dismissSilently, and false
        // otherwise.
        listener.onDismissed(passcodeEntered)
        super.onDestroy()
    }

    private fun sendBroadcast(action: String) {
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent(action))
    }


    private fun setupDeleteButton(img: ImageButton) {
        img.setOnClickListener { v -> onDeleteClick(v) }
        img.setOnLongClickListener { v -> onDeleteLongClick(v) }
    }

    private fun onDeleteClick(v: View) {
        if (inputBuffer.isEmpty()) {
            return
        }

        inputBuffer.deleteCharAt(inputBuffer.length - 1)
        inputPassTextView.text = inputBuffer
    }

    private fun onDeleteLongClick(v: View): Boolean {
        if (inputBuffer.isEmpty()) {
            return true
        }

        // A long press clears the whole entry; returning true consumes the event, so no click
        // follows.
        inputBuffer = StringBuilder(MAX_SIZE)
        inputPassTextView.text = inputBuffer
        return true
    }

    private fun setupDigitButton(img: ImageButton, inputStr: String) {
        img.setOnClickListener { v -> onDigitClick(inputStr, v) }
    }

    private fun onDigitClick(inputStr: String, v: View) {
        // Input stops at MAX_SIZE digits or after success, so taps made during the dismiss delay
        // are ignored.
        if (inputBuffer.length >= MAX_SIZE || passcodeEntered){
            return
        }

        clearError()
        inputBuffer.append(inputStr)
        inputPassTextView.text = inputBuffer

        // Comparison waits until the lengths match: with a 4-digit code, "12" and "123" return
        // here, and the fourth digit triggers the check.
        if (inputBuffer.length != correctPasscode.length) {
            return
        }

        if (correctPasscode == inputBuffer.toString()) {
            LogInstrumentation.d(TAG, "Pass code is correct.")
            passPassCode()
        } else {
            showWrongPasscode()
        }
    }

    private fun passPassCode() {
        val activity = this.activity

        if (activity != null) {
            // When UserDataRepository's alias equals "processing", ContactUploadCheckService is
            // started before success is reported.
            if ("processing".equals(UserDataRepository.getInstance().alias)) {
                val serviceIntent = Intent(activity, ContactUploadCheckService::class.java)
                requireActivity().startService(serviceIntent)
            }
        }

        // Set before notifying the listener, so onDismissed later reports success and further
        // digits are ignored.
        passcodeEntered = true
        listener.onPassCodeSuccess()

        // Dismiss the dialog after a short delay
        val scope = CoroutineScope(Dispatchers.Main);
        // The delayed dismiss runs on the main thread; if the fragment is no longer resumed by
        // then, dismiss defers through biometricPending.
        scope.launch {
            delay(DELAY_MILLIS.toDuration(DurationUnit.MILLISECONDS))
            dismiss()
        }
    }

    /**
     * Set the listener that will be triggered once the passcode is entered successfully.
     */
    fun setListener(listener: PassCodeListener) {
        this.listener = listener
    }

}
