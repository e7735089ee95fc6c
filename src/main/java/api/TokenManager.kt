/*
 * Recovers from 401 responses by getting a fresh API key and replaying the failed request, and
 * builds PhoneAppApi clients that use this recovery. TokenAuthenticator picks a token flow from
 * the stored login count: a login call (1), an Azure token acquisition followed by an SSO call
 * (2), or a session refresh (3 to 5). The refreshing, loggedIn and retryAllowed flags are shared
 * by every client; one thread refreshes while other threads with a 401 poll refreshing and reuse
 * its outcome. handleTokenResponse runs the token call synchronously, stores the new keys and
 * resets the flags, or logs out. Token calls use a separate client with no authenticator, so a 401
 * from them cannot re-enter this flow.
 */
package api

import android.annotation.SuppressLint
import android.os.LocaleList
import app.api.ApiResponse
import app.auth.request.AccessTokenRequest
import app.auth.request.LoginRequest
import app.auth.request.SessionRefreshRequest
import app.login.AzureService
import app.login.AzureService.AuthCallback
import app.repository.PhoneNumberPrefixConfig
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.LogoutHelper
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.dalmenex.pacd.Manager.LifecycleHandler
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.source.remote.response.AuthTokenResponse
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import network.retrofit.ErrorMapper
import network.retrofit.RxFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit

@Instrumented
object TokenManager
{
	private val TAG: String = TokenManager::class.java.getName()
	private val userAgent: String = AppHelper.getUserAgent()
	// Allows a single password-based login after a type 1 refresh gets a 401; every final outcome
	// sets it back to true.
	@Volatile
	private var retryAllowed: Boolean = true
	// Set by the thread that wins the check in authenticate and cleared when its refresh ends;
	// volatile so the 100 ms polling loop sees the change.
	@Volatile
	private var refreshing: Boolean = false
	// Outcome of the last refresh, read by threads that waited for another thread's refresh.
	@Volatile
	private var loggedIn: Boolean = false

	// OkHttp calls authenticate on the thread that received the 401; a returned Request is sent as
	// the retry, and null hands the 401 back to the caller.
	class TokenAuthenticator : Authenticator
	{
		// The type 2 flow waits on this monitor, and the Azure callbacks notify it once they have
		// set the result.
		private val lock = Object()

		// On SUCCESS the waiter is released with true. When no account is signed in or the silent
		// attempt fails otherwise, an interactive sign-in or token acquisition is started if an
		// activity is visible, using the current activity or else the startup activity; without a
		// visible activity the waiter is released with false.
		private fun onSilentResult(authResult: AtomicBoolean, result: AuthCallback.AuthResult?)
		{
			when (result)
			{
				AuthCallback.AuthResult.SUCCESS ->
				{
					// The result is stored before notifyAll, so the woken thread reads it after
					// wait returns.
					authResult.set(true)
					synchronized(lock)
					{ lock.notifyAll() }
				}

				AuthCallback.AuthResult.NO_CURRENT_ACCOUNT ->
				{
					if (LifecycleHandler.isActivityVisible)
						AzureService.authenticate(LifecycleHandler.currentActivity ?: LifecycleHandler.startupActivity, AzureService.AuthType.SIGN_IN) { res -> onSignInResult(authResult, res) }
					else
					{
						authResult.set(false)
						synchronized(lock)
						{ lock.notifyAll() }
					}
				}

				AuthCallback.AuthResult.OTHER ->
				{
					if (LifecycleHandler.isActivityVisible)
						AzureService.acquireToken(LifecycleHandler.currentActivity ?: LifecycleHandler.startupActivity, AzureService.AcquireMode.INTERACTIVELY) { res -> onInteractiveResult(authResult, res) }
					else
					{
						authResult.set(false)
						synchronized(lock)
						{ lock.notifyAll() }
					}
				}

				else ->
				{
				}
			}
		}

