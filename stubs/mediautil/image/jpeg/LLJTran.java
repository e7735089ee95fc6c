// Stand-in for mediautil.image.jpeg.LLJTran of the MediaUtil library (lossless JPEG transforms; not
// served by the project's registries), for the turn that SendMessageFileService gives a photo
// before it is sent. It turns the picture with android.graphics (decode, rotate, encode as JPEG at
// quality 100), so unlike the library the result is re-encoded rather than lossless.
package mediautil.image.jpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class LLJTran {
    public static final int READ_ALL = 3;
    public static final int ROT_90 = 5;
    public static final int ROT_180 = 6;
    public static final int ROT_270 = 7;

    private final File file;
    private Bitmap image;

    public LLJTran(File file) {
        this.file = file;
    }

    /** Reads the whole picture; the options of the library (what to read, keep markers) are not needed here. */
    public void read(int readUpto, boolean keep) throws IOException {
        image = BitmapFactory.decodeFile(file.getPath());
        if (image == null) {
            throw new IOException("not a picture: " + file);
        }
    }

    /** Turns the picture read by 90, 180 or 270 degrees (ROT_90, ROT_180, ROT_270); other operations leave it. */
    public void transform(int op, int options) {
        int degrees = op == ROT_90 ? 90 : op == ROT_180 ? 180 : op == ROT_270 ? 270 : 0;
        if (image == null || degrees == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    /** Writes the picture as a JPEG. */
    public void save(OutputStream out, int options) throws IOException {
        if (image == null || !image.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
            throw new IOException("nothing to save");
        }
    }

    public void freeMemory() {
        image = null;
    }
}
