/*
 * Runs a login screen. bind fills the observable fields from the optional profile or from the
 * repository, and a login click calls performLogin, which builds a LoginRequest from those fields
 * and subscribes to loadSession. On success the returned accountId is checked, then the session is
 * saved and user info is fetched, which may also fetch call settings and then navigates to the
 * agreement or main screen. Every subscription is added to one CompositeDisposable.
 */
package login2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableBoolean
import app.api.ApiException
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.data.model.UserProfile
import com.dalmenex.v2.data.source.remote.response.AuthTokenResponse
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse
import app.rx.ApiObserver
import io.reactivex.disposables.CompositeDisposable
import app.repository.PhoneNumberPrefixConfig
import app.repository.AccountRepository2
import app.repository.UserDataRepository
import app.repository.SettingsRepository
import app.auth.request.LoginRequest
import app.util.AppHelper
import app.util.PrefixSettings
import app.util.StringUtils

internal class LoginPresenter(
    private val loginNormalView: LoginView,
    private val userRepository: UserDataRepository,
    private val userInfo: UserProfile?,
    private val settingRepository: AccountRepository2,
    private val managedConfigurationRepository: PhoneNumberPrefixConfig,
    private val intuneUserInfo: EnterprisePolicy,
) : BasePresenter {

    /**
     * Holds every subscription made by performLogin, fetchUserInfo and fetchSpCallSettings.
     */
    private val disposables = CompositeDisposable()

    @JvmField
    var deviceId = ObservableField<String>()

    /**
     * Filled only by bind, from the repository in both branches, and sent in the request.
     */
    private var refreshToken = ObservableField<String>()

    @JvmField
    var userId = ObservableField<String>()

    @JvmField
    var server = ObservableField<String>()

    @JvmField
    var autoLogin = ObservableBoolean()

    @JvmField
    var loginId = ObservableField<String>()

    @JvmField
    var loginHint = ObservableField<String>()

    /**
     * Loaded once at construction and used as the label of the tel entry that fetchSpCallSettings
     * may prepend.
     */
    val headerTitle = loginNormalView.loadString(R.string.app_name3)
    /**
     * Returns true if either value differs from the stored signature or host, which includes a
     * stored value that is null.
     */
    private fun isUserOrServerChanged(user: String, server: String): Boolean
    {
        return user != userRepository.signature
                || server != userRepository.host
    }

    private fun performLogin() {
        // The normalized value is written back, so the empty check and the request both use it.
        loginId.set(StringUtils.normalizePlus(loginId.get()))

        // An empty loginId shows the empty-password message and sends no request.
        if (!hasLoginId()) {
            return
        }

        val payload = LoginRequest()
        payload.setDeviceId(deviceId.get())
        payload.setAccountId(userId.get())
        payload.setPassword(loginId.get())
        payload.setRefreshToken(refreshToken.get())
        payload.setIntuneEnabled(intuneUserInfo.isManaged)
        payload.setMdmAuthCode(managedConfigurationRepository.getNationalPrefix())

        val baseUrl = AppHelper.buildBaseUrl(server.get(), autoLogin.get())
        val willCreateNew = false

        // Loading stays visible until one of these runs: onError, the account mismatch branch, the
        // catch block, or fetchUserInfo's onFinish.
        loginNormalView.showLoading()
        try {
            val loginObservable = userRepository.loadSession(
                baseUrl,
                willCreateNew,
                payload
            )

            val disposable =
                loginObservable.subscribeWith(object : ApiObserver<AuthTokenResponse>() {
                    override fun onSuccess(loginResponse: AuthTokenResponse) {
                        // A blank accountId skips the match check; one that differs from the
                        // profile's userId (ignoring case) ends with a network error and nothing
                        // saved. Without a profile, the userId field is compared instead.
                        if (!StringUtils.isEmpty2(loginResponse.accountId)) {
                            if (!StringUtils.equalsIgnoreCaseNullSafe(loginResponse.accountId, userInfo?.phone ?: userId.get())) {
                                loginNormalView.hideLoading()
                                loginNormalView.showNetworkError()
                                return
                            }
                        }

                        // Saving comes before the user-info request. The mismatch branch above
                        // skips both.
                        saveLoginData(loginResponse)
                        fetchUserInfo()
                    }

                    override fun onError(error: ApiException) {
                        loginNormalView.hideLoading()
                        // Network failures get the generic dialog, and any other error kind is
                        // passed to the view with the exception.
                        if (error.kind == ApiException.ErrorKind.NETWORK) {
                            loginNormalView.showNetworkError()
                        }
                        else {
                            loginNormalView.onRequestError(error)
                        }
                    }
                })
            disposables.add(disposable)

        }
        catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).postDelayed({
                loginNormalView.hideLoading()
                loginNormalView.showNetworkError()
            }, 300)

        }
    }

    /**
     * Without a profile, the bound fields are used. A change of user or server clears caches, settings and
     * prefixes before the new session is stored.
     */
    private fun saveLoginData(response: AuthTokenResponse) {
        val user = userInfo
        val storedUser = user?.phone ?: userId.get().orEmpty()
        val storedServer = user?.department ?: server.get().orEmpty()
        if (isUserOrServerChanged(storedUser, storedServer)) {
            // Both flags are read before clearCache and then written back through setBool6 and
            // setBool7.
            val album = settingRepository.isBool4
            val isMu = settingRepository.isMu()
            userRepository.clearCache()
            settingRepository.setBool6(album)
            settingRepository.setBool7(isMu)

            settingRepository.clear()
            PrefixSettings.resetPrefixes()
        }
        // With no profile and a null deviceId, orEmpty makes this an empty string.
        userRepository.avatarUrl = (user?.email ?: deviceId.get().orEmpty()).trim()
        userRepository.nickname = storedUser.trim()
        userRepository.host = storedServer.trim()
        userRepository.setCertified(user?.isActive ?: autoLogin.get())
        // The overlay permission is recorded only while the matching isBool16 or isBool15 flag is
        // false.
        if (!settingRepository.isBool16) {
            settingRepository.setXi(AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        }
        if (!settingRepository.isBool15) {
            settingRepository.setBool10(AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        }
        // The view is notified before the status and tokens below are written.
        loginNormalView.notifyLoginComplete()
        // password stores the loginId value; apiKey and refreshToken store the access and refresh
        // tokens.
        userRepository.setStatus(1)
        userRepository.password = loginId.get()
        userRepository.apiKey = response.accessToken
        userRepository.setRefreshToken(response.refreshToken)
    }

    /**
     * The request comes from getServerTime. When isDirectCall is set, a tel request is inserted at
     * index 0 before the list is stored. A failure is only logged and does not affect navigation.
     */
    private fun fetchSpCallSettings() {
        val getSpOutLimit = userRepository.getServerTime()
        val observer = object : ApiObserver<CallSettingsResponse>() {
            override fun onSuccess(response: CallSettingsResponse) {
                val list = response.spCallSettings
                if (response.isDirectCall) list.add(0, AppHelper.createTelRequest(headerTitle))
                userRepository.setCallSettings(list)
            }

            override fun onError(error: ApiException) {
                LogInstrumentation.w(TAG, "Fail getSpCallSettings().", error)
            }
        }

        val disposable = getSpOutLimit.subscribeWith(observer)

        disposables.add(disposable)
    }

    /**
     * The detail is saved first. Call settings are fetched without waiting when spCallSettings is
     * set, and the settings singleton refreshes the user when dalsaTec is set. Navigation then
     * goes to the agreement screen only if terms are required and the repository is not active,
     * and to main otherwise. onError shows the network error without navigating.
     */
    private fun fetchUserInfo() {
        val loginObservable = userRepository.getBillingInfo()
        val observer = object : ApiObserver<UserInfo>() {
            override fun onSuccess(userDetail: UserInfo) {
                userRepository.saveUserDetail(userDetail)
                if (userDetail.spCallSettings)
                {
                    fetchSpCallSettings()
                }

                if (userDetail.dalsaTec) {
                    SettingsRepository.getInstance().refreshUser()
                }

                if(userDetail.termsAgreementRequired && !userRepository.isActive)
                {
                    loginNormalView.navigateToAgreement()
                }
                else
                {
                    loginNormalView.navigateToMain()
                }
            }

            override fun onFinish() {
                super.onFinish()
                loginNormalView.hideLoading()
            }

            override fun onError(error: ApiException) {
                loginNormalView.showNetworkError()
            }
        }
        val disposable = loginObservable.subscribeWith(observer)
        disposables.add(disposable)
    }

    /**
     * Shows the empty-password message as a side effect whenever it returns false.
     */
    private fun hasLoginId(): Boolean {
        if (StringUtils.isEmpty2(loginId.get())) {
            loginNormalView.onCodeReceived(R.string.message_password_is_empty)
            return false
        } else {
            return true
        }
    }

    /**
     * Without a profile, fields come from the repository; with one, loginId prefers the title,
     * then trunkPrefix, then password.
     */
    override fun bind() {
        val user = userInfo
        if (user == null) {
            // loginId is left unset in this branch, so a login click shows the empty-password
            // message until the user types a value.
            deviceId.set(userRepository.token)
            refreshToken.set(userRepository.refreshToken)
            userId.set(userRepository.signature)
            server.set(userRepository.host)
            autoLogin.set(userRepository.isLocked)

        } else {
            // For example, a blank title with a null trunk prefix falls through to the stored
            // password.
            if (!StringUtils.isBlankOrNull(user.title)) {
                loginId.set(user.title)
            } else if (managedConfigurationRepository.getTrunkPrefix() != null)
                loginId.set(managedConfigurationRepository.getTrunkPrefix())
            else {
                loginId.set(userRepository.password)
            }

            deviceId.set(user.email)
            refreshToken.set(userRepository.refreshToken)
            userId.set(user.phone)
            server.set(user.department)
            autoLogin.set(user.isActive)

        }
    }

    /* click events start */
    fun onForgotPasswordClick(view: View?) {
        loginNormalView.onForgotPassword()
    }

    /**
     * Clicks on any other view id are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.login -> performLogin()
            R.id.signup -> loginNormalView.openSignUp()
        }
    }
    /* click events end */

    companion object
    {
        // Used as the log tag when fetchSpCallSettings fails.
        private val TAG = LoginPresenter::class.java.getName()
    }
}
