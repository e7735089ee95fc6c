/*
 * Routes talk-room operations to a TalkApi remote and returns each Flowable exactly as the remote
 * produces it. These cover sending and editing messages, files, history and member paging, read
 * status, invites, titles and leaving. Arguments pass through in the same order, with no checks,
 * defaults or retries, so ids, page sizes and request bodies must already be valid when they
 * arrive. One shared instance, holding both sources, is created lazily.
 */
package app.repository;

import app.contract.SpareSettingsStore;
import app.remote.TalkRemoteSource;
import app.talk.TalkMessage;
import app.talk.FenneVan;
import app.talk.request.AddParticipantRequest;
import app.talk.request.FcmTokenRequest;
import app.talk.request.CreateRoomRequest;
import app.talk.request.TalkTextRequest;
import app.talk.request.FenneVanTitleRequest;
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

public class TalkRepository implements SpareSettingsStore, TalkApi {

    private volatile static TalkRepository instance;
    /**
     * Local source, supplied from SpareSettingsDataSource at construction.
     */
    private SpareSettingsStore local;
    /**
     * Final and package-visible, so other classes in app.repository can reach the remote directly
     * without these wrappers.
     */
    final TalkApi remote;

    private TalkRepository(SpareSettingsStore localDataSource, TalkApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * The first call wires SpareSettingsDataSource and TalkRemoteSource; later calls return the
     * same object.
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
    public Flowable<TalkMessage> sendTalkFile(long roomId, MultipartBody.Part body) {
        // The multipart part is handed on as the caller built it, together with the room id.
        return remote.sendTalkFile(roomId,body);
    }

    @Override
    public Flowable<TalkMessageIdentity> getTalkMessage(long roomId, long messageId) {
        return remote.getTalkMessage(roomId,messageId);
    }

    @Override
    public Flowable<FenneVanCreateResult> editTalkMessage(CreateRoomRequest body) {
        return remote.editTalkMessage(body);
    }

    @Override
    public Flowable<TalkMessagePage> getTalkHistory(long roomId, long fromId, int size, boolean active) {
        // fromId, size and active reach the remote unchanged. No bounds are applied to size here,
        // so a zero or negative size is sent as given.
        return remote.getTalkHistory(roomId, fromId, size, active);
    }

    @Override
    public Flowable<FenneVan> getFenneVanById(long messageId) {
        // The message id is forwarded without conversion, and the remote answers with a FenneVan.
        return remote.getFenneVanById(messageId);
    }

    @Override
    public Flowable<FavoriteRoomAddResult> getTalkNotice(long messageId) {
        return remote.getTalkNotice(messageId);
    }

    @Override
    public Flowable<ParticipantLeaveResult> getTalkFile(long roomId, String text) {
        return remote.getTalkFile(roomId, text);
    }

    @Override
    public Flowable<Response<ResponseBody>> watchFenneVan(long roomId, long messageId) {
        // Returns the raw retrofit Response around an OkHttp ResponseBody instead of a parsed
        // result. Callers can read the HTTP status, but they must consume or close the body
        // themselves.
        return remote.watchFenneVan(roomId, messageId);
    }

    @Override
    public Flowable<FavoriteRoomDeleteResult> getFenneVanInfo(long roomId) {
        return remote.getFenneVanInfo(roomId);
    }

    @Override
    public Flowable<FenneVanTitleUpdateResult> updateFenneVan(long roomId, FenneVanTitleRequest body) {
        // Sends the room id and the title request together and returns the title-update result.
        return remote.updateFenneVan(roomId, body);
    }

    @Override
    public Flowable<FcmTokenSendResult> sendTalkAttachment(FcmTokenRequest body) {
        return remote.sendTalkAttachment(body);
    }

    @Override
    public Flowable<TalkMessage> leaveFenneVan(long messageId, TalkTextRequest body) {
        // Forwards the message id and the text request; the remote answers with a TalkMessage.
        return remote.leaveFenneVan(messageId,body);
    }

    @Override
    public Flowable<ContactPagingResponse> verifyTalk(String key, String value) {
        return remote.verifyTalk(key, value);
    }

    @Override
    public Flowable<TalkMessagePage> getTalkMembers(long roomId, long fromId, int size) {
        // Takes the same room, start id and size arguments as getTalkHistory, but without the
        // active flag.
        return remote.getTalkMembers(roomId, fromId, size);
    }

    @Override
    public Flowable<TalkParticipantPage> getTalkUnread(long roomId, int size) {
        // Sends only a room id and a size, with no starting id for the page.
        return remote.getTalkUnread(roomId, size);
    }

    @Override
    public Flowable<ReadCountGetResult> getTalkReadStatus(long roomId, long messageId) {
        return remote.getTalkReadStatus(roomId, messageId);
    }

    @Override
    public Flowable<TalkBaseResult> inviteTalkMembers(long roomId, AddParticipantRequest body) {
        // The body goes to the remote together with the room id; nothing here checks the
        // participants it names.
        return remote.inviteTalkMembers(roomId, body);
    }

}