		// Any result other than SUCCESS, including null, counts as failure; both branches wake the
		// waiter.
		private fun onSignInResult(authResult: AtomicBoolean, result: AuthCallback.AuthResult?)
		{
			if (result == AuthCallback.AuthResult.SUCCESS)
			{
				authResult.set(true)
				synchronized(lock)
				{ lock.notifyAll() }
			} else
			{
				authResult.set(false)
				synchronized(lock)
				{ lock.notifyAll() }
			}
		}

		// Same outcome handling as onSignInResult, for the interactive token acquisition.
		private fun onInteractiveResult(authResult: AtomicBoolean, result: AuthCallback.AuthResult?)
		{
			if (result == AuthCallback.AuthResult.SUCCESS)
			{
				authResult.set(true)
				synchronized(lock)
				{ lock.notifyAll() }
			} else
			{
				authResult.set(false)
				synchronized(lock)
				{ lock.notifyAll() }
			}
		}

		@SuppressLint("Assert")
		override fun authenticate(route: Route?, response: Response): Request?
		{
			val loginUserCacheUtils = UserDataRepository.getInstance()
			val enterPrisePolicy = EnterprisePolicy.getInstance()
			val phoneNumberPrefixConfig = PhoneNumberPrefixConfig.create(
				MAMComponents.get(MAMAppConfigManager::class.java),
				enterPrisePolicy
			)

			// Selects the flow; for example 4 leads to a session refresh that includes the
			// national prefix.
			val loginType = loginUserCacheUtils.getLoginCount()

			LogInstrumentation.d(TAG, "authenticate() loginType: $loginType")

			// Test and set under the TokenManager monitor, so only one thread becomes the
			// refresher.
			val alreadyRefreshing = synchronized(TokenManager)
			{
				if (refreshing) true else { refreshing = true; false }
			}
			if (alreadyRefreshing)
			{
				try
				{         // already refreshing token
					// Polls every 100 ms until the refresher clears the flag.
					while (refreshing)
						Thread.sleep(100)
				}
				catch (e1: InterruptedException)
				{
					e1.printStackTrace()
					LogoutHelper.logout()
					return null
				}

				// refresh completed
				if (loggedIn)
					// The refresher has stored a new key, so the request is replayed with it.
					return buildRequest(response)
				else
				{   // in progress logout has us logged out
					LogoutHelper.logoutWithError()
					return null
				}
			}

			refreshing = true
			var call: Call<ApiResponse<AuthTokenResponse>>

			when (loginType)
			{
				// Sends the stored refresh token with an empty password; on a 401,
				// handleTokenResponse retries once through requestToken with the stored password.
				1 -> // login
				{
					val loginRequest = LoginRequest()
					loginRequest.setAccountId(loginUserCacheUtils.getSignature())
					loginRequest.setPassword("")
					loginRequest.setDeviceId(loginUserCacheUtils.getToken())
					loginRequest.setRefreshToken(loginUserCacheUtils.getRefreshToken())
					loginRequest.setIntuneEnabled(!enterPrisePolicy.isManaged())
					loginRequest.setMdmAuthCode(phoneNumberPrefixConfig.getNationalPrefix())

					call = createApiService().requestTokenWithLoginSync(loginRequest)
				}

				2 -> // accessToken
				{
					val authResult = AtomicBoolean(false)
					// acquireToken is started while this monitor is held, so a callback on another
					// thread blocks on synchronized(lock) until wait() releases it, and its notify
					// comes after the wait has begun.
					synchronized(lock)
					{
						AzureService.acquireToken(null, AzureService.AcquireMode.SILENTLY) { res -> onSilentResult(authResult, res) }
						try
						{
							// wait until one of the Azure callbacks reports a result
							lock.wait()
							if (authResult.get())
							{
								val accessTokenRequest = AccessTokenRequest()
								accessTokenRequest.setDeviceId(loginUserCacheUtils.getToken())
								accessTokenRequest.setAccessToken(loginUserCacheUtils.getCountry())
								accessTokenRequest.setIntuneEnabled(!enterPrisePolicy.isManaged())
								accessTokenRequest.setMdmAuthCode(phoneNumberPrefixConfig.getNationalPrefix())

								call = createApiService().ssoLoginRx(accessTokenRequest)
								return handleTokenResponse(call, response)
							}
							// Failure here clears the flags and returns null without calling
							// LogoutHelper, unlike the failure paths in handleTokenResponse.
							loggedIn = false
							refreshing = false
							return null
						}
						catch (e1: InterruptedException)
						{
							LogInstrumentation.e(TAG, "", e1)
							loggedIn = false
							refreshing = false
							return null
						}
					}
				}

				3, 4, 5 -> // refresh token
				{
					val password = loginUserCacheUtils.getPassword() ?: ""

					val sessionRefreshRequest = SessionRefreshRequest()
					sessionRefreshRequest.setAccountId(loginUserCacheUtils.getSignature())
					// Backslashes are doubled before quotes are escaped, so the backslash added
					// before a quote is not doubled: a"b\ becomes a\"b\\.
					sessionRefreshRequest.setPassword(
						password
							.replace("\\", "\\\\")
							.replace("\"", "\\\"")
					)
					sessionRefreshRequest.setDeviceId(loginUserCacheUtils.getToken())
					sessionRefreshRequest.setIntuneEnabled(!enterPrisePolicy.isManaged())
					sessionRefreshRequest.setRefreshToken(loginUserCacheUtils.getRefreshToken())

					// Type 5 leaves mdmAuthCode unset.
					if (loginType == 3 || loginType == 4)
						sessionRefreshRequest.setMdmAuthCode(
							phoneNumberPrefixConfig.getNationalPrefix()
						)

					call = createApiService().requestTokenRx(sessionRefreshRequest)
				}

				else ->
				{
					// An unknown count, such as 0, gives up without any token call.
					loggedIn = false
					refreshing = false
					return null
				}
			}

			return handleTokenResponse(call, response)
		}
	}

