package network.retrofit

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Call adapters for the Rx return types (Observable, Flowable, Single, Completable) of the API
 * interfaces. Calls run synchronously on the subscribing thread.
 */
object RxFactory {
    @JvmStatic
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}
