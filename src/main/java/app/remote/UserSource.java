/*
 * Implements AccountApi with floor, map and user-location reads on the default service. Each reply
 * is unwrapped through ioScheduler(). listContacts composes with computationScheduler(), while the
 * other three calls use mainScheduler().
 */
package app.remote;

import app.rx.RxTransformers;

import com.dalmenex.v2.data.model.FloorMap;
import com.dalmenex.v2.data.model.Floors;
import com.dalmenex.v2.data.model.UserLocation;

import api.TokenManager;

import java.util.List;

import io.reactivex.Flowable;

import remote.api.AccountApi;

public class UserSource implements AccountApi {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private volatile static UserSource INSTANCE = null;

    public static UserSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserSource();
        }
        return INSTANCE;
    }

    @Override
    public Flowable<Floors> listCategories() {
        // Reads the Ibasho last-modified data as a Floors payload.
        return TokenManager.createDefaultService().getIbashoLastModified()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<FloorMap> getProfile(String query) {
        // Fetches one FloorMap image for the query string.
        return TokenManager.createDefaultService().getIbashoMapImage(query)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<UserLocation> findBalance(long cediWithdrawalRequestId, String gate) {
        // Forwards the id and gate to getUserLocation.
        return TokenManager.createDefaultService().getUserLocation(cediWithdrawalRequestId, gate)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<List<FloorMap>> listContacts(boolean commonContact) {
        // Emits the whole FloorMap list as one item, delivered through computationScheduler()
        // rather than mainScheduler().
        return TokenManager.createDefaultService().getIbashoMaps(commonContact)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.computationScheduler());
    }
}
