/*
 * Wraps the MSAL single-account client to sign in, sign out and obtain access tokens, and reports
 * each outcome through a four-valued AuthCallback. Both public entry points first create a fresh
 * client asynchronously from a raw config resource and act only inside its onCreated callback, so
 * every result arrives after the call has returned. Sign-in and token results pass through one
 * shared AuthenticationCallback adapter, which writes the access token, tenant id and account id
 * into UserDataRepository before it reports SUCCESS. The stored tenant id then selects the
 * authority for later silent requests, so a silent acquire after a sign-in targets that tenant.
 */
package app.login;

import app.repository.UserDataRepository;

import android.app.Activity;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;

import java.util.Objects;

import static app.login.AzureService.AuthCallback.AuthResult.NO_CURRENT_ACCOUNT;
import static app.login.AzureService.AuthCallback.AuthResult.OTHER;
import static app.login.AzureService.AuthCallback.AuthResult.SUCCESS;
import static app.login.AzureService.AuthCallback.AuthResult.USER_CANCELED;

/**
 * AzureADサービス .
 *
 */
public class AzureService {

    /**
     * Chooses what authenticate does: an activity-hosted sign-in, or a sign-out of the single
     * account.
     */
    public enum AuthType {
        SIGN_IN,
        SIGN_OUT
    }

    /**
     * Chooses how acquireToken asks for a token: without UI through acquireTokenSilentAsync, or
     * through an activity-hosted prompt.
     */
    public enum AcquireMode {
        SILENTLY,
        INTERACTIVELY
    }

    /**
     * Receives one outcome per request. Every call site checks for null first, so a caller may
     * pass null and is then simply not notified.
     */
    public interface AuthCallback {
        void onResult(AuthResult authResult);

        /**
         * NO_CURRENT_ACCOUNT comes from the "no_current_account" error code and USER_CANCELED from
         * two cancellation codes. OTHER covers every remaining failure, including client-creation
         * errors, a missing host activity and onCancel.
         */
        enum AuthResult {
            SUCCESS, NO_CURRENT_ACCOUNT, USER_CANCELED, OTHER
        }
    }

    // log tag
    private static final String logTag = "Y8.a";

    /**
     * The single scope passed to every sign-in and token request.
     */
    private static final String[] scopes = new String[]{
            "https://vendor.example/<API_APP_ID>/user_impersonation"
    };

    private static String getTag() {
        return logTag;
    }

    private static String[] getScopes() {
        return scopes;
    }

    /**
     * Each request gets its own adapter, bound to that caller's callback.
     */
    private static AuthenticationCallback createAuthCallback(final AuthCallback authCallback) {
        return buildAuthCallback(authCallback);
    }

    /**
     * Rebuilt on every call, so it reflects whatever tenant id is stored at that moment.
     */
    private static String getAuthority() {
        return buildAuthority();
    }

    private static void signOut(ISingleAccountPublicClientApplication application, final AuthCallback authCallback) {
        performSignOut(application, authCallback);
    }

