package network.retrofit

import app.api.ApiException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Callers receive every failure, HTTP errors included, already mapped by ErrorMapper.
 */
internal class DelegatingCall(
    private val delegate: Call<Type>
) : Call<Type> {

    /**
     * Enqueues the delegate call. Results are reported to [callback] with this call as the source,
     * and failures are mapped by [ErrorMapper].
     */
    override fun enqueue(callback: Callback<Type>) {
        // Passing this makes callbacks report the wrapper as the call, not the delegate.
        delegate.enqueue(
            DelegatingCallback(
                callback,
                this,
            )
        )
    }

    /** Cancels the delegate call. */
    override fun cancel() {
        delegate.cancel()
    }

    /**
     * Synchronous execution is not supported.
     *
     * @throws ApiException always, as an unexpected error
     */
    override fun execute(): Response<Type> {
        throw ApiException.fromUnexpected(Throwable())
    }

    /**
     * Returns true if the delegate call was canceled.
     */
    override fun isCanceled(): Boolean = delegate.isCanceled

    /** Returns true if the delegate call was executed or enqueued. */
    override fun isExecuted(): Boolean = delegate.isExecuted

    /** Returns the timeout of the delegate call. */
    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Returns the request of the delegate call.
     */
    override fun request(): Request = delegate.request()

    /**
     * Creates a new call around a copy of the delegate, so it can be executed even if this call
     * already was.
     */
    override fun clone(): Call<Type> = DelegatingCall(delegate.clone())

    /**
     * Non-2xx responses become failures, so callback.onResponse only ever receives successful
     * responses.
     */
    private class DelegatingCallback(
        private val callback: Callback<Type>,
        private val delegatingCall: Call<Type>
    ) : Callback<Type> {

        override fun onResponse(call: Call<Type>, response: Response<Type>) {
            if (response.isSuccessful) {
                callback.onResponse(delegatingCall, response)
            } else {
                // HttpException keeps the response, so ErrorMapper can read its status code.
                val httpException = HttpException(response)
                callback.onFailure(delegatingCall, ErrorMapper.map(httpException))
            }
        }

        // Transport errors and cancellation also go through ErrorMapper before reaching the
        // callback.
        override fun onFailure(call: Call<Type>, t: Throwable) {
            callback.onFailure(delegatingCall, ErrorMapper.map(t))
        }
    }
}
