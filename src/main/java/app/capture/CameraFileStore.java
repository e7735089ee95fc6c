/*
 * Keeps camera captures as image files in one storage directory. saveImage decodes a JPEG frame
 * buffer, rotates it, optionally crops it to a detected card or to a box around given points, and
 * writes it under a timestamp name. Counting, thumbnail and clearing work on the directory
 * listing. cachedFiles is shared state: refreshAndCount and createThumbnail refill it, and isFull
 * only reads it, so isFull reflects the last of those calls, not later saves or deletions.
 */
package app.capture;

import org.opencv.core.Size;
import org.opencv.core.Point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import storage.StorageDirectory;
import trimming.DefaultImageTrimmer;
import trimming.ImageTrimmer;

@Instrumented
public class CameraFileStore {
    /**
     * Resolved once in the constructor; every method rebuilds a File from this path, so a
     * directory created or removed later is picked up on the next call.
     */
    private final String directory;
    /**
     * Snapshot of the directory listing. It stays null until a refresh and becomes null again when
     * listFiles fails, which cachedFileCount reads as zero.
     */
    private File[] cachedFiles;

    public CameraFileStore(Context context) {
        this.directory = new StorageDirectory().getDirectoryPath(context);
    }

    private int cachedFileCount() {
        return cachedFiles != null ? cachedFiles.length : 0;
    }

    private void refreshFileList() {
        this.cachedFiles = new File(this.directory).listFiles();
    }

    /**
     * Deletes each direct entry one by one and ignores the boolean results, so entries that fail
     * to delete are left without notice; a path that is not a directory is only logged.
     */
    public void clearFiles() {
        File dir = new File(this.directory);
        File[] files;
        if (dir.isDirectory()) {
            files = dir.listFiles();
            Objects.requireNonNull(files);
            for (Object entry : files) {
                ((File) entry).delete();
            }
            return;
        }
        LogInstrumentation.e("CameraFileOperations", "coding error");
    }

    /**
     * Counts fresh from disk rather than from the cache and skips hidden entries, so it can be
     * lower than refreshAndCount, which counts every listed entry. A missing or unreadable
     * directory gives 0.
     */
    public int countFiles() {
        File[] files = new File(this.directory).listFiles();
        int len = 0;
        if (files == null) {
            return 0;
        }
        int ret = files.length;
        if (ret == 0) {
            return 0;
        }
        int len2 = files.length;
        for (int i = 0; i < len2; i++) {
            File e = files[i];
            if (!(e == null || e.isHidden())) {
                ret = len + 1;
                len = ret;
            }
        }
        return len;
    }

    /**
     * Refills the shared cache before counting, so a later isFull sees this same listing.
     */
    public int refreshAndCount() {
        refreshFileList();
        return cachedFileCount();
    }

    /**
     * Decodes the last entry of a fresh listing, which also replaces the cache. Returns null when
     * the directory is missing or empty, or when that file does not decode as an image.
     */
    public Bitmap createThumbnail() {
        this.cachedFiles = new File(this.directory).listFiles();
        if (this.cachedFiles == null) {
            return null;
        }
        List<File> tmp = new ArrayList(Arrays.asList(this.cachedFiles));
        if (tmp.isEmpty()) {
            return null;
        }
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(((File) tmp.get(tmp.size() - 1)).getPath());
        if (bitmap == null) {
            return null;
        }
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The larger of the two scale factors makes the shorter side exactly 120, so the result
        // covers a 120 by 120 square: a 480 by 240 image gives max(0.25, 0.5) = 0.5 and becomes
        // 240 by 120.
        float factor = Math.max(((float) 120) / ((float) sourceWidth), ((float) 120) / ((float) sourceHeight));
        matrix.postScale(factor, factor);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        transformed.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        return transformed;
    }

    /**
     * Reads the cached listing from the last refresh, not the directory itself. True at 20 or more
     * entries; a folder not made yet holds none.
     */
    public boolean isFull() {
        return cachedFileCount() >= 20;
    }

