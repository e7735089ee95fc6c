/*
 * Sends a VcfRequest to the default service's parseVcf and emits the resulting Contact2 after
 * unwrapping through ioScheduler() and delivering through mainScheduler().
 */
package app.remote;

import app.rx.RxTransformers;

import api.TokenManager;

import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.source.remote.request.VcfRequest;

import io.reactivex.Flowable;

import remote.api.PurchaseApi;

public class RemoteFetcher implements PurchaseApi {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private volatile static RemoteFetcher INSTANCE = null;

    public static RemoteFetcher getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteFetcher();
        }
        return INSTANCE;
    }

    @Override
    public Flowable<Contact2> getPurchase(VcfRequest request) {
        return TokenManager.createDefaultService()
                .parseVcf(request)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
