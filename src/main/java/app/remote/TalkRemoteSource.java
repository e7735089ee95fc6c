/*
 * Implements TalkApi by sending each call to one chat-room endpoint of a TokenManager service.
 * verifyTalk chooses its API version from the stored profile kept in the settings field.
 * watchFenneVan builds its own service and returns the raw Retrofit Response without unwrapping
 * it. The other methods unwrap results through RxTransformers.ioScheduler(), and only some of them
 * add RxTransformers.mainScheduler(). Beyond the singleton, the only shared state is the
 * repository reference taken when the instance is built.
 */
package app.remote;

import android.text.TextUtils;

import api.PhoneAppApi;
import api.TokenManager;

import app.repository.UserDataRepository;
import app.talk.TalkMessage;
import app.talk.FenneVan;
import app.talk.request.AddParticipantRequest;
import app.talk.request.CreateRoomRequest;
import app.talk.request.FcmTokenRequest;
import app.talk.request.FenneVanTitleRequest;
import app.talk.request.TalkTextRequest;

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

import okhttp3.ResponseBody;
import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import app.rx.RxTransformers;

/**
 * Talk endpoints. All except watchFenneVan and verifyTalk use the default service.
 * sendTalkMessage, sendTalkFile, getTalkMessage, editTalkMessage, getTalkHistory, leaveFenneVan,
 * verifyTalk and getTalkMembers chain only r(...). The others chain r(...) then c(...).
 */
public class TalkRemoteSource implements TalkApi {
    private static volatile TalkRemoteSource instance;
    /**
     * Taken once when the instance is built. verifyTalk calls getProfile on it at every call
     * instead of caching the flag.
     */
    private UserDataRepository settings = UserDataRepository.getInstance();

    private TalkRemoteSource() {
    }

    /**
     * The first call creates the instance and later calls return it; the private constructor
     * blocks other construction.
     */
    public static TalkRemoteSource getInstance() {
        if (instance == null) {
            instance = new TalkRemoteSource();
        }
        return instance;
    }

