/*
 * Downloads the attachment of a talk message into the public Downloads directory and reports
 * progress to the app through local broadcasts. onMAMStartCommand takes the TalkMessage from the
 * intent, picks an unused file name, starts the request through TalkRepository and records the
 * start id in pendingIds. The response body is streamed to the file, then a complete or error
 * broadcast is sent. Both of those broadcasts go through finishRequest, which clears the start id
 * and stops the service once no request is pending. Subscriptions are held in a
 * CompositeDisposable that onDestroy clears.
 */
package com.dalmenex.v2.service.service.talk;

import app.util.StringUtils;

import app.rx.RxTransformers;

import app.rx.ApiObserver;

import app.talk.TalkMessage;

import retrofit2.Response;

import app.repository.TalkRepository;

import app.api.ApiException;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.microsoft.intune.mam.client.app.MAMService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.ResponseBody;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@Instrumented
public class DownloadFileService extends MAMService {

    /**
     * Set in onCreate; watchFenneVan supplies the file body.
     */
    private TalkRepository apiClient;
    private CompositeDisposable disposables;
    /**
     * Start ids of downloads still running; finishRequest removes them and stops the service once
     * the list is empty.
     */
    private List<Integer> pendingIds;

    // Adds "(n)" before the extension until no file of that name exists in Downloads.
    private File uniqueDownloadFile(final String fileName) {
        // getName drops any directory part, so only the bare name is placed under Downloads.
        final String baseName = new File(fileName).getName();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), baseName);
        int index = 1;
        while (file.exists()) {
            final int dotIndex = baseName.lastIndexOf(".");
            final String ext = dotIndex >= 0 ? baseName.substring(dotIndex) : "";
            // Each attempt builds on baseName, not on the previous attempt, so numbers do not pile
            // up: with "report.pdf" and "report(1).pdf" taken, the loop tries "report(1).pdf",
            // then returns "report(2).pdf"; "notes" becomes "notes(1)".
            final String newFileName = dotIndex >= 0
                    ? baseName.replace(ext, "(" + index + ")" + ext)
                    : baseName + "(" + index + ")";
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), newFileName);
            index++;
        }
        return file;
    }

    // Drops the start id and stops the service once nothing is pending.
    private void finishRequest(int startId) {
        // Only the first matching id is removed, so one call clears exactly one request.
        if (pendingIds.contains(startId)) {
            final ListIterator<Integer> listIterator = pendingIds.listIterator();
            while (listIterator.hasNext()) {
                final int id = listIterator.next();
                if (id == startId) {
                    listIterator.remove();
                    break;
                }
            }
        }

        // This also runs when startId was never recorded, as on the early error paths, so such a
        // call stops the service if no other download is pending.
        if (pendingIds.size() == 0) {
            stopSelf();
        }
    }

    private void downloadFile(final TalkMessage message, final File file, final int startId) {
        // Announces the start of the download with the message id before the request is made.
        final Intent bIntent = new Intent();
        bIntent.setAction("ACTION_DOWNLOAD_FILE");
        bIntent.putExtra("DATA_SEND_DOWNLOAD_MESSAGE_ID", message.getTalkMessageId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(bIntent);


        // The request is keyed by the message's room id and message id; the observer streams the
        // body to the chosen file.
        final Disposable disposable = apiClient.watchFenneVan(message.getFenneVanId(), message.getTalkMessageId())
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ApiObserver<Response<ResponseBody>>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        // A response without a body is reported as FILE_NOT_EXISTS and nothing is
                        // written.
                        if (response.body() != null) {
                            if (writeBody(response.body(), file)) {
                                sendCompleteBroadcast(message, startId);
                            } else {
                                sendErrorBroadcast(message, "SAVE_FILE_ERROR", startId);
                            }
                        } else {
                            sendErrorBroadcast(message, "FILE_NOT_EXISTS", startId);
                        }
                    }

                    @Override
                    @SuppressLint("WrongConstant")
                    public void onFailure(ApiException e) {
                        // A server error code is forwarded as given; a missing response or empty
                        // code becomes UNKNOWN.
                        if (e.getErrorResponse() != null && !StringUtils.isEmpty2(e.getErrorResponse().getErrorCode())) {
                            sendErrorBroadcast(message, e.getErrorResponse().getErrorCode(), startId);
                        } else {
                            sendErrorBroadcast(message, "UNKNOWN", startId);
                        }
                        e.printStackTrace();
                    }
                });

        // Kept so that onDestroy can dispose a download still in flight.
        disposables.add(disposable);
    }

    private void sendErrorBroadcast(final TalkMessage message, final String errorCode, final int startId) {
        final Intent intent = new Intent();
        intent.setAction("ACTION_DOWNLOAD_FILE_ERROR");
        // The early error paths have no message, so -1 stands for the id.
        intent.putExtra("DATA_SEND_DOWNLOAD_MESSAGE_ID", message == null ? -1 : message.getTalkMessageId());
        intent.putExtra("DATA_SEND_DOWNLOAD_ERROR_CODE", errorCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finishRequest(startId);
    }

    private void sendCompleteBroadcast(final TalkMessage message, final int startId) {
        final Intent intent = new Intent();
        intent.setAction("ACTION_DOWNLOAD_FILE_COMPLETE");
        intent.putExtra("DATA_SEND_DOWNLOAD_MESSAGE_ID", message.getTalkMessageId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finishRequest(startId);
    }

    /**
     * Copies the body in 4096-byte chunks and returns true only when the copy, the flush and both
     * closes all succeed.
     */
    private boolean writeBody(final ResponseBody body, final File targetFile) {
        boolean res = false;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // OkHttp gives -1 here when the length is unknown; the value is used only in the
            // progress log.
            long fileSize = body.contentLength();
            byte[] fileReader = new byte[4096];
            long fileSizeDownloaded = 0;
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(targetFile);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) break;
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                LogInstrumentation.d("", "file download: " + fileSizeDownloaded + " of " + fileSize);
            }
            outputStream.flush();
            res = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failing close turns an otherwise finished copy into a failure.
                res = false;
            }
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        apiClient = TalkRepository.getInstance();
        disposables = new CompositeDisposable();
        pendingIds = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onMAMBind(Intent intent) {
        return null;
    }

    @Override
    public int onMAMStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent, a missing message or any type other than IMAGE or OTHER_FILE is
            // answered with an UNKNOWN error broadcast.
            final TalkMessage message = intent.getParcelableExtra("DATA_RECEIVER_MESSAGE");
            if (message != null) {
                if (message.getMessageType().equals("IMAGE") || message.getMessageType().equals("OTHER_FILE")) {
                    // The target name comes from the file message's getMobileMacAddressFloor
                    // value.
                    final File file = uniqueDownloadFile(message.getFileMessage().getMobileMacAddressFloor());
                    downloadFile(message, file, startId);
                    // The id is recorded after the request has been started.
                    pendingIds.add(startId);
                } else {
                    sendErrorBroadcast(message, "UNKNOWN", startId);
                }
            } else {
                sendErrorBroadcast(null, "UNKNOWN", startId);
            }
        } else {
            sendErrorBroadcast(null, "UNKNOWN", startId);
        }
        return super.onMAMStartCommand(intent, flags, startId);
    }
}
