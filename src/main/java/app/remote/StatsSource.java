/*
 * Implements CountApi with contact counts and contact download requests on the default service.
 * Each reply is unwrapped through ioScheduler(). The four download calls then compose with
 * computationScheduler(), while only fetchStatus uses mainScheduler(), so download subscribers
 * should not expect the main-scheduler delivery fetchStatus gets.
 */
package app.remote;

import app.rx.RxTransformers;

import app.repository.UserDataRepository;

import api.TokenManager;

import com.dalmenex.v2.data.source.remote.response.ContactCountResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadItemsResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadResponse;

import io.reactivex.Flowable;

import remote.api.CountApi;

public class StatsSource implements CountApi {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private volatile static StatsSource INSTANCE = null;

    private final UserDataRepository config;

    /**
     * Private so instances come only from getInstance; stores the UserDataRepository singleton.
     */
    private StatsSource() {
        config = UserDataRepository.getInstance();
    }

    public static StatsSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StatsSource();
        }
        return INSTANCE;
    }

    @Override
    public Flowable<ContactDownloadResponse> fetchCounts(long contactGroupId, int type) {
        // Downloads personal contacts for the group and type, delivered through
        // computationScheduler().
        return TokenManager.createDefaultService()
                .getPersonalContactsDownload(contactGroupId, type)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.computationScheduler());
    }

    @Override
    public Flowable<ContactDownloadResponse> fetchCountsSince(long contactGroupId, int type) {
        // Same shape as fetchCounts but against the common-contacts download endpoint.
        return TokenManager.createDefaultService()
                .getCommonContactsDownload(contactGroupId, type)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.computationScheduler());
    }

    @Override
    public Flowable<ContactCountResponse> fetchStatus() {
        // The one call here composed with mainScheduler().
        return TokenManager.createDefaultService()
                .getInternalContactCount()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<ContactDownloadItemsResponse> fetchDetail(String ids) {
        // Passes the ids string to downloadGroupFile unchanged.
        return TokenManager.createDefaultService()
                .downloadGroupFile(ids)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.computationScheduler());
    }

    @Override
    public Flowable<ContactDownloadResponse> fetchSummaryByType(int type) {
        return TokenManager.createDefaultService()
                .getInternalContactsDownload(type)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.computationScheduler());
    }
}
