/*
 * Declares room calls: lookups return Flowables of Contact2, PersonalInfo, TenantTags or list
 * responses, while the write calls createRoom, updateRoom, replaceRoom and saveRoom each emit
 * ApiErrorResponse. deleteRoom and patchRoom both take a long company id, and patchRoom adds a
 * GroupIdsRequest body.
 */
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

import io.reactivex.Completable;
import io.reactivex.Flowable;
import okhttp3.MultipartBody;

/**
 * Room calls. Several take a Contact2 together with a MultipartBody.Part session argument.
 */
public interface ChatRoomApi {

    Flowable<Contact2> findRoom(String roomName);

    Flowable<PersonalInfo> queryItems(ProfileRequest request);

    /**
     * updateRoom and replaceRoom have identical parameter lists, a long id, a Contact2 and a
     * multipart part, so only the chosen method name tells the two requests apart; the compiler
     * cannot catch a swap between them.
     */
    Flowable<ApiErrorResponse> updateRoom(long companyId,
                                     Contact2 email, MultipartBody.Part session);

    Flowable<PersonalInfo> fetchSummary(long partnerId);

    Flowable<ApiErrorResponse> createRoom(Contact2 email, MultipartBody.Part session);

    /**
     * observeRoom and watchRoom return Completable, not Flowable like the rest.
     */
    Completable observeRoom(Contact2 email);

    Flowable<ApiErrorResponse> replaceRoom(long companyId,
                                      Contact2 email, MultipartBody.Part session);

    Flowable<Contact2> listRooms(long userId, int partnerId);

    Completable watchRoom(Contact2 email);

    Flowable<ApiErrorResponse> saveRoom(Contact2 email, MultipartBody.Part session);

    Flowable<ContactListResponse> getRoomDetail(String type);

    Flowable<TenantTags> getRoomInfo(String roomInfo);

    Flowable<GroupListResponse> deleteRoom(long companyId);

    Flowable<BaseErrorResponse> patchRoom(long companyId, GroupIdsRequest request);
}