	// Same setup as ServiceFactory's builder: 60 second timeouts, header interceptor first, and
	// the authenticator only when withAuth is set.
	private fun createClientBuilder(withAuth: Boolean, appVersion: String): OkHttpClient.Builder
	{
		return OkHttpClient.Builder().apply()
		{
			connectTimeout(60, TimeUnit.SECONDS)
			writeTimeout(60, TimeUnit.SECONDS)
			readTimeout(60, TimeUnit.SECONDS)
			addInterceptor(createAuthInterceptor(withAuth, appVersion))
			if (withAuth)
				authenticator(TokenAuthenticator())
			addInterceptor(createLoggingInterceptor())
		}
	}

	// Rebuilds the failed request with its method and body. The API key is read at call time, so
	// it reflects whatever was just stored. header replaces Cache-Control and x-pa-api-key, while addHeader keeps
	// values already present on the original request.
	private fun buildRequest(response: Response, appVersion: String = "2.0.0"): Request
	{
		val apiKey = UserDataRepository.getInstance().getApiKey()
		val request = response.request

		return request.newBuilder().apply()
		{
			header("Cache-Control", "no-cache")
			addHeader("Content-Type", "application/json")
			addHeader("appVersion", appVersion)
			addHeader("User-Agent", userAgent)
			addHeader("Accept-Language", getLanguageTag())
			// The follow-up request is sent from OkHttp's retry stage, which comes after
			// application interceptors, so the auth interceptor does not run again and this
			// header() call is what swaps the old key for the new one.
			header("x-pa-api-key", apiKey)
			method(request.method, request.body)
		}.let { OkHttp3Instrumentation.build(it) }
	}

