/*
 * Declares the Retrofit service interface through which the app talks to its backend: sign-in and
 * token exchange, user, department and company lookup, contact folders, groups and uploads, call
 * history and forwarding settings, password and profile data, thanks cards, floor maps and talk
 * rooms. Retrofit generates the implementation and turns each annotated method into one HTTP
 * request. The path, query, form fields, multipart parts or JSON body of that request come
 * straight from the method's arguments. The return type selects how the request runs: Flowable
 * methods run when subscribed through RxJava, Call methods are executed or enqueued by the caller,
 * Completable methods report only success or failure, and the single Response<ResponseBody> method
 * hands back the raw stream. The interface holds no state, so token handling and the order of
 * calls are left to whoever builds and uses the client.
 */
package api;

import app.api.ApiResponse;
import app.auth.request.AccessTokenRequest;
import app.auth.request.CodeRequest;
import app.auth.request.LoginRequest;
import app.auth.request.NonceRequest;
import app.auth.request.SessionRefreshRequest;
import app.login.base.AuthConfig;
import app.model.tenant.PersonalInfo;
import app.model.tenant.TenantTags;
import app.talk.TalkMessage;
import app.talk.FenneVan;
import app.talk.request.CreateRoomRequest;
import app.talk.request.FcmTokenRequest;
import app.talk.request.FenneVanTitleRequest;
import app.talk.request.TalkTextRequest;

import com.dalmenex.v2.data.model.ContactGroup;
import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.model.Department;
import com.dalmenex.v2.data.model.Destination;
import com.dalmenex.v2.data.model.FloorMap;
import com.dalmenex.v2.data.model.Floors;
import com.dalmenex.v2.data.model.UserInfo;
import com.dalmenex.v2.data.model.UserLocation;
import com.dalmenex.v2.data.source.remote.request.AccountRequest;
import com.dalmenex.v2.data.source.remote.request.AddThanksLikeCountRequest;
import com.dalmenex.v2.data.source.remote.request.CallSettingRequest;
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest;
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2;
import com.dalmenex.v2.data.source.remote.request.ContactNameRequest;
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest;
import com.dalmenex.v2.data.source.remote.request.DialNumberInfo;
import com.dalmenex.v2.data.source.remote.request.GroupIdsRequest;
import com.dalmenex.v2.data.source.remote.request.InitialPasswordRequest;
import com.dalmenex.v2.data.source.remote.request.PasswordChangeRequest;
import com.dalmenex.v2.data.source.remote.request.PasyncLabelRequest;
import com.dalmenex.v2.data.source.remote.request.ProfileRequest;
import com.dalmenex.v2.data.source.remote.request.SendThanksCardRequest;
import com.dalmenex.v2.data.source.remote.request.SetDefaultDisplayRequest;
import com.dalmenex.v2.data.source.remote.request.TrimmedContactsRequest;
import com.dalmenex.v2.data.source.remote.request.UpdateReactionRequest;
import com.dalmenex.v2.data.source.remote.request.VcfRequest;
import com.dalmenex.v2.data.source.remote.response.AuthTokenResponse;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse;
import com.dalmenex.v2.data.source.remote.response.BulkOperationResponse;
import com.dalmenex.v2.data.source.remote.response.CalledSearchResponse;
import com.dalmenex.v2.data.source.remote.response.CallForwardResponse;
import com.dalmenex.v2.data.source.remote.response.ContactSearchPageResponse;
import com.dalmenex.v2.data.source.remote.response.ContactSearchResponse;
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse;
import com.dalmenex.v2.data.source.remote.response.CallTransferResponse;
import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse;
import com.dalmenex.v2.data.source.remote.response.ContactCountResponse;
import com.dalmenex.v2.data.source.remote.response.ValidationErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadItemsResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadResponse;
import com.dalmenex.v2.data.source.remote.response.ContactListResponse;
import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse;
import com.dalmenex.v2.data.source.remote.response.ContactResultResponse;
import com.dalmenex.v2.data.source.remote.response.DefaultDisplaySettingResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionContactResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionListResponse;
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse;
import com.dalmenex.v2.data.source.remote.response.DownloadFoldersResponse;
import com.dalmenex.v2.data.source.remote.response.ErrorReasonResponse;
import com.dalmenex.v2.data.source.remote.response.GwsSchedulesResponse;
import com.dalmenex.v2.data.source.remote.response.ServerErrorResponse;
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse;
import com.dalmenex.v2.data.source.remote.response.O365SchedulesResponse;
import com.dalmenex.v2.data.source.remote.response.DalsaTecPickupResponse;
import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;
import com.dalmenex.v2.data.source.remote.response.PagedEntriesResponse;
import com.dalmenex.v2.data.source.remote.response.PagedItemsResponse;
import com.dalmenex.v2.data.source.remote.response.PagedRecordsResponse;
import com.dalmenex.v2.data.source.remote.response.PagedResponse;
import com.dalmenex.v2.data.source.remote.response.ReasonResultResponse;
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse;
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse;
import com.dalmenex.v2.data.source.remote.response.PasswordPolicyResponse;
import com.dalmenex.v2.data.source.remote.response.PasswordStatusResponse;
import com.dalmenex.v2.data.source.remote.response.PasyncLabelResponse;
import com.dalmenex.v2.data.source.remote.response.PbxIntegrationUsageResponse;
import com.dalmenex.v2.data.source.remote.response.PbxIntegrationUserTokenResponse;
import com.dalmenex.v2.data.source.remote.response.RegisteredUserSearchResponse;
import com.dalmenex.v2.data.source.remote.response.SendThanksCardResponse;
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionApiKeyResponse;
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionListResponse;
import com.dalmenex.v2.data.source.remote.response.ServiceErrorResponse;
import com.dalmenex.v2.data.source.remote.response.SortScoreResponse;
import com.dalmenex.v2.data.source.remote.response.ThanksCardResponse;
import com.dalmenex.v2.data.source.remote.response.ThanksLikeAddResponse;
import com.dalmenex.v2.data.source.remote.response.ThanksLikeListResponse;
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse;
import com.dalmenex.v2.data.source.remote.response.ThanksReactionsResponse;
import com.dalmenex.v2.data.source.remote.response.ThanksStampsResponse;
import com.dalmenex.v2.data.source.remote.response.ViewableResponse;
import com.dalmenex.v2.data.source.remote.response.ApiErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ResultErrorResponse;
import com.dalmenex.v2.data.source.remote.response.talk.TalkBaseResult;
import com.dalmenex.v2.data.source.remote.response.talk.FavoriteRoomAddResult;
import com.dalmenex.v2.data.source.remote.response.talk.FavoriteRoomDeleteResult;
import com.dalmenex.v2.data.source.remote.response.talk.FcmTokenSendResult;
import com.dalmenex.v2.data.source.remote.response.talk.TalkMessageIdentity;
import com.dalmenex.v2.data.source.remote.response.talk.TalkMessagePage;
import com.dalmenex.v2.data.source.remote.response.talk.ParticipantLeaveResult;
import com.dalmenex.v2.data.source.remote.response.talk.TalkParticipantPage;
import com.dalmenex.v2.data.source.remote.response.talk.ReadCountGetResult;
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanCreateResult;
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanTitleUpdateResult;
import com.dalmenex.v2.data.source.remote.response.GroupListResponse;
import information.model.InformationReadResponse;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import java.util.List;

public interface PhoneAppApi {

    // ===================================================================
    // 認証
    // ===================================================================

    /**
     * ログインしてトークンを取得
     */
    @POST("/api/sp/v1/authentication/token")
    Flowable<ApiResponse<AuthTokenResponse>> requestTokenWithLogin(@Body LoginRequest request);

    /**
     * セッションでトークンを取得
     */
    @POST("/api/sp/v1/authentication/token")
    Flowable<ApiResponse<AuthTokenResponse>> requestTokenWithSession(@Body SessionRefreshRequest request);

