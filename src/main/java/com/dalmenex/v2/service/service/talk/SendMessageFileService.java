/*
 * Uploads a file for a talk message and reports the outcome through local broadcasts.
 * onMAMStartCommand reads the message id, room id, file path, data uri and file type from the
 * intent. For IMAGE it builds a multipart part from the path, turning the JPEG by its EXIF
 * rotation with LLJTran into a temporary copy first. For OTHER_FILE it reads the content uri
 * through the Intune content resolver, or falls back to a file resolved from the uri. The part
 * goes to sendTalkFile; success broadcasts the returned message, and failure broadcasts an error
 * type. As in the download service, pendingIds and finishRequest decide when the service stops
 * itself.
 */
package com.dalmenex.v2.service.service.talk;

import mediautil.image.jpeg.LLJTran;
import app.util.StringUtils;
import app.util.ImageFileUtil;

import app.rx.RxTransformers;

import app.rx.ApiObserver;

import app.talk.FileInfo;
import app.talk.TalkMessage;

import app.repository.TalkRepository;

import app.api.ApiException;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.microsoft.intune.mam.client.app.MAMService;
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

public class SendMessageFileService extends MAMService {

    /**
     * Set in onCreate; sendTalkFile performs the upload.
     */
    private TalkRepository talkApi;
    private CompositeDisposable disposables;
    /**
     * Start ids of uploads in flight; an id is added only once a part has been built.
     */
    private List<Integer> pendingIds;

    // Drops the start id and stops the service once nothing is pending.
    private void finishRequest(int startId) {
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

        // This also runs for ids that were never recorded, such as -1 from a null intent, so an
        // early error stops the service when no upload is pending.
        if (pendingIds.size() == 0) {
            stopSelf();
        }
    }

