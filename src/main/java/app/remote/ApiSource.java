/*
 * Implements MailboxApi by turning each call into a request on a service obtained from
 * TokenManager, either the default service or one chosen for an API version. Most methods return a
 * Flowable that passes the ApiResponse-wrapped reply through RxTransformers.ioScheduler(), which
 * leaves the bare payload type, and then through mainScheduler(). The two Completable deletes and
 * the synchronous streamFeed differ from that pattern. The folder feeds pick version 3.0.0 or
 * 2.0.0 from the shared UserDataRepository profile at call time and stamp each returned folder
 * with the requested tab position before delivery. Several calls pass a fixed 15 as the page size.
 */
package app.remote;

import app.rx.RxTransformers;

import app.api.ApiResponse;
import app.repository.UserDataRepository;
import app.util.ApiVersionHelper;
import app.util.AppHelper;
import app.util.StringUtils;

import api.TokenManager;

import com.dalmenex.v2.data.model.ContactGroup;
import com.dalmenex.v2.data.model.Folders;
import com.dalmenex.v2.data.model.DownloadFolders;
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

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import remote.api.MailboxApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiSource implements MailboxApi {

    /**
     * Shared instance, null until getInstance first runs.
     */
    private volatile static ApiSource INSTANCE = null;

    /**
     * Captured once in the constructor; getProfile() is called again on each feed request rather
     * than cached here, so the version choice follows the profile as it is at call time.
     */
    private UserDataRepository config;

    /**
     * Private so instances come only from getInstance.
     */
    private ApiSource() {
        config = UserDataRepository.getInstance();
    }

    /**
     * Builds the instance on the first call; later calls return that same object.
     */
    public static ApiSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiSource();
        }
        return INSTANCE;
    }

    /**
     * Loads one feed page of the caller-given size and tags every returned folder with
     * feedPosition. The last argument to getNamedResourceList is fixed at false here, while
     * loadFeedCached passes it through.
     */
    @Override
    public Flowable<PaFolderListResponse> loadFeed(int feedPosition, int type, int count) {
        String categoryName = AppHelper.getCategoryKey(feedPosition);

        // The profile flag selects the service version: when getAsyncIwkReady() is true the
        // request goes to 3.0.0, otherwise to 2.0.0.
        String version = config.getProfile().getAsyncIwkReady() ? "3.0.0" : "2.0.0";

        // The map sits after ioScheduler() because tagEntries takes the unwrapped
        // PaFolderListResponse; moving it before the flatMap would hand it the ApiResponse wrapper
        // and would not type-check.
        return TokenManager.createServiceForVersion(version)
                .getNamedResourceList(categoryName, type, count, false)
                .flatMap(RxTransformers.ioScheduler())
                .map(directoryInfoResponse -> tagEntries(feedPosition, directoryInfoResponse))
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Same request as loadFeed but with the page size fixed at 15 and needCount forwarded. For
     * example, feedPosition 2 yields folders whose type is set to 2 by tagItems.
     */
    @Override
    public Flowable<PaFolderListResponse> loadFeedCached(int feedPosition, int type, boolean needCount) {
        String categoryName = AppHelper.getCategoryKey(feedPosition);

        String version = config.getProfile().getAsyncIwkReady() ? "3.0.0" : "2.0.0";

        return TokenManager.createServiceForVersion(version)
                .getNamedResourceList(categoryName, type, 15, needCount)
                .flatMap(RxTransformers.ioScheduler())
                .map(listPageResponse -> tagItems(feedPosition, listPageResponse))
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Synchronous variant: Retrofit's execute() runs the request on the calling thread and throws
     * IOException on network failure, so it must not run on Android's main thread. The Response
     * comes back still wrapped in ApiResponse and without the tab stamping the Flowable feeds
     * apply.
     */
    @Override
    public Response<ApiResponse<PaFolderListResponse>> streamFeed(int feedPosition, int type, boolean needCount) throws IOException {
        String categoryName = AppHelper.getCategoryKey(feedPosition);

        String version = config.getProfile().getAsyncIwkReady() ? "3.0.0" : "2.0.0";

        return TokenManager.createServiceForVersion(version)
                .getNamedResourceRx(categoryName, type, 15, needCount)
                .execute();
    }

    /**
     * Fetches the contact groups from the default service; no version or paging is involved.
     */
    @Override
    public Flowable<List<ContactGroup>> listAccounts() {
        return TokenManager.createDefaultService().getGroups()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Unlike the other feeds, uses AppHelper.getCategoryLabel rather than getCategoryKey and
     * always targets version 2.0.0. tagRecords sets contactType on each DownloadFolders entry
     * instead of type.
     */
    @Override
    public Flowable<DownloadFoldersResponse> loadTimeline(int feedPosition, int type, int count) {

        String categoryName = AppHelper.getCategoryLabel(feedPosition);

        return TokenManager.createServiceForVersion("2.0.0")
                .getContactFolders(categoryName, type, count)
                .flatMap(RxTransformers.ioScheduler())
                .map(directoryInfoResponse -> tagRecords(feedPosition, directoryInfoResponse))
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Always resolves the version for tab 0, whatever list is requested, and asks getUsers for
     * pages of 15.
     */
    @Override
    public Flowable<PaContactListResponse> loadThread(int typeInteger, String keyword) {
        String version = ApiVersionHelper.getVersionForTab(0);

        return TokenManager.createServiceForVersion(version)
                .getUsers(typeInteger, keyword, 15)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Pages through one tab's list, passing both the caller's count and a fixed 15, with a
     * trailing true on both endpoints.
     */
    @Override
    public Flowable<PaContactListResponse> loadThreadPage(int feedPosition, long offset, int count) {
        String version = ApiVersionHelper.getVersionForTab(feedPosition);
        String categoryName = AppHelper.getCategoryKey(feedPosition);
        String sortQuery = AppHelper.getSortParam(feedPosition);


        Flowable<ApiResponse<PaContactListResponse>> dataObservable;
        // When StringUtils.isEmpty2 reports no sort parameter for the tab, searchEntity is used;
        // otherwise getEntityById receives sortQuery as an extra argument. Both produce the same
        // response type, so the shared tail below works for either.
        if (StringUtils.isEmpty2(sortQuery)) {
            dataObservable = TokenManager.createServiceForVersion(version)
                    .searchEntity(categoryName, offset, count, 15, true);
        } else {
            dataObservable = TokenManager.createServiceForVersion(version)
                    .getEntityById(categoryName, offset, count, 15, sortQuery, true);
        }
        return dataObservable
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Forwards the app key, parent category id and id list unchanged to the service's
     * deleteResource call.
     */
    @Override
    public Flowable<ValidationErrorResponse> submitForm(String appKeyValue, long upperCategoryId, ContactIdsRequest contactIds) {
        return TokenManager.createDefaultService()
                .deleteResource(appKeyValue, upperCategoryId, contactIds)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Version comes from tab 0, while feedPosition is passed as the first argument to
     * getUsersByDivisions along with the parent id, page size 15 and the id list.
     */
    @Override
    public Flowable<PaContactListResponse> loadThreadByIds(int feedPosition, String upperCategoryId, List<Long> contactIdList) {
        String version = ApiVersionHelper.getVersionForTab(0);

        return TokenManager.createServiceForVersion(version)
                .getUsersByDivisions(feedPosition, upperCategoryId, 15, contactIdList)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Sends the ContactNameRequest to updatePersonalFolder under the given type string.
     */
    @Override
    public Flowable<ReasonResultResponse> sendMessage(String type, ContactNameRequest keyword) {
        return TokenManager.createDefaultService().updatePersonalFolder(type, keyword)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Returns a Completable, so subscribers get only completion or an error; threading comes from
     * completableSchedulers().
     */
    @Override
    public Completable observeMessage(String message) {
        // a group's delete (FolderListPresenterImpl.openFolder: folder types other than 2)
        return TokenManager.createDefaultService().deleteGroup(message)
                .compose(RxTransformers.completableSchedulers());
    }

    /**
     * Reads display settings at the home version; searchMessages writes them back at that same
     * version.
     */
    @Override
    public Flowable<DefaultDisplaySettingResponse> fetchInbox() {
        return TokenManager.createServiceForVersion(ApiVersionHelper.getVersionForHome())
                .getUserInternalDispSettings()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Calls getIbashoFloors at the current version; ItemApiSource.getRoomDetail issues the
     * identical request.
     */
    @Override
    public Flowable<ContactListResponse> getMessage(String message) {
        return TokenManager.createServiceForVersion(ApiVersionHelper.getCurrentVersion())
                .getIbashoFloors(message)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Posts the ContactNameRequest to createPersonalFolder.
     */
    @Override
    public Flowable<ReasonResultResponse> sendDraft(ContactNameRequest message) {
        return TokenManager.createDefaultService().createPersonalFolder(message)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Reads the BizAnpi settings from the default service.
     */
    @Override
    public Flowable<BizAnpiContactResponse> fetchFolders() {
        return TokenManager.createDefaultService().getBizAnpiSettings()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * The id list goes to sortGroups as given, so its order is what the service receives.
     */
    @Override
    public Flowable<ResultErrorResponse> moveMessages(List<String> idList) {
        return TokenManager.createDefaultService().sortGroups(idList)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Uploads an image with its metadata as one multipart request of six parts.
     */
    public Flowable<BaseErrorResponse> uploadImage(int type,
                                              long id,
                                              File imageFile,
                                              boolean southWest,
                                              String shouldRemoveSiblings,
                                              boolean transfer) {
        // Guesses the MIME type from the file name's extension; an unknown extension gives null,
        // and the body is then built with no content type.
        String guessedType = URLConnection.guessContentTypeFromName(imageFile.getName());
        MediaType mediaType = guessedType != null ? MediaType.parse(guessedType) : null;
        String fileName = imageFile.getName();
        RequestBody requestBody = RequestBody.create(mediaType, imageFile);
        // The file part is sent under the field name imageData and keeps the file's own name.
        MultipartBody.Part imageData = MultipartBody.Part.createFormData("imageData", fileName, requestBody);

        // Scalar values become text parts in this order: type, id, image, southWest,
        // shouldRemoveSiblings, transfer. For example, type 1, id 42 and southWest true are sent
        // as "1", "42" and "true".
        return TokenManager.createDefaultService()
                .createBizcard(RequestBody.create(MultipartBody.FORM, Integer.toString(type)),
                        RequestBody.create(MultipartBody.FORM, Long.toString(id)),
                        imageData,
                        RequestBody.create(MultipartBody.FORM, Boolean.toString(southWest)),
                        RequestBody.create(MultipartBody.FORM, shouldRemoveSiblings),
                        RequestBody.create(MultipartBody.FORM, Boolean.toString(transfer)))
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Sends the given string to createGroup.
     */
    @Override
    public Flowable<ResultErrorResponse> deleteMessage(String message) {
        return TokenManager.createDefaultService().createGroup(message)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Sends the group id and new value to editGroup.
     */
    @Override
    public Flowable<ResultErrorResponse> updateMessage(String messageId, String message) {
        return TokenManager.createDefaultService()
                .editGroup(messageId, message)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Completable delete that sets its own threads: the request is subscribed on Schedulers.io()
     * and completion is observed on the Android main thread.
     */
    @Override
    public Completable watchMessage(String message) {
        return TokenManager.createDefaultService()
                // a personal folder's delete (FolderListPresenterImpl.openFolder: folder type 2)
                .deletePersonalFolder(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes display settings at the same home version that fetchInbox reads from.
     */
    @Override
    public Flowable<BaseErrorResponse> searchMessages(SetDefaultDisplayRequest message) {
        return TokenManager.createServiceForVersion(ApiVersionHelper.getVersionForHome())
                .updateUserInternalDispSettings(message)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Asks for the folder sort score for the given name prefix.
     */
    @Override
    public Flowable<SortScoreResponse> loadFolder(String nameStartsWith) {
        return TokenManager.createDefaultService().getFolderSortScore(nameStartsWith)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Posts the trimmed contacts request and emits the whole result list as one item.
     */
    @Override
    public Flowable<List<ContactResultResponse>> markRead(TrimmedContactsRequest message) {
        return TokenManager.createDefaultService().getBizcardOperators(message)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Delegates to loadFeedCached with needCount false; the second argument fills loadFeedCached's
     * second parameter and the page size stays 15.
     */
    @Override
    public Flowable<PaFolderListResponse> loadPage(int feedPosition, int offset) {
        return this.loadFeedCached(feedPosition, offset, false);
    }

    // Marks every loaded folder with the tab position it was requested for.
    private static DownloadFoldersResponse tagRecords(int feedPosition, DownloadFoldersResponse listResponse) throws Exception {
        // A null response or an empty folder list is returned untouched. Otherwise each entry gets
        // contactType equal to feedPosition, for example 1 for tab 1.
        if (listResponse != null && listResponse.getFolders().size() != 0) {
            for (DownloadFolders sub : listResponse.getFolders())
                sub.setContactType(feedPosition);
        }
        return listResponse;
    }

    /**
     * Sets type to feedPosition on every folder in the directory list and returns the same
     * response object. A null response, a null list and an empty list all pass through unchanged.
     */
    private static PaFolderListResponse tagEntries(int feedPosition, PaFolderListResponse directoryInfoResponse) throws Exception {
        if (directoryInfoResponse != null) {
            if (directoryInfoResponse.getPaDirectoryList() != null && directoryInfoResponse.getPaDirectoryList().size() != 0) {
                for (Folders subItem : directoryInfoResponse.getPaDirectoryList()) {
                    subItem.setType(feedPosition);
                }
            }
        }
        return directoryInfoResponse;
    }

    /**
     * Same stamping as tagEntries, used for the loadFeedCached pipeline.
     */
    private static PaFolderListResponse tagItems(int feedPosition, PaFolderListResponse directoryInfoResponse) throws Exception {
        if (directoryInfoResponse != null) {
            if (directoryInfoResponse.getPaDirectoryList() != null && directoryInfoResponse.getPaDirectoryList().size() != 0) {
                for (Folders subItem : directoryInfoResponse.getPaDirectoryList()) {
                    subItem.setType(feedPosition);
                }
            }
        }
        return directoryInfoResponse;
    }
}
