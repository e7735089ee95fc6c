/*
 * Manages two cache subdirectories, one for place-map images and one for resource images, and
 * turns content and document URIs into file paths and file details. getPlaceImageDir and
 * getImageResourceDir create their directory on demand, and the cache methods build floor- or
 * place-named .jpg paths from them. getFilePath picks a lookup by URI kind and usually ends in
 * getDataColumn; getFileFromUri and getFileInfo build on it. removeStaleImages keeps the place
 * directory in step with a list of floors.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import app.talk.FileInfo;

import com.microsoft.intune.mam.client.content.MAMContentResolverManagement;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dalmenex.v2.data.model.FloorUpdateInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Instrumented
public class ImageFileUtil {

    /**
     * Checks the place-map directory, the one that loadPlaceImage and BitmapUtil.saveBase64Image
     * use, not the resource directory behind getCachedImagePath.
     */
    public static boolean hasCachedImage(Context context, String placeName) {
        var filePath = getPlaceImageDir(context) + File.separator + placeName + ".jpg";

        return new File(filePath).exists();
    }

    /**
     * listFiles gives null when the directory cannot be read, which ends the method. With an empty
     * list every file is deleted; otherwise a file survives only if its name before the last dot
     * exactly equals some floor name, so 3F.jpg stays for floor 3F while 3f.jpg does not. Delete
     * results are not checked.
     */
    public static void removeStaleImages(Context context, List<FloorUpdateInfo> floorInfos) {
        var directory = new File(getPlaceImageDir(context));

        var files = directory.listFiles();
        if (files == null) {
            return;
        }

        for (var file : files) {
            if (floorInfos.isEmpty()) {
                file.delete();
                continue;
            }

            var lastSepIndex = file.getName().lastIndexOf(".");

            if (floorInfos.stream().noneMatch(it -> matchesFileName(file, lastSepIndex, it))) {
                file.delete();
            }
        }
    }

    /**
     * Reads from the resource directory. A missing file gives null without decoding, and ARGB_8888
     * is requested for the decoded bitmap.
     */
    public static Bitmap loadCachedImage(Context context, String placeName) {
        var filePath = getCachedImagePath(context, placeName);

        File file = new File(filePath);

        if (!file.exists()) {
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), options);
        }
    }

    /**
     * Reads the DATA column of the first matching row only. No cursor or no rows gives null, and a
     * provider without that column makes getColumnIndexOrThrow throw IllegalArgumentException. The
     * finally block closes the cursor in every case.
     */
    private static String getDataColumn(Context context
            , Uri uri
            , String columnWhere
            , String[] columnWhereArgs) {
        Cursor cursor = null;
        final String projection[] = {
                MediaStore.MediaColumns.DATA,
        };
        try {
            cursor = MAMContentResolverManagement.query(context.getContentResolver(),
                    uri,
                    projection,
                    columnWhere,
                    columnWhereArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static File getFileFromUri(Context context, Uri uri) {
        if (uri != null) {
            String path = getFilePath(context, uri);
            if (isLocalPath(path)) {
                return new File(path);
            }
        }
        return null;
    }

    public static String getCachedImagePath(Context context, String placeName) {
        return getImageResourceDir(context) + File.separator + placeName + ".jpg";
    }

    /**
     * Only URIs with an authority are handled. The stream is decoded into a bitmap, stored in
     * MediaStore as a new image, and the new image's URI is returned as text. A stream that cannot
     * be opened gives null, and the stream is closed either way.
     */
    private static String insertImageFromUri(Context context, Uri uri) {
        if (uri.getAuthority() != null) {
            InputStream istream = null;
            try {
                istream = MAMContentResolverManagement.openInputStream(context.getContentResolver(), uri);
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(istream);
                return insertBitmapToMediaStore(context, bitmap).toString();
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
                return null;
            } finally {
                try {
                    if (istream != null) {
                        istream.close();
                    }
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Prefers provider metadata: display name, size and mime_type from the first row, each left at
     * its default when its column is missing. With no cursor or no rows it falls back to
     * getFileFromUri and uses the file's own name, length and extension. Any exception is printed
     * and yields null.
     */
    public static FileInfo getFileInfo(Context context, Uri uri) {
        String[] projection = new String[]{
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
                "mime_type"
        };

        try (Cursor cursor = MAMContentResolverManagement.query(context.getContentResolver(), uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                FileInfo fileInfo = new FileInfo();
                String fileName = "";
                String mimeType = "";
                long fileSize = 0;

                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                int mimeIndex = cursor.getColumnIndex("mime_type");

                if (nameIndex != -1) {
                    fileName = cursor.getString(nameIndex);
                }

                if (mimeIndex == -1) {
                    if (!StringUtils.isEmpty2(fileName) && fileName.contains(".")) {
                        // Without a mime_type column the extension stands in as the type, and
                        // splitting on a literal dot keeps only the last piece, so report.pdf
                        // gives pdf and archive.tar.gz gives gz.
                        String[] splits = fileName.split("\\.");
                        String extension = splits[splits.length - 1];
                        mimeType = extension;
                    }
                } else {
                    mimeType = cursor.getString(mimeIndex);
                }
                if (sizeIndex != -1) {
                    fileSize = cursor.getLong(sizeIndex);
                }

                fileInfo.setFilename(fileName);
                fileInfo.setFileSize(fileSize);
                fileInfo.setMimeType(mimeType);
                return fileInfo;

            } else {
                File file = getFileFromUri(context, uri);
                if (file != null) {
                    FileInfo info = new FileInfo();
                    String fileName = file.getName();
                    String extension = "";
                    if (!StringUtils.isEmpty2(fileName) && fileName.contains(".")) {
                        String[] splits = fileName.split("\\.");
                        extension = splits[splits.length - 1];
                    }
                    info.setFilename(fileName == null ? "" : fileName);
                    info.setFileSize(file.length());
                    info.setMimeType(extension);
                    return info;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The result of mkdirs is not checked, so the path is returned even if the directory could not
     * be made.
     */
    public static String getImageResourceDir(Context context) {
        String attachedDirectoryPath = context.getCacheDir().getPath() + File.separator + "image_resource";

        File attachedDirectory = new File(attachedDirectoryPath);
        if (!attachedDirectory.exists()) {
            attachedDirectory.mkdirs();
        }
        return attachedDirectoryPath;
    }

    /**
     * Tries document providers first, then plain content and file schemes; any URI not matched, or
     * an external-storage document outside primary, gives null.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as primary:DCIM/a.jpg splits into the type primary and
                // DCIM/a.jpg, which is appended to the external storage root.
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                if (!StringUtils.isEmpty2(id)) {
                    // An id with a raw: prefix already holds a path, so the prefix is stripped.
                    // Any other id must be numeric, since Long.parseLong throws
                    // NumberFormatException otherwise, and it is looked up in the public downloads
                    // table.
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:", "");
                    }
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                    return getDataColumn(context, contentUri, null, null);
                }

            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // An id such as image:42 selects the image table and matches the row with _id 42;
                // a type other than image, video or audio leaves contentUri null.
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = "_id=?";
                String[] selectionArgs = new String[]{
                        split[1]
                };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this authority the last path segment is returned as the path.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            } else if (isGooglePhotosProvider(uri)) {
                // When this provider gives no DATA value, the image is copied into MediaStore and
                // the DATA column of the copy is used instead.
                String filePath = getDataColumn(context, uri, null, null);
                if (filePath == null) {
                    String insertedImageUri = insertImageFromUri(context, uri);
                    return insertedImageUri == null ? null : getDataColumn(context, Uri.parse(insertedImageUri), null, null);
                } else {
                    return getDataColumn(context, uri, null, null);
                }
            }
            else {
                return getDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already carries its path.
            return uri.getPath();
        }

        return null;
    }

    public static Bitmap loadPlaceImage(Context context, String floorName) {
        var directory = getPlaceImageDir(context);
        var file = new File(directory + File.separator + floorName + ".jpg");
        if (!file.exists()) {
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), options);
        }
    }

    /**
     * Same pattern as getImageResourceDir, using the place-map subdirectory.
     */
    public static String getPlaceImageDir(Context context) {
        String attachedDirectoryPath = context.getCacheDir().getPath() + File.separator + "image_place_map_resource";

        File attachedDirectory = new File(attachedDirectoryPath);
        if (!attachedDirectory.exists()) {
            attachedDirectory.mkdirs();
        }
        return attachedDirectoryPath;
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosProvider(Uri uri) {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Null and web URLs are rejected; any other string counts as a path.
     */
    private static boolean isLocalPath(String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Stores the bitmap with the title Title through MediaStore.Images.Media.insertImage and
     * parses the returned URI text.
     */
    private static Uri insertBitmapToMediaStore(Context context, Bitmap bitmap) {
        String path;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * The caller passes lastSepIndex so that it is computed once per file; the comparison is exact
     * and case-sensitive.
     */
    private static boolean matchesFileName(File file, int lastSepIndex, FloorUpdateInfo floorInfo) {
        var floorName1 = floorInfo.getFloorName();
        var floorName2 = file.getName().substring(0, lastSepIndex);

        return floorName1.equals(floorName2);
    }
}
