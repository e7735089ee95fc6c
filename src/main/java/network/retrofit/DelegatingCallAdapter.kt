package network.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class DelegatingCallAdapter(
    private val type: Type
) : CallAdapter<Type, Call<Type>> {

    /**
     * This is the Call's type argument, as extracted by CallAdapterFactory. Retrofit converts
     * bodies to it.
     */
    override fun responseType(): Type = type

    /**
     * Returns a call adapted to the new return type.
     *
     * @param call a call to be adapted.
     * @return a [DelegatingCall] wrapping [call].
     */
    override fun adapt(call: Call<Type>): Call<Type> = DelegatingCall(call)
}