	// Runs the token call synchronously on the thread that got the 401. A 200 stores the new
	// values and rebuilds the original request. A 401 on type 1 allows one password retry. Any
	// other result, or an exception, logs out and returns null.
	private fun handleTokenResponse(
		call: Call<ApiResponse<AuthTokenResponse>>,
		response: Response,
		appVersion: String = "2.0.0"
	): Request?
	{
		try
		{
			// refresh the token
			val loginCount = UserDataRepository.getInstance().getLoginCount()
			// Blocks the authenticating thread until the token call completes or times out.
			val tokenResponse = call.execute()

			if (tokenResponse.code() == 200)
			{
				// An empty body throws IllegalStateException, which the catch below turns into a
				// logout.
				val tokenBody = checkNotNull(tokenResponse.body())

				when (loginCount)
				{
					1, 3, 4, 5
					->
					{
						// Types 1 and 3 to 5 return an access token and a refresh token, and the
						// access token becomes the API key; type 2 returns only an API key.
						val token = tokenBody.data.accessToken
						val refreshToken = tokenBody.data.refreshToken

						LogInstrumentation.d(TAG, "access token received")
						LogInstrumentation.d(TAG, "refresh token received")

						UserDataRepository.getInstance().setApiKey(token)  // accessToken
						UserDataRepository.getInstance().setRefreshToken(refreshToken) // refreshToken

						refreshing = false
						loggedIn = true
						retryAllowed = true
						return buildRequest(response, appVersion)
					}

					2 ->
					{
						val apiKey = tokenBody.data.apiKey

						LogInstrumentation.d(TAG, "refresh token received")

						UserDataRepository.getInstance().setApiKey(apiKey)
						refreshing = false
						loggedIn = true
						retryAllowed = true
						return buildRequest(response, appVersion)
					}
				}

				// A 200 for any other count marks the session valid without storing new tokens.
				refreshing = false
				loggedIn = true
				retryAllowed = true
				return buildRequest(response, appVersion)
			}
			else if (tokenResponse.code() == 401)
			{
				// token still expired, retry once
				if ((loginCount == 1) &&
					retryAllowed)
				{
					// retry with user password
					retryAllowed = false
					// retryAllowed is false during this nested call, so a second 401 falls through
					// to logout instead of recursing again.
					return requestToken(response, appVersion)
				}
			}

			// force logout
			LogoutHelper.logoutWithError()
			refreshing = false
			loggedIn = false
			retryAllowed = true
			return null
		}
		catch (e: Exception)
		{
			// logout
			refreshing = false
			loggedIn = false
			retryAllowed = true
			LogoutHelper.logoutWithError()
			e.printStackTrace()
			return null
		}
	}

	// Builds a login request from the stored account, password and device token with an empty
	// refresh token, then handles its response like any other token call.
	private fun requestToken(response: Response, appVersion: String): Request?
	{
		// refresh the token
		val loginUserCacheUtils = UserDataRepository.getInstance()
		val enterPrisePolicy = EnterprisePolicy.getInstance()
		val phoneNumberPrefixConfig = PhoneNumberPrefixConfig.create(
			MAMComponents.get(MAMAppConfigManager::class.java),
			enterPrisePolicy
		)

		val signature = loginUserCacheUtils.getSignature()
		val password = loginUserCacheUtils.getPassword() ?: ""
		val token = loginUserCacheUtils.getToken()

		val loginRequest = LoginRequest()
		loginRequest.setAccountId(signature)

		// Escape characters that need escaping
		val escapedPassword = password
			.replace("\\", "\\\\")  // Double backslashes
			.replace("\"", "\\\"")   // Escape double quotes

		loginRequest.setPassword(escapedPassword)
		loginRequest.setDeviceId(token)
		loginRequest.setRefreshToken("")
		loginRequest.setIntuneEnabled(!enterPrisePolicy.isManaged())
		loginRequest.setMdmAuthCode(phoneNumberPrefixConfig.getNationalPrefix())

		val call = createApiService(appVersion).requestTokenWithLoginSync(loginRequest)
		return handleTokenResponse(call, response, appVersion)
	}

	// Always adds the Rx call adapter.
	@Throws(IllegalArgumentException::class)
	fun createService(
		baseUrl: String?,
		withAuth: Boolean  ,
		appVersion: String
	): PhoneAppApi
	{
		return createServiceWithOptions(baseUrl, withAuth, true, appVersion)
	}