    /**
     * SSOログイン
     */
    @POST("/api/sp/v1/ssologin")
    Flowable<ApiResponse<AuthTokenResponse>> authOidc(@Body NonceRequest request);

    /**
     * SSO access-token exchange (MSAL token for an API key); the path follows the naming rule
     * shared with the stand-in server: /api/sp/v1/ + the method name in kebab case.
     */
    @POST("/api/sp/v1/ssologin/accessToken")
    Flowable<ApiResponse<AuthTokenResponse>> loginSso(@Body AccessTokenRequest request);

    // The same exchange, synchronous, for the 401 refresh of login type 2
    @POST("/api/sp/v1/ssologin/accessToken")
    Call<ApiResponse<AuthTokenResponse>> ssoLoginRx(@Body AccessTokenRequest request);

    // セッションでトークンを取得 (同期)
    @POST("/api/sp/v1/authentication/token")
    Call<ApiResponse<AuthTokenResponse>> requestTokenRx(@Body SessionRefreshRequest request);

    // SSOログイン (同期)
    @POST("/api/sp/v1/ssologin")
    Call<ApiResponse<AuthTokenResponse>> requestTokenOidc(@Body NonceRequest request);

    // ログインしてトークンを取得 (同期)
    @POST("/api/sp/v1/authentication/token")
    Call<ApiResponse<AuthTokenResponse>> requestTokenWithLoginSync(@Body LoginRequest request);

    /**
     * OIDC認証コードでトークンを取得
     */
    @POST("/api/sp/v1/authentication/oidc/processCode")
    Flowable<ApiResponse<AuthTokenResponse>> authOidcCode(@Body CodeRequest request);

    /**
     * SAML認証コードでトークンを取得
     */
    @POST("/api/sp/v1/authentication/saml/processCode")
    Flowable<ApiResponse<AuthTokenResponse>> authSamlCode(@Body CodeRequest request);

    /**
     * bizDアカウント認証コードでトークンを取得
     */
    @POST("/api/sp/v1/authentication/bizDAccount/processCode")
    Flowable<ApiResponse<AuthTokenResponse>> authBizDAccountCode(@Body CodeRequest request);

    /**
     * 認証方式を取得
     */
    @POST("/api/sp/v1/authMethod/")
    Flowable<ApiResponse<AuthConfig>> getAuthMethod(@Body AccountRequest request);

    // ===================================================================
    // ユーザー・コンタクト
    // ===================================================================

    /**
     * ユーザー情報取得
     */
    @GET("/api/sp/v1/userInfo")
    Flowable<ApiResponse<UserInfo>> getUserInfo();

    /**
     * ユーザー取得 (ID指定)
     */
    @GET("/api/sp/v1/users/{contactId}")
    Flowable<ApiResponse<Contact2>> getUserById(@Path("contactId") long contactId);

    /**
     * ユーザー取得 (accountID指定)
     */
    @GET("/api/sp/v1/users/accountId/{accountId}/")
    Flowable<ApiResponse<Contact2>> getUserByAccountId(@Path("accountId") String accountId);

    /**
     * ユーザー一覧取得
     */
    @GET("/api/sp/v1/users")
    Flowable<ApiResponse<PaContactListResponse>> getUsers(@Query("page") int page,
                                                            @Query("sort") String sort,
                                                            @Query("size") int size);

    /**
     * ユーザー一覧取得 (部署指定)
     */
    @GET("/api/sp/v1/users")
    Flowable<ApiResponse<PaContactListResponse>> getUsersByDivisions(@Query("page") int page,
                                                                       @Query("sort") String sort,
                                                                       @Query("size") int size,
                                                                       @Query("divisionIds") List<Long> divisionIds);

    /**
     * 登録済みユーザー検索
     */
    @GET("/api/sp/v1/users/registeredUsers")
    Flowable<ApiResponse<RegisteredUserSearchResponse>> getRegisteredUsers(@Query(value = "word", encoded = true) String word,
                                                                             @Query("page") int page,
                                                                             @Query("size") int size);

    /**
     * 部署一覧取得
     */
    @GET("/api/sp/v1/depts/{id}")
    Flowable<ApiResponse<List<Department>>> getDepartments(@Path("id") long id,
                                                             @Query("page") int page,
                                                             @Query("size") int size);

    /**
     * 部署のユーザー一覧取得
     */
    @GET("/api/sp/v1/depts/{id}/users")
    Flowable<ApiResponse<ContactSearchPageResponse>> getDepartmentUsers(@Path("id") long id,
                                                                        @Query("page") int page,
                                                                        @Query("size") int size,
                                                                        @Query("sort") String sort);

    /**
     * トーク可能なユーザー検索
     */
    @GET("/api/sp/v1/search?contactType=0&talkAvailable=true&confirmedContact=true")
    Flowable<ApiResponse<ContactPagingResponse>> searchContacts(@Query(value = "word", encoded = true) String word,
                                                                  @Query("page") String page,
                                                                  @Query("size") int size);

    /**
     * トーク可能なユーザー検索
     */
    @GET("/api/sp/v1/search?contactType=0&talkAvailable=true&confirmedContact=true")
    Flowable<ApiResponse<ContactPagingResponse>> searchContactsByType(@Query(value = "word", encoded = true) String word,
                                                                        @Query("size") int size);

    /**
     * ユーザー検索
     */
    @GET("/api/sp/v1/search")
    Flowable<ApiResponse<ContactPagingResponse>> searchWord(@Query(value = "word", encoded = true) String word,
                                                              @Query("page") String page,
                                                              @Query("sort") String sort,
                                                              @Query("size") int size);

    /**
     * ユーザー検索 (登録済みユーザーID指定)
     */
    @GET("/api/sp/v1/search")
    Flowable<ApiResponse<ContactPagingResponse>> searchRegisteredUser(@Query("contactType") String contactType,
                                                                        @Query(value = "word", encoded = true) String word,
                                                                        @Query("page") String page,
                                                                        @Query("sort") String sort,
                                                                        @Query("size") int size,
                                                                        @Query("registeredUserId") String registeredUserId);

    /**
     * ユーザー検索
     */
    @GET("/api/sp/v1/search")
    Flowable<ApiResponse<ContactPagingResponse>> searchSimple(@Query(value = "word", encoded = true) String word,
                                                                @Query("size") int size);

    /**
     * ユーザー検索
     */
    @GET("/api/sp/v1/search")
    Flowable<ApiResponse<ContactPagingResponse>> searchSorted(@Query(value = "word", encoded = true) String word,
                                                                                        @Query("sort") String sort,
                                                                                        @Query("size") int size);

    // ユーザー検索
    @GET("/api/sp/v1/search")
    Flowable<ApiResponse<ContactPagingResponse>> searchByWord(@Query(value = "word", encoded = true) String word,
                                                                @Query("page") String page,
                                                                @Query("size") int size);

    /**
     * ファイルアップロード (FCM通知指定)
     */
    @Multipart
    @POST("/api/sp/v1/upload/")
    Flowable<ApiResponse<BaseErrorResponse>> uploadFile(@Part("contactType") RequestBody contactType,
                                                          @Part("folderId") RequestBody folderId,
                                                          @Part("deviceId") RequestBody deviceId,
                                                          @Part MultipartBody.Part file,
                                                          @Part("fcmNotification") RequestBody isFcmNotification);

    /**
     * ファイルアップロード
     */
    @Multipart
    @POST("/api/sp/v1/upload/")
    Flowable<ApiResponse<BaseErrorResponse>> uploadFileMeta(@Part("contactType") RequestBody contactType,
                                                          @Part("folderId") RequestBody folderId,
                                                          @Part("deviceId") RequestBody deviceId,
                                                          @Part MultipartBody.Part file);

    /**
     * ファイルアップロード状態取得
     */
    @GET("/api/sp/v1/upload/result")
    Flowable<ApiResponse<BulkOperationResponse>> getUploadResult(
            @Query("deviceId") String deviceId);

