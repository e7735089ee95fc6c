/*
 * Implements CoreApi by forwarding each call to a single endpoint of a TokenManager service and
 * returning the result as a Flowable. The token calls loadSession, openSession, closeSession,
 * touchSession, refreshSession, resumeSession and requestAccess build their service with
 * createServiceWithAuth from a caller-supplied token. All other methods use createDefaultService.
 * Every method flatMaps through RxTransformers.ioScheduler() to unwrap the response and then
 * composes RxTransformers.mainScheduler(). The only branch is in sendCall, which chooses between
 * two upload endpoints, and the only state is the shared instance from getInstance.
 */
package app.remote;

import app.auth.request.AccessTokenRequest;
import app.auth.request.CodeRequest;
import app.auth.request.LoginRequest;
import app.auth.request.NonceRequest;
import app.auth.request.SessionRefreshRequest;

import app.login.base.AuthConfig;

import api.TokenManager;

import com.dalmenex.v2.data.model.UserInfo;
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

import okhttp3.RequestBody;
import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import app.rx.RxTransformers;

public class MainRemoteSource implements CoreApi {
    private static volatile MainRemoteSource instance;

    /**
     * The first call creates the instance and later calls return it.
     */
    public static MainRemoteSource getInstance() {
        if (instance == null) {
            instance = new MainRemoteSource();
        }
        return instance;
    }

    @Override
    public Flowable<AuthTokenResponse> loadSession(String accessToken, boolean z, LoginRequest loginRequest)
            throws IllegalArgumentException {
        // accessToken and z only shape the service that createServiceWithAuth builds; loginRequest
        // alone becomes the body of requestTokenWithLogin.
        return TokenManager.createServiceWithAuth(accessToken, z)
                .requestTokenWithLogin(loginRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<AuthTokenResponse> openSession(String str, boolean z, NonceRequest nonceRequest) {
        // Sends the nonce request to authBizDAccountCode. closeSession sends the same request type
        // to authOidc, so the two differ only in which endpoint they reach.
        return TokenManager.createServiceWithAuth(str, z)
                .authBizDAccountCode(nonceRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<AuthTokenResponse> closeSession(String str, boolean z, NonceRequest nonceRequest) {
        return TokenManager.createServiceWithAuth(str, z)
                .authOidc(nonceRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<AuthConfig> requestAccess(String accessToken, AccountRequest accountRequest)
            throws IllegalArgumentException {
        // Passes a fixed false flag to createServiceWithAuth, whereas the other token calls
        // forward the caller's z, and sends accountRequest to getAuthMethod.
        return TokenManager.createServiceWithAuth(accessToken, false)
                .getAuthMethod(accountRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<PasyncLabelResponse> getUserSettings() {
        // Reads the user settings as a PasyncLabelResponse; createAccount writes them back through
        // updateSettingsUser.
        return TokenManager.createDefaultService()
                .getUserSettings()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<AuthTokenResponse> touchSession(String str, boolean z, CodeRequest codeRequest)
            throws IllegalArgumentException {
        // Sends codeRequest to authSamlCode on a service built from str and z.
        return TokenManager.createServiceWithAuth(str, z)
                .authSamlCode(codeRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<AuthTokenResponse> refreshSession(String str, boolean z, AccessTokenRequest accessTokenRequest)
            throws IllegalArgumentException {
        // Sends accessTokenRequest to loginSso on a service built from str and z.
        return TokenManager.createServiceWithAuth(str, z)
                .loginSso(accessTokenRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BaseErrorResponse> sendCall(RequestBody body1, RequestBody body2, RequestBody body3,
                                               MultipartBody.Part filePart, RequestBody body4, boolean z) {
        // When z is true, all five parts go to uploadFile. When z is false, body4 is dropped and
        // uploadFileMeta receives only the first four, which is exactly what startCall does.
        if (z) {
            return TokenManager.createDefaultService()
                    .uploadFile(body1, body2, body3, filePart, body4)
                    .flatMap(RxTransformers.ioScheduler())
                    .compose(RxTransformers.mainScheduler());
        } else {
            return TokenManager.createDefaultService()
                    .uploadFileMeta(body1, body2, body3, filePart)
                    .flatMap(RxTransformers.ioScheduler())
                    .compose(RxTransformers.mainScheduler());
        }
    }

    @Override
    public Flowable<UserInfo> getBillingInfo() {
        return TokenManager.createDefaultService()
                .getUserInfo()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<AuthTokenResponse> resumeSession(String str, boolean z, SessionRefreshRequest sessionRefreshRequest)
            throws IllegalArgumentException {
        // Sends sessionRefreshRequest to requestTokenWithSession on a service built from str and
        // z.
        return TokenManager.createServiceWithAuth(str, z)
                .requestTokenWithSession(sessionRefreshRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BaseErrorResponse> startCall(RequestBody body1, RequestBody body2, RequestBody body3, MultipartBody.Part filePart) {
        // Behaves the same as sendCall with z set to false, calling uploadFileMeta with the same
        // four parts.
        return TokenManager.createDefaultService()
                .uploadFileMeta(body1, body2, body3, filePart)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BaseErrorResponse> sendCallSignal(InitialPasswordRequest initialPasswordRequest) {
        // Posts an InitialPasswordRequest to changePassword. endCall posts a PasswordChangeRequest
        // to updatePassword instead.
        return TokenManager.createDefaultService()
                .changePassword(initialPasswordRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BaseErrorResponse> endCall(PasswordChangeRequest passwordChangeRequest) {
        return TokenManager.createDefaultService()
                .updatePassword(passwordChangeRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<PasswordPolicyResponse> getAppConfig() {
        // Returns the response of getPasswordPolicy; the result type tells what comes back, the
        // method name does not.
        return TokenManager.createDefaultService()
                .getPasswordPolicy()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<CallSettingsResponse> getServerTime() {
        // Returns the call settings from getSpCallSettings.
        return TokenManager.createDefaultService()
                .getSpCallSettings()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<PasswordStatusResponse> getTokenInfo() {
        // Returns the password status from getPasswordStatus.
        return TokenManager.createDefaultService()
                .getPasswordStatus()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<ErrorReasonResponse> createAccount(PasyncLabelRequest passyncLabelRequest) {
        // Writes the settings request through updateSettingsUser, which pairs with the read in
        // getUserSettings.
        return TokenManager.createDefaultService()
                .updateSettingsUser(passyncLabelRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BulkOperationResponse> lookupUser(String str) {
        // Forwards str as the only argument of getUploadResult and returns the
        // BulkOperationResponse.
        return TokenManager.createDefaultService()
                .getUploadResult(str)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
