/*
 * Declares four account-related remote calls, each returning an RxJava Flowable of a data model;
 * listContacts emits a whole List of FloorMap per item rather than single entries.
 */
package remote.api;

import com.dalmenex.v2.data.model.FloorMap;
import com.dalmenex.v2.data.model.Floors;
import com.dalmenex.v2.data.model.UserLocation;

import java.util.List;

import io.reactivex.Flowable;

public interface AccountApi {

    Flowable<Floors> listCategories();

    Flowable<FloorMap> getProfile(String branchId);

    Flowable<UserLocation> findBalance(long disownId, String command);

    Flowable<List<FloorMap>> listContacts(boolean companyId);

}