    /**
     * 名刺アップロード
     */
    @Multipart
    @POST("/api/sp/v1/bizcard/")
    Flowable<ApiResponse<BaseErrorResponse>> createBizcard(@Part("contactType") RequestBody contactType,
                                                             @Part("folderId") RequestBody folderId,
                                                             @Part MultipartBody.Part file,
                                                             @Part("manualOcr") RequestBody isManualOCR,
                                                             @Part("language") RequestBody language,
                                                             @Part("trimmed") RequestBody isTrimmed);

    /**
     * 名刺のオペレーター入力を依頼
     */
    @POST("/api/sp/v1/bizcard/requestOperator")
    Flowable<ApiResponse<List<ContactResultResponse>>> getBizcardOperators(@Body TrimmedContactsRequest request);

    /**
     * フォルダ一覧を取得する (同期)
     */
    @GET("/api/sp/v1/{name}")
    Call<ApiResponse<PaFolderListResponse>> getNamedResourceRx(@Path("name") String name,
                                                               @Query("page") int page,
                                                               @Query("size") int size,
                                                               @Query("edit") boolean isEdit);

    /**
     * フォルダ一覧を取得する
     */
    @GET("/api/sp/v1/{name}")
    Flowable<ApiResponse<PaFolderListResponse>> getNamedResourceList(@Path("name") String name,
                                                                       @Query("page") int page,
                                                                       @Query("size") int size,
                                                                       @Query("edit") boolean isEdit);

    /**
     * フォルダを指定して連絡先を取得 (ソート指定)
     */
    @GET("/api/sp/v1/{name}/{id}")
    Flowable<ApiResponse<PaContactListResponse>> getEntityById(@Path("name") String name,
                                                                 @Path("id") long id,
                                                                 @Query("page") int page,
                                                                 @Query("size") int size,
                                                                 @Query("sort") String sort,
                                                                 @Query("email") boolean isEdit);

    /**
     * フォルダを指定して連絡先を取得
     */
    @GET("/api/sp/v1/{name}/{id}")
    Flowable<ApiResponse<PaContactListResponse>> searchEntity(@Path("name") String name,
                                                                @Path("id") long id,
                                                                @Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("email") boolean isEdit);

    /**
     * フォルダを指定して連絡先を検索
     */
    @GET("/api/sp/v1/{name}/{id}")
    Flowable<ApiResponse<ContactPagingResponse>> searchNamedResource(@Path("name") String name,
                                                                       @Path("id") String id,
                                                                       @Query(value = "word", encoded = true) String word,
                                                                       @Query("page") String page,
                                                                       @Query("sort") String sort,
                                                                       @Query("size") int size,
                                                                       @Query("registeredUserId") String registeredUserId);

    /**
     * 連絡先フォルダ一覧取得
     */
    @GET("/api/sp/v1/contacts/{name}/folders")
    Flowable<ApiResponse<DownloadFoldersResponse>> getContactFolders(@Path("name") String name,
                                                                       @Query("page") int page,
                                                                       @Query("size") int size);

    /**
     * Writes the user settings by POST to the same path that getUserSettings reads with GET, and
     * only the HTTP method tells the two apart. The body type PasyncLabelRequest and the read type
     * PasyncLabelResponse are separate classes, so a field added to one is not carried over to the
     * other. The write answers with an ErrorReasonResponse, not with a PasyncLabelResponse holding
     * the stored values, so reading the settings back needs a separate getUserSettings call.
     */
    @POST("/api/sp/v1/settings/user")
    Flowable<ApiResponse<ErrorReasonResponse>> updateSettingsUser(@Body PasyncLabelRequest request);

    /**
     * Reads the user settings with no arguments at all, so no user id is passed and nothing in
     * this method decides whose settings come back. It shares its path with updateSettingsUser
     * just above, which writes to the same resource by POST. The response is parsed into
     * PasyncLabelResponse, a different class from the request body used for writing.
     */
    @GET("/api/sp/v1/settings/user")
    Flowable<ApiResponse<PasyncLabelResponse>> getUserSettings();

    /**
     * パスワード変更
     */
    @PUT("/api/sp/v1/settings/user/password")
    Flowable<ApiResponse<BaseErrorResponse>> updatePassword(@Body PasswordChangeRequest request);

    /**
     * 部課ID指定でコンタクト取得 (ソート指定)
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsByFolder(@Path("lbc_code") String lbcCode,
                                                                            @Query("divisionId") long divisionId,
                                                                            @Query("size") int size,
                                                                            @Query("page") int page,
                                                                            @Query("sort") String sort);

    /**
     * 共通コンタクトダウンロード
     */
    @GET("/api/sp/v1/contacts/common/{folderId}/download")
    Flowable<ApiResponse<ContactDownloadResponse>> getCommonContactsDownload(@Path("folderId") long folderId,
                                                                               @Query("page") int page);

    /**
     * 部課ID指定でコンタクト取得
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsByDivision(@Path("lbc_code") String lbcCode,
                                                                              @Query("divisionId") long divisionId,
                                                                              @Query("size") int size,
                                                                              @Query("page") int page);

    /**
     * 部課ID指定でコンタクト取得 word指定
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsByDivisionWord(@Path("lbc_code") String lbcCode,
                                                                                  @Query("divisionId") long divisionId,
                                                                                  @Query("size") int size,
                                                                                  @Query("page") int page,
                                                                                  @Query(value = "word", encoded = true) String word);

    /**
     * コンタクト一覧をワード指定で検索
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsByWord(@Path("lbc_code") String lbcCode,
                                                                          @Query("size") int size,
                                                                          @Query("page") int page,
                                                                          @Query(value = "word", encoded = true) String word);

    /**
     * コンタクト一覧をソート指定で返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsSorted(@Path("lbc_code") String lbcCode,
                                                                          @Query("size") int size,
                                                                          @Query("page") int page,
                                                                          @Query("sort") String sort);

    /**
     * コンタクト一覧をword,ソート指定で返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsSortedBy(@Path("lbc_code") String lbcCode,
                                                                            @Query("size") int size,
                                                                            @Query("page") int page,
                                                                            @Query(value = "word", encoded = true) String word,
                                                                            @Query("sort") String sort);

    /**
     * コンタクト一覧をソート指定で返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsSortedList(@Path("lbc_code") String lbcCode,
                                                                              @Query("size") int size,
                                                                              @Query("page") int page,
                                                                              @Query("sort") String sort);

    /**
     * コンタクト一覧をword,ソート指定で返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsSearch(@Path("lbc_code") String lbcCode,
                                                                          @Query("size") int size,
                                                                          @Query("page") int page,
                                                                          @Query(value = "word", encoded = true) String word,
                                                                          @Query("sort") String sort);

    /**
     * コンタクト一覧をword指定で返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsWord(@Path("lbc_code") String lbcCode,
                                                                        @Query("size") int size,
                                                                        @Query("page") int page,
                                                                        @Query(value = "word", encoded = true) String word);

    /**
     * コンタクト一覧を返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsBasic(@Path("lbc_code") String lbcCode,
                                                                         @Query("size") int size,
                                                                         @Query("page") int page);

    /**
     * コンタクト一覧を返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsBasicPage(@Path("lbc_code") String lbcCode,
                                                                             @Query("size") int size,
                                                                             @Query("page") int page);

    /**
     * 部課ID指定でコンタクトをword,ソート指定で返す
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/contacts")
    Flowable<ApiResponse<DivisionContactResponse>> getLbcContactsFull(@Path("lbc_code") String lbcCode,
                                                                        @Query("divisionId") long divisionId,
                                                                        @Query("size") int size,
                                                                        @Query("page") int page,
                                                                        @Query(value = "word", encoded = true) String word,
                                                                        @Query("sort") String sort);

    /**
     * 部課一覧取得
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/division")
    Flowable<ApiResponse<DivisionListResponse>> getLbcDivisions(@Path("lbc_code") String lbcCode,
                                                                  @Query("size") int size,
                                                                  @Query("page") int page);

    /**
     * 部課ID指定で部課一覧取得
     */
    @GET("/api/sp/v1/lbc/{lbc_code}/division/{divisionId}")
    Flowable<ApiResponse<DivisionListResponse>> getLbcDivisionById(@Path("lbc_code") String lbcCode,
                                                                     @Path("divisionId") long divisionId,
                                                                     @Query("size") int size,
                                                                     @Query("page") int page);

