package remote.api;

import app.auth.request.AccessTokenRequest;
import app.auth.request.CodeRequest;
import app.auth.request.LoginRequest;
import app.auth.request.NonceRequest;
import app.auth.request.SessionRefreshRequest;
import app.login.base.AuthConfig;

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

import nb.g_2;
import uc.C_2;
import uc.y_2;

/**
 * Session, account and call operations.
 */
public interface CoreApi {

    /**
     * The six session methods share the (String, boolean, request) shape and differ only in the
     * request type. IllegalArgumentException is unchecked, so its throws clause does not force
     * callers to catch it.
     */
    g_2<AuthTokenResponse> loadSession(String email,
                                       boolean apiVersion,
                                       LoginRequest loginRequest) throws IllegalArgumentException;

    g_2<AuthTokenResponse> openSession(String email,
                                       boolean apiVersion,
                                       NonceRequest nonceRequest);

    g_2<AuthTokenResponse> closeSession(String email,
                                        boolean apiVersion,
                                        NonceRequest nonceRequest);

    g_2<AuthTokenResponse> touchSession(String email,
                                        boolean apiVersion,
                                        CodeRequest codeRequest);

    /**
     * Like loadSession, this declares the unchecked IllegalArgumentException.
     */
    g_2<AuthTokenResponse> refreshSession(String email,
                                          boolean apiVersion,
                                          AccessTokenRequest accessTokenRequest) throws IllegalArgumentException;

    g_2<AuthTokenResponse> resumeSession(String email,
                                         boolean apiVersion,
                                         SessionRefreshRequest sessionRefreshRequest);

    g_2<PasyncLabelResponse> getUserSettings();

    g_2<BulkOperationResponse> lookupUser(String branchId);

    g_2<CallSettingsResponse> getServerTime();

    g_2<BaseErrorResponse> sendCallSignal(InitialPasswordRequest request);

    g_2<PasswordStatusResponse> getTokenInfo();

    g_2<ErrorReasonResponse> createAccount(PasyncLabelRequest request);

    g_2<BaseErrorResponse> endCall(PasswordChangeRequest request);

    g_2<UserInfo> getBillingInfo();

    /**
     * startCall takes the same first four arguments as sendCall, plus a C_2 note and a boolean.
     * The three C_2 ids share a type, so their order is not checked.
     */
    g_2<BaseErrorResponse> startCall(C_2 callId,
                                     C_2 callerId,
                                     C_2 calleeId,
                                     y_2.c_2 file,
                                     C_2 note, boolean groupInfo);

    /**
     * sendCall is the shorter form of startCall, without note and groupInfo.
     */
    g_2<BaseErrorResponse> sendCall(C_2 callId,
                                    C_2 callerId,
                                    C_2 calleeId,
                                    y_2.c_2 file);

    /**
     * The nonce is passed as a plain String, separate from the request object.
     */
    g_2<AuthConfig> requestAccess(String nonce,
                                  AccountRequest request);

    g_2<PasswordPolicyResponse> getAppConfig();
}
