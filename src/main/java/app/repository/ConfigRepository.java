/*
 * Exposes one purchase lookup, which forwards a VcfRequest to the remote PurchaseApi and returns
 * its Flowable of Contact2 unchanged. The local PurchaseStore is held beside it in a single,
 * lazily built shared instance.
 */
package app.repository;

import app.contract.PurchaseStore;
import app.remote.RemoteFetcher;
import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.source.local.datasource.LocalCacheSource;
import com.dalmenex.v2.data.source.remote.request.VcfRequest;
import remote.api.PurchaseApi;

import io.reactivex.Flowable;

public class ConfigRepository implements PurchaseStore, PurchaseApi {

    private volatile static ConfigRepository instance;
    private PurchaseStore local;
    private PurchaseApi remote;

    private ConfigRepository(PurchaseStore localDataSource, PurchaseApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    public static ConfigRepository getInstance() {
        if (instance == null) {
            // Double-checked locking: together with the volatile field, the recheck under the
            // class lock lets only one of several concurrent first callers build the instance.
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository(LocalCacheSource.getInstance(), RemoteFetcher.getInstance());
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<Contact2> getPurchase(VcfRequest request ) {
        return remote.getPurchase(request );
    }

}
