package app.util

import android.content.Context
import app.repository.UserDataRepository

object HttpClientFactory {

    /**
     * Every request carries the stored API key in the x-pa-api-key header, so apiKey must be set
     * before calling this.
     */
    fun createApiClient(context: Context, urlString: String): w3.f_2 {
        val url = AppHelper.buildApiUrl(urlString)
        val apiKey = UserDataRepository.getInstance().displayName
        return s3.h_2.d(
            w3.f_2.a_2(context),
            s3.n_2.a_2()
                .c("x-pa-api-key", apiKey!!)
                .b(),
        )
            .c(url)
            .d(y3.d_2.a_2())
            .a()
    }
}
