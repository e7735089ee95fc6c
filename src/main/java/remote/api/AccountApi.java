package remote.api;

import com.dalmenex.v2.data.model.FloorMap;
import com.dalmenex.v2.data.model.Floors;
import com.dalmenex.v2.data.model.UserLocation;

import java.util.List;

import nb.g_2;

/**
 * Account calls.
 */
public interface AccountApi {

    g_2<Floors> listCategories();

    g_2<FloorMap> getProfile(String branchId);

    g_2<UserLocation> findBalance(long disownId, String command);

    /**
     * Takes a boolean and returns a list, where getProfile returns a single FloorMap.
     */
    g_2<List<FloorMap>> listContacts(boolean companyId);

}
