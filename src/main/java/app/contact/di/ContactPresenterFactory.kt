@file:JvmName("ContactPresenterFactory")

package app.contact.di

import coil3.network.NetworkClient
import coil3.network.NetworkFetcher
import okhttp3.Call
import okhttp3.OkHttpClient
import coil3.network.okhttp.asNetworkClient

fun createPresenter(moduleBuilder: Call.Factory): NetworkClient {
    return moduleBuilder.asNetworkClient()
}

fun presenterProvider(): NetworkFetcher.Factory {
    return NetworkFetcher.Factory({ createDefaultPresenter() })
}

/**
 * Builds a presenter from a new OkHttpClient builder every time it is called.
 */
private fun createDefaultPresenter(): NetworkClient {
    return createPresenter(OkHttpClient())
}
