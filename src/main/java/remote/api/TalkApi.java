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

import nb.g_2;
import uc.E_2;
import uc.y_2;

import Uc.x_2;

/**
 * Talk calls. Most take a long deliveryId first.
 */
public interface TalkApi {

    /**
     * attachId is a String here but a long in getTalkReadStatus and getTalkMessage.
     */
    g_2<ParticipantLeaveResult> getTalkFile(long deliveryId,
                                            String attachId);

    g_2<FenneVanTitleUpdateResult> updateFenneVan(long deliveryId,
                                                  FenneVanTitleRequest request);

    g_2<TalkBaseResult> inviteTalkMembers(long deliveryId,
                                          AddParticipantRequest request);

    /**
     * statusId is a long here but an int in getTalkUnread.
     */
    g_2<TalkMessagePage> getTalkMembers(long profileId,
                                        long statusId,
                                        int pageNum);

    g_2<TalkMessage> leaveFenneVan(long deliveryId,
                                   TalkTextRequest request);

    g_2<TalkMessage> sendTalkFile(long deliveryId, y_2.c_2 file);

    /**
     * The annotation's string matches the parameter name. Keep the two in step when renaming.
     */
    g_2<FenneVan> getFenneVanById(@Wc.s_2("roomId") long roomId);

    g_2<FcmTokenSendResult> sendTalkAttachment(FcmTokenRequest request);

    /**
     * sendTalkMessage and editTalkMessage take the same request type and return the same result
     * type.
     */
    g_2<FenneVanCreateResult> sendTalkMessage(CreateRoomRequest request);

    g_2<ReadCountGetResult> getTalkReadStatus(long deliveryId,
                                              long attachId);

    g_2<TalkMessageIdentity> getTalkMessage(long deliveryId,
                                            long attachId);

    g_2<TalkParticipantPage> getTalkUnread(long profileId,
                                           int statusId);

    g_2<FenneVanCreateResult> editTalkMessage(CreateRoomRequest request);

    /**
     * The last parameter is a boolean, unlike the int pageNum before it.
     */
    g_2<TalkMessagePage> getTalkHistory(long deliveryId,
                                        long attachId,
                                        int pageNum,
                                        boolean keyword);

    g_2<FavoriteRoomAddResult> getTalkNotice(long deliveryId);

    g_2<FavoriteRoomDeleteResult> getFenneVanInfo(long deliveryId);

    /**
     * Takes both ids as Strings, where the other calls take longs.
     */
    g_2<ContactPagingResponse> verifyTalk(String deliveryId,
                                          String attachId);

    /**
     * The result nests x_2 of E_2 inside g_2, so callers unwrap two layers.
     */
    g_2<x_2<E_2>> watchFenneVan(long userId,
                                long companyName);
}
