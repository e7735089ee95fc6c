/*
 * Holds the signed-in user's stored values and the core server calls. Accessors read and write a
 * RecordState store, while CoreApi methods pass their arguments to a remote CoreApi and return its
 * Flowable unchanged. Accessor names often differ from the store keys they touch, and several
 * getters read a key that a differently named setter writes. Each pairing is noted at its method,
 * so check it before renaming or reusing an accessor. sendCall is the only method that chooses
 * between remote calls, and one lazily created instance is shared.
 */
package app.repository;

import app.auth.request.AccessTokenRequest;
import app.auth.request.CodeRequest;
import app.auth.request.LoginRequest;
import app.auth.request.NonceRequest;
import app.auth.request.SessionRefreshRequest;
import app.contract.RecordState;
import app.login.base.AuthConfig;
import app.remote.MainRemoteSource;
import com.dalmenex.v2.data.model.CallSetting;
import com.dalmenex.v2.data.model.Permission;
import com.dalmenex.v2.data.model.StatusResult;
import com.dalmenex.v2.data.model.UserInfo;
import com.dalmenex.v2.data.source.local.datasource.SharedPrefsDataSource;
import com.dalmenex.v2.data.source.remote.request.AccountRequest;
import com.dalmenex.v2.data.source.remote.request.InitialPasswordRequest;
import com.dalmenex.v2.data.source.remote.request.PasswordChangeRequest;
import com.dalmenex.v2.data.source.remote.request.PasyncLabelRequest;
import com.dalmenex.v2.data.source.remote.response.AuthTokenResponse;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.BulkOperationResponse;
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse;
import com.dalmenex.v2.data.source.remote.response.ErrorReasonResponse;
import com.dalmenex.v2.data.source.remote.response.PasswordPolicyResponse;
import com.dalmenex.v2.data.source.remote.response.PasswordStatusResponse;
import com.dalmenex.v2.data.source.remote.response.PasyncLabelResponse;
import remote.api.CoreApi;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class UserDataRepository implements CoreApi {

    private volatile static UserDataRepository instance;
    /**
     * Final, so the store chosen at creation stays for the life of the instance.
     */
    private final RecordState local;
    /**
     * Final; receives every CoreApi call.
     */
    private final CoreApi remote;

    private UserDataRepository(RecordState localDataSource, CoreApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * The first call wires SharedPrefsDataSource and MainRemoteSource; later calls reuse that
     * object.
     */
    public static UserDataRepository getInstance() {
        if (instance == null) {
            instance = new UserDataRepository(SharedPrefsDataSource.getInstance(), MainRemoteSource.getInstance());
        }
        return instance;
    }

    public boolean isActive() {
        // Reads the accept-term value; the only writer in this class is setLoginCount, which
        // passes an int.
        return local.isAcceptTerm();
    }

    @Override
    public Flowable<AuthTokenResponse> loadSession(String channelKey, boolean isSimulate, LoginRequest request) throws IllegalArgumentException {
        // The channel key, simulate flag and request reach the remote unchanged. This method adds
        // no check of its own for the declared IllegalArgumentException.
        return remote.loadSession(channelKey, isSimulate, request);
    }

    public String getNickname() {
        // Reads the upload-contacts dir type that setStatusText writes.
        return local.getUploadContactsDirType();
    }

    @Override
    public Flowable<AuthTokenResponse> openSession(String channelKey, boolean isSimulate, NonceRequest request) throws IllegalArgumentException {
        return remote.openSession(channelKey, isSimulate, request);
    }

    public UserInfo getProfile() {
        // Pairs with saveUserDetail.
        return local.getUserInfo();
    }

    @Override
    public Flowable<AuthTokenResponse> closeSession(String channelKey, boolean isSimulate, NonceRequest request) throws IllegalArgumentException {
        return remote.closeSession(channelKey, isSimulate, request);
    }

    public String getAvatarUrl() {
        // Reads the language-upload value that setPremiumUntil writes.
        return local.getLanguageUpload();
    }

    @Override
    public Flowable<AuthConfig> requestAccess(String channelKey, AccountRequest request) throws IllegalArgumentException {
        return remote.requestAccess(channelKey, request);
    }

    @Override
    public Flowable<PasyncLabelResponse> getUserSettings() {
        return remote.getUserSettings();
    }

    @Override
    public Flowable<AuthTokenResponse> touchSession(String channelKey, boolean isSimulate, CodeRequest request) throws IllegalArgumentException {
        return remote.touchSession(channelKey, isSimulate, request);
    }

    public String getLocale() {
        // Reads the upload-contacts dir id that setBirthday writes.
        return local.getUploadContactsDirId();
    }

    @Override
    public Flowable<AuthTokenResponse> refreshSession(String channelKey, boolean isSimulate, AccessTokenRequest request) throws IllegalArgumentException {
        return remote.refreshSession(channelKey, isSimulate, request);
    }

    public void setApiKey(String apiKey) {
        // Pairs with getApiKey on the encrypted token key.
        local.setEncryptTokenKey(apiKey);
    }

    @Override
    public Flowable<BaseErrorResponse> sendCall(RequestBody callDetailRequest, RequestBody switchParticipant, RequestBody joinParticipant, MultipartBody.Part termsListener, RequestBody callFeaturesCapabilities, boolean isNetworkTransfer) {
        // The flag chooses the call. True sends all six arguments to remote.sendCall. False calls
        // remote.startCall with only the first four, so callFeaturesCapabilities is dropped. For
        // example, sendCall(a, b, c, part, caps, false) behaves exactly like startCall(a, b, c,
        // part).
        return isNetworkTransfer ?
                remote.sendCall(callDetailRequest, switchParticipant, joinParticipant, termsListener, callFeaturesCapabilities, isNetworkTransfer) :
                remote.startCall(callDetailRequest, switchParticipant, joinParticipant, termsListener);
    }

    @Override
    public Flowable<UserInfo> getBillingInfo() {
        return remote.getBillingInfo();
    }

    @Override
    public Flowable<AuthTokenResponse> resumeSession(String chatId, boolean isSimulate, SessionRefreshRequest request) {
        return remote.resumeSession(chatId, isSimulate, request);
    }

    public String getRefreshToken() {
        // Pairs with setRefreshToken.
        return local.getEncryptRefreshToken();
    }

    public void saveUserDetail(UserInfo userInfo) {
        local.setUserInfo(userInfo);
    }

    public List<CallSetting> getBlockedUsers() {
        // Reads the same stored list that setCallSettings writes.
        return local.getSpCallSettings();
    }

    public long getUserId() {
        // Reads the folder id, which setVersion writes.
        return local.getFolderId();
    }

    public String getPhone() {
        // Reads the upload-contacts dir name that setRegion writes.
        return local.getUploadContactsDirName();
    }

    public boolean isCertified() {
        // Reads the folder-personal flag, which setLocked writes.
        return local.isFolderPersonal();
    }

    public void setPhone(String phone) {
        // Writes the encrypted SSO token key that getCountry returns.
        local.setEncryptTokenSsoKey(phone);
    }

    public String getSsoTenantId() {
        return local.getSsoTenantId();
    }

    @Override
    public Flowable<BaseErrorResponse> startCall(RequestBody callDetailRequest, RequestBody switchParticipant, RequestBody joinParticipant, MultipartBody.Part termsListener) {
        return remote.startCall(callDetailRequest, switchParticipant, joinParticipant, termsListener);
    }

    public void setCallSettings(List<CallSetting> routes) {
        local.setSpCallSettings(routes);
    }

    @Override
    public Flowable<BaseErrorResponse> sendCallSignal(InitialPasswordRequest body) {
        return remote.sendCallSignal(body);
    }

    public void saveBlockList(List<Permission> blacklist) {
        // Read back by getBlockList.
        local.setPermissions(blacklist);
    }

    public int getLoginCount() {
        // Reads the encrypted login type that setStatus writes.
        return local.getEncryptLoginType();
    }

    public String getPassword() {
        return local.getEncryptPassword();
    }

    public List<StatusResult> getFavorites() {
        // Written by saveRoles; getFavoriteList reads a different stored list.
        return local.getLocalContactUploaded();
    }

    public void setGender(String gender) {
        // Writes the last-upload-success value that getEmailAddress returns.
        local.setLastUploadSuccess(gender);
    }

    @Override
    public Flowable<BaseErrorResponse> endCall(PasswordChangeRequest request) {
        return remote.endCall(request);
    }

    public void setLoginCount(int count) {
        // Writes the accept-term value that isActive reads.
        local.setAcceptTerm(count);
    }

    @Deprecated
    public boolean isFavoriteSynced() {
        // Reads the server SSO flag; nothing in this class writes it.
        return local.isServerSso();
    }

    public void setBirthday(String birthday) {
        // Writes the dir id that getLocale returns.
        local.setUploadContactsDirId(birthday);
    }

    @Override
    public Flowable<PasswordPolicyResponse> getAppConfig() {
        return remote.getAppConfig();
    }

    public void setNickname(String nickname) {
        // Writes the encrypted user id that getSignature returns.
        local.setEncryptUserId(nickname);
    }

    public void setAvatarUrl(String avatarUrl) {
        // Writes the encrypted device id that getToken returns.
        local.setEncryptDeviceId(avatarUrl);
    }

    public void setRefreshToken(String refreshToken) {
        local.setEncryptRefreshToken(refreshToken);
    }

    public void clearCache() {
        // Clears only through the local store; no remote call is made.
        local.clearCache();
    }

    public boolean contains(String key) {
        return local.contains(key);
    }

    public String getRegion() {
        // Reads the folder name that setCreatedAt writes.
        return local.getFolderName();
    }

    public void setRegion(String region) {
        // Writes the dir name that getPhone reads.
        local.setUploadContactsDirName(region);
    }

    @Override
    public Flowable<CallSettingsResponse> getServerTime() {
        return remote.getServerTime();
    }

    public String getSsoUserId() {
        return local.getSsoUserId();
    }

    public boolean isLocked() {
        // Reads the encrypt-SSL flag that setCertified writes.
        return local.isEncryptSsl();
    }

    public void setLocked(boolean locked) {
        // Writes the folder-personal flag that isCertified reads; the load-error flag behind
        // setLockedFlag is a separate value.
        local.setFolderPersonal(locked);
    }

    public String getHost() {
        return local.getEncryptBaseUrl();
    }

    public void setStatus(int status) {
        // Writes the login type that getLoginCount reads.
        local.setEncryptLoginType(status);
    }

    public String getToken() {
        return local.getEncryptDeviceId();
    }

    public void setToken(String token) {
        // Writes the local-current value that getCreatedAt returns, not the device id that
        // getToken reads.
        local.setLocalCurrent(token);
    }

    public String getSignature() {
        return local.getEncryptUserId();
    }

    public void setUpdateTime(long updateTime) {
        // Takes no user id, while getUserTotal reads this time per user id.
        local.setCallHistoryLastUpdateTime(updateTime);
    }

    public String getCountry() {
        // Returns the SSO token key that setPhone writes.
        return local.getEncryptTokenSsoKey();
    }

    public List<Permission> getBlockList() {
        return local.getPermissions();
    }

    public List<StatusResult> getFavoriteList() {
        // Reads the local contacts list; this class has no setter for it.
        return local.getLocalContacts();
    }

    public void setPassword(String password) {
        local.setEncryptPassword(password);
    }

    public boolean isBlocked() {
        // Reads the use-operator-input flag that setPremium writes.
        return local.isUseOperatorInput();
    }

    @Override
    public Flowable<PasswordStatusResponse> getTokenInfo() {
        return remote.getTokenInfo();
    }

    public void setCertified(boolean isCertified) {
        // Writes the encrypt-SSL flag that isLocked reads.
        local.setEncryptSsl(isCertified);
    }

    public void setSsoTenantId(String tenantId) {
        local.setSsoTenantId(tenantId);
    }

    public void saveRoles(List<StatusResult> statusList) {
        // Read back by getFavorites.
        local.setLocalContactUploaded(statusList);
    }

    public void setLockedFlag(boolean isLocked) {
        // Writes the load-error flag that isPremium reads.
        local.setLoadError(isLocked);
    }

    public void setVersion(long version) {
        local.setFolderId(version);
    }

    public void setStatusText(String statusText) {
        local.setUploadContactsDirType(statusText);
    }

    public boolean isAdmin() {
        // Reads the show-passcode flag that setVisible writes.
        return local.isShowPasscode();
    }

    public void setAdmin(boolean isAdmin) {
        // Writes the auto-shutter flag that isEmailVerified reads.
        local.setAutoShutter(isAdmin);
    }

    public String getEmailAddress() {
        // Returns the last-upload-success value that setGender writes.
        return local.getLastUploadSuccess();
    }

    public boolean isEmailVerified() {
        return local.isAutoShutter();
    }

    public String getApiKey() {
        return local.getEncryptTokenKey();
    }

    public void setHost(String host) {
        local.setEncryptBaseUrl(host);
    }

    public void remove(String key) {
        // Removes one key from the local store, the same store that contains checks.
        local.remove(key);
    }

    public void setVisible(boolean isVisible) {
        local.setShowPasscode(isVisible);
    }

    @Override
    public Flowable<ErrorReasonResponse> createAccount(PasyncLabelRequest request) {
        return remote.createAccount(request);
    }

    @Deprecated
    public boolean isLegacy() {
        // Gives a boolean read of upload-contact-executing. setLegacyId writes that value as a
        // String, and getAlias reads it as a String.
        return local.isUploadContactExecuting();
    }

    public void setLegacyId(String legacyId) {
        local.setUploadContactExecuting(legacyId);
    }

    public void setEmailAddress(String emailAddress) {
        // Writes the last-upload-failed value that getUpdatedAt returns.
        local.setLastUploadFailed(emailAddress);
    }

    public boolean isPremium() {
        return local.isLoadError();
    }

    public void setPremium(boolean isPremium) {
        local.setUseOperatorInput(isPremium);
    }

    public void setPremiumUntil(String premiumUntil) {
        // Writes the language-upload value that getAvatarUrl returns.
        local.setLanguageUpload(premiumUntil);
    }

    public String getAlias() {
        return local.getUploadContactExecuting();
    }

    public void setSsoUserId(String ssoUserId) {
        local.setSsoUserId(ssoUserId);
    }

    public long getUserTotal(long userId) {
        // Returns the call-history last update time stored for the given user id.
        return local.getCallHistoryLastUpdateTime(userId);
    }

    public String getCreatedAt() {
        return local.getLocalCurrent();
    }

    public void setCreatedAt(String createdAt) {
        local.setFolderName(createdAt);
    }

    public String getUpdatedAt() {
        return local.getLastUploadFailed();
    }

    @Override
    public Flowable<BulkOperationResponse> lookupUser(String query) {
        // The query string reaches the remote unchanged.
        return remote.lookupUser(query);
    }

}
