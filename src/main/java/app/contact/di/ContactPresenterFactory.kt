@file:JvmName("ContactPresenterFactory")

package app.contact.di

import coil3.network.NetworkClient
import coil3.network.NetworkFetcher
import okhttp3.Call
import okhttp3.OkHttpClient
import v3.a_2

fun createPresenter(moduleBuilder: Call.Factory): NetworkClient {
    return a_2.b(a_2.c(moduleBuilder))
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