    /**
     * 企業をword,ソート指定で検索
     */
    @GET("/api/sp/v1/lbc")
    Flowable<ApiResponse<CompanySearchResponse>> getLbcsOn(@Query("size") int size,
                                                                                  @Query("page") int page,
                                                             @Query(value = "word", encoded = true) String word,
                                                             @Query("sort") String sort);

    /**
     * 企業をword指定で検索
     */
    @GET("/api/sp/v1/lbc")
    Flowable<ApiResponse<CompanySearchResponse>> getLbcsSimple(@Query("size") int size,
                                                                 @Query("page") int page,
                                                                 @Query(value = "word", encoded = true) String word);

    /**
     * 企業一覧をソート指定で取得
     */
    @GET("/api/sp/v1/lbc")
    Flowable<ApiResponse<CompanySearchResponse>> getLbcsSorted(@Query("size") int size,
                                                                 @Query("page") int page,
                                                                 @Query("sort") String sort);

    /**
     * 企業一覧取得
     */
    @GET("/api/sp/v1/lbc")
    Flowable<ApiResponse<CompanySearchResponse>> getLbcsPaged(@Query("size") int size,
                                                                @Query("page") int page);

    /**
     * グループのコンタクトダウンロード
     */
    @GET("/api/sp/v1/groups/{groupId}/download")
    Flowable<ApiResponse<ContactDownloadItemsResponse>> downloadGroupFile(@Path("groupId") String groupId);

    /**
     * 内部連絡先の件数を取得
     */
    @GET("/api/sp/v1/contacts/internal/count")
    Flowable<ApiResponse<ContactCountResponse>> getInternalContactCount();

    /**
     * 内部ユーザーダウンロード
     */
    @GET("/api/sp/v1/contacts/internal/download")
    Flowable<ApiResponse<ContactDownloadResponse>> getInternalContactsDownload(@Query("page") int page);

    /**
     * 個人ユーザーダウンロード
     */
    @GET("/api/sp/v1/contacts/personal/{folderId}/download")
    Flowable<ApiResponse<ContactDownloadResponse>> getPersonalContactsDownload(
            @Path("folderId") long id, @Query("page") int page);

    /**
     * ユーザーコンタクトグループ一覧取得
     */
    @GET("/api/sp/v1/groups")
    Flowable<ApiResponse<List<ContactGroup>>> getGroups();

    /**
     * コンタクトの所属グループ取得
     */
    @GET("/api/sp/v1/contacts/{contactId}/groups")
    Flowable<ApiResponse<GroupListResponse>> getContactGroups(@Path("contactId") long contactId);

    /**
     * ユーザーコンタクトのグループ情報を更新
     */
    @POST("/api/sp/v1/contacts/{contactId}/groups")
    Flowable<ApiResponse<BaseErrorResponse>> updateContactGroups(@Path("contactId") long contactId, @Body GroupIdsRequest contactIdsRequest);

    /**
     * ユーザーコンタクトグループ追加
     */
    @FormUrlEncoded
    @POST("/api/sp/v1/groups/add")
    Flowable<ApiResponse<ResultErrorResponse>> createGroup(@Field("groupName") String groupName);

    /**
     * ユーザーコンタクトグループ削除
     */
    @DELETE("/api/sp/v1/groups/{groupId}")
    Completable deleteGroup(@Path("groupId") String id);

    /**
     * ユーザーコンタクトグループ編集
     */
    @FormUrlEncoded
    @POST("/api/sp/v1/groups/edit")
    Flowable<ApiResponse<ResultErrorResponse>> editGroup(@Field("groupId") String id, @Field("groupName") String groupName);

    /**
     * ユーザーコンタクトグループソート
     */
    @FormUrlEncoded
    @POST("/api/sp/v1/groups/sort")
    Flowable<ApiResponse<ResultErrorResponse>> sortGroups(@Field("groupId") List<String> groups);

    /**
     * 個人フォルダ作成
     */
    @POST("/api/sp/v1/personals/folder/")
    Flowable<ApiResponse<ReasonResultResponse>> createPersonalFolder(@Body ContactNameRequest nameRequest);

    /**
     * 個人フォルダ更新用
     */
    @POST("/api/sp/v1/personals/folder/{personalId}/")
    Flowable<ApiResponse<ReasonResultResponse>> updatePersonalFolder(@Path("personalId") String id, @Body ContactNameRequest displayNameRequest);

    /**
     * 個人フォルダ削除用
     */
    @DELETE("/api/sp/v1/personals/folder/{personalId}/")
    Completable deletePersonalFolder(@Path("personalId") String id);

    /**
     * 個人フォルダのソートスコア取得
     */
    @GET("/api/sp/v1/personals/folder/sortScore/{folderId}")
    Flowable<ApiResponse<SortScoreResponse>> getFolderSortScore(@Path("folderId") String folderId);

    /**
     * 個人連絡先更新
     */
    @Multipart
    @POST("/api/sp/v1/personals/detail/{contactId}")
    Flowable<ApiResponse<ApiErrorResponse>> updatePersonalDetail(
            @Path("contactId") long id,
                                                            @Part("name") RequestBody name,
                                                            @Part("nameKana") RequestBody nameKana,
                                                            @Part("nameAlphabet") RequestBody nameAlphabet,
                                                            @Part("phoneNum") RequestBody phoneNum,
                                                            @Part("mobileNum") RequestBody mobileNum,
                                                            @Part("companyMobileNum") RequestBody companyMobileNum,
                                                            @Part("personalMobileNum") RequestBody personalMobileNum,
                                                            @Part("faxNum") RequestBody faxNum,
                                                            @Part("email1") RequestBody email1,
                                                            @Part("email2") RequestBody email2,
                                                            @Part("companyName") RequestBody companyName,
                                                            @Part("companyZipCode") RequestBody companyZipCode,
                                                            @Part("companyNameKana") RequestBody companyNameKana,
                                                            @Part("companyPhoneNum") RequestBody companyPhoneNum,
                                                            @Part("companyAddress1") RequestBody companyAddress1,
                                                            @Part("companyAddress2") RequestBody companyAddress2,
                                                            @Part("divisionName") RequestBody divisionName,
                                                            @Part("divisionNameKana") RequestBody divisionNameKana,
                                                            @Part("divisionZipcode") RequestBody divisionZipcode,
                                                            @Part("divisionAddress1") RequestBody divisionAddress1,
                                                            @Part("divisionAddress2") RequestBody divisionAddress2,
                                                            @Part("divisionPhoneNum") RequestBody divisionPhoneNum,
                                                            @Part("position") RequestBody position,
                                                            @Part("memo") RequestBody memo,
                                                            @Part("remarks") RequestBody remarks,
                                                            @Part("skill") RequestBody skill,
                                                            @Part("webUrl") RequestBody webUrl,
                                                            @Part("divisionUrl") RequestBody divisionUrl,
                                                            @Part("companyUrl") RequestBody companyUrl,
                                                            @Part("deleteImage") RequestBody deleteImage,
                                                            @Part("sortScore") RequestBody sortScore,
                                                            @Part MultipartBody.Part file);

