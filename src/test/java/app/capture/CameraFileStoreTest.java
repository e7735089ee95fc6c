/*
 * Robolectric tests of CameraFileStore.saveImage with native graphics and OpenCV loaded. Pictures
 * are drawn on a Bitmap, encoded to JPEG and handed over as a ByteBuffer, then the one stored file
 * is read back and its size is checked. They cover cropping to a bright card, falling back to the
 * given text block corners when no card is found, turning that crop, placing a smaller frame on
 * the picture, storing without a crop, bytes that are no picture, the twenty-picture limit and the
 * rotation codes.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.test.core.app.ApplicationProvider;
import org.opencv.core.Size;
import org.opencv.core.Point;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_java;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import storage.StorageDirectory;

/** CARD-CAPTURE: the picture the camera hands over is cropped to the card and stored. */
@RunWith(OpenCvTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFileStoreTest {

    private Application context;
    private CameraFileStore store;

    @Before
    public void setUp() {
        // as CaptureBusinessCardManager does when the camera screen starts
        Loader.load(opencv_java.class);
        context = ApplicationProvider.getApplicationContext();
        store = new CameraFileStore(context);
        // Emptying the store before every test lets onlyFile and countFiles see only what the
        // current test wrote.
        store.clearFiles();
    }

    private static ByteBuffer jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // saveImage takes encoded bytes, so the bitmap is compressed at quality 95 and wrapped as
        // it is.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return ByteBuffer.wrap(out.toByteArray());
    }

    private static Bitmap decode(File file) {
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            // The checked IOException becomes a failure of the test.
            throw new AssertionError(e);
        }
    }

    // A plain grey picture without a card, so the store falls back to the text blocks.
    private Bitmap storedTextBlockCrop(int rotation, Size frame, List<Point> blocks) {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(0xFF808080);
        // True asks for a crop; the frame and block corners are only used when no card is found.
        assertTrue(store.saveImage(jpeg(picture), rotation, true, frame, blocks));
        return decode(onlyFile());
    }

    private File onlyFile() {
        File[] files = new File(new StorageDirectory().getDirectoryPath(context)).listFiles();
        // Exactly one stored file is expected after each save.
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void aWhiteCardOnADarkTableIsCroppedToTheCardAndStored() {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(0xFF303030);
        Paint paint = new Paint();
        paint.setColor(0xFFF4F4F4);
        // The card spans 50..350 by 50..250, so it is 300 by 200.
        canvas.drawRect(50, 50, 350, 250, paint);
        paint.setColor(0xFF000000);
        // A dark bar inside the card, like printed text, must not change the crop.
        canvas.drawRect(80, 90, 200, 100, paint);

        assertTrue(store.saveImage(jpeg(picture), 0, true, new Size(400, 300), new ArrayList<>()));

        File file = onlyFile();
        // A cropped picture is stored under a name ending in ".trimmed.jpg".
        assertTrue(file.getName().endsWith(".trimmed.jpg"));
        Bitmap stored = decode(file);
        // Card sizes allow 4 px either way, since the edges are found in a JPEG.
        assertEquals(300, stored.getWidth(), 4);
        assertEquals(200, stored.getHeight(), 4);
        assertEquals(1, store.countFiles());
    }

    @Test
    public void withoutACardThePictureIsCroppedToTheTextBlocks() {
        List<Point> blocks = new ArrayList<>(Arrays.asList(new Point(10, 20), new Point(110, 80)));

        Bitmap stored = storedTextBlockCrop(0, new Size(400, 300), blocks);
        // The corners (10,20) and (110,80) give a box 110-10 = 100 wide and 80-20 = 60 high.
        assertEquals(100, stored.getWidth());
        assertEquals(60, stored.getHeight());
    }

    @Test
    public void theTextBlockCropIsTurnedAsTheWholePictureIs() {
        List<Point> blocks = new ArrayList<>(Arrays.asList(new Point(10, 20), new Point(110, 80)));

        // rotation code 1 turns the picture by 90 degrees
        Bitmap stored = storedTextBlockCrop(1, new Size(400, 300), blocks);
        // Turned by 90 degrees, the same 100 by 60 box is stored 60 wide and 100 high.
        assertEquals(60, stored.getWidth());
        assertEquals(100, stored.getHeight());
    }

    @Test
    public void textBlocksOfAWiderFrameAreCentredOnThePicturesShortSide() {
        // a 400x200 frame sits 50 px down on the 400x300 picture; the blocks reach its right edge
        List<Point> blocks = new ArrayList<>(Arrays.asList(new Point(300, 20), new Point(390, 80)));

        // The 400 by 200 frame is placed (300-200)/2 = 50 px down, so the box becomes
        // (300,70)..(390,130), 90 wide and 60 high.
        Bitmap stored = storedTextBlockCrop(0, new Size(400, 200), blocks);
        assertEquals(90, stored.getWidth());
        assertEquals(60, stored.getHeight());
        // saveImage moves the points of the list it is given, not a copy.
        assertEquals(Arrays.asList(new Point(300, 70), new Point(390, 130)), blocks);
    }

    @Test
    public void anUntrimmedPictureIsStoredWhole() {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // With no crop the picture keeps its full 400 px width and a plain name.
        assertTrue(store.saveImage(jpeg(picture), 0, false, new Size(400, 300), new ArrayList<>()));
        File file = onlyFile();
        assertFalse(file.getName().contains("trimmed"));
        assertEquals(400, decode(file).getWidth());
    }

    @Test
    public void bytesThatAreNoPictureStoreNothing() {
        ByteBuffer garbage = ByteBuffer.wrap(new byte[]{1, 2, 3});
        // Three bytes decode to no picture: false is returned and nothing is stored.
        assertFalse(store.saveImage(garbage, 0, true, new Size(400, 300), new ArrayList<>()));
        assertEquals(0, store.countFiles());
    }

    @Test
    public void theStoreIsFullAtTwentyPictures() {
        new File(new StorageDirectory().getDirectoryPath(context)).mkdirs();
        for (int n = 0; n < 20; n++) {
            assertEquals(n, store.refreshAndCount());
            assertFalse(store.isFull());
            // Empty directories named like pictures are enough for the count to rise, so the limit
            // is checked without writing any images.
            new File(new StorageDirectory().getDirectoryPath(context), n + ".jpg").mkdirs();
        }
        // The count runs 0 to 19 with isFull false; at 20 the store reports full.
        assertEquals(20, store.refreshAndCount());
        assertTrue(store.isFull());
    }

    @Test
    public void rotationCodesGiveTheirAngles() {
        // Codes 0 to 3 map to 180, 90, 0 and 270 degrees.
        assertEquals(180, ImageGeometry.toRotationAngle(0));
        assertEquals(90, ImageGeometry.toRotationAngle(1));
        assertEquals(0, ImageGeometry.toRotationAngle(2));
        assertEquals(270, ImageGeometry.toRotationAngle(3));
    }
}