    /**
     * MSALを使用した認証実行
     *
     * @param hostActivity       ホストアクティビティ
     * @param mode          認証モード('SILENTLY'/'INTERACTIVELY')
     * @param authCallback  認証コールバック
     */
    public static void acquireToken(final Activity hostActivity, final AcquireMode mode, final AuthCallback authCallback) {
        // Client creation is asynchronous, and a new client is created on every call. The work
        // below runs later in onCreated or onError, never before this method returns.
        PublicClientApplication.createSingleAccountPublicClientApplication(ApplicationManager.getAppContext(), R.raw.auth_config_single_account, new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
            @Override
            public void onCreated(ISingleAccountPublicClientApplication application) {

                switch(mode) {
                    case SILENTLY:
                        // The silent path needs no activity and is the only one that passes an
                        // explicit authority, which is built from the stored tenant id.
                        application.acquireTokenSilentAsync(getScopes(), getAuthority(),  createAuthCallback(authCallback));
                        break;
                    case INTERACTIVELY:
                        // Interactive UI needs a host activity. Without one the caller gets OTHER
                        // and no request is made.
                        if (Objects.isNull(hostActivity)) {
                            if (Objects.nonNull(authCallback)) {
                                authCallback.onResult(OTHER);
                            }
                            return;
                        }
                        // No authority is passed here, so the interactive request uses the
                        // client's configured default rather than buildAuthority.
                        application.acquireToken(hostActivity, getScopes(), createAuthCallback(authCallback));
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onError(MsalException e) {
                // A client-creation failure is logged with its MSAL error code and reported as
                // OTHER.
                LogInstrumentation.d(getTag(), "failed AzureService.acquireTokenWith(): " + e.getErrorCode());
                if (Objects.nonNull(authCallback)) {
                    authCallback.onResult(OTHER);
                }
            }
        });
    }

    /**
     * MSALを使用した認証実行
     *
     * @param hostActivity       ホストアクティビティ
     * @param type          認証タイプ('SIGN_IN'/'SIGN_OUT')
     * @param authCallback  認証コールバック
     */
    public static void authenticate(final Activity hostActivity, final AuthType type, final AuthCallback authCallback) {
        PublicClientApplication.createSingleAccountPublicClientApplication(ApplicationManager.getAppContext(), R.raw.auth_config_single_account, new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
            @Override
            public void onCreated(ISingleAccountPublicClientApplication application) {

                switch(type) {
                    case SIGN_IN:
                        if (Objects.isNull(hostActivity)) {
                            LogInstrumentation.d(getTag(), "AzureService.authenticateWith(AuthType.SIGN_IN): activity not found.");
                            if (Objects.nonNull(authCallback)) {
                                authCallback.onResult(OTHER);
                            }
                            return;
                        }
                        // The null login hint means the prompt starts with no prefilled account.
                        application.signIn(hostActivity, null, getScopes(), createAuthCallback(authCallback));
                        break;
                    case SIGN_OUT:
                        // Sign-out needs no activity and reports through its own callback, not
                        // through the token adapter.
                        signOut(application, authCallback);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onError(MsalException e) {
                LogInstrumentation.d(getTag(), "failed AzureService.authenticateWith(): " + e.getErrorCode());
                if (Objects.nonNull(authCallback)) {
                    authCallback.onResult(OTHER);
                }
            }
        });
    }


    /* private helper methods */

    private static AuthenticationCallback buildAuthCallback(final AuthCallback authCallback) {
        // Translates MSAL success, error and cancel events into AuthResult values for a single
        // caller.
        return new AuthenticationCallback() {
            @Override
            public void onCancel() {
                // A plain cancel reports OTHER. USER_CANCELED is produced only by the cancellation
                // error codes matched in onError.
                LogInstrumentation.d(getTag(), "AuthenticationCallback.onCancel()");
                if (Objects.nonNull(authCallback)) {
                    authCallback.onResult(OTHER);
                }
            }
            @Override
            public void onError(MsalException e) {
                LogInstrumentation.d(getTag(), "AuthenticationCallback.onError(): " + e.getErrorCode());
                // Matching is on exact error-code strings. For example, "auth_cancelled_by_sdk"
                // gives USER_CANCELED, while any unlisted code falls to OTHER.
                switch(e.getErrorCode()) {
                    case "no_current_account":
                        if (Objects.nonNull(authCallback)) {
                            authCallback.onResult(NO_CURRENT_ACCOUNT);
                        }
                        break;
                    case "auth_cancelled_by_sdk":
                    case "Broker request cancelled":
                        if (Objects.nonNull(authCallback)) {
                            authCallback.onResult(USER_CANCELED);
                        }
                        break;
                    default:
                        if (Objects.nonNull(authCallback)) {
                            authCallback.onResult(OTHER);
                        }
                        break;
                }
            }

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                LogInstrumentation.d(getTag(), "AuthenticationCallback.onSuccess()");
                // All three values are written before SUCCESS is reported, so the caller can
                // already read them from the repository inside onResult.
                UserDataRepository.getInstance().setPhone( authenticationResult.getAccessToken());
                // This stored tenant id is what buildAuthority uses for the next silent request.
                UserDataRepository.getInstance().setSsoTenantId( authenticationResult.getTenantId());
                UserDataRepository.getInstance().setSsoUserId(authenticationResult.getAccount().getId());
                if (Objects.nonNull(authCallback)) {
                    authCallback.onResult(SUCCESS);
                }
            }
        };
    }

    private static String buildAuthority() {
        // Expects getSsoTenantId to be non-null. An empty id selects the multi-tenant endpoint: ""
        // gives ".../common", while "abc" gives ".../abc".
        if( UserDataRepository.getInstance().getSsoTenantId().isEmpty()) {
            return "https://login.microsoftonline.com/common";
        }
        else {
            return "https://login.microsoftonline.com/" + UserDataRepository.getInstance().getSsoTenantId();
        }
    }

    private static void performSignOut(ISingleAccountPublicClientApplication application, final AuthCallback authCallback) {
        // The outcome is reported only through this callback. Nothing stored in UserDataRepository
        // is cleared here.
        application.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
            @Override
            public void onSignOut() {
                if (Objects.nonNull(authCallback)) {
                    authCallback.onResult(SUCCESS);
                }
            }
            @Override
            public void onError(MsalException e) {
                LogInstrumentation.d(getTag(), "failed AzureService.signOut(): " + e.getErrorCode());
                // Only "no_current_account" is told apart. For example, signing out when nobody is
                // signed in gives NO_CURRENT_ACCOUNT, and every other code gives OTHER.
                switch(e.getErrorCode()) {
                    case "no_current_account":
                        if (Objects.nonNull(authCallback)) {
                            authCallback.onResult(NO_CURRENT_ACCOUNT);
                        }
                        break;
                    default:
                        if (Objects.nonNull(authCallback)) {
                            authCallback.onResult(OTHER);
                        }
                        break;
                }

            }
        });
    }

}
