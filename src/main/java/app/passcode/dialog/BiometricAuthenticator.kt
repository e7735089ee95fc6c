/*
 * Wraps the androidx BiometricPrompt so a Fragment can run authentication that accepts strong
 * biometrics only. Callers check isAvailable first, and authenticate then builds a prompt bound to
 * the fragment and its activity's main executor, so every callback runs on the main thread. Only a
 * successful match reaches the listener. Per-attempt failures are only logged, and errors other
 * than three silent codes show an OK dialog.
 */
package app.passcode.dialog

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.DialogHelper
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import androidx.biometric.BiometricPrompt
import com.dalmenex.v2.R

/**
 * Biometric authentication helper that shows a biometric prompt.
 */
class BiometricAuthenticator(private val listener: BiometricListener) {

    /**
     * Receives only success; errors and rejected attempts never reach it.
     */
    interface BiometricListener {
        fun onAuthSucceeded()
    }

    companion object {
        private val TAG = BiometricAuthenticator::class.java.name

        /**
         * Check if biometric authentication is available on this device.
         */
        fun isAvailable(context: Context): Boolean {
            val bm = BiometricManager.from(context)
            // Checks BIOMETRIC_STRONG only, the same class that authenticate allows, so true means
            // the prompt can run; every other result code, including ones not listed, is logged
            // and yields false.
            val result = bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            return when (result) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    LogInstrumentation.i(TAG, "none enrolled")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    LogInstrumentation.w(TAG, "no hardware")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    LogInstrumentation.w(TAG, "hardware unavailable")
                    false
                }
                else -> {
                    LogInstrumentation.w(TAG, "else: $result")
                    false
                }
            }
        }
    }

    /**
     * Show the biometric prompt from the given fragment.
     */
    fun authenticate(fragment: Fragment) {
        val prompt = createPrompt(fragment)
        // With confirmation not required, a passive match completes at once; negative button text
        // is mandatory because device credentials are not among the allowed authenticators.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getText(R.string.biometric_auth_title))
            .setSubtitle(fragment.getText(R.string.biometric_auth_subtitle))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setNegativeButtonText(fragment.getText(R.string.biometric_auth_negative_button))
            .build()
        prompt.authenticate(promptInfo)
    }

    private fun createPrompt(fragment: Fragment): BiometricPrompt {
        val activity = fragment.requireActivity()
        val executor = ContextCompat.getMainExecutor(activity)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                LogInstrumentation.e(TAG, "auth error: $errorCode, $errString")
                when (errorCode) {
                    // These three codes produce no dialog; every other error code opens an OK
                    // dialog that has no click handler.
                    10, 13, 5 -> {
                        // cancelled by the user or the system: no error dialog
                    }
                    else -> {
                        DialogHelper.createPositiveDialog(activity,
                            R.string.biometric_auth_error_title,
                            R.string.biometric_auth_failed,
                            R.string.dialog_ok, null)
                    }
                }
            }

            // Called for each rejected attempt while the prompt stays open, so it only logs.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                LogInstrumentation.w(TAG, "auth failed")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                LogInstrumentation.d(TAG, "auth succeeded")
                listener.onAuthSucceeded()
            }
        }

        // Building the prompt from the fragment ties it to that fragment's lifecycle.
        return BiometricPrompt(fragment, executor, callback)
    }
}