    /**
     * Creates a unique, timestamped temporary JPEG in the app's own Pictures directory to hold the
     * rotated copy; returns null if creation throws.
     */
    private File createImageFile() {
        File image = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "");
            image = File.createTempFile("JPEG_" + timeStamp, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    // Falls back to a file resolved from the uri when the content cannot be opened.
    private MultipartBody.Part buildPartFromUri(Uri uri) {
        InputStream inputStream = null;
        File file = null;
        try {
            // If the uri cannot be opened, the catch below tries a file resolved from the uri
            // instead, and returns null if that also fails.
            inputStream = MAMContentResolverManagement.openInputStream(getContentResolver(), uri);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                file = ImageFileUtil.getFileFromUri(this, uri);
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }
        }
        try {
            if (inputStream != null) {
                // A stream is uploaded only when the file info supplies a name; without one no
                // part is built.
                final FileInfo fileInfo = ImageFileUtil.getFileInfo(this, uri);
                if (fileInfo != null && !StringUtils.isEmpty2(fileInfo.getMobileMacAddressFloor())) {
                    // readStreamBytes yields null when reading fails, so an unreadable stream
                    // builds no part.
                    final byte[] bytes = readStreamBytes(inputStream);
                    if (bytes == null) {
                        return null;
                    }
                    final RequestBody requestBody = RequestBody.create(MediaType.parse("application/" + (StringUtils.isEmpty2(fileInfo.getExtension()) ? "*" : fileInfo.getExtension())), bytes);
                    return MultipartBody.Part.createFormData("file", fileInfo.getMobileMacAddressFloor(), requestBody);
                } else {
                    return null;
                }
            } else if (file != null) {
                final String name = file.getName();
                String ext = "";
                if (!StringUtils.isEmpty2(name) && name.contains(".")) {
                    // Only the last dot-separated segment is kept, so "a.tar.gz" gives "gz"; a
                    // name without a dot leaves ext empty.
                    final String[] split = name.split("\\.");
                    ext = split[split.length - 1];
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/" + ext), file);
                return MultipartBody.Part.createFormData("file", name, requestBody);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream's bytes are already in memory by now, so closing it here does not affect
            // the upload.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when building the part threw.
        return null;
    }

    // Uploads the rotated copy when the EXIF orientation could be applied, else the original.
    private MultipartBody.Part buildImagePart(String filePath, long messageId) {
        // No part is built here; the caller reports the error.
        if (StringUtils.isEmpty2(filePath)) {
            return null;
        }
        final File inputFile = new File(filePath);
        // May be null, in which case no rotation is tried and the original is uploaded.
        final File outputFile = createImageFile();
        final boolean hasRotated;
        if (outputFile != null) {
            hasRotated = rotateImageTo(inputFile, outputFile);
        } else {
            hasRotated = false;
        }
        // Built first as the fallback; it refers to the original file, which is read when the
        // request is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), inputFile);
        if (hasRotated) {
            try {
                // The rotated copy is read into memory right away because outputFile is deleted
                // below, before the upload runs; if the read fails, the original-file body stays.
                requestBody = RequestBody.create(MediaType.parse("image/*"), Files.toByteArray(outputFile));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (outputFile != null) {
            // The temporary copy is removed whether or not it was used.
            outputFile.delete();
        }
        return MultipartBody.Part.createFormData("file", inputFile.getName(), requestBody);
    }

    private byte[] readStreamBytes(final InputStream inputStream) {
        try {
            // Reads the whole stream into memory; an IOException yields null, which callers treat
            // as "no part".
            return ByteStreams.toByteArray(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns an ApiException into text: null for no error, the exception message when there is no
     * error response, one of two known codes to its string, and anything else to the unknown
     * string.
     */
    static String errorMessage(Context context, ApiException error) {
        if (error == null) return null;
        BaseErrorResponse response = error.getErrorResponse();
        if (response == null) {
            return error.getMessage();
        }
        String errorMessage;
        switch (response.getErrorCode()) {
            case "IP_ADDRESS_REJECTED":
                errorMessage = context.getString(R.string.ip_address_is_incorrect);
                break;
            case "EXTENSION_LINE_NUMBER_IS_EMPTY":
                errorMessage = context.getString(R.string.network_is_not_stable);
                break;
            default:
                errorMessage = context.getString(R.string.unknown);
        }

        return errorMessage;
    }

    private int readExifRotation(final String filePath) {
        try {
            final ExifInterface exif = new ExifInterface(filePath);
            final String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;

            // Only the three pure rotations count; normal, missing, flipped or transposed
            // orientations and any IOException all give 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Writes a copy of the JPEG turned by its EXIF rotation; returns whether the copy was written.
    private boolean rotateImageTo(final File inputFile, final File outputFile) {
        boolean rotated = false;
        try {
            final int rotateDegree = readExifRotation(inputFile.getAbsolutePath());
            int targetOritentation = 0;

            // Each rotation maps to the LLJTran transform code passed below; any other degree
            // leaves 0, meaning no transform.
            switch (rotateDegree) {
                case 90:
                    targetOritentation = 5;
                    break;
                case 180:
                    targetOritentation = 6;
                    break;
                case 270:
                    targetOritentation = 7;
                    break;
            }

            // No rotation needed: returning false makes the caller upload the original file.
            if (targetOritentation == 0) return false;

            OutputStream os = null;
            LLJTran context = null;
            try {
                context = new LLJTran(inputFile);
                context.read(LLJTran.READ_ALL, false);
                // The extra arguments to transform and save are passed as given.
                context.transform(targetOritentation, 793);
                os = new BufferedOutputStream(new FileOutputStream(outputFile));
                context.save(os, 768);
                rotated = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream and LLJTran's memory are released on success and on failure; a
                // failing close is caught by the outer catch, which reports false.
                if (os != null) {
                    os.close();
                }
                if (context != null) {
                    context.freeMemory();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            rotated = false;
        }
        return rotated;
    }

    private void sendErrorBroadcast(final ApiException error, final long messageId, final int startId) {
        final Intent intent = new Intent();
        intent.setAction("ACTION_SEND_MESSAGE_FILE_ERROR");
        intent.putExtra("DATA_SEND_MESSAGE_ID", messageId);
        if (error != null) {
            if (error.getErrorResponse() != null) {
                String errorType = error.getErrorResponse().getErrorCode();
                // Six known error codes pass through unchanged; any other code becomes
                // ERROR_SERVER with the check-your-calling-settings text.
                switch (errorType) {
                    case "UNAUTHORIZED_USER":
                        intent.putExtra("DATA_SEND_ERROR_TYPE", "UNAUTHORIZED_USER");
                        break;
                    case "FILE_EXTENSION_ERROR":
                        intent.putExtra("DATA_SEND_ERROR_TYPE", "FILE_EXTENSION_ERROR");
                        break;
                    case "SEND_FILE_SIZE_OVER":
                        intent.putExtra("DATA_SEND_ERROR_TYPE", "SEND_FILE_SIZE_OVER");
                        break;
                    case "TOTAL_CAPACITY_FILE_SIZE_OVER":
                        intent.putExtra("DATA_SEND_ERROR_TYPE", "TOTAL_CAPACITY_FILE_SIZE_OVER");
                        break;
                    case "UNREACHED_TALK_ROOM":
                        intent.putExtra("DATA_SEND_ERROR_TYPE", "UNREACHED_TALK_ROOM");
                        break;
                    case "READ_ONLY_TALK_ROOM":
                        intent.putExtra("DATA_SEND_ERROR_TYPE", "READ_ONLY_TALK_ROOM");
                        break;
                    default:
                        intent.putExtra("DATA_SEND_ERROR_TYPE", "ERROR_SERVER");
                        intent.putExtra("DATA_SEND_ERROR_MESSAGE", ApplicationManager.getAppContext().getString(R.string.check_your_calling_settings));
                        break;
                }
            } else {
                intent.putExtra("DATA_SEND_ERROR_TYPE", "ERROR_SERVER");
                // Without an error response, the text comes from errorMessage, which here falls
                // back to the exception's own message.
                intent.putExtra("DATA_SEND_ERROR_MESSAGE", errorMessage(this, error));
            }
        } else {
            // A null error comes from the local failures in onMAMStartCommand: bad extras, or no
            // part built.
            intent.putExtra("DATA_SEND_ERROR_TYPE", "ERROR_SERVER");
            intent.putExtra("DATA_SEND_ERROR_MESSAGE", ApplicationManager.getAppContext().getString(R.string.check_your_calling_settings));
        }


        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Every error broadcast ends the request; success instead calls finishRequest from
        // uploadPart.
        finishRequest(startId);
    }

    private void uploadPart(final long fenneVanId, final MultipartBody.Part part, final long messageId, final int startId) {
        final Disposable disposable = talkApi.sendTalkFile(fenneVanId, part)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new ApiObserver<TalkMessage>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onResponse(TalkMessage talkMessage) {
                        // The returned message is given the room id before it is broadcast.
                        talkMessage.setFenneVanId(fenneVanId);
                        sendSuccessBroadcast(talkMessage, messageId);
                        // Called after the success broadcast, since sendSuccessBroadcast does not
                        // end the request itself.
                        finishRequest(startId);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        sendErrorBroadcast(e, messageId, startId);
                        e.printStackTrace();
                    }
                });
        // Kept so that onDestroy can cancel an upload still in flight.
        disposables.add(disposable);
    }

    private void sendSuccessBroadcast(final TalkMessage message, final long messageId) {
        final Intent intent = new Intent();
        intent.setAction("ACTION_SEND_MESSAGE_FILE_SUCCESS");
        intent.putExtra("DATA_SEND_MESSAGE_FILE_SUCCESS", message);
        intent.putExtra("DATA_SEND_MESSAGE_ID", messageId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        talkApi = TalkRepository.getInstance();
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
            // Missing ids default to 0, which the check below rejects.
            final long messageId = intent.getLongExtra("DATA_RECEIVER_MESSAGE_ID", 0);
            final long fenneVanId = intent.getLongExtra("DATA_RECEIVER_TALK_ROOM_ID", 0);
            final String filePath = intent.getStringExtra("DATA_RECEIVER_FILE");
            final Uri uri = intent.getData();
            final String fileType = intent.getStringExtra("DATA_RECEIVER_FILE_TYPE");
            final boolean isValidType = "IMAGE".equals(fileType) || "OTHER_FILE".equals(fileType);

            if (messageId != 0 && fenneVanId != 0 && isValidType) {
                MultipartBody.Part part = null;
                // fileType is not null here, because isValidType only holds for the two literal
                // types.
                switch (fileType) {
                    case "IMAGE":
                        part = buildImagePart(filePath, messageId);
                        break;
                    case "OTHER_FILE":
                        part = buildPartFromUri(uri);
                        break;
                }

                if (part != null) {
                    // The id is recorded before the upload starts, so a result arriving later
                    // finds it in the list.
                    pendingIds.add(startId);
                    uploadPart(fenneVanId, part, messageId, startId);
                } else {
                    // No part could be built from the path or uri; this is reported as a generic
                    // ERROR_SERVER.
                    sendErrorBroadcast(null, messageId, startId);
                }
            } else {
                sendErrorBroadcast(null, messageId, startId);
            }
        } else {
            // Without an intent there is no message id, so -1 is sent, and -1 is passed as the
            // start id, which finishRequest never finds.
            sendErrorBroadcast(null, -1, -1);
        }
        return super.onMAMStartCommand(intent, flags, startId);
    }

}
