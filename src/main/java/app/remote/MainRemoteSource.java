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

import uc.C_2;

/**
 * Authentication and account calls. The login variants build their service from the caller's token
 * and flag through createServiceWithAuth, and the rest use the default service. All chain r(...)
 * then c(...).
 */
public class MainRemoteSource implements CoreApi {
    private static volatile MainRemoteSource instance;

    public static MainRemoteSource getInstance() {
        if (instance == null) {
            instance = new MainRemoteSource();
        }
        return instance;
    }

    @Override
    public nb.g_2<AuthTokenResponse> loadSession(String accessToken, boolean z, LoginRequest loginRequest)
            throws IllegalArgumentException {
        // One of six login flows on the same pattern: token and flag pick the service, and the
        // request type picks the endpoint. openSession uses authBizDAccount, closeSession uses
        // authOidc, touchSession uses loginSaml, refreshSession uses loginSso and resumeSession
        // uses requestTokenWithSession.
        return TokenManager.createServiceWithAuth(accessToken, z)
                .requestTokenWithLogin(loginRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<AuthTokenResponse> openSession(String str, boolean z, NonceRequest nonceRequest) {
        return TokenManager.createServiceWithAuth(str, z)
                .authBizDAccountCode(nonceRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<AuthTokenResponse> closeSession(String str, boolean z, NonceRequest nonceRequest) {
        return TokenManager.createServiceWithAuth(str, z)
                .authOidc(nonceRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<AuthConfig> requestAccess(String accessToken, AccountRequest accountRequest)
            throws IllegalArgumentException {
        // The flag is fixed to false here, unlike the other createServiceWithAuth callers, which
        // pass z through.
        return TokenManager.createServiceWithAuth(accessToken, false)
                .getAuthMethod(accountRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<PasyncLabelResponse> getUserSettings() {
        return TokenManager.createDefaultService()
                .getUserSettings()
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<AuthTokenResponse> touchSession(String str, boolean z, CodeRequest codeRequest)
            throws IllegalArgumentException {
        return TokenManager.createServiceWithAuth(str, z)
                .authSamlCode(codeRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<AuthTokenResponse> refreshSession(String str, boolean z, AccessTokenRequest accessTokenRequest)
            throws IllegalArgumentException {
        return TokenManager.createServiceWithAuth(str, z)
                .loginSso(accessTokenRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<BaseErrorResponse> sendCall(C_2 body1, C_2 body2, C_2 body3,
                                               uc.y_2.c_2 filePart, C_2 body4, boolean z) {
        // With z true, all five parts go to uploadFile. With z false, body4 is dropped and only
        // the first three bodies and filePart go to uploadFileMeta, which matches startCall.
        if (z) {
            return TokenManager.createDefaultService()
                    .uploadFile(body1, body2, body3, filePart, body4)
                    .r(Ha.g_2.j())
                    .c(Ha.g_2.f());
        } else {
            return TokenManager.createDefaultService()
                    .uploadFileMeta(body1, body2, body3, filePart)
                    .r(Ha.g_2.j())
                    .c(Ha.g_2.f());
        }
    }

    @Override
    public nb.g_2<UserInfo> getBillingInfo() {
        return TokenManager.createDefaultService()
                .getUserInfo()
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<AuthTokenResponse> resumeSession(String str, boolean z, SessionRefreshRequest sessionRefreshRequest)
            throws IllegalArgumentException {
        return TokenManager.createServiceWithAuth(str, z)
                .requestTokenWithSession(sessionRefreshRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<BaseErrorResponse> startCall(C_2 body1, C_2 body2, C_2 body3, uc.y_2.c_2 filePart) {
        // Sends the same call as sendCall with z false, so changes to one upload path should be
        // mirrored in the other.
        return TokenManager.createDefaultService()
                .uploadFileMeta(body1, body2, body3, filePart)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<BaseErrorResponse> sendCallSignal(InitialPasswordRequest initialPasswordRequest) {
        // Uses changePassword with an InitialPasswordRequest. endCall uses updateUserPassword with
        // a PasswordChangeRequest, which is a separate endpoint and body.
        return TokenManager.createDefaultService()
                .changePassword(initialPasswordRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<BaseErrorResponse> endCall(PasswordChangeRequest passwordChangeRequest) {
        return TokenManager.createDefaultService()
                .updatePassword(passwordChangeRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<PasswordPolicyResponse> getAppConfig() {
        // Fetches the password policy. getTokenInfo fetches the password status from a separate
        // endpoint.
        return TokenManager.createDefaultService()
                .getPasswordPolicy()
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<CallSettingsResponse> getServerTime() {
        return TokenManager.createDefaultService()
                .getSpCallSettings()
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<PasswordStatusResponse> getTokenInfo() {
        return TokenManager.createDefaultService()
                .getPasswordStatus()
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<ErrorReasonResponse> createAccount(PasyncLabelRequest passyncLabelRequest) {
        // Sends the PasyncLabelRequest to updateSettingsUser. getUserSettings reads through its
        // own endpoint.
        return TokenManager.createDefaultService()
                .updateSettingsUser(passyncLabelRequest)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }

    @Override
    public nb.g_2<BulkOperationResponse> lookupUser(String str) {
        // Passes str to getUploadResult and returns a BulkOperationResponse.
        return TokenManager.createDefaultService()
                .getUploadResult(str)
                .r(Ha.g_2.j())
                .c(Ha.g_2.f());
    }
}
