/*
 * Drives a login screen by holding the entered values in observable fields that the view reads and
 * edits through the getters. loadInitialState fills them from stored account values or
 * managed-configuration defaults. onSubmitClicked validates them, checks the managed primary user,
 * converts them to half-width and checks the host, and then authenticate asks the server which
 * sign-in methods it offers. handleAuthMethod or handleError then sends the view into one login
 * flow, and dispose clears any pending request.
 */
package login.ui

import app.rx.ApiObserver
import storage.KeyValuePrefs
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.api.ApiException
import app.login.base.AuthConfig
import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.InputValidator
import app.util.StringUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserProfile
import com.dalmenex.v2.data.source.remote.request.AccountRequest
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable

@Instrumented
internal class LoginAuthenticatePresenter(
    private val loginAuthenticateView: LoginAuthenticateView, private val userRepository: UserDataRepository,
    private val managedConfigurationRepository: PhoneNumberPrefixConfig,
    private val settingRepository: AccountRepository2, private val intuneUserInfo: EnterprisePolicy
) {

    private val isLoginEnabled = ObservableBoolean(true)
    /**
     * Mirrors the account switch through onCheckedChanged; it becomes each profile's isActive and
     * the second argument to AppHelper.buildBaseUrl.
     */
    private val isPasscodeEnabled = ObservableBoolean()
    private val isBaseUrlEmpty = ObservableBoolean(true)
    private val isSubmitEnabled = ObservableBoolean(true)
    private val password = ObservableField<String>()
    private val userName = ObservableField<String>()
    /**
     * Holds the text that getEndpointUrl turns into the host; it is exposed as userNameField, not
     * as a user id.
     */
    private val encryptedUserId = ObservableField<String>()
    private val userId = ObservableField<String>()

    /**
     * Sent as the account id of the access request and as each profile's phone; exposed as
     * baseUrlField.
     */
    private val baseUrl = ObservableField<String>()
    private val disposables = CompositeDisposable()

    fun dispose() = disposables.clear()
    val loginEnabled: ObservableBoolean
        get() = isLoginEnabled
    val userIdField: ObservableField<String>
        get() = userId
    val passwordField: ObservableBoolean
        get() = isPasscodeEnabled
    val baseUrlEmpty: ObservableBoolean
        get() = isBaseUrlEmpty
    val userNameField: ObservableField<String>
        get() = encryptedUserId
    val passwordValue: ObservableField<String>
        get() = userName
    val submitEnabled: ObservableBoolean
        get() = isSubmitEnabled
    val baseUrlField: ObservableField<String>
        get() = baseUrl
    val userNameValue: ObservableField<String>
        get() = password

    /**
     * Reached from handleAuthMethod for O365 or normal login, and from handleError on HTTP 404,
     * where isSso stays false.
     */
    private fun loginWithUserInfo(isSso: Boolean = false) {
        val enterpriseName = getEndpointUrl(encryptedUserId.get())
        val userInfo = UserProfile()
        userInfo.email = userId.get()
        userInfo.phone = baseUrl.get()
        userInfo.department = enterpriseName
        userInfo.isActive = isPasscodeEnabled.get()
        val nextAction = isBaseUrlEmpty.get() || isLoginEnabled.get()
        loginAuthenticateView.loginWithUserInfo(userInfo, nextAction, isSso)
    }

    /**
     * Builds the same profile as loginWithUserInfo and hands it to the view with the server's
     * AuthConfig; loginWithCertificate and loginWithToken differ only in the view method they
     * call.
     */
    private fun loginWithPasscode(authMethod: AuthConfig) {
        val enterpriseName = getEndpointUrl(encryptedUserId.get())
        val userInfo = UserProfile()
        userInfo.email = userId.get()
        userInfo.phone = baseUrl.get()
        userInfo.department = enterpriseName
        userInfo.isActive = isPasscodeEnabled.get()!!
        loginAuthenticateView.loginWithPasscode(userInfo, authMethod)
    }

    private fun loginWithCertificate(authMethod: AuthConfig) {
        val enterpriseName = getEndpointUrl(encryptedUserId.get())
        val userInfo = UserProfile()
        userInfo.email = userId.get()
        userInfo.phone = baseUrl.get()
        userInfo.department = enterpriseName
        userInfo.isActive = isPasscodeEnabled.get()!!
        loginAuthenticateView.loginWithCertificate(userInfo, authMethod)
    }

    // 0: valid, 1: first value empty, 2: second value empty, 3: third value empty, 4: second and third empty
    private fun validateInputs(username: String?, hostname: String?, port: String?): Int {
        // Later checks overwrite earlier ones, so the last matching case wins: with the first and
        // third values empty the result is 3, and code 1 is lost whenever another value is also
        // empty.
        var result = 0
        if (username.isNullOrEmpty()) {
            result = 1
        }
        if (hostname.isNullOrEmpty()) {
            result = 2
        }
        if (port.isNullOrEmpty()) {
            result = 3
        }
        if (hostname.isNullOrEmpty() && port.isNullOrEmpty()) {
            result = 4
        }
        return result
    }

    /**
     * Only a managed device restricts login. There, the policy's primary user must match baseUrl
     * after both are converted to half-width and lowercased with the default locale; otherwise any
     * input passes.
     */
    private fun isValidLogin(primaryUser: String?): Boolean {
        if (intuneUserInfo.isManaged) {
            val normalizedInputId = StringUtils.normalizeToHalfWidth(primaryUser).lowercase(Locale.getDefault())
            val normalizedExpectedId: String = StringUtils.normalizeToHalfWidth(baseUrl.get()).lowercase(Locale.getDefault())
            return StringUtils.equalsIgnoreCaseNullSafe(
                normalizedInputId,
                normalizedExpectedId)
        }
        return true
    }

    fun onStart() {
        // Shows the settings prompt when the policy's managed flag and
        // EnterprisePolicy.hasPolicyTemplateVersion() disagree.
        if (intuneUserInfo.isManaged != EnterprisePolicy.hasPolicyTemplateVersion()) {
            loginAuthenticateView.showSettingsPrompt()
        }
    }



    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.view_login_authenticate_account_switch) {
            isPasscodeEnabled.set(isChecked)
        }
    }

    fun onSubmitClicked(view: View) {
        // The arguments are userId, baseUrl and encryptedUserId, so code 2 means baseUrl is empty
        // and code 4 means baseUrl and encryptedUserId are both empty.
        val validationState = validateInputs(userId.get(), baseUrl.get(),
            encryptedUserId.get()
        )
        if (validationState != 0) {
            loginAuthenticateView.showInputError(validationState)
            return
        }
        val upn = intuneUserInfo.primaryUser2
        if (!isValidLogin(upn)) {
            loginAuthenticateView.showLoginDisabled()
            return
        }
        // Runs before the host check, so the policy flag is saved even when the submit stops at an
        // invalid host.
        saveIntuneSettings()
        normalizeFields()
        // The host comes from the normalized encryptedUserId. The trim on the next line, which
        // drops leading and trailing characters at or below the space character, changes only
        // baseUrl, the account id sent to authenticate.
        val enterpriseName = getEndpointUrl(encryptedUserId.get())
        baseUrl.set(baseUrl.get()?.trim { it <= ' ' })
        if (!InputValidator.isValidHost(enterpriseName)) {
            loginAuthenticateView.showInvalidBaseUrl()
            return
        }

        val endpoint = AppHelper.buildBaseUrl(enterpriseName, isPasscodeEnabled.get())
        authenticate(baseUrl.get(), endpoint)
    }

    fun onResume() {
        // The managed login screen shows only while it is required and not yet done; every other
        // case shows the normal login screen.
        if (settingRepository.isManagedLoginRequired && !settingRepository.isManagedLoginDone) {
            loginAuthenticateView.showManagedLogin()
        } else {
            loginAuthenticateView.showLoginScreen()
        }
    }

    /**
     * Writes the converted text back into the fields, so the host check, the request and the built
     * profiles all use it.
     */
    private fun normalizeFields() {
        baseUrl.set(StringUtils.normalizeToHalfWidth(baseUrl.get()))
        encryptedUserId.set(StringUtils.normalizeToHalfWidth(encryptedUserId.get()))
    }

    private fun getEndpointUrl(address: String?): String {
        // The host is the address after AppHelper.stripUrlScheme and then
        // StringUtils.substringBeforeSlash; onSubmitClicked rejects it through
        // InputValidator.isValidHost.
        var enterpriseName = AppHelper.stripUrlScheme(address)
        enterpriseName = StringUtils.substringBeforeSlash(enterpriseName)
        return enterpriseName
    }

    private fun authenticate(accountId: String?, endpoint: String?) {
        try {
            loginAuthenticateView.showProgress()
            val request = AccountRequest()
            request.setAccountId(accountId)
            val apiObserver: ApiObserver<AuthConfig> = object : ApiObserver<AuthConfig>() {

                override fun onSuccess(authMethod: AuthConfig) {
                    loginAuthenticateView.hideProgress()
                    handleAuthMethod(authMethod)
                }
                override fun onError(error: ApiException) {
                    loginAuthenticateView.hideProgress()
                    handleError(error)
                }

                override fun onStart() {
                    super.onStart()
                }
            }
            // The subscription goes into disposables so that dispose can dispose of a request
            // still in flight.
            val d =
                userRepository.requestAccess(endpoint, request).subscribeWith(apiObserver)
            disposables.add(d)
        } catch (e: Exception) {
            // Errors thrown while building or subscribing are logged, then reported as a network
            // error on the main thread after 200 ms, and the progress shown above is hidden.
            LogInstrumentation.w(TAG, "", e)
            Handler(Looper.getMainLooper()).postDelayed({
                loginAuthenticateView.hideProgress()
                loginAuthenticateView.onRequestError(ApiException.fromNetwork(e))
            }, 200)
        } finally {
            // Runs as soon as the subscription is set up or the catch has run, so it does not wait
            // for the server's answer; it checks the stored signature and host, not the entered
            // fields.
            if (userRepository.signature.isNullOrEmpty() || userRepository.host.isNullOrEmpty()
            ) {
                loginAuthenticateView.showLoginFailure()
            }
        }
    }

    private fun handleAuthMethod(authMethod: AuthConfig) {
        // Each flag is true only when its section is present and enabled.
        val isNormalLoginEnabled = authMethod.normal?.isEnabled == true
        val isSso365Enabled = authMethod.o365?.isEnabled == true
        val isSsoSamlEnabled = authMethod.saml?.isEnabled == true
        val isSsoOidcEnabled = authMethod.oidc?.isEnabled == true
        val isBizDaccountEnabled = authMethod.bizDAccount?.isEnabled == true

        // Checked in order, so the first enabled method wins. With SAML and OIDC both enabled, the
        // certificate flow runs; with O365 and normal both enabled, loginWithUserInfo gets isSso
        // true.
        when {
            isBizDaccountEnabled -> loginWithToken(authMethod)
            isSsoSamlEnabled -> loginWithCertificate(authMethod)
            isSsoOidcEnabled -> loginWithPasscode(authMethod)
            (isSso365Enabled || isNormalLoginEnabled) -> loginWithUserInfo(isSso365Enabled)
            else -> loginAuthenticateView.onStringError("LoginType fail")
        }
    }

    private fun handleError(error: ApiException) {
        // An HTTP 404 falls back to the user-info login, and every other error goes to the view.
        if (error.kind == ApiException.ErrorKind.HTTP && error.statusCode == 404) {
            loginWithUserInfo()
        } else {
            loginAuthenticateView.onRequestError(error)
        }
    }

    private fun saveIntuneSettings() {
        if (intuneUserInfo.isOnline) {
            KeyValuePrefs.getInstance().putBoolean(
                "app_protection_policy",
                intuneUserInfo.isManaged
            )
        }
    }

    private fun loginWithToken(authMethod: AuthConfig) {
        val enterpriseName = getEndpointUrl(encryptedUserId.get())
        val userInfo = UserProfile()
        userInfo.email = userId.get()
        userInfo.phone = baseUrl.get()
        userInfo.department = enterpriseName
        userInfo.isActive = isPasscodeEnabled.get()!!
        loginAuthenticateView.loginWithToken(userInfo, authMethod)
    }

    fun loadInitialState() {
        // A missing token is replaced by RANDOM_LENGTH (8) random digits, which are stored in
        // userRepository.avatarUrl and set as the user id.
        var userIdValue = userRepository.token
        if (userIdValue.isNullOrEmpty()) {
            userIdValue = StringUtils.randomDigits(RANDOM_LENGTH)
            userRepository.avatarUrl = userIdValue
        }
        userId.set(userIdValue)

        // A managed-configuration default fills a field only when the matching stored value is
        // empty and the default is non-null; the passcode switch also keys on the empty signature,
        // not on the host.
        if (userRepository.signature.isEmpty() && managedConfigurationRepository.getDefaultCountryCode() != null) {
            baseUrl.set(managedConfigurationRepository.getDefaultCountryCode())
        } else {
            baseUrl.set(userRepository.signature)
        }

        if (userRepository.host.isEmpty() && managedConfigurationRepository.getCountryName() != null) {
            encryptedUserId.set(managedConfigurationRepository.getCountryName())
        } else {
            encryptedUserId.set(userRepository.host)
        }
        if (userRepository.signature.isEmpty() && managedConfigurationRepository.isDialingEnabled() != null) {
            isPasscodeEnabled.set(managedConfigurationRepository.isDialingEnabled()!!)
        } else {
            isPasscodeEnabled.set(userRepository.isLocked)
        }
        // With nothing stored, all three flags are true; with both signature and host stored, all
        // three are false.
        isLoginEnabled.set(userRepository.signature.isNullOrEmpty())
        isBaseUrlEmpty.set(userRepository.host.isNullOrEmpty())
        isSubmitEnabled.set(isBaseUrlEmpty.get())
    }

    companion object {
        private val TAG: String = LoginAuthenticatePresenter::class.java.name
        private const val RANDOM_LENGTH = 8
    }
}
