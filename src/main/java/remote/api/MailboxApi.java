/*
 * Declares mailbox calls for messages, feeds, threads and folders. Most return RxJava Flowables of
 * a response type, and observeMessage and watchMessage signal only completion or error. Feed and
 * timeline loads take a folder or company id, an int fromDate and a limit or flag. Thread loads
 * add an account id and then a message id, a folder with a fromEpoch int, or a list of ids.
 */
package remote.api;

import retrofit2.Response;

import app.api.ApiResponse;

import com.dalmenex.v2.data.model.ContactGroup;
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest;
import com.dalmenex.v2.data.source.remote.request.ContactNameRequest;
import com.dalmenex.v2.data.source.remote.request.SetDefaultDisplayRequest;
import com.dalmenex.v2.data.source.remote.request.TrimmedContactsRequest;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse;
import com.dalmenex.v2.data.source.remote.response.ContactListResponse;
import com.dalmenex.v2.data.source.remote.response.ContactResultResponse;
import com.dalmenex.v2.data.source.remote.response.DefaultDisplaySettingResponse;
import com.dalmenex.v2.data.source.remote.response.DownloadFoldersResponse;
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse;
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse;
import com.dalmenex.v2.data.source.remote.response.ReasonResultResponse;
import com.dalmenex.v2.data.source.remote.response.ResultErrorResponse;
import com.dalmenex.v2.data.source.remote.response.SortScoreResponse;
import com.dalmenex.v2.data.source.remote.response.ValidationErrorResponse;

import java.io.IOException;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import retrofit2.http.Path;

public interface MailboxApi {

    /**
     * The session token is an argument on each call, so every caller must supply a current one
     * along with the account id and the ContactIdsRequest body.
     */
    Flowable<ValidationErrorResponse> submitForm(String sessionToken,
                                            long accountId,
                                            ContactIdsRequest request);

    Flowable<ContactListResponse> getMessage(String messageId);

    /**
     * Emits the same PaFolderListResponse as loadFeed, but its third argument is a boolean flag
     * where loadFeed takes an int limit.
     */
    Flowable<PaFolderListResponse> loadFeedCached(
            int companyId,
            int fromDate,
            boolean viewed);

    Flowable<PaFolderListResponse> loadFeed(
            int folderId,
            int fromDate,
            int limit);

    /**
     * Unlike the other methods, this one returns Response wrapping ApiResponse and declares
     * IOException, which callers must catch or rethrow.
     */
    Response<ApiResponse<PaFolderListResponse>> streamFeed(
            int folderId,
            int fromDate,
            boolean limit) throws IOException;

    Flowable<List<ContactGroup>> listAccounts();

    /**
     * Takes the same three ints as loadFeed, in the same order, but emits DownloadFoldersResponse.
     */
    Flowable<DownloadFoldersResponse> loadTimeline(
            int folderId,
            int fromDate,
            int limit
    );

    Flowable<PaContactListResponse> loadThread(int accountId, String messageId);

    /**
     * fromEpoch is an int, like fromDate in the feed loads, while the folder id here is a long.
     */
    Flowable<PaContactListResponse> loadThreadPage(int accountId,
                                              long folderId,
                                              int fromEpoch);

    /**
     * Combines loadThread's account and message ids with a List<Long> of extra ids.
     */
    Flowable<PaContactListResponse> loadThreadByIds(int accountId,
                                               String messageId,
                                               List<Long> ids);

    Flowable<ReasonResultResponse> sendMessage(String messageId,
                                          ContactNameRequest email);

    /**
     * observeMessage and watchMessage return Completable, not Flowable.
     */
    Completable observeMessage(String filter);

    Flowable<DefaultDisplaySettingResponse> fetchInbox();

    Flowable<ResultErrorResponse> deleteMessage(String messageId);

    Flowable<ReasonResultResponse> sendDraft(ContactNameRequest email);

    Flowable<BizAnpiContactResponse> fetchFolders();

    /**
     * moveMessages takes its ids as a List of Strings, while updateMessage below takes them as a
     * single String next to a message id.
     */
    Flowable<ResultErrorResponse> moveMessages(List<String> ids);

    Flowable<ResultErrorResponse> updateMessage(String messageId, String ids);

    Completable watchMessage(String filter);

    Flowable<BaseErrorResponse> searchMessages(SetDefaultDisplayRequest filter);

    Flowable<SortScoreResponse> loadFolder(@Path("folderId") String threadId);

    /**
     * Emits a List of ContactResultResponse per item; listAccounts is the only other call here
     * that emits a List.
     */
    Flowable<List<ContactResultResponse>> markRead(TrimmedContactsRequest request);

    /**
     * Takes only an account id and a folder id, with no date or limit, yet emits the same
     * PaFolderListResponse as the feed loads.
     */
    Flowable<PaFolderListResponse> loadPage(int accountId, int folderId);
}
