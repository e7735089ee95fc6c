/*
 * Joins the DefaultSettingsStore contract with the ChatRoomApi contract behind one lazily built
 * singleton. Each room call passes its arguments unchanged to the item API source and returns that
 * source's Flowable or Completable, so no request runs until a caller subscribes. Errors arrive
 * through the returned stream rather than as exceptions from these methods. The create, save,
 * update and replace calls carry a Contact2 body together with an OkHttp multipart part.
 */
package app.repository;

import app.contract.DefaultSettingsStore;
import app.model.tenant.PersonalInfo;
import app.model.tenant.TenantTags;
import app.remote.ItemApiSource;
import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.source.local.datasource.DefaultSettingsDataSource;
import com.dalmenex.v2.data.source.remote.request.GroupIdsRequest;
import com.dalmenex.v2.data.source.remote.request.ProfileRequest;
import com.dalmenex.v2.data.source.remote.response.ApiErrorResponse;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactListResponse;
import com.dalmenex.v2.data.source.remote.response.GroupListResponse;
import remote.api.ChatRoomApi;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import okhttp3.MultipartBody;

public class ContentRepository implements DefaultSettingsStore, ChatRoomApi {
    private static volatile ContentRepository instance;
    private DefaultSettingsStore localSource;
    private ChatRoomApi remoteSource;

    private ContentRepository(DefaultSettingsStore local, ChatRoomApi remote) {
        this.localSource = local;
        this.remoteSource = remote;
    }

    /**
     * Synchronized on the class, so two threads making the first call at once cannot each build a
     * repository; later calls just return the stored one.
     */
    public static synchronized ContentRepository getInstance() {
        if (instance == null) {
            instance = new ContentRepository(
                    DefaultSettingsDataSource.getInstance(),
                    ItemApiSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public Flowable<Contact2> findRoom(String str){
        return remoteSource.findRoom(str);
    }

    @Override
    public Flowable<PersonalInfo> queryItems(ProfileRequest profileRequest){
        return remoteSource.queryItems(profileRequest);
    }

    /**
     * The long comes first, ahead of the Contact2 and the multipart part, as in replaceRoom;
     * createRoom and saveRoom take the same body and part without it.
     */
    @Override
    public Flowable<ApiErrorResponse> updateRoom(long j, Contact2 contact2, MultipartBody.Part roomRequest){
        return remoteSource.updateRoom(j, contact2, roomRequest);
    }

    @Override
    public Flowable<PersonalInfo> fetchSummary(long j){
        return remoteSource.fetchSummary(j);
    }

    @Override
    public Flowable<ApiErrorResponse> createRoom(Contact2 contact2, MultipartBody.Part roomRequest){
        return remoteSource.createRoom(contact2, roomRequest);
    }

    /**
     * Completable results, here and in watchRoom, signal only success or failure, so callers get
     * no room data back from these calls.
     */
    @Override
    public Completable observeRoom(Contact2 contact2){
        return remoteSource.observeRoom(contact2);
    }

    @Override
    public Flowable<ApiErrorResponse> replaceRoom(long j, Contact2 contact2, MultipartBody.Part roomRequest){
        return remoteSource.replaceRoom(j, contact2, roomRequest);
    }

    /**
     * The stream is typed to single Contact2 values rather than a list, so each emission the
     * remote source makes is one Contact2.
     */
    @Override
    public Flowable<Contact2> listRooms(long j, int i){
        return remoteSource.listRooms(j, i);
    }

    @Override
    public Completable watchRoom(Contact2 contact2){
        return remoteSource.watchRoom(contact2);
    }

    @Override
    public Flowable<ApiErrorResponse> saveRoom(Contact2 contact2, MultipartBody.Part roomRequest){
        return remoteSource.saveRoom(contact2, roomRequest);
    }

    @Override
    public Flowable<ContactListResponse> getRoomDetail(String str){
        return remoteSource.getRoomDetail(str);
    }

    @Override
    public Flowable<TenantTags> getRoomInfo(String str){
        return remoteSource.getRoomInfo(str);
    }

    @Override
    public Flowable<GroupListResponse> deleteRoom(long j){
        return remoteSource.deleteRoom(j);
    }

    @Override
    public Flowable<BaseErrorResponse> patchRoom(long j, GroupIdsRequest groupIdsRequest){
        return remoteSource.patchRoom(j, groupIdsRequest);
    }
}