	// Unlike ServiceFactory, adds no CallAdapterFactory, so only the Rx adapter and Retrofit's
	// built-in adapters are available.
	@Throws(IllegalArgumentException::class)
	fun createServiceWithOptions(
		baseUrl: String?,
		withAuth: Boolean,
		withRx: Boolean,
		appVersion: String
	): PhoneAppApi
	{
		val clientBuilder = createClientBuilder(withAuth, appVersion)

		val retrofit = Retrofit.Builder()
			.baseUrl(if (baseUrl.isNullOrEmpty()) AppHelper.getBaseUrl() else baseUrl)
			.client(clientBuilder.build())
			.addConverterFactory(ErrorMapper.create())

		if (withRx) retrofit.addCallAdapterFactory(RxFactory.create())

		return retrofit.build().create(PhoneAppApi::class.java)
	}

	// JvmStatic lets Java callers reach these overloads as static methods; each fills in defaults
	// and delegates to createServiceWithOptions.
	@JvmStatic
	@Throws(IllegalArgumentException::class)
	fun createServiceForVersion(appVersion: String): PhoneAppApi =
		createService(null, true, appVersion)

	@JvmStatic
	@Throws(IllegalArgumentException::class)
	fun createServiceWithAuth(baseUrl: String?, withAuth: Boolean): PhoneAppApi =
		createServiceWithOptions(baseUrl, withAuth, true, "2.0.0")

	@JvmStatic
	@Throws(IllegalArgumentException::class)
	fun createServiceWithFlag(withRx: Boolean, appVersion: String): PhoneAppApi =
		createServiceWithOptions(null, true, withRx, appVersion)

	@JvmStatic
	@Throws(IllegalArgumentException::class)
	fun createDefaultService(): PhoneAppApi =
		createService(null, true, "2.0.0")

	// Client for token calls only: it has no authenticator, and its header interceptor sends no
	// API key.
	private fun createApiService(appVersion: String = "2.0.0"): PhoneAppApi
	{
		val retrofit = Retrofit.Builder()
			.baseUrl(AppHelper.getBaseUrl())
			.client(
				OkHttpClient.Builder().run()
				{
					connectTimeout(60, TimeUnit.SECONDS)
					readTimeout(60, TimeUnit.SECONDS)
					addInterceptor(createLoggingInterceptor())
					addInterceptor(createHeaderInterceptor(appVersion))
				}.build()
			)
			.addConverterFactory(ErrorMapper.create())
			.addCallAdapterFactory(RxFactory.create())
			.build()

		return retrofit.create(PhoneAppApi::class.java)
	}

	// Reads the API key on every request, so a key stored by a refresh applies to later calls;
	// with withAuth false the key is read but not sent.
	private fun createAuthInterceptor(withAuth: Boolean, appVersion: String): Interceptor =
		Interceptor { chain ->
			val loginUserCacheUtils = UserDataRepository.getInstance()
			val apiKey = loginUserCacheUtils.getApiKey()
			return@Interceptor chain.request().newBuilder().run()
			{
				header("Cache-Control", "no-cache")
				addHeader("Content-Type", "application/json")
				addHeader("User-Agent", userAgent)
				addHeader("Accept-Language", getLanguageTag())
				addHeader("appVersion", appVersion)
				if (withAuth)
					addHeader("x-pa-api-key", apiKey)
				method(chain.request().method, chain.request().body)
			}.let { chain.proceed(OkHttp3Instrumentation.build(it)) }
		}


	// Adds the same headers without x-pa-api-key.
	private fun createHeaderInterceptor(appVersion: String): Interceptor =
		createAuthInterceptor(false, appVersion)

	/**
	 * Creates an OkHttp3 logging [Interceptor] with logging switched off
	 *
	 * @return [Interceptor] instance
	 */
	fun createLoggingInterceptor(): HttpLoggingInterceptor =
		HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

	// Joins the default locale list as comma-separated BCP 47 tags, such as en-US,de-DE.
	fun getLanguageTag(): String =
		LocaleList.getDefault().toLanguageTags()
}