    /**
     * Returns true only when the JPEG was written and the stream closed. Any failure before the
     * file is opened returns false with nothing on disk, and a failure while processing deletes
     * the partial file. The points in blocks are modified in place.
     */
    public boolean saveImage(ByteBuffer frameBuffer, int imageRotation, boolean trimmed, Size frameInfo, List<Point> blocks) {
        File dirFile;
        FileOutputStream stream;
        Matrix matrix;
        File file;
        Bitmap bitmap;
        int width;
        int height;
        boolean result;
        try {
            // Copies the remaining bytes, which moves the buffer's position to its limit, so the
            // same buffer cannot be decoded again without rewinding. A null decode result shows up
            // as an exception at getWidth and lands in the catch below.
            int remaining = frameBuffer.remaining();
            byte[] data = new byte[remaining];
            frameBuffer.get(data);
            int rotation = ImageGeometry.toRotationAngle(imageRotation);
            bitmap = BitmapFactoryInstrumentation.decodeByteArray(data, 0, remaining);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            // The matrix rotates by defaultRotation minus the mapped angle. A landscape frame with
            // imageRotation 0 maps to 180, so 180 - 180 gives no rotation; a portrait frame with
            // imageRotation 1 maps to 90, and 90 - 90 again gives 0.
            int defaultRotation = width > height ? 180 : 90;
            dirFile = new File(this.directory);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            Date now = new Date();
            @SuppressLint({"SimpleDateFormat"}) DateFormat df = new SimpleDateFormat("yyyyMMddkkmmss", Locale.getDefault());
            // Names have one-second resolution (kk is the hour, 1 to 24). Two saves in the same
            // second with the same trimmed flag get one name, and the later FileOutputStream
            // replaces the earlier file.
            String fileName = trimmed ? df.format(now) + ".trimmed.jpg" : df.format(now) + ".jpg";
            file = new File(dirFile, fileName);
            stream = new FileOutputStream(file);
            matrix = new Matrix();
            matrix.setRotate((float) (defaultRotation - rotation));
        } catch (Exception e) {
            LogInstrumentation.w("CameraFileOperations", "", e);
            return false;
        }
        result = true;
        try {
            Bitmap processedBitmap;
            if (trimmed) {
                processedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                ImageTrimmer trimmer = new DefaultImageTrimmer();
                Mat m = new Mat();
                Utils.bitmapToMat(processedBitmap, m);
                // Detection runs on the rotated copy; when the trimmer returns null the code falls
                // back to cropping around the caller's points.
                Bitmap croppedBitmap = trimmer.trim(processedBitmap, BusinessCardScanner.INSTANCE.detectBusinessCard(m));
                if (croppedBitmap == null) {
                    // Map the points from frame coordinates onto the decoded image and crop to their bounds
                    double bcHeight;
                    double bcWidth;
                    // Both the frame size and the decoded size are reduced to a short side and a
                    // long side. The boolean pair records, for each, whether width was the shorter
                    // side, and points are swapped below only when the two disagree.
                    if (frameInfo.width < frameInfo.height) {
                        bcHeight = frameInfo.width;
                        bcWidth = frameInfo.height;
                    } else {
                        bcHeight = frameInfo.height;
                        bcWidth = frameInfo.width;
                    }
                    boolean bcLandscape = frameInfo.width < frameInfo.height;
                    double cHeight = width < height ? (double) width : (double) height;
                    double cWidth = width < height ? (double) height : (double) width;
                    boolean cLandscape = width < height;
                    // The smaller of the two ratios fits the frame inside the image, and the
                    // offset centers the other axis. With a 1280 by 720 frame and a 4000 by 3000
                    // image, ratio 3000/720 is about 4.17 and ratio2 is 4000/1280 = 3.125. The
                    // else branch keeps 3.125, and the offset is (3000 - 720*3.125)/2 = 375.
                    double ratio = cHeight / bcHeight;
                    double ratio2 = cWidth / bcWidth;
                    double offset;
                    boolean longAxis = ratio < ratio2;
                    if (ratio < ratio2) {
                        offset = (cWidth - (bcWidth * ratio)) / 2.0d;
                    } else {
                        offset = (cHeight - (bcHeight * ratio2)) / 2.0d;
                        ratio = ratio2;
                    }
                    Iterator it = blocks.iterator();
                    while (it.hasNext()) {
                        Point block = (Point) it.next();
                        if (bcLandscape != cLandscape) {
                            double tmp = block.x;
                            block.x = block.y;
                            block.y = tmp;
                        }
                        block.x *= ratio;
                        block.y *= ratio;
                        // Continuing that example, cLandscape and longAxis are both false, so a
                        // point (100, 100) becomes (312.5, 687.5).
                        if (cLandscape == longAxis) {
                            block.y += offset;
                        } else {
                            block.x += offset;
                        }
                    }
                    // The window is {minX, minY, maxX, maxY}, so its width and height are
                    // differences of opposite corners. A point set that reaches outside the
                    // decoded bitmap makes createBitmap throw, which the catch below turns into
                    // false.
                    int[] window = ImageGeometry.boundingBox(blocks);
                    // Crops the unrotated decoded bitmap, then applies the same rotation as the
                    // other paths.
                    processedBitmap = Bitmap.createBitmap(bitmap, window[0], window[1], window[2] - window[0], window[3] - window[1], matrix, true);
                } else {
                    // Copies the trimmed result with an identity matrix, so it keeps the
                    // orientation it had from the rotation applied before detection.
                    processedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), new Matrix(), true);
                }
            } else {
                processedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
            // Every path writes JPEG at quality 80; the file extension was already chosen from the
            // trimmed flag.
            processedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (Exception e) {
            // On a processing failure the stream is closed and the partial file removed, so no
            // half-written image counts toward the listing. The flow then falls through to the
            // close below with result false.
            try {
                LogInstrumentation.w("CameraFileOperations", "", e);
                stream.close();
                file.delete();
                result = false;
            } catch (Exception e2) {
                LogInstrumentation.w("CameraFileOperations", "", e2);
                return false;
            }
        }
        // Closes the stream a second time after the failure path, and registers the directory for
        // deletion when the VM exits.
        try {
            stream.close();
            dirFile.deleteOnExit();
            return result;
        } catch (Exception e) {
            LogInstrumentation.w("CameraFileOperations", "", e);
            return false;
        }
    }
}
