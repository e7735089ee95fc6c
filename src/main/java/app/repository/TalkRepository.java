package app.repository;

import app.contract.SpareSettingsStore;
import app.remote.TalkRemoteSource;
import app.talk.TalkMessage;
import app.talk.FenneVan;
import app.talk.request.AddParticipantRequest;
import app.talk.request.AttachmentRequest;
import app.talk.request.CreateRoomRequest;
import app.talk.request.LeaveRoomRequest;
import app.talk.request.UpdateRoomRequest;
import com.dalmenex.v2.data.source.local.datasource.SpareSettingsDataSource;
import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse;
import com.dalmenex.v2.data.source.remote.response.talk.FavoriteRoomAddResult;
import com.dalmenex.v2.data.source.remote.response.talk.FavoriteRoomDeleteResult;
import com.dalmenex.v2.data.source.remote.response.talk.FcmTokenSendResult;
import com.dalmenex.v2.data.source.remote.response.talk.ParticipantLeaveResult;
import com.dalmenex.v2.data.source.remote.response.talk.ReadCountGetResult;
import com.dalmenex.v2.data.source.remote.response.talk.TalkBaseResult;
import com.dalmenex.v2.data.source.remote.response.talk.TalkMessageIdentity;
import com.dalmenex.v2.data.source.remote.response.talk.TalkMessagePage;
import com.dalmenex.v2.data.source.remote.response.talk.TalkParticipantPage;
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanCreateResult;
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanTitleUpdateResult;
import remote.api.TalkApi;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import retrofit2.Response;

/**
 * Every call forwards to remote with its arguments in the same order and returns the remote result
 * as is. No ids, sizes or bodies are checked here, so zero, negative or null values reach the
 * remote source unchanged.
 */
public class TalkRepository implements SpareSettingsStore, TalkApi {

    private volatile static TalkRepository instance;
    private SpareSettingsStore local;
    /**
     * Final and set only in the constructor, so the remote source cannot be swapped after
     * construction. It is package-visible, so code in app.repository can call it directly and
     * bypass these methods.
     */
    final TalkApi remote;

    private TalkRepository(SpareSettingsStore localDataSource, TalkApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * Creates the instance on the first call with SpareSettingsDataSource and TalkRemoteSource.
     * Every later call returns the same object.
     */
    public static TalkRepository getInstance() {
        if (instance == null) {
            instance = new TalkRepository(SpareSettingsDataSource.getInstance(), TalkRemoteSource.getInstance());
        }
        return instance;
    }

    @Override
    public Flowable<FenneVanCreateResult> sendTalkMessage(CreateRoomRequest body) {
        return remote.sendTalkMessage(body);
    }

    @Override
    public Flowable<TalkMessage> editTalkMessage(long roomId, MultipartBody.Part body) {
        return remote.editTalkMessage(roomId,body);
    }

    @Override
    public Flowable<TalkMessageIdentity> getTalkMessage(long roomId, long messageId) {
        return remote.getTalkMessage(roomId,messageId);
    }

    @Override
    public Flowable<FenneVanCreateResult> updateTalkMessage(CreateRoomRequest body) {
        return remote.updateTalkMessage(body);
    }

    /**
     * No paging happens in this method: fromId, size and active go to remote exactly as given.
     */
    @Override
    public Flowable<TalkMessagePage> getTalkThread(long roomId, long fromId, int size, boolean active) {
        return remote.getTalkThread(roomId, fromId, size, active);
    }

    @Override
    public Flowable<FenneVan> deleteTalkMessage(long messageId) {
        return remote.deleteTalkMessage(messageId);
    }

    @Override
    public Flowable<FavoriteRoomAddResult> favoriteFenneVan(long messageId) {
        return remote.favoriteFenneVan(messageId);
    }

    @Override
    public Flowable<ParticipantLeaveResult> uploadTalkAttachment(long roomId, String text) {
        return remote.uploadTalkAttachment(roomId, text);
    }

    @Override
    public Flowable<Response<ResponseBody>> sendTalkMessages(long roomId, long messageId) {
        return remote.sendTalkMessages(roomId, messageId);
    }

    @Override
    public Flowable<FavoriteRoomDeleteResult> getFenneVanList(long roomId) {
        return remote.getFenneVanList(roomId);
    }

    @Override
    public Flowable<FenneVanTitleUpdateResult> inviteTalkParticipants(long roomId, UpdateRoomRequest body) {
        return remote.inviteTalkParticipants(roomId, body);
    }

    @Override
    public Flowable<FcmTokenSendResult> removeTalkParticipants(AttachmentRequest body) {
        return remote.removeTalkParticipants(body);
    }

    @Override
    public Flowable<TalkMessage> registerFcmToken(long messageId, LeaveRoomRequest body) {
        return remote.registerFcmToken(messageId,body);
    }

    @Override
    public Flowable<ContactPagingResponse> getTalkRooms(String key, String value) {
        return remote.getTalkRooms(key, value);
    }

    @Override
    public Flowable<TalkMessagePage> getTalkMessages(long roomId, long fromId, int size) {
        return remote.getTalkMessages(roomId, fromId, size);
    }

    @Override
    public Flowable<TalkParticipantPage> getTalkParticipants(long roomId, int size) {
        return remote.getTalkParticipants(roomId, size);
    }

    @Override
    public Flowable<ReadCountGetResult> updateTalkMessages(long roomId, long messageId) {
        return remote.updateTalkMessages(roomId, messageId);
    }

    @Override
    public Flowable<TalkBaseResult> uploadTalkMessageImage(long roomId, AddParticipantRequest body) {
        return remote.uploadTalkMessageImage(roomId, body);
    }

}
