/*
 * Drives the single sign-on login screen: it fills observable form fields, signs the user in, then
 * loads their account data. A btn_oidc click takes the server field's value into searchQuery, and
 * login later uses it with deviceIdField to build the base URL for refreshSession. A successful
 * token response is checked against the profile's phone, then saveLoginInfo stores the session and
 * fetchUserInfo loads user details, which may in turn load call settings. Every subscription goes
 * into compositeDisposable, and dispose clears them all.
 */
package app.login.sso

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.R
import app.api.ApiException
import app.auth.request.AccessTokenRequest
import app.rx.ApiObserver
import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.SettingsRepository
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.PrefixSettings
import app.util.StringUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.data.model.UserProfile
import com.dalmenex.v2.data.source.remote.response.AuthTokenResponse
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse
import io.reactivex.disposables.CompositeDisposable

@Instrumented
internal class LoginSsoPresenter(private val loginSsoView: LoginSsoView, private val userRepository: UserDataRepository, private val userInfo: UserProfile?, private val settingRepository: AccountRepository2, private val managedConfigurationRepository: PhoneNumberPrefixConfig, private val intuneUserInfo: EnterprisePolicy, rememberMe: Boolean) : LoginSsoContract {

    val userIdField = ObservableField<String>()
    val serverField = ObservableField<String>()
    /**
     * Holds the flag passed to AppHelper.buildBaseUrl in login; fillFields fills it from isLocked
     * or from the profile's isActive.
     */
    val deviceIdField = ObservableBoolean()
    val rememberMeField = ObservableBoolean()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once when the presenter is built; fetchSpCallSettings uses it as the label of the
     * direct-call entry.
     */
    private val title: String = loginSsoView.getResourceString(R.string.title_section_description)
    /**
     * Stays null until a btn_oidc click sets it, so calling login before that passes null to
     * buildBaseUrl.
     */
    private var searchQuery: String? = null

    init {
        rememberMeField.set(rememberMe)
    }

    companion object {
        private val TAG: String = LoginSsoPresenter::class.java.name
    }

    /**
     * With no profile the fields come from stored repository values; with a profile they come from
     * its email, department and active flag.
     */
    override fun fillFields() {
        if (userInfo == null) {
            userIdField.set(userRepository.getToken())
            serverField.set(userRepository.getHost())
            deviceIdField.set(userRepository.isLocked)
        } else {
            userIdField.set(userInfo.getEmail())
            serverField.set(userInfo.getDepartment())
            deviceIdField.set(userInfo.isActive())
        }
    }

    override fun login() {
        val param = AccessTokenRequest()
        param.setDeviceId(userIdField.get())
        param.setAccessToken(userRepository.getCountry())
        param.setIntuneEnabled(intuneUserInfo.isManaged)
        param.setMdmAuthCode(managedConfigurationRepository.getNationalPrefix())
        this.loginSsoView.showLogin()
        // The try catches an IllegalArgumentException thrown while building the URL or starting
        // the request; errors from the request itself arrive in onError instead.
        try {
            val deviceFlag = deviceIdField.get()
            val protocol = AppHelper.buildBaseUrl(searchQuery, deviceFlag)
            val loginObservable = userRepository.refreshSession(protocol, false, param)
            val d = loginObservable.subscribeWith(object : ApiObserver<AuthTokenResponse>() {
                override fun onError(e: ApiException) {
                    loginSsoView.clearInput()
                    loginSsoView.hideLoading()
                }

                override fun onSuccess(result: AuthTokenResponse) {
                    // Checks only when the response carries an account id, which must match the
                    // profile phone ignoring case. For example, "ABC" against "abc" passes, and
                    // "ABC" against "ABD" stops the login with input cleared.
                    if (!StringUtils.isEmpty2(result.getAccountId())) {
                        if (!StringUtils.equalsIgnoreCaseNullSafe(result.getAccountId(), userInfo!!.getPhone())) {
                            loginSsoView.clearInput()
                            loginSsoView.hideLoading()
                            return
                        }
                    }
                    // Runs before fetchUserInfo, so status and API key are stored before
                    // billingInfo is requested.
                    saveLoginInfo(result)
                    if (StringUtils.notEmpty(result.getAccountId())) {
                        userRepository.setNickname(result.getAccountId())
                    }
                    fetchUserInfo()
                }
            })
            compositeDisposable.add(d)
        } catch (e: IllegalArgumentException) {
            LogInstrumentation.w(TAG, "", e)
            // The reset is posted to the main looper after 300 ms rather than run directly inside
            // login.
            Handler(Looper.getMainLooper()).postDelayed(fun() {
                loginSsoView.clearInput()
                loginSsoView.hideLoading()
            }, 300L)
        }
    }

