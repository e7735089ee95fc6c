/*
 * Drives the IDP login for one view. login builds a NonceRequest from the stored profile and, for
 * mode 3, 4 or 5, calls openSession, closeSession or touchSession. A token response is saved by
 * handleLoginSuccess, and then loadUserInfo fetches user details, which may start
 * loadSpCallSettings and decides between device setup and main. Every subscription goes into one
 * CompositeDisposable that dispose clears. The progress shown at the start is hidden on login
 * failure or in the user info observer's onFinish.
 */
package login

import app.api.ApiException
import app.rx.ApiObserver
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import app.auth.request.NonceRequest
import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.PrefixSettings
import android.webkit.CookieManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.data.model.UserProfile
import com.dalmenex.v2.data.source.remote.response.AuthTokenResponse
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * IDPログイン画面のPresenter
 */

internal class LoginPresenterImpl(
    private val loginIdpView: LoginIdpView,
    private val informationLogin: UserProfile,
    mode: Int,
    private val userRepository: UserDataRepository,
    private val settingRepository: AccountRepository2,
    private val mapPlaceRepository: ProfileRepository,
    private val dalsaTecRepository: SettingsRepository,
    private val managedConfigurationRepository: PhoneNumberPrefixConfig,
    private val intuneUserInfo: EnterprisePolicy,
) : LoginPresenter {
    /**
     * Selects the session endpoint, the error handling and the stored status; it is set only at
     * construction in this class.
     */
    var mode: Int = mode
        private set
    private val disposables = CompositeDisposable()
    /**
     * Resolved once at construction and used as the title of the tel entry prepended to the call
     * settings.
     */
    private val defaultTitle: String = loginIdpView.getStringResource(R.string.ds_msg_call_confirmation)
    override fun login(code: String, nonce: String?) {
        loginIdpView.showProgress()
        val request = NonceRequest()
        request.setAccountId(informationLogin.phone)
        request.setDeviceId(informationLogin.email)
        request.setIntuneEnabled(intuneUserInfo.isManaged)
        request.setCode(code)
        request.setNonce(nonce)
        val baseUrl = AppHelper.buildBaseUrl(informationLogin.department, informationLogin.isActive)
        var observable: Flowable<AuthTokenResponse>? = null
        // Modes 3 and 4 also attach the MDM auth code from getNationalPrefix; mode 5 sends the
        // request without it.
        if (mode == 3) {
            request.setMdmAuthCode(managedConfigurationRepository.getNationalPrefix())
            observable = userRepository.openSession(baseUrl, false, request)
        } else if (mode == 4) {
            request.setMdmAuthCode(managedConfigurationRepository.getNationalPrefix())
            observable = userRepository.closeSession(baseUrl, false, request)
        } else if (mode == 5) observable = userRepository.touchSession(
            baseUrl, false, request
        )
        // Any mode other than 3, 4 or 5 leaves observable null, so no request is made.
        if (observable == null) return
        val onLoginFailure = object : ApiObserver<AuthTokenResponse>() {
            override fun onFailure(error: ApiException) {
                loginIdpView.hideProgress()
                if (error.errorResponse != null) {
                    // IP rejection is checked before mode, so it wins in every mode. Only mode 5
                    // maps other codes to specific dialogs through showLoginError, and cookies are
                    // cleared after any failure.
                    if (error.errorResponse!!.errorCode == "IP_ADDRESS_REJECTED") loginIdpView.showIpAddressRejected()
                    else if (mode == 5) showLoginError(error.errorResponse!!)
                    else loginIdpView.showLoginError()
                } else loginIdpView.showLoginError()

                clearCookies()
            }

            override fun onResponse(response: AuthTokenResponse) {
                // Session data is saved first and user info is requested second; progress stays
                // visible until that second observer finishes.
                handleLoginSuccess(response)
                loadUserInfo()
            }
        }
        val disposable = observable.subscribeWith(onLoginFailure)
        disposables.add(disposable)
    }

    override fun onError(message: String) {
        // Mode 5 replaces the message text with the generic login error; other modes show the text
        // as given.
        if (mode == 5) loginIdpView.showLoginError()
        else loginIdpView.onMessage(message)
    }

    /**
     * Failures here are only logged, and the login outcome does not depend on this request.
     */
    private fun loadSpCallSettings() {
        val onSpCallSettingsFailure = object :
            ApiObserver<CallSettingsResponse>() {
            override fun onFailure(error: ApiException) {
                LogInstrumentation.w(TAG, "Fail getSpCallSettings().", error)
            }

            override fun onResponse(response: CallSettingsResponse) {
                val spCallSettingList = response.spCallSettings
                // With direct calling on, a tel entry goes to index 0, so a response with two
                // settings is saved as three.
                if (response.isDirectCall) {
                    spCallSettingList.add(0, AppHelper.createTelRequest(defaultTitle))
                }
                userRepository.setCallSettings(spCallSettingList)
            }
        }
        val disposable = userRepository.serverTime.subscribeWith(onSpCallSettingsFailure)
        disposables.add(disposable)
    }

    private fun loadUserInfo() {
        val onLoadUserInfoFailure = object : ApiObserver<UserInfo>() {
            override fun onFailure(error: ApiException) {
                loginIdpView.showLoginError()
            }

            override fun onFinish() {
                super.onFinish()
                loginIdpView.hideProgress()
            }

            override fun onResponse(userInfo: UserInfo) {
                userRepository.saveUserDetail(userInfo)
                // loadSpCallSettings only subscribes, so the navigation below does not wait for
                // its result.
                if (userInfo.spCallSettings) loadSpCallSettings()
                if (userInfo.dalsaTec) dalsaTecRepository.refreshUser()
                // If terms are required but userRepository.isActive is already true, the user goes
                // to main.
                if (userInfo.termsAgreementRequired && !userRepository.isActive) loginIdpView.showDeviceSetup()
                else loginIdpView.navigateToMain()
            }
        }
        val disposable = userRepository.billingInfo.subscribeWith(onLoadUserInfoFailure)
        disposables.add(disposable)
    }

    override fun dispose() {
        // clear disposes every held subscription but keeps the container usable, so a later login
        // can still add to it.
        disposables.clear()
    }

    private fun showLoginError(errorResponse: BaseErrorResponse) {
        // Reached only for mode 5 failures; any unlisted code falls back to the generic login
        // error.
        when (errorResponse.errorCode) {
            "BIZ_DX_STORE_ACCOUNT_ID_NOT_MATCH" -> loginIdpView.showErrorDialog(
                R.string.ds_title_invalid_qr_code, R.string.ds_msg_invalid_qr_code
            )
            "BIZ_DX_STORE_USER_NOT_ACTIVATE" -> loginIdpView.showErrorDialog(
                R.string.ds_title_launch_inactive_user,
                R.string.ds_msg_launch_inactive_user
            )
            "BIZ_DX_STORE_SSO_FAILED" -> loginIdpView.showErrorDialog(
                R.string.sso_udx_login_error_title, R.string.sso_udx_not_icx_login_message
            )
            else -> loginIdpView.showLoginError()
        }
    }

    private fun handleLoginSuccess(response: AuthTokenResponse) {
        val currentMsisdn = informationLogin.phone
        val currentServer = informationLogin.department
        // This check must run before host is overwritten below; otherwise it would compare against
        // the new server and miss the change.
        if (isUserOrServerChanged(currentMsisdn, currentServer)) {
            // These two settings are read before any clearing and are then written back through
            // setBool6 and setBool7.
            val quickPrefixSetting = settingRepository.isBool4
            val denyPhoneBook = settingRepository.isMu

            userRepository.clearCache()

            settingRepository.setBool6(quickPrefixSetting)
            settingRepository.setBool7(denyPhoneBook)
            settingRepository.clear()

            PrefixSettings.resetPrefixes()
        }
        // The predicate strips leading and trailing spaces and control characters, so a phone of "
        // 0901 " is stored as "0901".
        userRepository.avatarUrl = informationLogin.email.trim { it <= ' ' }
        userRepository.nickname = informationLogin.phone.trim { it <= ' ' }
        userRepository.host = informationLogin.department.trim { it <= ' ' }
        userRepository.isCertified = informationLogin.isActive
        // When isBool16 (or isBool15 below) is true, the stored overlay value is left unchanged.
        if (!settingRepository.isBool16) settingRepository.setXi(
            AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        if (!settingRepository.isBool15) settingRepository.setBool10(
            AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        // The warning does not stop the login; tokens are still applied and user info is still
        // loaded.
        if (!mapPlaceRepository.isSet) loginIdpView.showWarning()

        applyLoginResponse(response)
    }

    private fun applyLoginResponse(response: AuthTokenResponse) {
        userRepository.apiKey = response.accessToken
        userRepository.setRefreshToken(response.refreshToken)
        // mode can only be 3, 4 or 5 here, because login makes no request for other values; the
        // stored status equals the mode.
        when (mode) {
            3 -> userRepository.setStatus(3)
            4 -> userRepository.setStatus(4)
            5 -> userRepository.setStatus(5)
        }
    }

    /**
     * ユーザまたはサーバが変更されたかを判定します。
     *
     * @param currentMsisdn 現在のユーザID
     * @param currentServer 現在のサーバ
     * @return ユーザまたはサーバが変更された場合はtrue
     */
    private fun isUserOrServerChanged(currentMsisdn: String, currentServer: String): Boolean {
        // A mismatch in either value counts as a change, so a first login against empty stored
        // values also triggers the reset.
        return currentMsisdn != userRepository.signature || currentServer != userRepository.host
    }

    private fun clearCookies() {
        // removeAllCookies with a null callback gives no completion report; flush then writes the
        // cookie store to persistent storage.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    companion object {
        private val TAG = LoginPresenterImpl::class.java.name
    }
}
