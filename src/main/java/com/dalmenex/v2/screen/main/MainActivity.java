/*
 * Hosts the signed-in main screen: on create it decides whether to stay in this task, loads the
 * stored profile, may check the initial-password status, and then shows MainFragment, whose ready
 * callback runs handleIntent. Launch intents, onNewIntent calls, notification extras and resolved
 * deep links are turned into shared fields (targetTab, userType, loginId, pendingAction,
 * fenneVanId). processPendingNavigation then consumes those fields to open a tab, add a contact,
 * open a talk room or show a dialog. Back presses go to the registered FolderSelectCallback that
 * matches the top back-stack fragment. A local broadcast receiver shows contact-upload results as
 * alert dialogs, and holds the action back while the passcode dialog is up.
 */
package com.dalmenex.v2.screen.main;

import app.api.ApiException;
import app.rx.ApiObserver;
import base.BaseActivity;
import app.deeplink.DeepLinkData;
import app.deeplink.DeepLinkResolver;
import app.destination.ContactListFragment;
import app.dialer.CallDialer;
import app.dialog.ConfirmDialogFragment;
import app.menu.MenuFragment;
import app.talk.request.FcmTokenRequest;
import app.passcode.callbacks.FolderSelectCallback;
import app.passcode.dialog.PassCodeDialog;
import app.repository.SettingsRepository;
import app.repository.TalkRepository;
import app.repository.UserDataRepository;
import app.talk.FenneVanFragment;
import app.thanks.ThanksFragment;
import app.util.AppHelper;
import app.util.DialogHelper;
import app.util.LogoutHelper;
import app.util.StringUtils;
import app.util3.CallStateCheckerKt;
import app.group.ContactViewModel;
import disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.Manager.PassCodeManager;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.base.permission.PermissionHelper;
import com.dalmenex.v2.data.model.Contact;
import com.dalmenex.v2.data.model.UserInfo;
import com.dalmenex.v2.data.source.remote.response.PasswordStatusResponse;
import com.dalmenex.v2.data.source.remote.response.talk.FcmTokenSendResult;
import com.dalmenex.v2.screen.login.LoginActivity;
import com.dalmenex.v2.screen.splash.SplashActivity;
import com.dalmenex.v2.service.service.ContactUploadCheckService;
import com.dalmenex.v2.service.service.UploadCallHistoryService;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Implements FolderSelectCallback itself so that a child that hands back a press ends up in the
 * activity's own back handling.
 */
@Instrumented
public class MainActivity extends BaseActivity implements FolderSelectCallback {

    private static final String TAG = MainActivity.class.getName();

    /**
     * Created lazily in showMainFragment and reused afterwards. Most navigation helpers
     * dereference it, so they rely on showMainFragment having run first.
     */
    private MainFragment mainFragment;
    /**
     * Host of the deep-link URI, such as "directory", "history" or "thanks". It is cleared 300 ms
     * after processPendingNavigation has handled it.
     */
    private String targetTab;
    /**
     * From the "loginid" query parameter. It is never cleared here, so a later link without the
     * parameter overwrites it with null.
     */
    private String loginId;
    private String userType;
    /**
     * Talk room id that goes with pendingAction. A value of 0 means no room, which hasFenneVan
     * reports as false.
     */
    private long fenneVanId;
    /**
     * A one-shot action name. processPendingNavigation clears it after acting on it, whether or
     * not it matched a case.
     */
    private String pendingAction;
    /**
     * Holds every subscription started here so that onMAMDestroy can cancel requests that are
     * still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private UserDataRepository appSettings;
    private UserInfo userData;
    private SettingsRepository deviceState;
    /**
     * Set by handleContactPick and consumed once by showPendingFragment. While it is true,
     * resumeOrShowMain reruns handleIntent instead of rebuilding the main fragment.
     */
    private boolean shouldShowFragment = false;
    /**
     * Handlers in registration order. handleBackPress scans from the end, so the most recently
     * added handler of the matching type wins. addBackPressHandler refuses duplicates.
     */
    private List<FolderSelectCallback> backPressHandlers = new ArrayList<>();
    /**
     * Registered on LocalBroadcastManager by registerUploadReceiver and unregistered in
     * onMAMDestroy. It only reacts to the two upload result actions.
     */
    private BroadcastReceiver uploadResultReceiver = new MAMBroadcastReceiver() {
        @Override
        public void onMAMReceive(Context context, Intent intent) {
            // A broadcast without an action cannot be routed, so it is dropped.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // While the passcode dialog is showing, the action is kept for it to handle later
            if (PassCodeDialog.isShowing) {
                PassCodeDialog.pendingAction = intent.getAction();
                return;
            }
            // Any action other than the two upload results falls through with no effect.
            String action = intent.getAction();
            if ("ACTION_UPLOAD_CONTACT_EXECUTING_ERROR".equals(action)) {
                showContactUploadError();
            } else if ("ACTION_UPLOAD_CONTACT_EXECUTING_SUCCESS".equals(action)) {
                showContactUploadSuccess();
            }
        }
    };
    /**
     * Room id reported by a shown room through setCurrentFenneVanId. The show helpers compare
     * against it so they do not reopen the room that is already on top.
     */
    private long currentFenneVanId;
    /**
     * True between onStop and onStart. processPendingNavigation skips the pending tab selection
     * while stopped, and onStart catches up.
     */
    private boolean isStopped = false;
    /**
     * Set by the upload-name-card action and consumed in onMAMResume, which re-enables the
     * passcode dialog once.
     */
    private boolean startFromUploadCard = false;

