/*
 * Polls the upload state through UserDataRepository.lookupUser on a Handler timer. When the state
 * settles, it writes the outcome back into the repository and announces it with a local broadcast.
 * Control runs from a start command to scheduleNextCheck, then to retryRunnable,
 * requestUploadCheck and handleUploadResult, which either finishes or loops back to
 * scheduleNextCheck. retryIndex and retryDelaysMinutes form the shared cursor over the delay
 * schedule. Pending work is dropped in onDestroy by clearing disposables and removing the posted
 * runnable.
 */
package com.dalmenex.v2.service.service;

import app.util.StringUtils;

import app.rx.ApiObserver;
import app.rx.RxTransformers;

import app.repository.UserDataRepository;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.microsoft.intune.mam.client.app.MAMService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.pacd.Manager.LifecycleHandler;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.StatusResult;
import com.dalmenex.v2.data.source.remote.response.BulkOperationResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.api.ApiException;
import config.AppConfig;
import app.data.UploadNotifier;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Foreground service that checks upload status after delays taken from retryDelaysMinutes. It
 * stops when the server reports completed or failed, when a request fails, or when the delays run
 * out. Each start command schedules one check, and a processing result schedules the next check
 * from the remaining delays.
 */
@Instrumented
public class ContactUploadCheckService extends MAMService {

    private static final String TAG = ContactUploadCheckService.class.getName();

    /**
     * A Handler built with no looper binds to the thread running onCreate, which for a service is
     * the main thread, so every check is posted there.
     */
    private Handler retryHandler;
    /**
     * Number of delays already consumed, which is also the index of the next delay to use. It is
     * reset to 0 in onCreate.
     */
    private int retryIndex;
    /**
     * Delays are in minutes, and each scheduled check consumes one, so five entries allow at most
     * five checks.
     */
    private int[] retryDelaysMinutes = {1, 5, 10, 10, 10};
    /**
     * Holds each in-flight lookup so that onDestroy can dispose it and its callbacks no longer
     * run.
     */
    private CompositeDisposable disposables;
    /**
     * Repository singleton used both for the lookup request and for storing results.
     */
    private UserDataRepository preferenceManager;

    @Override
    public void onCreate() {
        LogInstrumentation.d(TAG, "onCreate()");
        super.onCreate();

        // フォアグラウンドサービスとして起動する
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = createChannel();
        manager.createNotificationChannel(channel);
        // The channel must already exist before startForeground posts a notification on
        // ContactUploadCheckChannel, which is why it is created just above. Foreground starts in
        // onCreate, before any start command is handled.
        startForeground(AppConfig.getNotificationId(), createForegroundNotification());

        // 一定時間待機してからステータスチェックの要求をする
        retryHandler = new Handler();
        retryIndex = 0;

        // Observerパターンで利用するオブジェクトを生成
        disposables = new CompositeDisposable();

        preferenceManager = UserDataRepository.getInstance();
        // When getManualOcr is true, the schedule grows to six delays, so the first check runs at
        // once and up to six checks can run.
        if (preferenceManager.getProfile().getManualOcr()) {
            // 待機なしのチェックを先頭に追加する
            retryDelaysMinutes = new int[]{0, 1, 5, 10, 10, 10};
        }
    }

    @Override
    public int onMAMStartCommand(Intent intent, int flags, int startId) {
        super.onMAMStartCommand(intent, flags, startId);

        // Each start command posts one more check. A second start while a check is pending
        // consumes another delay, and the same runnable is then queued twice.
        scheduleNextCheck();
        return super.onMAMStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogInstrumentation.d(TAG, "onDestroy()");

        disposables.clear();
        super.onDestroy();
        // Removes every pending post of retryRunnable, so no check fires after destruction.
        retryHandler.removeCallbacks(retryRunnable);
    }

    @Override
    public IBinder onMAMBind(Intent intent) {
        // Returns null, so the service can only be driven by start commands and cannot be bound.
        return null;
    }

    /**
     * The same Runnable instance is posted every time, which lets removeCallbacks in onDestroy
     * cancel all posts by identity.
     */
    private final Runnable retryRunnable = () -> {
        requestUploadCheck();
    };

    private NotificationChannel createChannel() {
        // 通知名
        String name = getString(R.string.phone_appli_v2_upload_contact_notification_channel_mane);
        // チャネルの重要度
        int importance = NotificationManager.IMPORTANCE_LOW;
        // チャネル作成
        NotificationChannel channel = new NotificationChannel("ContactUploadCheckChannel", name, importance);
        // バイブレーション無しにする
        channel.enableVibration(false);
        // ロック画面でも表示
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // バッジ無しにする
        channel.setShowBadge(false);
        return channel;
    }

    private Notification createForegroundNotification() {
        // The channel id must match the one given to NotificationChannel in createChannel, or the
        // notification has no channel to post on.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ContactUploadCheckChannel");
        // 通知アイコンの設定（ステータスバーに表示されるアイコン）
        builder.setSmallIcon(R.drawable.logo_pa_white);
        // タイトルを設定する
        builder.setContentTitle(getString(R.string.phone_appli_v2_item_message_upload_in_progress));
        // 本文を設定する
        builder.setContentText(getString(R.string.phone_appli_v2_message_uploading));
        // -2 is NotificationCompat.PRIORITY_MIN. It applies on platforms without channels and
        // matches the channel's low importance.
        builder.setPriority(-2);
        return builder.build();
    }

