package app.jpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import util.Rational;

/**
 * Feeds TiffReader a hand-built directory and reads back the entries it parsed into its groups.
 */
public class TiffReaderTest {
    private static final byte[] HEADER = {'I', 'I', 42, 0, 8, 0, 0, 0};

    /** The little-endian TIFF data after the header: IFD0 with ImageDescription "Hello" and XResolution 72/1. */
    private static byte[] directory() {
        // The buffer is 44 bytes: 2 for the count, 2 × 12 for the entries, 4 for the next offset,
        // 6 for the text and 8 for the rational.
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 2);
        // Offsets count from the start of the TIFF data, header included. So 8 + 2 + 24 + 4 = 38
        // places the text right after the directory, and 38 + 6 = 44 places the rational after the
        // text.
        b.putShort((short) 270).putShort((short) 2).putInt(6).putInt(38);
        b.putShort((short) 282).putShort((short) 5).putInt(1).putInt(44);
        b.putInt(0);
        b.put("Hello\0".getBytes(StandardCharsets.US_ASCII));
        b.putInt(72).putInt(1);
        return b.array();
    }

    @Test
    public void readsAsciiAndRationalEntriesStoredBehindTheDirectory() {
        // Each reader gets its own clone of the header, so the shared array cannot change between
        // tests.
        TiffReader reader = new TiffReader(new ByteArrayInputStream(directory()), HEADER.clone(), 8, false, new ReadContext());
        assertEquals("Hello", reader.groups[0].get(270).getValue(0));
        Rational resolution = (Rational) reader.groups[0].get(282).getValue(0);
        assertEquals(72, resolution.numerator);
        assertEquals(1, resolution.denominator);
        assertNull(reader.groups[1]);
    }

    @Test
    public void valuesCutShortLeaveTheDirectoryWithoutEntries() {
        // Keeping 40 of the 44 bytes drops the last four of the rational's eight. The test expects
        // neither entry to remain.
        byte[] cut = Arrays.copyOf(directory(), 40);
        TiffReader reader = new TiffReader(new ByteArrayInputStream(cut), HEADER.clone(), 8, false, new ReadContext());
        assertNull(reader.groups[0].get(270));
        assertNull(reader.groups[0].get(282));
    }
}