    /**
     * 個人フォルダに連絡先を保存
     */
    @Multipart
    @POST("/api/sp/v1/personals/{folderId}")
    Flowable<ApiResponse<ApiErrorResponse>> updatePersonalFolderDetail(
            @Path("folderId") long id,
            @Part("name") RequestBody name,
            @Part("nameKana") RequestBody nameKana,
            @Part("nameAlphabet") RequestBody nameAlphabet,
            @Part("phoneNum") RequestBody phoneNum,
            @Part("mobileNum") RequestBody mobileNum,
            @Part("companyMobileNum") RequestBody companyMobileNum,
            @Part("personalMobileNum") RequestBody personalMobileNum,
            @Part("faxNum") RequestBody faxNum,
            @Part("email1") RequestBody email1,
            @Part("email2") RequestBody email2,
            @Part("companyName") RequestBody companyName,
            @Part("companyZipCode") RequestBody companyZipCode,
            @Part("companyNameKana") RequestBody companyNameKana,
            @Part("companyPhoneNum") RequestBody companyPhoneNum,
            @Part("companyAddress1") RequestBody companyAddress1,
            @Part("companyAddress2") RequestBody companyAddress2,
            @Part("divisionName") RequestBody divisionName,
            @Part("divisionNameKana") RequestBody divisionNameKana,
            @Part("divisionZipcode") RequestBody divisionZipcode,
            @Part("divisionAddress1") RequestBody divisionAddress1,
            @Part("divisionAddress2") RequestBody divisionAddress2,
            @Part("divisionPhoneNum") RequestBody divisionPhoneNum,
            @Part("position") RequestBody position,
            @Part("memo") RequestBody memo,
            @Part("remarks") RequestBody remarks,
            @Part("skill") RequestBody skill,
            @Part("webUrl") RequestBody webUrl,
            @Part("divisionUrl") RequestBody divisionUrl,
            @Part("companyUrl") RequestBody companyUrl,
            @Part("deleteImage") RequestBody deleteImage,
            @Part("sortScore") RequestBody sortScore,
            @Part MultipartBody.Part file);

    /**
     * 個人連絡先の詳細取得用
     */
    @GET("/api/sp/v1/personals/detail/{personalId}")
    Flowable<ApiResponse<Contact2>> getPersonalDetail(@Path("personalId") long id);

    /**
     * 個人連絡先の削除用
     */
    @DELETE("/api/sp/v1/personals/detail/{contactId}")
    Completable deletePersonalDetail(@Path("contactId") long id);

    /**
     * vcfを解析して連絡先を取得
     */
    @POST("/api/sp/v1/vcfParse")
    Flowable<ApiResponse<Contact2>> parseVcf(@Body VcfRequest vcfRequest);

    /**
     * オフィスリンクのピックアップ取得
     */
    @GET("/api/sp/v1/dalsatec/pickup")
    Flowable<ApiResponse<DalsaTecPickupResponse>> getDalsaTecPickup();

    /**
     * 通話履歴取得
     */
    @GET("/api/sp/v1/{call}")
    Flowable<ApiResponse<ContactSearchResponse>> getCallHistory(@Path("call") String call,
                                                                @Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("word") String word);

    /**
     * 発信元番号で着信を検索
     */
    @FormUrlEncoded
    @POST("/api/sp/v1/called/search")
    Flowable<ApiResponse<CalledSearchResponse>> searchCalled(@Field("fromNum") String fromNumber);

    /**
     * 発信
     */
    @Multipart
    @POST("/api/sp/v1/calling")
    Flowable<ApiResponse<BaseErrorResponse>> startCall(@Part("from") RequestBody fromNumber,
                                                          @Part("to") RequestBody toNumber);

    /**
     * 通話履歴ポスト用
     */
    @Multipart
    @POST("/api/sp/v1/called")
    Call<ApiResponse<BaseErrorResponse>> postCallRecord(@Part("from") RequestBody fromNumber,
                                                        @Part("to") RequestBody toNumber,
                                                        @Part("duration") RequestBody duration,
                                                        @Part("time") RequestBody time);

    /**
     * CUCMコールバック
     */
    @POST("/api/sp/v1/pbx/cucm/callBack")
    Flowable<ApiResponse<BaseErrorResponse>> createCucmCallBack(@Body DialNumberInfo dialNumberInfo);

    /**
     * 転送設定取得
     */
    @GET("/api/sp/v1/pbx/cucm/transferSetting")
    Flowable<ApiResponse<CallTransferResponse>> getTransferSetting();

    /**
     * 転送先設定
     */
    @FormUrlEncoded
    @POST("/api/sp/v1/pbx/cucm/transferSetting")
    Flowable<ApiResponse<ServiceErrorResponse>> updateCucmTransferSetting(@Field("destNumber") String destination,
                                                                           @Field("timeout") String timeout,
                                                                           @Field("transferMode") int mode);

    /**
     * 発信設定の取得
     */
    @GET("/api/sp/v1/spCallSettings")
    Flowable<ApiResponse<CallSettingsResponse>> getSpCallSettings();

    /**
     * 転送先一覧の取得
     */
    @GET("/api/sp/v1/userDest")
    Flowable<ApiResponse<DestinationsResponse>> getUserDest();


    /**
     * 転送先一覧を更新
     */
    @PUT("/api/sp/v1/userDest/custom")
    Completable updateUserDestCustom(@Body List<Destination> destinations);

    /**
     * 現在の転送先を更新
     */
    @PUT("/api/sp/v1/userDest/current")
    Completable updateUserDestCurrent(@Body Destination destination);


    /**
     * その他の電話番号を編集
     */
    @PUT("/api/sp/v1/userDest/other")
    Completable updateUserDestOther(@Body DestinationTemporaryRequest destination);

    /**
     * 転送先をリセット
     */
    @PUT("/api/sp/v1/userDest/reset")
    Completable resetUserDest();

    /**
     * モバイルコネクト設定を更新
     */
    @FormUrlEncoded
    @POST("/api/sp/v1/pbx/cucm/mobileConnectSetting")
    Flowable<ApiResponse<ServerErrorResponse>> updateRalviRexSetting(
            @Field("destNumber") String number,
            @Field("enable") String isEnable);

    /**
     * オフィスリンク転送設定取得
     */
    @GET("/api/sp/v1/dalsatec/transfer")
    Flowable<ApiResponse<DalsaTecTransferSettingsResponse>> getDalsaTecTransfer();

    /**
     * 内部連絡先の表示設定取得
     */
    @GET("/api/sp/v1/userInternalDispSettings")
    Flowable<ApiResponse<DefaultDisplaySettingResponse>> getUserInternalDispSettings();

    /**
     * 内部連絡先の表示設定更新
     */
    @POST("/api/sp/v1/userInternalDispSettings")
    Flowable<ApiResponse<BaseErrorResponse>> updateUserInternalDispSettings(@Body SetDefaultDisplayRequest defaultDisplayRequest);

    /**
     * お知らせ既読状態取得
     */
    @GET("/api/sp/v1/information/allInformationReadStatus")
    Flowable<ApiResponse<InformationReadResponse>> getInformationReadStatus();

    /**
     * ibasho マップの最終更新日時を取得
     */
    @GET("/api/sp/v1/ibasho/map/lastModifiedDateTimes")
    Flowable<ApiResponse<Floors>> getIbashoLastModified();

    /**
     * Floors一覧を取得
     */
    @GET("/api/sp/v1/ibasho/floors")
    Flowable<ApiResponse<ContactListResponse>> getIbashoFloors(@Query("contactIds") String contactIds);

    /**
     * ibasho 地図の画像を取得する
     */
    @GET("/api/sp/v1/ibasho/mapImage")
    Flowable<ApiResponse<FloorMap>> getIbashoMapImage(@Query("floorName") String mapName);

    /**
     * ibasho 地図一覧を取得する
     */
    @GET("/api/sp/v1/ibasho/map")
    Flowable<ApiResponse<List<FloorMap>>> getIbashoMaps(@Query("floorNameOnly") boolean floorNameOnly);

