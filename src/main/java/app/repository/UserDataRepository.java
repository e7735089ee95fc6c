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

/**
 * Facade over two sources: methods declared by RecordState go to local, and methods declared by
 * CoreApi go to remote. Both fields are final, so the sources are fixed once the instance exists.
 */
public class UserDataRepository implements RecordState, CoreApi {

    private volatile static UserDataRepository instance;
    private final RecordState local;
    private final CoreApi remote;

    private UserDataRepository(RecordState localDataSource, CoreApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * Creates the instance on the first call; every later call returns it with the same two
     * sources.
     */
    public static UserDataRepository getInstance() {
        if (instance == null) {
            instance = new UserDataRepository(SharedPrefsDataSource.getInstance(), MainRemoteSource.getInstance());
        }
        return instance;
    }

    @Override
    public boolean isActive() {
        return local.isActive();
    }

    /**
     * The declared IllegalArgumentException is neither thrown nor caught here. If remote throws
     * it, it passes straight to the caller, and the same holds for the other session methods that
     * declare it.
     */
    @Override
    public Flowable<AuthTokenResponse> loadSession(String channelKey, boolean isSimulate, LoginRequest request) throws IllegalArgumentException {
        return remote.loadSession(channelKey, isSimulate, request);
    }

    @Override
    public String getNickname() {
        return local.getNickname();
    }

    @Override
    public Flowable<AuthTokenResponse> openSession(String channelKey, boolean isSimulate, NonceRequest request) throws IllegalArgumentException {
        return remote.openSession(channelKey, isSimulate, request);
    }

    @Override
    public UserInfo getProfile() {
        return local.getProfile();
    }

    @Override
    public Flowable<AuthTokenResponse> closeSession(String channelKey, boolean isSimulate, NonceRequest request) throws IllegalArgumentException {
        return remote.closeSession(channelKey, isSimulate, request);
    }

    @Override
    public String getAvatarUrl() {
        return local.getAvatarUrl();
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

    @Override
    public String getLocale() {
        return local.getLocale();
    }

    @Override
    public Flowable<AuthTokenResponse> refreshSession(String channelKey, boolean isSimulate, AccessTokenRequest request) throws IllegalArgumentException {
        return remote.refreshSession(channelKey, isSimulate, request);
    }

    @Override
    public void setLocale(String locale) {
        local.setLocale(locale);
    }

    /**
     * Routes by isNetworkTransfer. When it is true, all six arguments go to remote.sendCall. When
     * it is false, remote.startCall gets only the first four, and callFeaturesCapabilities is
     * dropped. For example, sendCall(a, b, c, d, e, false) behaves exactly like startCall(a, b, c,
     * d), so e has no effect on that path.
     */
    @Override
    public Flowable<BaseErrorResponse> sendCall(RequestBody callDetailRequest, RequestBody switchParticipant, RequestBody joinParticipant, MultipartBody.Part termsListener, RequestBody callFeaturesCapabilities, boolean isNetworkTransfer) {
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

    @Override
    public String getSessionKey() {
        return local.getSessionKey();
    }

    @Override
    public void saveUserDetail(UserInfo userInfo) {
        local.saveUserDetail(userInfo);
    }

    @Override
    public List<CallSetting> getBlockedUsers() {
        return local.getBlockedUsers();
    }

    @Override
    public long getUserId() {
        return local.getUserId();
    }

    @Override
    public String getPhone() {
        return local.getPhone();
    }

    @Override
    public boolean isCertified() {
        return local.isCertified();
    }

    @Override
    public void setPhone(String phone) {
        local.setPhone(phone);
    }

    @Override
    public String getBirthday() {
        return local.getBirthday();
    }

    /**
     * The false branch of sendCall calls remote.startCall directly, not this method. Anything
     * added here therefore will not run for calls routed through sendCall.
     */
    @Override
    public Flowable<BaseErrorResponse> startCall(RequestBody callDetailRequest, RequestBody switchParticipant, RequestBody joinParticipant, MultipartBody.Part termsListener) {
        return remote.startCall(callDetailRequest, switchParticipant, joinParticipant, termsListener);
    }

    @Override
    public void setCallSettings(List<CallSetting> routes) {
        local.setCallSettings(routes);
    }

    @Override
    public Flowable<BaseErrorResponse> sendCallSignal(InitialPasswordRequest body) {
        return remote.sendCallSignal(body);
    }

    @Override
    public void saveBlockList(List<Permission> blacklist) {
        local.saveBlockList(blacklist);
    }

    @Override
    public int getLoginCount() {
        return local.getLoginCount();
    }

    @Override
    public String getGender() {
        return local.getGender();
    }

    @Override
    public List<StatusResult> getFavorites() {
        return local.getFavorites();
    }

    @Override
    public void setGender(String gender) {
        local.setGender(gender);
    }

    @Override
    public Flowable<BaseErrorResponse> endCall(PasswordChangeRequest request) {
        return remote.endCall(request);
    }

    @Override
    public void setLoginCount(int count) {
        local.setLoginCount(count);
    }

    /**
     * Deprecated, yet it still forwards to local like any other getter.
     */
    @Override
    @Deprecated
    public boolean isFavoriteSynced() {
        return local.isFavoriteSynced();
    }

    @Override
    public void setBirthday(String birthday) {
        local.setBirthday(birthday);
    }

    @Override
    public Flowable<PasswordPolicyResponse> getAppConfig() {
        return remote.getAppConfig();
    }

    @Override
    public void setNickname(String nickname) {
        local.setNickname(nickname);
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        local.setAvatarUrl(avatarUrl);
    }

    @Override
    public void setLocaleCode(String imageUrl) {
        local.setLocaleCode(imageUrl);
    }

    /**
     * Clears through local only; no remote call is made.
     */
    @Override
    public void clearCache() {
        local.clearCache();
    }

    /**
     * The key goes to local unchanged; no null or empty check is made here.
     */
    @Override
    public boolean contains(String key) {
        return local.contains(key);
    }

    @Override
    public String getRegion() {
        return local.getRegion();
    }

    @Override
    public void setRegion(String region) {
        local.setRegion(region);
    }

    @Override
    public Flowable<CallSettingsResponse> getServerTime() {
        return remote.getServerTime();
    }

    @Override
    public String getRoleName() {
        return local.getRoleName();
    }

    @Override
    public boolean isLocked() {
        return local.isLocked();
    }

    @Override
    public void setLocked(boolean locked) {
        local.setLocked(locked);
    }

    @Override
    public String getStatusText() {
        return local.getStatusText();
    }

    @Override
    public void setStatus(int status) {
        local.setStatus(status);
    }

    @Override
    public String getToken() {
        return local.getToken();
    }

    @Override
    public void setToken(String token) {
        local.setToken(token);
    }

    @Override
    public String getSignature() {
        return local.getSignature();
    }

    @Override
    public void setUpdateTime(long updateTime) {
        local.setUpdateTime(updateTime);
    }

    @Override
    public String getCountry() {
        return local.getCountry();
    }

    @Override
    public List<Permission> getBlockList() {
        return local.getBlockList();
    }

    @Override
    public List<StatusResult> getFavoriteList() {
        return local.getFavoriteList();
    }

    @Override
    public void setCountry(String country) {
        local.setCountry(country);
    }

    @Override
    public boolean isBlocked() {
        return local.isBlocked();
    }

    @Override
    public Flowable<PasswordStatusResponse> getTokenInfo() {
        return remote.getTokenInfo();
    }

    @Override
    public void setCertified(boolean isCertified) {
        local.setCertified(isCertified);
    }

    @Override
    public void setSignature(String signature) {
        local.setSignature(signature);
    }

    @Override
    public void saveRoles(List<StatusResult> statusList) {
        local.saveRoles(statusList);
    }

    @Override
    public void setLockedFlag(boolean isLocked) {
        local.setLockedFlag(isLocked);
    }

    @Override
    public void setVersion(long version) {
        local.setVersion(version);
    }

    @Override
    public void setStatusText(String statusText) {
        local.setStatusText(statusText);
    }

    @Override
    public boolean isAdmin() {
        return local.isAdmin();
    }

    @Override
    public void setAdmin(boolean isAdmin) {
        local.setAdmin(isAdmin);
    }

    @Override
    public String getEmailAddress() {
        return local.getEmailAddress();
    }

    @Override
    public boolean isEmailVerified() {
        return local.isEmailVerified();
    }

    @Override
    public String getDisplayName() {
        return local.getDisplayName();
    }

    @Override
    public void setDisplayName(String name) {
        local.setDisplayName(name);
    }

    @Override
    public void remove(String key) {
        local.remove(key);
    }

    @Override
    public void setVisible(boolean isVisible) {
        local.setVisible(isVisible);
    }

    @Override
    public Flowable<ErrorReasonResponse> createAccount(PasyncLabelRequest request) {
        return remote.createAccount(request);
    }

    /**
     * Deprecated, yet it still forwards to local like any other getter.
     */
    @Override
    @Deprecated
    public boolean isLegacy() {
        return local.isLegacy();
    }

    @Override
    public void setLegacyId(String legacyId) {
        local.setLegacyId(legacyId);
    }

    @Override
    public void setEmailAddress(String emailAddress) {
        local.setEmailAddress(emailAddress);
    }

    @Override
    public boolean isPremium() {
        return local.isPremium();
    }

    @Override
    public void setPremium(boolean isPremium) {
        local.setPremium(isPremium);
    }

    @Override
    public void setPremiumUntil(String premiumUntil) {
        local.setPremiumUntil(premiumUntil);
    }

    @Override
    public String getAlias() {
        return local.getAlias();
    }

    @Override
    public void setAlias(String alias) {
        local.setAlias(alias);
    }

    /**
     * userId goes to local unchanged; this class adds no lookup or default for an unknown id.
     */
    @Override
    public long getUserTotal(long userId) {
        return local.getUserTotal(userId);
    }

    @Override
    public String getCreatedAt() {
        return local.getCreatedAt();
    }

    @Override
    public void setCreatedAt(String createdAt) {
        local.setCreatedAt(createdAt);
    }

    @Override
    public String getUpdatedAt() {
        return local.getUpdatedAt();
    }

    @Override
    public Flowable<BulkOperationResponse> lookupUser(String query) {
        return remote.lookupUser(query);
    }

}