    fun onCloseClicked(view: View?) {
        loginSsoView.handleBack()
    }

    fun onClick(view: View) {
        when (view.getId()) {
            R.id.btn_oidc -> {
                // Example: "  host/x " is trimmed to "host/x" and cut before the slash to "host".
                // The !! throws if the field was never set.
                searchQuery = StringUtils.substringBeforeSlash(AppHelper.stripUrlScheme(serverField.get()!!.trim { it <= ' ' }))
                loginSsoView.onSearchClicked()
            }
            R.id.ssoHelp -> loginSsoView.onHelpClicked()
        }
    }

    private fun fetchSpCallSettings() {
        val disposable = userRepository.serverTime.subscribeWith(object : ApiObserver<CallSettingsResponse>() {
            override fun onError(e: ApiException) {
                LogInstrumentation.w(TAG, "Fail getSpCallSettings().", e)
            }

            override fun onSuccess(settings: CallSettingsResponse) {
                val list = settings.getSpCallSettings()

                if (settings.isDirectCall()) {
                    val direct = AppHelper.createTelRequest(title)
                    // Index 0 places the direct-call entry ahead of every server-supplied entry
                    // before the list is stored.
                    list.add(0, direct)
                }
                userRepository.setCallSettings(list)
            }
        })

        compositeDisposable.add(disposable)
    }

    private fun fetchUserInfo() {
        val disposable = userRepository.billingInfo.subscribeWith(object : ApiObserver<UserInfo>() {

            override fun onError(e: ApiException) {
                loginSsoView.hideLoading()
            }

            override fun onStart() {
                super.onStart()
                loginSsoView.clearInput()
            }

            override fun onSuccess(userInfo: UserInfo) {
                userRepository.saveUserDetail(userInfo)
                if (userInfo.getSpCallSettings()) {
                    fetchSpCallSettings()
                }
                if (userInfo.getDalsaTec()) {
                    SettingsRepository.getInstance().refreshUser()
                }
                // Both conditions must hold to call navigateNext: terms must be agreed and
                // isActive must be false. Otherwise the view is shown loading.
                if (userInfo.getTermsAgreementRequired() && !userRepository.isActive) {
                    loginSsoView.navigateNext()
                } else {
                    loginSsoView.showLoading()
                }
            }
        })

        compositeDisposable.add(disposable)
    }

    private fun saveLoginInfo(result: AuthTokenResponse) {
        val profile = this.userInfo!!
        val currentPhoneNumber = profile.getPhone()
        val currentPhoneDescription = profile.getDepartment()
        // True when the profile phone differs from the stored signature or the department differs
        // from the stored host.
        if (isUserChanged(currentPhoneNumber, currentPhoneDescription)) {
            // User or server has changed
            val tenantId = userRepository.getSsoTenantId()
            val ssoUserId = userRepository.getSsoUserId()
            val isRemembered = settingRepository.isBool4()
            val version = settingRepository.isMu()
            userRepository.clearCache()
            userRepository.setSsoTenantId(tenantId)
            userRepository.setSsoUserId(ssoUserId)
            settingRepository.setBool6(isRemembered)
            settingRepository.setBool7(version)
            settingRepository.clear()

            PrefixSettings.resetPrefixes()
        }
        // Each value is trimmed of leading and trailing characters up to space, so stray
        // whitespace from the form is not stored.
        userRepository.setAvatarUrl(profile.getEmail().trim { it <= ' ' })
        userRepository.setNickname(profile.getPhone().trim { it <= ' ' })
        userRepository.setHost(profile.getDepartment().trim { it <= ' ' })
        userRepository.setCertified(profile.isActive())

        // The overlay permission is recorded only while the matching flag is false, so an existing
        // value is left alone.
        if (!settingRepository.isBool16()) {
            settingRepository.setXi(AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        }
        if (!settingRepository.isBool15()) {
            settingRepository.setBool10(AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        }
        loginSsoView.setDataToDefault()

        // Status and API key are written last, after everything else is stored.
        userRepository.setStatus(2)
        userRepository.setApiKey(result.getApiKey())
    }

    private fun isUserChanged(phoneNumber: String, phoneNumberDescription: String): Boolean {
        return phoneNumber != userRepository.getSignature() || phoneNumberDescription != userRepository.getHost()
    }

    /**
     * clear disposes every pending request without closing the container, so new subscriptions can
     * still be added afterwards.
     */
    override fun dispose() {
        compositeDisposable.clear()
    }
}