    /**
     * Unlike showFenneVanEnter, this always pops back and opens the room, even when that room is
     * already on top.
     */
    private void showNewMessage(long talkId) {
        popToMainFragment();
        mainFragment.openFenneVan(talkId);
    }

    private void showFenneVanEnter(long talkId) {
        // The empty branch is intentional: when the requested room is already the top
        // FenneVanFragment, nothing is done.
        if (getCurrentFragment() instanceof FenneVanFragment && talkId == currentFenneVanId) {
        } else {
            popToMainFragment();
            mainFragment.openFenneVan(talkId);
        }
    }

    private void showMainFragment() {
        // The ready listener is attached only once, when the fragment is first created. It routes
        // to handleIntent through onUrlSchemeReady.
        if (mainFragment == null) {
            mainFragment = MainFragment.Companion.newInstance();
            mainFragment.setOnReadyListener(() -> onUrlSchemeReady());
        }
        // The back stack is cleared first so that the main fragment becomes the only entry.
        AppHelper.clearBackStack(getSupportFragmentManager());
        AppHelper.replaceMainFragment(this, mainFragment, MainFragment.class.getName());
    }

    /**
     * Validation rules: the tab must be directory, history or thanks. A null loginId with a null
     * target passes. A non-null loginId with a null target fails. For directory, "users" needs a
     * non-empty loginId and the four listed targets need a null loginId. Other tabs fail when a
     * non-empty loginId is given. For history, only called or calling pass. Examples:
     * ("history","called",null) returns true; ("directory","users","") returns false.
     */
    private boolean isValidDeepLink(String deepLinkTargetTab, String target, String loginId) {
        String[] targets = {"commons", "groups", "personals", "users"};
        String[] historyTypes = {"called", "calling"};

        if (!deepLinkTargetTab.equals("directory") && !deepLinkTargetTab.equals("history") && !deepLinkTargetTab.equals("thanks"))
            return false;

        // These two checks return early whenever target is null, so every target.equals call below
        // is on a non-null value.
        if (loginId == null) {
            if (target == null) {
                return true;
            }
        } else if (target == null) {
            return false;
        }

        if (deepLinkTargetTab.equals("directory")) {
            if (target.equals("users") && loginId != null && !loginId.isEmpty()) {
                return true;
            } else if (Arrays.asList(targets).contains(target) && loginId == null) {
                return true;
            }
        } else if (loginId != null && !loginId.isEmpty()) {
            return false;

        } else if (deepLinkTargetTab.equals("history")) {
            if (Arrays.asList(historyTypes).contains(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reached asynchronously from DeepLinkResolver. The "urlScheme" parameter holds a nested URI
     * whose host becomes the tab, but type and loginid are read from the outer link. This differs
     * from handleIntentAction, which reads them from the inner URI.
     */
    private void handleDeepLink(DeepLinkData link) {
        if (link == null) return;

        Uri deepLink = link.getLink();

        String formattedUrl = deepLink.getQueryParameter("urlScheme");

        // Without a nested urlScheme, the fields stay as they were and no second navigation runs.
        if (formattedUrl == null) return;

        Uri uri = Uri.parse(formattedUrl);

        targetTab = uri.getHost();
        userType = deepLink.getQueryParameter("type");
        loginId = deepLink.getQueryParameter("loginid");

        processPendingNavigation();
    }

    /**
     * Only the tab is reset. userType and loginId survive, and isUsersTarget still reads userType
     * later.
     */
    private void clearUrlScheme() {
        targetTab = null;
    }


    /**
     * Invoked by MainFragment's ready listener, so intent handling starts only once the fragment
     * can accept navigation calls.
     */
    private void onUrlSchemeReady() {
        handleIntent();
    }

    /**
     * Receives the result of FirebaseMessaging.getToken(). On success, the token string is posted
     * to the server. A failed or null result is dropped without logging.
     */
    private void handleFcmMessage(Task<String> message) {
        if (message.isSuccessful() && message.getResult() != null) {
            String jsonDataStr = message.getResult();
            sendContactUpload(jsonDataStr);
        }
    }

    /**
     * A one-shot: the flag is cleared before the tab is selected, so repeated calls select a tab
     * at most once per flag set.
     */
    private void showPendingFragment() {
        if (!shouldShowFragment) {
            return;
        }

        shouldShowFragment = false;

        String selectedTab;
        if (isProfileIncomplete()) {
            selectedTab = "DALSATEC";
        } else {
            selectedTab = "DIRECTORY";
        }
        mainFragment.selectTab(selectedTab);
    }

    /**
     * Replaces the content with ContactViewModel. This is the screen shown when the initial
     * password must be changed. While it is on top, back presses are ignored and onMAMNewIntent
     * skips intent actions.
     */
    private void showSettingsFragment() {
        AppHelper.replaceMainFragment(
                this, ContactViewModel.newInstance(), ContactViewModel.class.getName());
    }

    /**
     * Runs when the main fragment is ready, or again through resumeOrShowMain. It turns on
     * passcode checking and, for a non-admin profile whose alias is "processing", starts
     * ContactUploadCheckService. Only then are intent flags and the action examined.
     */
    private void handleIntent() {
        Intent intent = getIntent();

        PassCodeManager.getManager().setCheckEnabled(true);

        if (userData != null && !(appSettings.isAdmin())) {
            String alias = appSettings.getAlias();
            if ("processing".equals(alias)) {

                startService(new Intent(this, ContactUploadCheckService.class));
            }
        }

        // An intent relaunched from recents returns here, so its old action is not replayed and
        // the upload receiver is not registered in this call.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {

            return;
        }

        // An action-less launch still triggers the passcode foreground check. Intents with an
        // action get that check inside handleIntentAction, except blank actions and the
        // upload-card action.
        if (intent.getAction() == null) {
            PassCodeManager.getManager().onAppForeground(this);

        }

        handleIntentAction(intent);
        registerUploadReceiver();
    }

    private void openDeepLinkTarget() {
        mainFragment.setLoginId(loginId);
        mainFragment.openDestination(userType, targetTab);
    }

    /**
     * Wraps the messaging token in an FcmTokenRequest tagged "ANDROID" and sends it through
     * TalkRepository. A success result is ignored and errors are only logged. The disposable is
     * tracked so that destroying the activity cancels the request.
     */
    @SuppressLint("CheckResult")
    private void sendContactUpload(String jsonDataStr) {
        FcmTokenRequest attachment = new FcmTokenRequest();
        attachment.setToken(jsonDataStr);
        attachment.setPlatform("ANDROID");

        Disposable disposable = TalkRepository.getInstance()
                .sendTalkAttachment(attachment)
                .subscribeWith(new ApiObserver<FcmTokenSendResult>() {
                    @Override
                    public void onSuccess(FcmTokenSendResult fcmTokenSendResult) {
                    }

                    @Override
                    public void onError(ApiException error) {
                        LogInstrumentation.w(TAG, "", error);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The loading indicator is turned off first, because popToMainFragment turns it on before this
     * dialog can appear.
     */
    private void showErrorDialog() {
        setFragmentLoading(false);
        DialogHelper.createPositiveDialogCancelable(
                this,
                R.string.error_communication,
                R.string.share_access_notfund,
                R.string.text_ok, null, false);
    }

    private void showContactUploadError() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.contact_download_error_detail))
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Shared continuation after the login checks. A pending contact-pick fragment reruns the
     * intent handling, and otherwise the main fragment is (re)built.
     */
    private void resumeOrShowMain() {
        if (shouldShowFragment) {
            handleIntent();
        } else {
            showMainFragment();

        }
    }

    /**
     * The message is formatted with the stored email address and update time as its two arguments.
     */
    private void showContactUploadSuccess() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.co_upload_completed_title))
                .setMessage(getString(R.string.co_upload_completed_message, appSettings.getEmailAddress(), appSettings.getUpdatedAt()))
                .setPositiveButton("OK", null)
                .show();

    }

    /**
     * True when any of the five stored values is non-empty by isEmpty2. That sends
     * showPendingFragment to the DALSATEC tab.
     */
    private boolean isProfileIncomplete() {
        // Checked in order from getParkHold5 down to getParkHold1, and the first non-empty value
        // returns true. Example: all five empty gives false, so the DIRECTORY tab is selected.
        String[] fields = {
                deviceState.getParkHold5(),
                deviceState.getParkHold4(),
                deviceState.getParkHold3(),
                deviceState.getParkHold2(),
                deviceState.getParkHold1()
        };

        for (String field : fields) {
            if (!StringUtils.isEmpty2(field)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills targetTab/userType/loginId or pendingAction/fenneVanId from the intent, then runs
     * processPendingNavigation once at the end. A blank action does nothing.
     */
    private void handleIntentAction(Intent intent) {
        String action = intent.getAction();

        // A null or blank action, such as a plain launcher start, leaves every navigation field
        // untouched.
        if (StringUtils.isBlankOrNull(action)) {
            return;
        }

        // The name-card action returns early and skips both the passcode foreground call and
        // navigation. onMAMResume picks the flag up later.
        if ("ACTION_START_FROM_UPLOAD_NAME_CARD".equals(action)) {
            startFromUploadCard = true;
            return;
        }

        PassCodeManager.getManager().onAppForeground(this);

        // VIEW intents can fill the fields twice: from a "pa-rtk" scheme URI directly, or from a
        // nested urlScheme when the host is "deep-link.example". The resolver may then fill them a
        // third time.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null && "pa-rtk".equals(data.getScheme())) {

                // When terms agreement is required and the settings are not active, the link is
                // refused and the activity closes without navigating.
                if (userData.getTermsAgreementRequired()) {
                    if (!appSettings.isActive()) {

                        LogInstrumentation.w(TAG, "Not agree with the terms of service");
                        finish();
                        return;
                    }
                }

                // Query values are URL-decoded here, while the nested-urlScheme path below reads
                // them raw.
                userType = StringUtils.urlDecode(data.getQueryParameter("type"));
                loginId = StringUtils.urlDecode(data.getQueryParameter("loginid"));
                targetTab = data.getHost();
            }

            if (data != null && "deep-link.example".equals(data.getHost())) {
                String formattedUrl = data.getQueryParameter("urlScheme");
                if (formattedUrl != null && !formattedUrl.isEmpty()) {
                    Uri uri = Uri.parse(formattedUrl);
                    targetTab = uri.getHost();
                    userType = uri.getQueryParameter("type");
                    loginId = uri.getQueryParameter("loginid");
                }
            }

            // The resolver completes later. handleDeepLink then runs processPendingNavigation
            // again, after the synchronous call at the end of this method.
            DeepLinkResolver.getInstance().getDeepLink(intent).addOnSuccessListener(this, link -> handleDeepLink(link));
        } else {
            // The signed-in user's id, used to tell whether an eviction targets this user.
            long currentUserId = appSettings.getProfile().getUserId();

            switch (action) {
                case "com.dalmenex.ACTION_NOTIFICATION_TALK":
                    String notifyType = intent.getStringExtra("notifyType");
                    // These locals shadow the field fenneVanId. Only the final local value is
                    // copied into the field after notifyType has been evaluated.
                    long targetUserId = 0, evictedUserId = 0, fenneVanId = 0;

                    // Long.parseLong also throws for a null or out-of-range "fenneVanId". The ids
                    // then fall back to 0, but notifyType is still evaluated below.
                    try {
                        fenneVanId = Long.parseLong(intent.getStringExtra("fenneVanId"));

                        String userIdStr = intent.getStringExtra("userId");
                        String evictedUserIdStr = intent.getStringExtra("evictedUserId");

                        if (!StringUtils.isBlankOrNull(userIdStr) && StringUtils.isDigits(userIdStr)) {
                            targetUserId = Long.parseLong(userIdStr);
                        }

                        if (!StringUtils.isBlankOrNull(evictedUserIdStr) && StringUtils.isDigits(evictedUserIdStr)) {
                            evictedUserId = Long.parseLong(evictedUserIdStr);
                        }
                    } catch (NumberFormatException e) {
                        pendingAction = null;
                        targetUserId = 0;
                        fenneVanId = 0;
                    }

                    // A missing notifyType is mapped to "" and so reaches the default case, which
                    // leaves no pending action.
                    switch (notifyType == null ? "" : notifyType) {
                        case "TALK_MESSAGE_RECEIVE":
                            pendingAction = "ACTION_NEW_MESSAGE";
                            break;

                        // Example with currentUserId 7: evicted 7 gives EXPEL; evicted 9 with
                        // target 3 gives EVICTED; evicted 9 with target 9 gives HAS_LEFT_CHAT.
                        case "TALK_ROOM_EVICTED":
                            if (evictedUserId == currentUserId) {
                                pendingAction = "ACTION_TALK_ROOM_EXPEL";
                            } else if (targetUserId != evictedUserId) {
                                pendingAction = "ACTION_TALK_ROOM_EVICTED";
                            } else {
                                pendingAction = "ACTION_TALK_ROOM_HAS_LEFT_CHAT";
                            }
                            break;

                        case "TALK_ROOM_ENTER":
                            pendingAction = "ACTION_TALK_ROOM_ENTER";
                            break;

                        default:
                            pendingAction = null;
                            break;
                    }

                    this.fenneVanId = fenneVanId;
                    break;

                case "com.dalmenex.ACTION_DOWNLOAD_CLEAR_COMPLETED":
                    // Runs 300 ms later on this thread's looper, after the
                    // processPendingNavigation call below has already run.
                    new Handler().postDelayed(() -> {
                        showLocalDownload();
                    }, 300);
                    break;

                case "com.dalmenex.ACTION_LOCAL_CONTACT_UPLOAD":
                    new Handler().postDelayed(() -> {
                        showLocalUpload();
                    }, 300);
                    break;

                // Unlike the notification variant above, the list upload opens the local upload
                // page immediately.
                case "ACTION_LOCAL_CONTACT_LIST_UPLOAD":
                    showLocalUpload();
                    break;

                case "ACTION_TALK_ROOM_HAS_LEFT_CHAT":
                    pendingAction = action;
                    this.fenneVanId = intent.getLongExtra("ID_TALK_ROOM", 0);
                    break;

                case "ACTION_TALK_ROOM_EVICTED":
                    // When the evicted user is the current user, this becomes the EXPEL action
                    // rather than a plain eviction.
                    if (currentUserId == intent.getLongExtra("ID_EVICTED_USER", 0)) {
                        pendingAction = "ACTION_TALK_ROOM_EXPEL";
                    } else {
                        pendingAction = action;
                    }
                    this.fenneVanId = intent.getLongExtra("ID_TALK_ROOM", 0);

                    break;

                case "ACTION_TALK_ROOM_ENTER":
                    pendingAction = action;
                    this.fenneVanId = intent.getLongExtra("ID_TALK_ROOM", 0);
                    break;

                case "ACTION_NEW_MESSAGE":
                    pendingAction = action;
                    this.fenneVanId = intent.getLongExtra("ID_TALK_ROOM", 0);
                    break;

                // Only the tab is set. userType and loginId keep whatever earlier values they had,
                // and those values affect how processPendingNavigation handles the "thanks" tab.
                case "ACTION_THANKS_CARD_RECEIVE":
                    targetTab = "thanks";
                    break;

                default:
                    // An unknown action is stored as pendingAction. processPendingNavigation
                    // matches none of its cases for it, so the action is simply cleared.
                    pendingAction = intent.getAction();
                    this.fenneVanId = 0;
                    break;
            }
        }

        // The single navigation pass for every branch that did not return early.
        processPendingNavigation();
    }

    /**
     * Only an ACTION_PICK intent that arrives during a call counts. It sets the device flag, and
     * if the stored setting is enabled it schedules the pending tab selection. A null
     * TelephonyManager keeps the pick as it is.
     */
    private void handleContactPick(Intent intent) {
        boolean isFromContactPick = Intent.ACTION_PICK.equals(intent != null ? intent.getAction() : null);

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        if (telephonyManager != null && !(CallStateCheckerKt.isInCall(telephonyManager, this))) {

            isFromContactPick = false;
        }

        if (isFromContactPick) {
            deviceState.setFlag(true);
        }

        if (!shouldShowFragment && isFromContactPick) {
            shouldShowFragment = deviceState.isEnabled();
        }
    }

    /**
     * If the background permissions are already granted, the dialer is bound to this activity.
     * Otherwise the system prompt uses request code 1, which onRequestPermissionsResult handles.
     */
    private void requestPermissions() {

        String[] permissions = PermissionHelper.getBackgroundPermissions();
        if (PermissionHelper.arePermissionsGranted(this, permissions)) {

            CallDialer.getInstance().setActivity(this);

        } else {
            ActivityCompat.requestPermissions(this, permissions, 1);

        }
    }

    /**
     * Unless the intent carries EXTRA_KEY_START_IN_APP=true, the same intent object is redirected
     * to SplashActivity in a fresh cleared task and this activity finishes. The action and extras
     * travel with it.
     */
    private boolean checkStartInApp(Intent aIntent) {
        boolean startInApp = aIntent.hasExtra("EXTRA_KEY_START_IN_APP") && aIntent.getBooleanExtra("EXTRA_KEY_START_IN_APP", false);
        if (!startInApp) {
            aIntent.setClassName(this, SplashActivity.class.getName());
            aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(aIntent);
            finish();
        }

        return startInApp;
    }

    private void registerUploadReceiver() {
        if (uploadResultReceiver == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UPLOAD_CONTACT_EXECUTING_SUCCESS");
        filter.addAction("ACTION_UPLOAD_CONTACT_EXECUTING_ERROR");

        // Registration happens on every handleIntent run that is not relaunched from history.
        // onMAMDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadResultReceiver, filter);
    }

    /**
     * Turns the loading indicator on and never turns it off itself. If the top entry is not the
     * main fragment, it pops one entry. If the top is still something else, it clears the stack
     * and replaces with the main fragment. An empty back stack (front is null) leaves everything
     * as it is.
     */
    private void popToMainFragment() {
        setFragmentLoading(true);
        Fragment front = getCurrentFragment();
        if (front instanceof MainFragment) {

        } else if (front != null) {
            AppHelper.popBackStackCount(getSupportFragmentManager(), 1);
            front = getCurrentFragment();
            if (front instanceof MainFragment) {

            } else if (front != null) {
                AppHelper.clearBackStack(getSupportFragmentManager());
                AppHelper.replaceMainFragment(this, mainFragment, MainFragment.class.getName());
            }
        }
    }

    /**
     * Walks every fragment manager depth-first and dismisses shown DialogFragments, but never the
     * passcode dialog. DialogHelper.dismissAll runs once per visited manager. An IllegalArgument
     * or IllegalState exception is logged and stops the rest of the walk.
     */
    private void dismissFragmentsRecursively(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();

        try {
            for (Fragment fragment : fragments) {
                if (fragment instanceof PassCodeDialog) {
                    continue;
                }

                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog()) {
                    ((DialogFragment) fragment).dismiss();
                }

                dismissFragmentsRecursively(fragment.getChildFragmentManager());
            }

            DialogHelper.dismissAll();

        } catch (IllegalArgumentException | IllegalStateException e) {
            LogInstrumentation.w(TAG, "", e);
        }
    }

    /**
     * Only on the first login (count 1), with user settings available or having entries, the token
     * status is fetched first. If the password is still initial and a forced change is set, the
     * settings screen is shown. Any other status continues normally.
     */
    private void checkFenneVanAndProceed() {
        int loginCount = appSettings.getLoginCount();

        if (userData.getUserSettings() != null
                && (userData.getUserSettings().isAvailable() || !userData.getUserSettings().getEntries().isEmpty())
                && loginCount == 1) {

            Disposable disposable = appSettings.getTokenInfo().subscribeWith(new ApiObserver<PasswordStatusResponse>() {
                @Override
                public void onSuccess(PasswordStatusResponse passwordStatus) {
                    if (!passwordStatus.getInitialPasswordChanged() && passwordStatus.getInitialPasswordForceChange()) {
                        showSettingsFragment();

                    } else {
                        resumeOrShowMain();
                    }
                }

                @Override
                public void onError(ApiException error) {
                    // A 404 means no status is available and is treated like success. Any other
                    // error sends the user to login with the error flag set.
                    if (error.getStatusCode() == 404) {
                        resumeOrShowMain();
                    } else {
                        navigateToLogin(true);
                    }
                }
            });

            disposables.add(disposable);
        } else {

            resumeOrShowMain();
        }
    }

    private Fragment getCurrentFragment() {
        return findTopFragment(getSupportFragmentManager());
    }

    /**
     * The top fragment is the one whose tag equals the name of the last back-stack entry. An empty
     * stack, or an entry with no matching tag, gives null.
     */
    private Fragment findTopFragment(FragmentManager fragmentManager) {
        int listSize = fragmentManager.getBackStackEntryCount();
        String tag;
        Fragment fragment;
        if (listSize == 0) return null;
        listSize--;

        tag = fragmentManager.getBackStackEntryAt(listSize).getName();
        fragment = fragmentManager.findFragmentByTag(tag);

        return fragment;
    }

    private void showLocalDownload() {
        popToMainFragment();
        mainFragment.openPage("LOCAL_DOWNLOAD");
    }

    private void showLocalUpload() {
        popToMainFragment();
        mainFragment.openPage("LOCAL_UPLOAD");
    }

    /**
     * Three stages in order: a pending tab from a link, then a pending talk action, then the
     * contact-pick tab selection unless the activity is stopped.
     */
    private void processPendingNavigation() {
        if (StringUtils.notEmpty(targetTab)) {
            // Open dialogs, except the passcode dialog, are closed before navigating so the target
            // is not hidden.
            dismissFragmentsRecursively(getSupportFragmentManager());
            // "send" links keep the current stack. All other links first return to the main
            // fragment.
            if (userType == null || !userType.equals("send")) {
                popToMainFragment();
            }

            // A tab missing from the user's menu shows the hidden-tab dialog and nothing else.
            if (!userData.containsTabMenuItem(targetTab)) {
                setFragmentLoading(false);
                DialogHelper.createOkDialogCancelable(
                        this, null, getString(R.string.dialog_tab_hidden), null, false);

            } else if (isValidDeepLink(targetTab, userType, loginId) && userData.containsTabMenuItem(targetTab) &&
                    targetTab.equals("directory") && "users".equals(userType) && !StringUtils.isEmpty2(loginId)) {
                // A valid directory/users link with a non-empty loginId adds that account as a
                // type-0 contact instead of opening the tab.
                Contact contact = new Contact();
                contact.setContactType(0);
                contact.setAccountId(loginId);

                mainFragment.addContact(contact);

            } else if (!isValidDeepLink(targetTab, userType, loginId)) {
                // Invalid links still open when their type is "send". Any other invalid link shows
                // the communication error.
                if ("send".equals(userType)) {
                    openDeepLinkTarget();
                } else showErrorDialog();
            } else if ("directory".equals(targetTab) || "history".equals(targetTab) || "thanks".equals(targetTab)) {
                openDeepLinkTarget();
            }

            // targetTab is reset 300 ms later. userType and loginId stay set.
            new Handler().postDelayed(() -> clearUrlScheme(), 300);
        }

        if (!StringUtils.isEmpty2(pendingAction)) {
            // Talk actions are carried out only when the GOTALK tab is available. A negative room
            // id is passed on as 0.
            if (userData.containsTabMenuItem("GOTALK")) {

                switch (pendingAction) {
                    case "ACTION_TALK_ROOM_ENTER":
                        showFenneVanEnter(fenneVanId >= 0 ? fenneVanId : 0);
                        break;

                    case "ACTION_NEW_MESSAGE":
                        showNewMessage(fenneVanId >= 0 ? fenneVanId : 0);
                        break;

                    case "ACTION_TALK_ROOM_HAS_LEFT_CHAT":
                        showFenneVanLeft(fenneVanId >= 0 ? fenneVanId : 0);
                        break;

                    case "ACTION_TALK_ROOM_EVICTED":
                        showFenneVanEvicted(fenneVanId >= 0 ? fenneVanId : 0);
                        break;

                    case "ACTION_TALK_ROOM_EXPEL":
                        showFenneVanExpel(fenneVanId >= 0 ? fenneVanId : 0);
                        break;
                }
            } else if (fenneVanId > 0) {
                DialogHelper.createOkDialogCancelable(
                        this, null, getString(R.string.talk_missing), null, false);
            }

            pendingAction = null;
        }

        if (!isStopped) {
            showPendingFragment();
        }
    }

    private void showFenneVanEvicted(long talkId) {
        if (getCurrentFragment() instanceof FenneVanFragment && talkId == currentFenneVanId) {

        } else {
            popToMainFragment();
            mainFragment.openFenneVan(talkId);
        }
    }

    /**
     * Does not open a room: it returns to the main fragment and marks the expelled state on
     * MainFragment.
     */
    private void showFenneVanExpel(long talkId) {
        popToMainFragment();
        mainFragment.setExpelled(true);
    }

    /**
     * Same outcome as showFenneVanEnter: no change when that room is already on top.
     */
    private void showFenneVanLeft(long talkId) {
        if (getCurrentFragment() instanceof FenneVanFragment) {
            if (talkId == currentFenneVanId) {

            } else {
                popToMainFragment();
                mainFragment.openFenneVan(talkId);
            }
        }
        else {
            popToMainFragment();
            mainFragment.openFenneVan(talkId);
        }
    }

    /**
     * Starts login in a new cleared task and closes this activity. ARG_IS_ERROR is true from the
     * token-status error and false from navigateToLoginOnError.
     */
    private void navigateToLogin(boolean isCalledFromError) {

        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ARG_IS_ERROR", isCalledFromError);
        startActivity(intent);
        finish();
    }

    public boolean isUsersTarget() {
        return StringUtils.equalsText(userType, "users");
    }

    public boolean isTargetTabEmpty() {
        return StringUtils.isEmpty2(targetTab);
    }

    public boolean hasFenneVan() {
        return fenneVanId != 0;
    }

    /**
     * Goes to onBackPressed, which with the dispatcher callback registered in onMAMCreate leads
     * back into handleBackPress.
     */
    @Override
    public void onChildBackPressed(boolean isSubBackPressRequired) {
        onBackPressed();
    }

    /**
     * For each known top-fragment type, only the latest registered handler of that same type is
     * called. If none is registered, the press does nothing. A ContactViewModel on top swallows
     * the press. Any other fragment is popped.
     */
    public void handleBackPress() {
        Fragment topFragment = getCurrentFragment();

        if (topFragment instanceof MainFragment) {
            for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
                if (backPressHandlers.get(i) instanceof MainFragment) {
                    FolderSelectCallback callback = backPressHandlers.get(i);
                    callback.onChildBackPressed(false);
                    break;
                }
            }

        } else if (topFragment instanceof FenneVanFragment) {
            for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
                if (backPressHandlers.get(i) instanceof FenneVanFragment) {
                    FolderSelectCallback callback = backPressHandlers.get(i);
                    callback.onChildBackPressed(false);
                    break;
                }
            }

        } else if (topFragment instanceof MenuFragment) {
            for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
                if (backPressHandlers.get(i) instanceof MenuFragment) {
                    FolderSelectCallback callback = backPressHandlers.get(i);
                    callback.onChildBackPressed(false);
                    break;
                }
            }

        } else if (topFragment instanceof ConfirmDialogFragment) {
            // A users deep link opened before the app has initialized closes the activity.
            // Otherwise userType and the initialized flag are reset before the handler runs.
            for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
                if (backPressHandlers.get(i) instanceof ConfirmDialogFragment) {
                    ApplicationManager applicationManager = (ApplicationManager) ApplicationManager.getAppContext();
                    if (isUsersTarget() && !applicationManager.initialized) {
                        finish();
                        return;
                    }
                    userType = null;
                    applicationManager.initialized = false;

                    FolderSelectCallback callback = backPressHandlers.get(i);
                    callback.onChildBackPressed(false);
                    break;
                }
            }
        } else if (topFragment instanceof ThanksFragment) {
            for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
                if (backPressHandlers.get(i) instanceof ThanksFragment) {
                    FolderSelectCallback callback = backPressHandlers.get(i);
                    callback.onChildBackPressed(false);
                    break;
                }
            }
        } else if (topFragment instanceof ContactListFragment) {
            for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
                if (backPressHandlers.get(i) instanceof ContactListFragment) {
                    FolderSelectCallback callback = backPressHandlers.get(i);
                    callback.onChildBackPressed(false);
                    break;
                }
            }

        } else if (topFragment instanceof ContactViewModel) {

        } else {

            getSupportFragmentManager().popBackStack();
        }
    }

    public void removeBackPressHandler(FolderSelectCallback callback) {
        if (!backPressHandlers.contains(callback)) return;
        backPressHandlers.remove(callback);
    }

    /**
     * Does nothing until showMainFragment has created the main fragment.
     */
    public void setFragmentLoading(boolean isLoading) {
        if (mainFragment == null) {
            return;
        }
        mainFragment.setLoading(isLoading);
    }

    public void setCurrentFenneVanId(long id) {
        currentFenneVanId = id;
    }

    public void addBackPressHandler(FolderSelectCallback callback) {
        if (backPressHandlers.contains(callback)) return;
        backPressHandlers.add(callback);
    }

    /**
     * Pops the top entry, then continues as after login: either the pending intent handling or a
     * rebuilt main fragment.
     */
    public void resetAndShowMain() {
        getSupportFragmentManager().popBackStack();
        resumeOrShowMain();
    }

    public void navigateToLoginOnError() {
        navigateToLogin(false);
    }

    public long getCurrentFenneVanId() {
        return currentFenneVanId;
    }

    /**
     * Setup runs only when checkStartInApp keeps this activity. The profile check comes before
     * checkFenneVanAndProceed because everything after it reads userData.
     */
    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        Intent intent = getIntent();
        if (checkStartInApp(intent)) {
            setContentView(R.layout.activity_main);

            appSettings = UserDataRepository.getInstance();
            deviceState = SettingsRepository.getInstance();

            // The token arrives asynchronously and is posted to the server by handleFcmMessage.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(result -> handleFcmMessage(result));

            // Always enabled, so every system back press goes through handleBackPress instead of
            // default finishing.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBackPress();
                }
            });

            userData = appSettings.getProfile();
            // A missing profile or a user id of 0 logs out and closes, because every later step
            // reads userData.
            if (userData == null || userData.getUserId() == 0) {
                LogoutHelper.logout();
                finish();
                return;
            }

            checkFenneVanAndProceed();

        }
    }

    @Override
    public void onMAMDestroy() {
        // Cancels pending requests so their callbacks cannot touch this activity after it is
        // destroyed.
        disposables.clear();

        if (uploadResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadResultReceiver);
        }

        // Passcode checking, turned on in handleIntent, is turned off when the activity goes away.
        PassCodeManager.getManager().setCheckEnabled(false);

        super.onMAMDestroy();
    }

    @Override
    public void onMAMNewIntent(Intent intent) {
        // Logs the intent's string form on every call, before any other handling.
        LogInstrumentation.d(TAG, "onNewIntent(<intent=" + intent + ">)");

        super.onMAMNewIntent(intent);

        // A relaunch from recents carries a stale action, so it is ignored here as it is in
        // handleIntent.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return;
        }

        // A MAIN intent with a category extra is rewritten into the matching action: "THANKS"
        // becomes the thanks-card action and "GOTALK" becomes the talk notification action. Other
        // categories stay unchanged.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && !StringUtils.isEmpty2(intent.getStringExtra("category"))) {
            switch (Objects.requireNonNull(intent.getStringExtra("category"))) {
                case "THANKS":
                    intent.setAction("ACTION_THANKS_CARD_RECEIVE");
                    break;

                case "GOTALK":
                    intent.setAction("com.dalmenex.ACTION_NOTIFICATION_TALK");
                    break;

                default:
                    break;
            }
        }

        // The repositories and profile are reloaded, so that handleIntentAction reads current
        // values.
        appSettings = UserDataRepository.getInstance();
        deviceState = SettingsRepository.getInstance();

        userData = appSettings.getProfile();
        handleContactPick(intent);

        Fragment currentFragment = getCurrentFragment();
        // While the password-change screen is on top, new intent actions are not processed.
        if (!(currentFragment instanceof ContactViewModel)) {
            handleIntentAction(intent);
        }
    }

    @Override
    public void onMAMPause() {
        super.onMAMPause();
    }

    /**
     * Outside a call, the device flag is reset. A null TelephonyManager returns early, which also
     * skips the upload-card step below.
     */
    @Override
    public void onMAMResume() {
        super.onMAMResume();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            return;
        }

        if (!CallStateCheckerKt.isInCall(telephonyManager, this)) {

            deviceState.setFlag(false);
        }

        if (startFromUploadCard) {
            PassCodeDialog.isEnabled = true;
            startFromUploadCard = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 comes from requestPermissions. At least one result is needed and every result
            // must be granted. An empty array, as when the prompt is cancelled, counts as denied.
            case 1: {
                boolean grant = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        grant = false;
                        break;
                    }
                }
                if (grant) {
                    CallDialer callDialer = CallDialer.getInstance();
                    callDialer.setActivity(this);
                    // Once permissions are granted, the dialer is bound and call history upload
                    // starts.
                    startService(new Intent(this, UploadCallHistoryService.class));
                } else {
                    LogInstrumentation.e("Permission Error", "Not Permission PERMISSION_PHONE_STATE !!!!");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // After a stop, an empty back stack means the content must be rebuilt. The pending tab
        // selection skipped while stopped runs now.
        Fragment front = getCurrentFragment();
        if (isStopped && front == null) {
            showMainFragment();
            showPendingFragment();
        }
        isStopped = false;

        // The permission check and the contact-pick check run on every start, using the activity's
        // current getIntent().
        requestPermissions();
        handleContactPick(getIntent());
    }

    @Override
    public void onStop() {
        // Set before super so that navigation triggered during the stop already sees the stopped
        // state.
        isStopped = true;
        super.onStop();
    }

    /**
     * Passes the tag straight to MainFragment.openPage, so it needs the main fragment to exist.
     */
    public void showFragmentByTag(String tag) {
        mainFragment.openPage(tag);
    }
}
