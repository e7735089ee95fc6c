package app.scan.aztec;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.util.Arrays;
import org.junit.Test;

/**
 * Runs AztecReader on a 64 by 64 image of opaque white pixels with null hints, and expects
 * NotFoundException because the image holds no symbol.
 */
public class AztecReaderTest {

    @Test(expected = NotFoundException.class)
    public void aBlankImageHoldsNoSymbol() throws Exception {
        int[] white = new int[64 * 64];
        Arrays.fill(white, 0xFFFFFFFF);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(64, 64, white)));
        new AztecReader().decode(image, null);
    }
}