    /**
     * ibasho ユーザーの位置を取得する
     */
    @GET("/api/sp/v1/ibasho/userLocation")
    Flowable<ApiResponse<UserLocation>> getUserLocation(@Query("contactId") long contactId,
                                                          @Query("deviceType") String deviceType);

    /**
     * FCMトークン更新
     */
    @PUT("/api/sp/v1/fcmToken")
    Flowable<ApiResponse<FcmTokenSendResult>> updateFcmToken(@Body FcmTokenRequest fcmTokenRequest);

    /**
     * userConnectionToken 取得
     */
    @GET("/api/sp/v1/pbxApi/user/oauth2token")
    Flowable<ApiResponse<PbxIntegrationUserTokenResponse>> getOauth2Token();

    /**
     * OAuth2 連携状態取得
     */
    @GET("/api/sp/v1/pbxApi/user/oauth2status")
    Flowable<ApiResponse<PbxIntegrationUsageResponse>> getOauth2Status();

    /**
     * PBX Callback
     */
    @POST("/api/sp/v1/pbxApi/callBack")
    Flowable<ApiResponse<BaseErrorResponse>> postPbxApiCallBack(@Body CallSettingRequest callSettingRequest);

    /**
     * APIH Callback
     */
    @POST("/api/sp/v1/pbx/apih/callBack")
    Flowable<ApiResponse<BaseErrorResponse>> postApihCallBack(@Body DialNumberInfo dialNumberInfo);

    /**
     * 初期パスワード変更
     */
    @PUT("/api/sp/v1/password/initialChange")
    Flowable<ApiResponse<BaseErrorResponse>> changePassword(@Body InitialPasswordRequest passwordRequest);

    /**
     * パスワードポリシー取得
     */
    @GET("/api/sp/v1/password/policy")
    Flowable<ApiResponse<PasswordPolicyResponse>> getPasswordPolicy();

    /**
     * パスワード状態取得
     */
    @GET("/api/sp/v1/password/status")
    Flowable<ApiResponse<PasswordStatusResponse>> getPasswordStatus();

    /**
     * Mobile connection setting
     */
    @GET("/api/sp/v1/pbx/cucm/mobileConnectSetting")
    Flowable<ApiResponse<CallForwardResponse>> getRalviRexSetting();

    /**
     * 安否確認設定取得
     */
    @GET("/api/sp/v1/bizAnpi/settings")
    Flowable<ApiResponse<BizAnpiContactResponse>> getBizAnpiSettings();


    /* ここから感謝カード機能に関するメソッド */

    /**
     * 部署一覧取得
     */
    @GET("/api/sp/v1/thanks/divisions")
    Flowable<ApiResponse<PagedEntriesResponse>> getThanksDivisions(@Query("searchName") String searchName,
                                                                     @Query("size") int pageSize,
                                                                     @Query("page") int pageIndex);
    /**
     * 感謝カード用ユーザー取得
     */
    @GET("/api/sp/v1/thanks/users")
    Flowable<ApiResponse<PagedRecordsResponse>> getThanksUsers(@Query("searchName") String searchName,
                                                                 @Query("size") int pageSize,
                                                                 @Query("page") int pageIndex);

    /**
     * 送信相手を取得
     */
    @GET("/api/sp/v1/thanks/destinations")
    Flowable<ApiResponse<PagedItemsResponse>> getThanksDestinations(@Query("accountId") String accountId);

    /**
     * 送信相手を検索
     */
    @GET("/api/sp/v1/thanks/destinations")
    Flowable<ApiResponse<PagedItemsResponse>> searchThanksDestinations(@Query("searchName") String searchName,
                                                                         @Query("size") int pageSize,
                                                                         @Query("page") int pageIndex);

    /**
     * 送信相手の履歴
     */
    @GET("/api/sp/v1/thanks/destinations/histories")
    Flowable<ApiResponse<PagedItemsResponse>> getThanksDestinationHistories(@Query("size") int pageSize);

    /**
     * カードを取得
     */
    @GET("/api/sp/v1/thanks/cards")
    Flowable<ApiResponse<ThanksCardResponse>> getThanksCards(@Query("size") int pageSize,
                                                               @Query("page") int pageIndex);

    /**
     * カードを取得(部署指定)
     */
    @GET("/api/sp/v1/thanks/cards")
    Flowable<ApiResponse<ThanksCardResponse>> getThanksCardsByDivisions(@Query("size") int pageSize,
                                                                           @Query("page") int pageIndex,
                                                                            @Query("divisionIds") List<Long> divisionIds);

    /**
     * カードを取得(送信者指定)
     */
    @GET("/api/sp/v1/thanks/cards")
    Flowable<ApiResponse<ThanksCardResponse>> getThanksCardsFromUser(@Query("size") int pageSize,
                                                                          @Query("page") int pageIndex,
                                                                          @Query("fromUserId") long userId);

    /**
     * カードを取得(受信者指定)
     */
    @GET("/api/sp/v1/thanks/cards")
    Flowable<ApiResponse<ThanksCardResponse>> getThanksCardsToUser(@Query("size") int pageSize,
                                                                       @Query("page") int pageIndex,
                                                                       @Query("toUserId") long userId);

    /**
     * スタンプ一覧取得
     */
    @GET("/api/sp/v1/thanks/stamps")
    Flowable<ApiResponse<ThanksStampsResponse>> getThanksStamps();

    /**
     * リアクション一覧取得
     */
    @GET("/api/sp/v1/thanks/reactions")
    Flowable<ApiResponse<ThanksReactionsResponse>> getThanksReactions();

    /**
     * カードのいいね一覧取得
     */
    @GET("/api/sp/v1/thanks/cards/{cardId}/likes")
    Flowable<ApiResponse<ThanksLikeListResponse>> getThanksCardLikes(@Path("cardId") long cardId);

    /**
     * ユーザーのプロフィールが閲覧可能か
     */
    @GET("/api/sp/v1/thanks/users/{userId}/profileViewable")
    Flowable<ApiResponse<ViewableResponse>> getThanksProfileViewable(@Path("userId") long userId);

    /**
     * ユーザーの持つポイント状態を取得
     */
    @GET("/api/sp/v1/thanks/point/status")
    Flowable<ApiResponse<ThanksPointResponse>> getThanksPointStatus();

    /**
     * カードを送信
     */
    @POST("/api/sp/v1/thanks/cards")
    Flowable<ApiResponse<SendThanksCardResponse>> createThanksCard(@Body SendThanksCardRequest sendThanksCardRequest);

    /**
     * 閲覧ログを作成する
     */
    @POST("/api/sp/v1/thanks/writeBrowsingLog")
    Completable postBrowsingLog();

    /**
     * カードにいいね追加
     */
    @POST("/api/sp/v1/thanks/cards/{cardId}/likes")
    Flowable<ApiResponse<ThanksLikeAddResponse>> likeThanksCard(@Path("cardId") long cardId,
                                                                  @Body AddThanksLikeCountRequest likeCountRequest);

    /**
     * カードにリアクション追加
     */
    @PUT("/api/sp/v1/thanks/cards/{cardId}/receivers/{receiverId}/reaction")
    Completable updateThanksReaction(@Path("cardId") long cardId,
                                     @Path("receiverId") long receiverId,
                                     @Body UpdateReactionRequest reactionRequest);

    /**
     * カードを削除
     */
    @DELETE("/api/sp/v1/thanks/cards/{cardId}")
    Completable deleteThanksCard(@Path("cardId") long cardId);

    /**
     * 接続済みサービスの一覧を取得
     */
    @GET("/api/sp/v1/paapi/services")
    Flowable<ApiResponse<ServiceConnectionListResponse>> getPaapiServices();

    /**
     * 接続済みサービスのAPIキーを取得
     */
    @GET("/api/sp/v1/paapi/services/{tenantPaApiServiceSettingsId}/apiKey")
    Flowable<ApiResponse<ServiceConnectionApiKeyResponse>> getPaapiApiKey(@Path("tenantPaApiServiceSettingsId") String settingId);

