/*
 * Fetches the transfer settings response for ConfigApi from TokenManager's default service,
 * unwraps it through RxTransformers.ioScheduler() and then composes
 * RxTransformers.mainScheduler(). getInstance lazily creates one shared instance.
 */
package app.remote;

import api.TokenManager;

import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;

import remote.api.ConfigApi;
import io.reactivex.Flowable;
import app.rx.RxTransformers;

public class ConfigRemoteSource implements ConfigApi {
    private static volatile ConfigRemoteSource instance;

    /**
     * The first call creates the instance and later calls return it unchanged.
     */
    public static ConfigRemoteSource getInstance() {
        if (instance == null) {
            instance = new ConfigRemoteSource();
        }
        return instance;
    }

    @Override
    public Flowable<DalsaTecTransferSettingsResponse> getConfig() {
        return TokenManager.createDefaultService()
                .getDalsaTecTransfer()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
