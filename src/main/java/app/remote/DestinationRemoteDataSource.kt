/*
 * Sends destination setting changes and reads current settings through a service that TokenManager
 * builds fresh on every call. The four write methods return Completables that subscribe on the io
 * scheduler and deliver completion or error on the Android main thread. The settings read goes
 * through the RxTransformers flatMap operator and compose transformer instead. getInstance lazily
 * creates one shared instance.
 */
package app.remote

import api.TokenManager
import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import app.rx.RxTransformers
import remote.api.SettingsRemoteSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * SettingsRemoteSourceを実装するクラス
 */
class DestinationRemoteDataSource private constructor() : SettingsRemoteSource {

    /**
     * Nothing runs until a subscriber attaches, and the nullable request goes to the service
     * unchanged.
     */
    override fun submitRequest(destinationTemporaryRequest: DestinationTemporaryRequest?): Completable {
        return TokenManager.createDefaultService().updateUserDestOther(destinationTemporaryRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateSetting(destination: Destination?): Completable {
        return TokenManager.createDefaultService().updateUserDestCurrent(destination)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateSettings(destinationList: List<Destination?>?): Completable {
        return TokenManager.createDefaultService().updateUserDestCustom(destinationList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun clearSettings(): Completable {
        return TokenManager.createDefaultService().resetUserDest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A getter, so each read of settings yields a new Flowable on a new service.
     */
    override val settings: Flowable<DestinationsResponse?> get() {
        return TokenManager.createDefaultService().getUserDest()
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    companion object {
        private var instance: DestinationRemoteDataSource? = null

        fun getInstance(): DestinationRemoteDataSource {
            // Creates the instance only when none is stored, then keeps returning that same one.
            var current = instance
            if (current == null) {
                current = DestinationRemoteDataSource()
                instance = current
            }
            return current
        }
    }
}