    /**
     * o365のステータス
     */
    @POST("/api/sp/v1/o365/status")
    Flowable<ApiResponse<O365PresenceStatusResponse>> updateO365Status(@Body ContactIdsRequest2 request);

    /**
     * o365のスケジュール一覧を取得する
     */
    @GET("/api/sp/v1/o365/schedules/{contactId}")
    Flowable<ApiResponse<O365SchedulesResponse>> getO365Schedules(@Path("contactId") long contactId);

    /**
     * GWSのスケジュール一覧を取得する
     */
    @GET("/api/sp/v1/gws/schedules/{contactId}")
    Flowable<ApiResponse<GwsSchedulesResponse>> getGwsSchedules(@Path("contactId") long contactId);

    /**
     * 内部連絡先の個人情報取得
     */
    @GET("/api/sp/v1/internalContact/personalInfo/{contactId}")
    Flowable<ApiResponse<PersonalInfo>> getPersonalInfo(@Path("contactId") long contactId);

    /**
     * 自分の個人情報を更新
     */
    @PATCH("/api/sp/v1/internalContact/personalInfo/me")
    Flowable<ApiResponse<PersonalInfo>> updateMyPersonalInfo(@Body ProfileRequest request);

    /**
     * 個人情報のタグ一覧取得
     */
    @GET("/api/sp/v1/internalContact/personalInfo/tags")
    Flowable<ApiResponse<TenantTags>> getPersonalInfoTags(@Query("tagType") String tagType);

    /**
     * タグに紐づくユーザー一覧取得
     */
    @GET("/api/sp/v1/internalContact/personalInfo/tags/{tagId}/users")
    Flowable<ApiResponse<ContactPagingResponse>> getTagUsers(@Path("tagId") long tagId,
                                                               @Query("size") int size,
                                                               @Query("page") int page,
                                                               @Query("sort") String sort);

    /**
     * 共通連絡先詳細情報取得
     */
    @GET("/api/sp/v1/commons/detail/{contactId}")
    Flowable<ApiResponse<Contact2>> getCommonDetail(@Path("contactId") long id);

    /**
     * 共通連絡先更新
     */
    @Multipart
    @POST("/api/sp/v1/commons/{commonId}")
    Flowable<ApiResponse<ApiErrorResponse>> updateContactDetail(
            @Path("commonId") long id, @Part("name") RequestBody name,
            @Part("nameKana") RequestBody nameKana,
            @Part("nameAlphabet") RequestBody nameAlphabet,
            @Part("phoneNum") RequestBody phoneNum,
            @Part("mobileNum") RequestBody mobileNum,
            @Part("companyMobileNum") RequestBody companyMobileNum,
            @Part("personalMobileNum") RequestBody personalMobileNum,
            @Part("faxNum") RequestBody faxNum,
            @Part("email1") RequestBody email1,
            @Part("email2") RequestBody email2,
            @Part("companyName") RequestBody companyName,
            @Part("companyZipCode") RequestBody companyZipCode,
            @Part("companyNameKana") RequestBody companyNameKana,
            @Part("companyPhoneNum") RequestBody companyPhoneNum,
            @Part("companyAddress1") RequestBody companyAddress1,
            @Part("companyAddress2") RequestBody companyAddress2,
            @Part("divisionName") RequestBody divisionName,
            @Part("divisionNameKana") RequestBody divisionNameKana,
            @Part("divisionZipcode") RequestBody divisionZipcode,
            @Part("divisionAddress1") RequestBody divisionAddress1,
            @Part("divisionAddress2") RequestBody divisionAddress2,
            @Part("divisionPhoneNum") RequestBody divisionPhoneNum,
            @Part("position") RequestBody position,
            @Part("memo") RequestBody memo,
            @Part("remarks") RequestBody remarks,
            @Part("skill") RequestBody skill,
            @Part("webUrl") RequestBody webUrl,
            @Part("divisionUrl") RequestBody divisionUrl,
            @Part("companyUrl") RequestBody companyUrl,
            @Part("deleteImage") RequestBody deleteImage,
            @Part("sortScore") RequestBody sortScore,
            @Part MultipartBody.Part file);

    /**
     * 共通連絡先詳細更新
     */
    @Multipart
    @POST("/api/sp/v1/commons/detail/{contactId}")
    Flowable<ApiResponse<ApiErrorResponse>> updateCommonDetail(
            @Path("contactId") long id, @Part("name") RequestBody name,
            @Part("nameKana") RequestBody nameKana,
            @Part("nameAlphabet") RequestBody nameAlphabet,
            @Part("phoneNum") RequestBody phoneNum,
            @Part("mobileNum") RequestBody mobileNum,
            @Part("companyMobileNum") RequestBody companyMobileNum,
            @Part("personalMobileNum") RequestBody personalMobileNum,
            @Part("faxNum") RequestBody faxNum,
            @Part("email1") RequestBody email1,
            @Part("email2") RequestBody email2,
            @Part("companyName") RequestBody companyName,
            @Part("companyZipCode") RequestBody companyZipCode,
            @Part("companyNameKana") RequestBody companyNameKana,
            @Part("companyPhoneNum") RequestBody companyPhoneNum,
            @Part("companyAddress1") RequestBody companyAddress1,
            @Part("companyAddress2") RequestBody companyAddress2,
            @Part("divisionName") RequestBody divisionName,
            @Part("divisionNameKana") RequestBody divisionNameKana,
            @Part("divisionZipcode") RequestBody divisionZipcode,
            @Part("divisionAddress1") RequestBody divisionAddress1,
            @Part("divisionAddress2") RequestBody divisionAddress2,
            @Part("divisionPhoneNum") RequestBody divisionPhoneNum,
            @Part("position") RequestBody position,
            @Part("memo") RequestBody memo,
            @Part("remarks") RequestBody remarks,
            @Part("skill") RequestBody skill,
            @Part("webUrl") RequestBody webUrl,
            @Part("divisionUrl") RequestBody divisionUrl,
            @Part("companyUrl") RequestBody companyUrl,
            @Part("deleteImage") RequestBody deleteImage,
            @Part("sortScore") RequestBody sortScore,
            @Part MultipartBody.Part file);

    /**
     * 共通連絡先詳細情報削除
     */
    @DELETE("/api/sp/v1/commons/detail/{contactId}")
    Completable deleteCommonDetail(@Path("contactId") long id);

    /*******************************************************************
     * コンタクト削除
     ******************************************************************/
    @HTTP(hasBody = true, method = "DELETE", path = "/api/sp/v1/{type}/{commonId}")
    Flowable<ApiResponse<ValidationErrorResponse>> deleteResource(@Path("type") String type,
                                                                  @Path("commonId") long categoryId,
                                                                  @Body ContactIdsRequest contactIdsRequest);





    // ===================================================================
    // Talk関連
    // ===================================================================

    // --- Talk部屋 ---
    @GET("/api/sp/v1/gotalk/room/{fenneVanId}")
    Flowable<ApiResponse<FenneVan>> getFenneVan(@Path("fenneVanId") long fenneVanId);

    /**
     * Creates a talk room. It takes the same CreateRoomRequest and returns the same
     * FenneVanCreateResult as createTalkGroupRoom. Only the path differs, so the kind of room made
     * depends on which method is called, not on the body.
     */
    @POST("/api/sp/v1/gotalk/room/create")
    Flowable<ApiResponse<FenneVanCreateResult>> createFenneVan(@Body CreateRoomRequest request);

    /**
     * Creates a group talk room from the same request type as createFenneVan. CreateRoomRequest is
     * also the body of postTalkParticipant, so a change to its fields affects all three endpoints.
     */
    @POST("/api/sp/v1/gotalk/room/createGroup")
    Flowable<ApiResponse<FenneVanCreateResult>> createTalkGroupRoom(@Body CreateRoomRequest request);

