/*
 * Declares talk-room calls: most take a long room or delivery id plus a request body, attachment
 * id or page number, and emit a typed result through an RxJava Flowable. Messages and files go
 * either as request objects or as a multipart file part. Paged history and member lists come back
 * as TalkMessagePage or TalkParticipantPage. watchFenneVan emits raw Retrofit Responses of
 * ResponseBody, which leaves status checks and body parsing to the caller.
 */
package remote.api;

import app.talk.TalkMessage;
import app.talk.FenneVan;

import app.talk.request.AddParticipantRequest;
import app.talk.request.CreateRoomRequest;
import app.talk.request.FcmTokenRequest;
import app.talk.request.TalkTextRequest;
import app.talk.request.FenneVanTitleRequest;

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

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Path;

public interface TalkApi {

    /**
     * The attachment id is a String here, while getTalkReadStatus and getTalkMessage take it as a
     * long.
     */
    Flowable<ParticipantLeaveResult> getTalkFile(long deliveryId,
                                            String attachId);

    Flowable<FenneVanTitleUpdateResult> updateFenneVan(long deliveryId,
                                                  FenneVanTitleRequest request);

    Flowable<TalkBaseResult> inviteTalkMembers(long deliveryId,
                                          AddParticipantRequest request);

    /**
     * getTalkMembers and getTalkHistory both emit TalkMessagePage; getTalkHistory adds a second
     * long and a boolean to the page number.
     */
    Flowable<TalkMessagePage> getTalkMembers(long profileId,
                                        long statusId,
                                        int pageNum);

    Flowable<TalkMessage> leaveFenneVan(long deliveryId,
                                   TalkTextRequest request);

    /**
     * The file travels as a MultipartBody.Part, so the caller builds the part, including its form
     * name and media type, before calling.
     */
    Flowable<TalkMessage> sendTalkFile(long deliveryId, MultipartBody.Part file);

    Flowable<FenneVan> getFenneVanById(@Path("roomId") long roomId);

    Flowable<FcmTokenSendResult> sendTalkAttachment(FcmTokenRequest request);

    /**
     * sendTalkMessage and editTalkMessage both take a CreateRoomRequest and emit
     * FenneVanCreateResult, so a call to the wrong one still compiles.
     */
    Flowable<FenneVanCreateResult> sendTalkMessage(CreateRoomRequest request);

    Flowable<ReadCountGetResult> getTalkReadStatus(long deliveryId,
                                              long attachId);

    Flowable<TalkMessageIdentity> getTalkMessage(long deliveryId,
                                            long attachId);

    Flowable<TalkParticipantPage> getTalkUnread(long profileId,
                                           int statusId);

    Flowable<FenneVanCreateResult> editTalkMessage(CreateRoomRequest request);

    Flowable<TalkMessagePage> getTalkHistory(long deliveryId,
                                        long attachId,
                                        int pageNum,
                                        boolean keyword);

    Flowable<FavoriteRoomAddResult> getTalkNotice(long deliveryId);

    Flowable<FavoriteRoomDeleteResult> getFenneVanInfo(long deliveryId);

    /**
     * Unlike the other calls, verifyTalk takes both of its ids as Strings.
     */
    Flowable<ContactPagingResponse> verifyTalk(String deliveryId,
                                          String attachId);

    /**
     * The result nests Response of ResponseBody inside Flowable, so callers unwrap two layers.
     */
    Flowable<Response<ResponseBody>> watchFenneVan(long userId,
                                long companyName);
}
