/*
 * Declares the core remote calls: six session calls that each take an email string, a boolean and
 * a request body and emit AuthTokenResponse, followed by settings, user, call and configuration
 * lookups. Every method returns an RxJava Flowable typed by its response class. sendCall and
 * startCall carry their ids as RequestBody values alongside a MultipartBody file part.
 * requestAccess is the only call emitting AuthConfig.
 */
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

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface CoreApi {

    /**
     * IllegalArgumentException is unchecked, so this throws clause records the failure for readers
     * but does not force callers to catch it; refreshSession declares the same.
     */
    Flowable<AuthTokenResponse> loadSession(String email,
                                       boolean apiVersion,
                                       LoginRequest loginRequest) throws IllegalArgumentException;

    /**
     * openSession and closeSession have the same signature, email, boolean and NonceRequest, so a
     * call to the wrong one still compiles; the other session calls differ by the type of their
     * third argument.
     */
    Flowable<AuthTokenResponse> openSession(String email,
                                       boolean apiVersion,
                                       NonceRequest nonceRequest);

    Flowable<AuthTokenResponse> closeSession(String email,
                                        boolean apiVersion,
                                        NonceRequest nonceRequest);

    Flowable<AuthTokenResponse> touchSession(String email,
                                        boolean apiVersion,
                                        CodeRequest codeRequest);

    /**
     * Takes an AccessTokenRequest, while resumeSession takes a SessionRefreshRequest; only the
     * request type and method name separate the two refresh paths.
     */
    Flowable<AuthTokenResponse> refreshSession(String email,
                                          boolean apiVersion,
                                          AccessTokenRequest accessTokenRequest) throws IllegalArgumentException;

    Flowable<AuthTokenResponse> resumeSession(String email,
                                         boolean apiVersion,
                                         SessionRefreshRequest sessionRefreshRequest);

    Flowable<PasyncLabelResponse> getUserSettings();

    Flowable<BulkOperationResponse> lookupUser(String branchId);

    Flowable<CallSettingsResponse> getServerTime();

    /**
     * sendCallSignal and endCall both emit BaseErrorResponse but take different request bodies,
     * InitialPasswordRequest and PasswordChangeRequest.
     */
    Flowable<BaseErrorResponse> sendCallSignal(InitialPasswordRequest request);

    Flowable<PasswordStatusResponse> getTokenInfo();

    Flowable<ErrorReasonResponse> createAccount(PasyncLabelRequest request);

    Flowable<BaseErrorResponse> endCall(PasswordChangeRequest request);

    Flowable<UserInfo> getBillingInfo();

    /**
     * startCall takes the same first four arguments as sendCall, plus a RequestBody note and a boolean.
     * The three RequestBody ids share a type, so their order is not checked.
     */
    Flowable<BaseErrorResponse> sendCall(RequestBody callId,
                                     RequestBody callerId,
                                     RequestBody calleeId,
                                     MultipartBody.Part file,
                                     RequestBody note, boolean groupInfo);

    /**
     * Takes only the three RequestBody ids and the file part; sendCall declares the same four in
     * the same order and then adds a RequestBody note and a boolean. As with sendCall, the ids
     * share one type, so passing them out of order still compiles.
     */
    Flowable<BaseErrorResponse> startCall(RequestBody callId,
                                    RequestBody callerId,
                                    RequestBody calleeId,
                                    MultipartBody.Part file);

    /**
     * Pairs a nonce string with an AccountRequest body.
     */
    Flowable<AuthConfig> requestAccess(String nonce,
                                  AccountRequest request);

    Flowable<PasswordPolicyResponse> getAppConfig();
}