    /**
     * Renames a room by PATCH on the title sub-path. The body is FenneVanTitleRequest, not the
     * full FenneVan.
     */
    @PATCH("/api/sp/v1/gotalk/room/{fenneVanId}/title")
    Flowable<ApiResponse<FenneVanTitleUpdateResult>> updateTalkTitle(@Path("fenneVanId") long fenneVanId,
                                                                        @Body FenneVanTitleRequest request);

    /**
     * Lists the participants of one room a page at a time. Page and size are sent as query values
     * with no defaults, and since both are primitive ints they are sent on every call. Whatever
     * numbering the server expects for the first page must therefore be passed by the caller. The
     * same participant path is reached by GET here, by POST in postTalkParticipant and by DELETE
     * in deleteTalkParticipant, and only the HTTP method selects listing, adding or removing. For
     * example, room 42 with page 0 and size 50 requests
     * /api/sp/v1/gotalk/room/42/participant?page=0&size=50.
     */
    @GET("/api/sp/v1/gotalk/room/{fenneVanId}/participant")
    Flowable<ApiResponse<TalkParticipantPage>> getTalkParticipants(@Path("fenneVanId") long fenneVanId,
                                                                      @Query("page") int page,
                                                                      @Query("size") int size);

    /**
     * Adds participants to an existing room by POST on the participant path. It reuses
     * CreateRoomRequest, the same body type that createFenneVan and createTalkGroupRoom send, so a
     * change to that class alters this request too. The room is picked by the id in the path. The
     * answer is a plain TalkBaseResult, not a FenneVan or a participant page, so the updated
     * member list is not returned here and has to be read with getTalkParticipants.
     */
    @POST("/api/sp/v1/gotalk/room/{fenneVanId}/participant")
    Flowable<ApiResponse<TalkBaseResult>> postTalkParticipant(@Path("fenneVanId") long fenneVanId,
                                                                  @Body CreateRoomRequest request);

    /**
     * Removes participants from a room. getUsersByDivisions takes a List<Long>, which Retrofit
     * repeats as one parameter per element, but contactIds here is a single String. The caller
     * must join several ids into one value in whatever form the server parses, and Retrofit sends
     * it as one contactIds parameter. A null value drops the parameter from the URL entirely,
     * because Retrofit omits null query values. The DELETE carries no body, so the ids can travel
     * only in the query string.
     */
    @DELETE("/api/sp/v1/gotalk/room/{fenneVanId}/participant")
    Flowable<ApiResponse<ParticipantLeaveResult>> deleteTalkParticipant(@Path("fenneVanId") long fenneVanId,
                                                                          @Query("contactIds") String contactIds);

    // --- Talk メッセージ ---
    @GET("/api/sp/v1/gotalk/room/{fenneVanId}/newer")
    Flowable<ApiResponse<TalkMessagePage>> getTalkNewerRead(@Path("fenneVanId") long fenneVanId,
                                                               @Query("size") int size,
                                                               @Query("read") boolean read);

    /**
     * Fetches messages newer than a given message. fromTalkMessageId marks the starting point, and
     * size caps how many messages come back. It shares its path with getTalkNewerRead, which
     * leaves out fromTalkMessageId, so the starting point is then not set by the client. The read
     * flag is sent on every call, because a primitive boolean has no unset state, so callers must
     * choose true or false explicitly. For example, fromMessageId 120, size 30 and read true
     * produce ?fromTalkMessageId=120&size=30&read=true, in the order the parameters are declared.
     */
    @GET("/api/sp/v1/gotalk/room/{fenneVanId}/newer")
    Flowable<ApiResponse<TalkMessagePage>> getTalkNewerMessages(@Path("fenneVanId") long fenneVanId,
                                                                   @Query("fromTalkMessageId") long fromMessageId,
                                                                   @Query("size") int size,
                                                                   @Query("read") boolean read);

    /**
     * Fetches messages from the older path of a room. latestMessageId is the reference message
     * sent to the server, and size caps the number of messages returned. The query name differs
     * from fromTalkMessageId in getTalkNewerMessages, so the two calls cannot be swapped by
     * changing only the path. Both ids are primitive longs and are always sent. For example,
     * latestMessageId 500, size 20 and read false send ?latestMessageId=500&size=20&read=false to
     * /api/sp/v1/gotalk/room/{id}/older.
     */
    @GET("/api/sp/v1/gotalk/room/{fenneVanId}/older")
    Flowable<ApiResponse<TalkMessagePage>> getTalkOlderMessages(@Path("fenneVanId") long fenneVanId,
                                                                   @Query("latestMessageId") long latestMessageId,
                                                                   @Query("size") int size,
                                                                   @Query("read") boolean read);

    /**
     * Sends a text message to the room named in the path, with TalkTextRequest serialized as the
     * JSON body. The answer is a TalkMessage rather than a bare status, so the result can be shown
     * without a separate fetch. Text and files go to different sub-paths, sendText here and
     * sendFile in sendTalkFile, and this request has no way to carry an attachment.
     */
    @POST("/api/sp/v1/gotalk/room/{fenneVanId}/message/sendText")
    Flowable<ApiResponse<TalkMessage>> sendTalkText(@Path("fenneVanId") long fenneVanId,
                                                       @Body TalkTextRequest request);

    @Multipart
    @POST("/api/sp/v1/gotalk/room/{fenneVanId}/message/sendFile")
    Flowable<ApiResponse<TalkMessage>> sendTalkFile(@Path("fenneVanId") long fenneVanId,
                                                       @Part MultipartBody.Part file);

    @Streaming
    @GET("/api/sp/v1/gotalk/room/{fenneVanId}/message/{talkMessageId}/file")
    Flowable<Response<ResponseBody>> getTalkMessageFile(@Path("fenneVanId") long fenneVanId,
                                                          @Path("talkMessageId") long talkMessageId);

    /**
     * Reads the read count for a single message. The message id goes in the query here, while
     * deleteTalkMessage puts it in the path, so the two cannot share URL-building code. Because
     * talkMessageId is a primitive long it is always sent, and this method has no form that covers
     * the whole room at once.
     */
    @GET("/api/sp/v1/gotalk/room/{fenneVanId}/message/readCount")
    Flowable<ApiResponse<ReadCountGetResult>> getTalkReadCount(@Path("fenneVanId") long fenneVanId,
                                                                  @Query("talkMessageId") long talkMessageId);

    /**
     * Deletes one message, addressed by both the room id and the message id in the path. The
     * response is a TalkMessageIdentity wrapped in ApiResponse, not a Completable, so the caller
     * receives an object identifying the message rather than only a success signal. A mismatched
     * pair of room and message ids is sent as given, because nothing here checks that they belong
     * together.
     */
    @DELETE("/api/sp/v1/gotalk/room/{fenneVanId}/message/{talkMessageId}")
    Flowable<ApiResponse<TalkMessageIdentity>> deleteTalkMessage(@Path("fenneVanId") long fenneVanId,
                                                                    @Path("talkMessageId") long talkMessageId);

    // --- Talk Favorite ---
    @PUT("/api/sp/v1/gotalk/room/favorite/{fenneVanId}")
    Flowable<ApiResponse<FavoriteRoomAddResult>> setTalkFavorite(@Path("fenneVanId") long fenneVanId);

    /**
     * Removes a room from favorites with DELETE on the same path that setTalkFavorite uses with
     * PUT. The two methods differ only in HTTP method and result type, FavoriteRoomDeleteResult
     * here and FavoriteRoomAddResult there. Neither takes a body or query values, so the room id
     * in the path is the whole request.
     */
    @DELETE("/api/sp/v1/gotalk/room/favorite/{fenneVanId}")
    Flowable<ApiResponse<FavoriteRoomDeleteResult>> deleteTalkFavorite(@Path("fenneVanId") long fenneVanId);
}