    @Override
    public Flowable<FenneVanCreateResult> sendTalkMessage(CreateRoomRequest createRoomRequest) {
        // Creates a group room. editTalkMessage takes the same CreateRoomRequest but calls
        // createFenneVan, so the two are not interchangeable.
        return TokenManager.createDefaultService()
                .createTalkGroupRoom(createRoomRequest)
                .flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<TalkMessage> sendTalkFile(long j, MultipartBody.Part filePart) {
        // Forwards j and the multipart file to the sendTalkFile endpoint and returns the resulting
        // TalkMessage, with no main-scheduler step.
        return TokenManager.createDefaultService()
                .sendTalkFile(j, filePart)
                .flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<TalkMessageIdentity> getTalkMessage(long j, long j2) {
        // Calls deleteTalkMessage with j and then j2, and returns a TalkMessageIdentity.
        return TokenManager.createDefaultService()
                .deleteTalkMessage(j, j2)
                .flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<FenneVanCreateResult> editTalkMessage(CreateRoomRequest createRoomRequest) {
        return TokenManager.createDefaultService()
                .createFenneVan(createRoomRequest)
                .flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<TalkMessagePage> getTalkHistory(long j, long j2, int i, boolean z) {
        // A j2 of zero or below picks getTalkNewerRead, which takes no j2; a positive j2 is passed
        // on to getTalkNewerMessages. For example, j2 = 0 gives getTalkNewerRead(j, i, z), and j2
        // = 120 gives getTalkNewerMessages(j, 120, i, z).
        Flowable<app.api.ApiResponse<TalkMessagePage>> service = j2 <= 0
                ? TokenManager.createDefaultService()
                .getTalkNewerRead(j, i, z)
                : TokenManager.createDefaultService()
                .getTalkNewerMessages(j, j2, i, z);
        // The explicit type witness is needed because the stream sits in a typed variable rather
        // than a chain; it lets ioScheduler unwrap ApiResponse<TalkMessagePage> into
        // TalkMessagePage.
        return service.flatMap(RxTransformers.<TalkMessagePage>ioScheduler());
    }

    @Override
    public Flowable<FenneVan> getFenneVanById(long j) {
        // Reads a room by j through getFenneVan.
        return TokenManager.createDefaultService()
                .getFenneVan(j)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<FavoriteRoomAddResult> getTalkNotice(long j) {
        // Adds a favorite through setTalkFavorite. getFenneVanInfo removes it through
        // deleteTalkFavorite.
        return TokenManager.createDefaultService()
                .setTalkFavorite(j)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<ParticipantLeaveResult> getTalkFile(long j, String str) {
        // Calls deleteTalkParticipant with j and str and returns a ParticipantLeaveResult.
        return TokenManager.createDefaultService()
                .deleteTalkParticipant(j, str)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<Response<ResponseBody>> watchFenneVan(long j, long j2) {
        // Builds its own service with createServiceWithFlag(false, "2.0.0") and returns
        // getTalkMessageFile's stream untouched, without ioScheduler or mainScheduler. Callers
        // therefore receive the Retrofit Response and read its status and body themselves.
        return TokenManager.createServiceWithFlag(false, "2.0.0")
                .getTalkMessageFile(j, j2);
    }

    @Override
    public Flowable<FavoriteRoomDeleteResult> getFenneVanInfo(long j) {
        return TokenManager.createDefaultService()
                .deleteTalkFavorite(j)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<FenneVanTitleUpdateResult> updateFenneVan(long j, FenneVanTitleRequest request) {
        // Sends the new title request for room j to updateTalkTitle.
        return TokenManager.createDefaultService()
                .updateTalkTitle(j, request)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<FcmTokenSendResult> sendTalkAttachment(FcmTokenRequest request) {
        // Posts the token request to updateFcmToken.
        return TokenManager.createDefaultService()
                .updateFcmToken(request)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<TalkMessage> leaveFenneVan(long j, TalkTextRequest request) {
        // Posts a text to room j through sendTalkText and returns the created TalkMessage, with no
        // main-scheduler step.
        return TokenManager.createDefaultService()
                .sendTalkText(j, request)
                .flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<ContactPagingResponse> verifyTalk(String str, String str2) {
        // The API version depends on a flag of the stored profile
        PhoneAppApi api = TokenManager.createServiceForVersion(settings.getProfile().getAsyncIwkReady()
                ? "4.0.0" : "3.0.0");
        // An empty, null or "0" str2 means no filter, and the check order keeps equals from
        // running on null. For example, str2 = "0" calls searchContactsByType(str, 15), and str2 =
        // "3" calls searchContacts(str, "3", 15).
        return (TextUtils.isEmpty(str2) || str2.equals("0")
                ? api.searchContactsByType(str, 15)
                : api.searchContacts(str, str2, 15))
                .flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<TalkMessagePage> getTalkMembers(long j, long j2, int i) {
        // Always passes true as the last argument of getTalkOlderMessages, whereas getTalkHistory
        // forwards the caller's z.
        return TokenManager.createDefaultService()
                .getTalkOlderMessages(j, j2, i, true)
                .flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<TalkParticipantPage> getTalkUnread(long j, int i) {
        // Passes j, then i, then the fixed 15 to getTalkParticipants.
        return TokenManager.createDefaultService()
                .getTalkParticipants(j, i, 15)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<ReadCountGetResult> getTalkReadStatus(long j, long j2) {
        // Reads the read count for j and j2 through getTalkReadCount.
        return TokenManager.createDefaultService()
                .getTalkReadCount(j, j2)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<TalkBaseResult> inviteTalkMembers(long j, AddParticipantRequest addParticipantRequest) {
        // Posts addParticipantRequest for room j to postTalkParticipant and returns a
        // TalkBaseResult.
        return TokenManager.createDefaultService()
                .postTalkParticipant(j, addParticipantRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