    private void scheduleNextCheck() {
        // Example with the default five delays: retryIndex 0 waits 1 minute, then 1 waits 5 and
        // indexes 2, 3 and 4 wait 10 each. At 5 the index equals the length and the service stops
        // instead of posting. That gives 36 minutes of waiting before the fifth check.
        if (retryIndex >= retryDelaysMinutes.length) {
            LogInstrumentation.w(TAG, "End of max retry.");
            stopSelf();
            return;
        }

        retryIndex++;
        // Converts minutes to milliseconds, so 10 minutes gives 10 * 60 * 1000 = 600000 ms.
        // retryIndex - 1 is the slot just claimed by the increment.
        int delayMillis = retryDelaysMinutes[retryIndex - 1] * 60 * 1000;
        LogInstrumentation.d(TAG, "Next upload check after " + delayMillis + "ms.");
        retryHandler.postDelayed(retryRunnable, delayMillis);
    }

    private void requestUploadCheck() {
        // The token is read at request time, so a token changed between checks is used by the next
        // request.
        String token = preferenceManager.getToken();
        Disposable subscribe = preferenceManager.lookupUser(token)
                .compose(RxTransformers.transformer())
                .subscribeWith(new ApiObserver<BulkOperationResponse>() {
                    @Override
                    public void onFailure(ApiException error) {
                        // A request error ends the service without writing any result or sending
                        // any broadcast.
                        stopSelf();
                    }

                    @Override
                    public void onSuccess(BulkOperationResponse result) {
                        handleUploadResult(result);
                    }
                });
        // Added so that clear in onDestroy disposes the subscription and a late callback is
        // dropped.
        disposables.add(subscribe);
    }

    private void handleUploadResult(BulkOperationResponse result) {
        // A null result returns without scheduling another check and without calling stopSelf.
        if (result == null) {
            return;
        }

        // States are matched as exact strings, and any value not listed falls to default and is
        // treated like processing.
        switch (result.getState()) {
            case "completed":
                handleSuccess(result);
                // The broadcast is sent only after handleSuccess has written the favorites, the
                // completed marker and the counts.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_UPLOAD_CONTACT_EXECUTING_SUCCESS"));
                stopSelf();
                break;
            case "failed":
                handleFailure();
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_UPLOAD_CONTACT_EXECUTING_ERROR"));
                stopSelf();
                break;
            // These states leave the service running and schedule the next check, which stops the
            // service once the delays run out.
            case "processing":
            case "nothing":
            default:
                // 引き続き
                scheduleNextCheck();
                break;
        }
    }

    private void handleSuccess(BulkOperationResponse result) {
        // 成功時
        List<String> failIds = result.getFailIds();
        updateContactStates(true, failIds);

        preferenceManager.setLegacyId("completed");
        saveUploadCounts(result.getSuccessCount(), result.getFailCount());

        // The system notification appears only when fromBackground is set. Otherwise the local
        // broadcast sent by the caller is the only report of the outcome.
        if (LifecycleHandler.fromBackground) {
            // 通知の表示
            UploadNotifier.show(this, getString(R.string.phone_appli_v2_title_upload_completed_message),
                    getString(R.string.phone_appli_v2_item_message_register_complete_message,
                            "" + result.getSuccessCount(),
                            "" + result.getFailCount()),
                    "",
                    R.drawable.logo_pa_white);
        }
    }

    private void handleFailure() {
        // エラー時は失敗IDがありません
        LogInstrumentation.e(TAG, "onFailedToGetResult!!!");
        updateContactStates(false, new ArrayList<>());
        // -1 is stored for both counts, which sets a failed run apart from a completed one.
        saveUploadCounts(-1, -1);
        preferenceManager.setLegacyId("failed");
    }

    /**
     * Counts are stored as decimal strings through setGender and setEmailAddress; for example, 12
     * and 3 become "12" and "3".
     */
    private void saveUploadCounts(int successCount, int failCount) {
        preferenceManager.setGender(String.valueOf(successCount));
        preferenceManager.setEmailAddress(String.valueOf(failCount));
    }

    private void updateContactStates(boolean isUpdate, List<String> failIds) {
        // The list is changed in place and then written back by saveRoles at the end, so the new
        // statuses persist only through that final call.
        List<StatusResult> favorites = preferenceManager.getFavorites();
        if (isUpdate) {
            // 更新する場合
            HashSet<Integer> failIdsHashSet = new HashSet<>();
            for(String failId : failIds){
                // Only strings that StringUtils.isDigits accepts reach parseInt, so an entry like
                // "x" is skipped rather than parsed.
                if(StringUtils.isDigits(failId)){
                    // 整数の場合のみSetに登録
                    failIdsHashSet.add(Integer.parseInt(failId));
                }
            }
            for (StatusResult favorite : favorites) {
                // Example: failIds ["7", "x"] gives the set {7}. A status-1 favorite whose id
                // matches 7 becomes 3, another status-1 favorite becomes 2, and a status-2
                // favorite stays 2.
                if (1 == favorite.getStatus()) {
                    // ステータス1のものだけを対象にする
                    if (failIdsHashSet.contains(favorite.getId())) {
                        // 失敗IDに含まれるとき
                        favorite.setStatus(3);
                    } else {
                        favorite.setStatus(2);
                    }
                } else {
                    // ステータス1以外は何もしない
                    continue;
                }
            }
        } else {
            // 更新しない場合はステータス1のものをすべて3に変える
            for (StatusResult favorite : favorites) {
                if (1 == favorite.getStatus()) {
                    favorite.setStatus(3);
                } else {
                    // ステータス1以外は何もしない
                    continue;
                }
            }
        }

        // 更新したリストを保存する
        preferenceManager.saveRoles(favorites);
    }
}
