/*
 * Runs the startup and silent-login flow behind a splash screen and reports each outcome through
 * SplashView. initialize() moves legacy stored values into userRepository, loads prefix settings
 * unless a flag is set, and rewrites pending lists. routeByLoginType() then picks a path from the
 * stored login type. Each network path builds a request from the stored host and credentials,
 * subscribes through userRepository, saves the returned keys and calls runSuccess. runSuccess
 * applies managed configuration, sets up the view, and on a background coroutine fetches the
 * server version and then user info, which decides between terms, retry and content. Rx
 * subscriptions are collected in one CompositeDisposable that dispose() clears.
 */
package splash

import app.analytics.AnalyticsLogManager
import android.content.Context
import app.api.ApiException
import app.auth.request.AccessTokenRequest
import app.auth.request.LoginRequest
import app.auth.request.SessionRefreshRequest
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.ApiResult
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.data.source.remote.response.AuthTokenResponse
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rx.ApiObserver
import app.repository.AccountRepository2
import app.repository.DataAnalysisInfoRepository
import app.repository.KeyValueStore
import app.repository.PhoneNumberPrefixConfig
import app.repository.ServerRepository
import app.repository.SettingsRepository
import app.repository.UserDataRepository
import app.util.ApiVersionHelper
import app.util.AppHelper
import app.util.ManagedConfigurationApplier
import app.util.PrefixSettings
import app.util.StringUtils

/**
 * Keeps no UI state of its own: values are stored only through the injected repositories, and
 * every result reaches the user through a view call.
 */
