package remote.api;

import app.model.tenant.PersonalInfo;
import app.model.tenant.TenantTags;

import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.source.remote.request.GroupIdsRequest;
import com.dalmenex.v2.data.source.remote.request.ProfileRequest;
import com.dalmenex.v2.data.source.remote.response.ApiErrorResponse;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactListResponse;
import com.dalmenex.v2.data.source.remote.response.GroupListResponse;

import nb.b_2;
import nb.g_2;
import uc.y_2;

/**
 * Room calls. Several take a Contact2 together with a y_2.c_2 session argument.
 */
public interface ChatRoomApi {

    g_2<Contact2> findRoom(String roomName);

    g_2<PersonalInfo> queryItems(ProfileRequest request);

    /**
     * updateRoom and replaceRoom have the same parameter list, so mixing up the two compiles
     * without error.
     */
    g_2<ApiErrorResponse> updateRoom(long companyId,
                                     Contact2 email, y_2.c_2 session);

    g_2<PersonalInfo> fetchSummary(long partnerId);

    g_2<ApiErrorResponse> createRoom(Contact2 email, y_2.c_2 session);

    /**
     * observeRoom and watchRoom return b_2, not g_2 like the rest.
     */
    b_2 observeRoom(Contact2 email);

    g_2<ApiErrorResponse> replaceRoom(long companyId,
                                      Contact2 email, y_2.c_2 session);

    /**
     * partnerId is an int here but a long in fetchSummary, so a long id has to be narrowed
     * explicitly.
     */
    g_2<Contact2> listRooms(long userId, int partnerId);

    b_2 watchRoom(Contact2 email);

    g_2<ApiErrorResponse> saveRoom(Contact2 email, y_2.c_2 session);

    g_2<ContactListResponse> getRoomDetail(String type);

    g_2<TenantTags> getRoomInfo(String roomInfo);

    g_2<GroupListResponse> deleteRoom(long companyId);

    g_2<BaseErrorResponse> patchRoom(long companyId, GroupIdsRequest request);
}
