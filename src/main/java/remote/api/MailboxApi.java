package remote.api;

import Uc.x_2;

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

import nb.b_2;
import nb.g_2;

/**
 * Mailbox calls. Only streamFeed declares a checked exception.
 */
public interface MailboxApi {

    g_2<ValidationErrorResponse> submitForm(String sessionToken,
                                            long accountId,
                                            ContactIdsRequest request);

    g_2<ContactListResponse> getMessage(String messageId);

    /**
     * loadFeedCached and loadFeed differ only in the third parameter, boolean against int.
     */
    g_2<PaFolderListResponse> loadFeedCached(
            int companyId,
            int fromDate,
            boolean viewed);

    g_2<PaFolderListResponse> loadFeed(
            int folderId,
            int fromDate,
            int limit);

    /**
     * Unlike the other methods, this one returns x_2 wrapping ApiResponse and declares
     * IOException, which callers must catch or rethrow.
     */
    x_2<ApiResponse<PaFolderListResponse>> streamFeed(
            int folderId,
            int fromDate,
            boolean limit) throws IOException;

    g_2<List<ContactGroup>> listAccounts();

    g_2<DownloadFoldersResponse> loadTimeline(
            int folderId,
            int fromDate,
            int limit
    );

    g_2<PaContactListResponse> loadThread(int accountId, String messageId);

    g_2<PaContactListResponse> loadThreadPage(int accountId,
                                              long folderId,
                                              int fromEpoch);

    /**
     * The ids are passed as a List of Long here, as a List of String in moveMessages and as a
     * single String in deleteMessage.
     */
    g_2<PaContactListResponse> loadThreadByIds(int accountId,
                                               String messageId,
                                               List<Long> ids);

    g_2<ReasonResultResponse> sendMessage(String messageId,
                                          ContactNameRequest email);

    /**
     * observeMessage and watchMessage return b_2, not g_2.
     */
    b_2 observeMessage(String filter);

    g_2<DefaultDisplaySettingResponse> fetchInbox();

    g_2<ResultErrorResponse> deleteMessage(String messageId, String ids);

    g_2<ReasonResultResponse> sendDraft(ContactNameRequest email);

    g_2<BizAnpiContactResponse> fetchFolders();

    g_2<ResultErrorResponse> moveMessages(List<String> ids);

    g_2<ResultErrorResponse> updateMessage(String messageId);

    b_2 watchMessage(String filter);

    g_2<BaseErrorResponse> searchMessages(SetDefaultDisplayRequest filter);

    /**
     * The annotation's string differs from the parameter name. Keep the string when renaming the
     * parameter.
     */
    g_2<SortScoreResponse> loadFolder(@Wc.s_2("folderId") String threadId);

    g_2<List<ContactResultResponse>> markRead(TrimmedContactsRequest request);

    g_2<PaFolderListResponse> loadPage(int accountId, int folderId);
}
