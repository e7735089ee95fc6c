/*
 * Builds Retrofit clients for AltApiService on an OkHttp client whose interceptor adds JSON,
 * no-cache, user agent, language and appVersion headers to each request, plus the stored API key
 * when withAuth is set. With withAuth the client also gets TokenManager's TokenAuthenticator, so a
 * 401 runs the token refresh flow and retries the request. The key is read from UserDataRepository
 * on every request, so a key stored by a refresh is used without rebuilding the client.
 */
package api

import app.repository.UserDataRepository
import app.util.AppHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import network.retrofit.CallAdapterFactory
import network.retrofit.ErrorMapper
import network.retrofit.RxFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@Instrumented
object ServiceFactory
{
	// Computed once, when the object is first used.
	private val userAgent: String = AppHelper.getUserAgent()

	@Throws(IllegalArgumentException::class)
	fun createClient(
		baseUrl: String? = null,
		withAuth: Boolean = true,
		withRx: Boolean = true,
		appVersion: String = "2.0.0"
	): AltApiService
	{
		val clientBuilder = createClientBuilder(withAuth, appVersion)

		val retrofit = Retrofit.Builder()
			.baseUrl(if (baseUrl.isNullOrEmpty()) AppHelper.getBaseUrl() else baseUrl)
			.client(clientBuilder.build())
			.addConverterFactory(ErrorMapper.create()).addCallAdapterFactory(CallAdapterFactory())

		// Retrofit asks adapter factories in the order added, so CallAdapterFactory gets the first
		// chance at each return type.
		if (withRx) retrofit.addCallAdapterFactory(RxFactory.create())

		return retrofit.build().create(AltApiService::class.java)
	}

	private fun addHeaders(appVersion: String, withAuth: Boolean, chain: Interceptor.Chain): Response
	{
		val apiKey = UserDataRepository.getInstance().getApiKey()
		return chain.request().newBuilder().run()
		{
			// header replaces any existing Cache-Control, while the addHeader calls append, so a
			// header already on the request ends up sent twice.
			header("Cache-Control", "no-cache")
			addHeader("Content-Type", "application/json")
			addHeader("User-Agent", userAgent)
			addHeader("Accept-Language", TokenManager.getLanguageTag())
			addHeader("appVersion", appVersion)
			if (withAuth)
				addHeader("x-pa-api-key", apiKey)
			method(chain.request().method, chain.request().body)
		}.let { chain.proceed(OkHttp3Instrumentation.build(it)) }
	}

	private fun createAuthInterceptor(withAuth: Boolean, appVersion: String): Interceptor =
		Interceptor { chain -> addHeaders(appVersion, withAuth, chain) }

	private fun createClientBuilder(withAuth: Boolean, appVersion: String): OkHttpClient.Builder
	{
		return OkHttpClient.Builder().apply()
		{
			connectTimeout(60, TimeUnit.SECONDS)
			writeTimeout(60, TimeUnit.SECONDS)
			readTimeout(60, TimeUnit.SECONDS)
			// Application interceptors run in the order added, so the headers are in place before
			// the logging interceptor.
			addInterceptor(createAuthInterceptor(withAuth, appVersion))
			if (withAuth)
				authenticator(TokenManager.TokenAuthenticator())
			addInterceptor(TokenManager.createLoggingInterceptor())
		}
	}

}
