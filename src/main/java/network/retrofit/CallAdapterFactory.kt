/*
 * Lets Retrofit return DelegatingCall wrappers for service methods declared as returning Call.
 */
package network.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CallAdapterFactory: CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation?>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        // For Call<User> the response type is User; a raw Call without a type argument fails this
        // cast.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return DelegatingCallAdapter(responseType)
    }
}
