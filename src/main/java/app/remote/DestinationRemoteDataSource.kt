package app.remote

import api.TokenManager
import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import nb.b_2
import nb.g_2
import rx.RxTransformers
import remote.api.SettingsRemoteSource

/**
 * SettingsRemoteSourceを実装するクラス
 */
class DestinationRemoteDataSource private constructor() : SettingsRemoteSource {

    /**
     * Each write call obtains a fresh default service and applies the same two operators. Keep all
     * four chains identical when changing one.
     */
    override fun submitRequest(destinationTemporaryRequest: DestinationTemporaryRequest): b_2 {
        return TokenManager.createDefaultService().updateUserDestOther(destinationTemporaryRequest)
            .h(Hb.a_2.b())
            .d(pb.a_2.a())
    }

    override fun updateSetting(destination: Destination): b_2 {
        return TokenManager.createDefaultService().updateUserDestCurrent(destination)
            .h(Hb.a_2.b())
            .d(pb.a_2.a())
    }

    override fun updateSettings(destinationList: List<Destination>): b_2 {
        return TokenManager.createDefaultService().updateUserDestCustom(destinationList)
            .h(Hb.a_2.b())
            .d(pb.a_2.a())
    }

    override fun clearSettings(): b_2 {
        return TokenManager.createDefaultService().resetUserDest()
            .h(Hb.a_2.b())
            .d(pb.a_2.a())
    }

    /**
     * Reads go through the RxTransformers pair instead of the operators used by the write calls.
     */
    override val settings: g_2<DestinationsResponse> get() {
        return TokenManager.createDefaultService().getUserDest()
            .r(RxTransformers.observableOperator())
            .c(RxTransformers.observableTransformer())
    }

    companion object {
        private var instance: DestinationRemoteDataSource? = null

        /**
         * Created on first call and reused after that. The private constructor leaves this as the
         * only way to obtain an instance.
         */
        fun getInstance(): DestinationRemoteDataSource {
            var current = instance
            if (current == null) {
                current = DestinationRemoteDataSource()
                instance = current
            }
            return current
        }
    }
}