internal class SplashPresenter(
    private val view: SplashView,
    private val userRepository: UserDataRepository,
    private val settingRepository: AccountRepository2,
    private val splashRepository: KeyValueStore,
    private val managedConfigurationRepository: PhoneNumberPrefixConfig,
    private val intuneUserInfo: EnterprisePolicy,
    private val serverRepository: ServerRepository,
    private val dataAnalysisInfoRepository: DataAnalysisInfoRepository,
) {
    companion object {
        /**
         * The fully qualified class name, used as the tag for every LogInstrumentation call in
         * this class.
         */
        private val TAG: String = SplashPresenter::class.java.name
    }

    /**
     * Every subscription from the login and fetch methods is added here so dispose() can cancel
     * them together; with RxJava, anything added after dispose() is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children. Launched work defaults to the IO dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Moves values stored under legacy keys into the user repository.
    private fun migratePreferences() {
        // Each block copies a value only when its key exists and then removes the key, so a second
        // run finds nothing left to move.
        if (splashRepository.contains("pref_key_token")) {
            userRepository.setApiKey(splashRepository.previous())
            splashRepository.remove("pref_key_token")
        }
        if (splashRepository.contains("pref_key_token_sso")) {
            userRepository.setPhone(splashRepository.title())
            splashRepository.remove("pref_key_token_sso")
        }
        if (splashRepository.contains("refresh_token")) {
            userRepository.setRefreshToken(splashRepository.peek())
            splashRepository.remove("refresh_token")
        }
        if (splashRepository.contains("pref_key_server_url")) {
            userRepository.setHost(splashRepository.first())
            splashRepository.remove("pref_key_server_url")
        }
        if (splashRepository.contains("pref_key_userid")) {
            userRepository.setNickname(splashRepository.name())
            splashRepository.remove("pref_key_userid")
        }
        if (splashRepository.contains("pref_key_password")) {
            userRepository.setPassword(splashRepository.next())
            splashRepository.remove("pref_key_password")
        }
        if (splashRepository.contains("pref_key_server_ssl")) {
            userRepository.setCertified(splashRepository.isLocked())
            splashRepository.remove("pref_key_server_ssl")
        }
        if (splashRepository.contains("pref_key_server_sso")) {
            // A true flag stores status 2 and a false flag stores 1. If "login_type" is also
            // present, the block below runs later and its size() value overwrites this status.
            val sso = splashRepository.isEmpty()
            userRepository.setStatus(if (sso) 2 else 1)
            splashRepository.remove("pref_key_server_sso")
        }
        if (splashRepository.contains("login_type")) {
            userRepository.setStatus(splashRepository.size())
            splashRepository.remove("login_type")
        }
        if (splashRepository.contains("pref_key_deviceid")) {
            userRepository.setAvatarUrl(splashRepository.last())
            splashRepository.remove("pref_key_deviceid")
        }
    }

    /**
     * Null or empty lists are skipped. Non-empty lists are written back through their own setters
     * unchanged.
     */
    private fun processPendingUploads() {
        // Update Contact Incompleted
        if (userRepository.isLegacy()) {
            // When isLegacy() is true, the legacy id is set to "processing" and the
            // "is_upload_contact_executing" key is removed.
            userRepository.setLegacyId("processing")
            userRepository.remove("is_upload_contact_executing")
        }

        // Update Favorite Incompleted
        val favoriteList = userRepository.getFavoriteList()
        if (!favoriteList.isNullOrEmpty()) {
            userRepository.saveRoles(favoriteList)
        }

        // Upload Setting Incompleted
        val spDisabledList = settingRepository.getAllItems()
        if (!spDisabledList.isNullOrEmpty()) {
            settingRepository.setAllItems(spDisabledList)
        }
    }

    private fun checkLicense() {
        // Prefix settings load only while isBool12() is false.
        if (settingRepository.isBool12()) return

        PrefixSettings.loadPrefixSettings()
    }

    /**
     * Called from runSuccess on the IO scope. A null version leaves the analytics server version
     * unchanged, but user info is still fetched either way.
     */
    private suspend fun doUpdateUserInfo(context: Context) {
        val response = serverRepository.updateServerVersion().value
        val version = response.version
        if (version != null) {
            AnalyticsLogManager.setServerVersion(version)
        }

        // Switches to the Main dispatcher so the user-info subscription, whose callbacks drive the
        // view, starts from the main thread.
        withContext(Dispatchers.Main) {
            getUserInfo(context)
        }
    }

    /**
     * Used for login types 3, 4 and 5. It sends a SessionRefreshRequest built from the stored
     * device id, account id, password, refresh token and the managed flag.
     */
    private fun loginWithFormData(context: Context) {
        val deviceId: String? = userRepository.getToken()
        val userId: String? = userRepository.getSignature()
        val password: String? = userRepository.getPassword()
        val refreshToken: String? = userRepository.getRefreshToken()
        val isManaged: Boolean = intuneUserInfo.isManaged
        val isSsl: Boolean = userRepository.isLocked()
        // The stored host goes through StringUtils.substringBeforeSlash and is then combined with
        // the stored SSL flag to form the base URL.
        val baseUrl: String? = AppHelper.buildBaseUrl(
            StringUtils.substringBeforeSlash(userRepository.getHost()),
            isSsl,
        )
        val request = SessionRefreshRequest().also {
            it.setDeviceId(deviceId)
            it.setAccountId(userId)
            it.setPassword(password)
            it.setIntuneEnabled(isManaged)
            it.setRefreshToken(refreshToken)
            // The managed national prefix is sent as the MDM code only for types 3 and 4. For
            // example, type 5 builds the request without one.
            val loginType: Int = getLoginType()
            if (loginType == 3 || loginType == 4) {
                it.setMdmAuthCode(managedConfigurationRepository.getNationalPrefix())
            }
        }

        // On success, both tokens are saved before runSuccess, so they are already stored when the
        // user-info fetch starts. Any ApiException shows the retry control.
        val disposable = userRepository
            .resumeSession(baseUrl, false, request)
            .subscribeWith(object : ApiObserver<AuthTokenResponse>() {
                override fun onError(error: ApiException) {
                    LogInstrumentation.w(TAG, "login failed", error)
                    view.setRetryVisible(true)
                }

                override fun onSuccess(response: AuthTokenResponse) {
                    userRepository.apply {
                        setApiKey(response.accessToken)
                        setRefreshToken(response.refreshToken)
                    }
                    runSuccess(context)
                }
            })

        disposables.add(disposable)
    }

    /**
     * Used for login type 1. It matches loginWithFormData but sends a LoginRequest through
     * loadSession and always sets the MDM code.
     */
    private fun loginWithJsonData(context: Context) {
        val deviceId: String? = userRepository.getToken()
        val userId: String? = userRepository.getSignature()
        val password: String? = userRepository.getPassword()
        val refreshToken: String? = userRepository.getRefreshToken()
        val isManaged: Boolean = intuneUserInfo.isManaged
        val isSsl: Boolean = userRepository.isLocked()
        val baseUrl: String? = AppHelper.buildBaseUrl(
            StringUtils.substringBeforeSlash(userRepository.getHost()),
            isSsl,
        )
        val request = LoginRequest().also {
            it.setDeviceId(deviceId)
            it.setAccountId(userId)
            it.setPassword(password)
            it.setRefreshToken(refreshToken)
            it.setIntuneEnabled(isManaged)
            it.setMdmAuthCode(managedConfigurationRepository.getNationalPrefix())
        }
        val disposable = userRepository
            .loadSession(baseUrl, false, request)
            .subscribeWith(object : ApiObserver<AuthTokenResponse>() {
                override fun onError(error: ApiException) {
                    LogInstrumentation.w(TAG, "login failed", error)
                    view.setRetryVisible(true)
                }

                override fun onSuccess(response: AuthTokenResponse) {
                    userRepository.apply {
                        setApiKey(response.accessToken)
                        setRefreshToken(response.refreshToken)
                    }
                    runSuccess(context)
                }
            })

        disposables.add(disposable)
    }

    /**
     * Used for login type 2. An empty host calls setRetryVisible(false) and stops; otherwise the
     * view navigates to login.
     */
    private fun routeAfterSplash() {
        if (StringUtils.isEmpty2(userRepository.getHost())) {
            view.setRetryVisible(false)
            return
        }
        view.navigateToLogin()
    }

    /**
     * Returns the stored count unless it is -1. On -1 it derives 2 when favorites are synced and 1
     * otherwise, and stores that value with setStatus. For example, stored -1 with
     * isFavoriteSynced() true stores and returns 2.
     */
    private fun getLoginType(): Int {
        val loginType =
            userRepository.getLoginCount().takeUnless { it == -1 }
                ?: (if (userRepository.isFavoriteSynced()) 2 else 1).also { userRepository.setStatus(it) }
        return loginType
    }

    /**
     * Started only from getUserInfo when the user info enables it. Network errors show retry; any
     * other error kind shows the server error screen.
     */
    private fun loadSpCallSettings() {
        val disposable = userRepository
            .serverTime
            .subscribeWith(object : ApiObserver<CallSettingsResponse>() {
                override fun onError(error: ApiException) {
                    LogInstrumentation.w(TAG, "Fail getSpCallSettings().", error)
                    if (error.kind == ApiException.ErrorKind.NETWORK) {
                        view.setRetryVisible(true)
                    } else {
                        view.showServerError()
                    }
                }

                override fun onSuccess(response: CallSettingsResponse) {
                    val forwards = response.spCallSettings
                    // For direct-call accounts, a tel request titled with common_dialog_title is
                    // inserted at index 0, ahead of the server's entries, before the list is
                    // saved.
                    if (response.isDirectCall) {
                        val context = ApplicationManager.getAppContext()
                        forwards.add(
                            0,
                            AppHelper.createTelRequest(context.resources.getString(R.string.common_dialog_title)),
                        )
                    }
                    userRepository.setCallSettings(forwards)
                }
            })

        disposables.add(disposable)
    }

    /**
     * On success the flow goes: save details, set visibility from passcode, optional call settings
     * and user refresh, analytics setup, then the terms or content decision. Errors use the same
     * network-versus-server split as loadSpCallSettings.
     */
    private fun getUserInfo(context: Context) {
        LogInstrumentation.d(TAG, "getUserInfo()")

        val disposable = userRepository
            .billingInfo
            .subscribeWith(object : ApiObserver<UserInfo>() {
                override fun onError(error: ApiException) {
                    LogInstrumentation.w(TAG, "Fail getUserInfo().", error)
                    if (error.kind == ApiException.ErrorKind.NETWORK) {
                        view.setRetryVisible(true)
                    } else {
                        view.showServerError()
                    }
                }

                override fun onSuccess(userInfo: UserInfo) {
                    // A userId of 0 skips only saving the details. Every later step still runs
                    // with the rest of the response.
                    if (userInfo.userId != 0L) {
                        userRepository.saveUserDetail(userInfo)
                    } else {
                        LogInstrumentation.d(TAG, "Could not get userId. Maybe userinfo API is called with APP_VERSION: 3.0.0")
                    }

                    userRepository.setVisible(userInfo.passcode)

                    if (userInfo.spCallSettings) {
                        loadSpCallSettings()
                    }

                    if (userInfo.dalsaTec) {
                        SettingsRepository.getInstance().refreshUser()
                    }

                    // When data analysis is enabled, logging is configured later on the scope,
                    // possibly after showContent has already run. Any result other than
                    // ApiResult.Success turns logging off and passes no pseudonym.
                    if (userInfo.dataAnalysisEnabled) {
                        scope.launch {
                            withContext(Dispatchers.IO) {
                                val pseudonymResult = dataAnalysisInfoRepository.getPseudonymizedUserId()
                                if (pseudonymResult is ApiResult.Success<String?>) {
                                    AnalyticsLogManager.setLoggingEnabled(context, true, pseudonymResult.data, userInfo.customerNumber)
                                } else {
                                    AnalyticsLogManager.setLoggingEnabled(context, false, customerNumber = userInfo.customerNumber)
                                }
                            }
                        }
                    } else {
                        AnalyticsLogManager.setLoggingEnabled(context, false, customerNumber = userInfo.customerNumber)
                    }

                    // Terms come into play only when the repository is not active and the server
                    // requires agreement. In that case premium users get setRetryVisible(false)
                    // instead of the terms screen. Every other case shows content and hides
                    // progress.
                    if (!userRepository.isActive() && userInfo.termsAgreementRequired) {
                        if (userRepository.isPremium()) {
                            view.setRetryVisible(false)
                        } else {
                            view.showTerms()
                        }
                    } else {
                        view.showContent()
                        view.hideProgress()
                    }
                }
            })

        disposables.add(disposable)
    }

    /**
     * Shared success step for all three login paths. The user-info coroutine is launched without
     * waiting, so managed configuration, overlay settings and setupViews run synchronously on the
     * calling thread, usually before user info returns.
     */
    private fun runSuccess(context: Context) {
        scope.launch {
            doUpdateUserInfo(context)
        }

        ManagedConfigurationApplier.apply {
            applyManagedSettings(managedConfigurationRepository, settingRepository)
            applyManagedPrefix(managedConfigurationRepository, settingRepository)
            applyManagedCallPrefix(managedConfigurationRepository, settingRepository)
        }

        // The overlay permission is copied into each setting only while its guarding flag
        // (isBool16 or isBool15) is false.
        if (!settingRepository.isBool16()) {
            settingRepository.setXi(AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        }

        if (!settingRepository.isBool15()) {
            settingRepository.setBool10(AppHelper.canDrawOverlays(ApplicationManager.getAppContext()))
        }

        view.setupViews()

        if (AppHelper.isSdkUpTo34()) {
            view.showLegacyNotice()
        }
    }

    /**
     * Unknown login types fall through to the empty branch, so no request is made and no view
     * method is called.
     */
    fun routeByLoginType(context: Context) {
        when (getLoginType()) {
            1 -> loginWithJsonData(context)
            2 -> routeAfterSplash()
            3,
            4,
            5,
                -> loginWithFormData(context)
            else -> {
                // Nothing to do
            }
        }
    }

    /**
     * The success argument reports an external SSO step. When it is false, no request is sent and
     * only retry is shown. When it is true, the value from getCountry() is sent as the access
     * token together with the device id and MDM code.
     */
    fun loginWithSso(context: Context, success: Boolean) {
        if (success) {
            val deviceId: String? = userRepository.getToken()
            val accessToken: String? = userRepository.getCountry()
            val isSsl: Boolean = userRepository.isLocked()
            val baseUrl: String? = AppHelper.buildBaseUrl(
                StringUtils.substringBeforeSlash(userRepository.getHost()),
                isSsl,
            )
            val request = AccessTokenRequest().also {
                it.setDeviceId(deviceId)
                it.setAccessToken(accessToken)
                it.setIntuneEnabled(intuneUserInfo.isManaged)
                it.setMdmAuthCode(managedConfigurationRepository.getNationalPrefix())
            }
            val disposable = userRepository
                .refreshSession(baseUrl, false, request)
                .subscribeWith(object : ApiObserver<AuthTokenResponse>() {
                    override fun onError(error: ApiException) {
                        LogInstrumentation.w(TAG, "login failed", error)
                        view.setRetryVisible(true)
                    }

                    // Only the API key is saved here, not a refresh token. The account id replaces
                    // the nickname only when it is non-empty.
                    override fun onSuccess(response: AuthTokenResponse) {
                        userRepository.setApiKey(response.apiKey)
                        if (StringUtils.notEmpty(response.accountId)) {
                            userRepository.setNickname(response.accountId)
                        }
                        runSuccess(context)
                    }
                })

            disposables.add(disposable)
        } else {
            LogInstrumentation.w(TAG, "login failed")
            view.setRetryVisible(true)
        }
    }

    /**
     * The stored value is read back through getToken() and sent as the device id in each login
     * request.
     */
    fun setUserId(userId: String?) {
        userRepository.setToken(userId)
    }

    /**
     * Migration runs first, so processPendingUploads reads userRepository after legacy values have
     * been moved in. The legacy API flag is then turned off.
     */
    fun initialize() {
        migratePreferences()
        checkLicense()
        processPendingUploads()
        ApiVersionHelper.setLegacyApi(false)
    }

    /**
     * Cancels only the Rx subscriptions. Coroutines already launched on scope are not affected by
     * this call.
     */
    fun dispose() = disposables.dispose()

    /**
     * Checks that the fields each login type needs are non-empty: type 1 needs host, signature and
     * password; type 2 needs the host; types 3 to 5 need host and signature; any other type
     * returns false. Calling getLoginType may also store a derived type.
     */
    fun isLoggedIn(): Boolean {
        return when (getLoginType()) {
            1 -> StringUtils.notEmpty(userRepository.getHost()) &&
                StringUtils.notEmpty(userRepository.getSignature()) &&
                StringUtils.notEmpty(userRepository.getPassword())
            2 -> StringUtils.notEmpty(userRepository.getHost())
            3,
            4,
            5,
                -> StringUtils.notEmpty(userRepository.getHost()) &&
                StringUtils.notEmpty(userRepository.getSignature())
            else ->
                // Nothing to do
                false
        }
    }
}
