/*
 * Tests StreamUtil.readFully and StreamUtil.skip. trickling wraps a ByteArrayInputStream so that
 * each read returns at most one byte and skip reports 0, so the helpers must keep looping until
 * the full count is met. A stream that ends early must make both helpers raise EOFException.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;

public class StreamUtilTest {

    /** Hands out one byte per read and skips nothing, as slow streams may. */
    private static InputStream trickling(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override public int read(byte[] b, int off, int len) throws IOException {
                // Capping len at 1 makes filling a 3-byte buffer take three reads.
                return super.read(b, off, Math.min(len, 1));
            }
            @Override public long skip(long n) {
                return 0;
            }
        };
    }

    @Test
    public void readFullyFillsTheBufferAcrossShortReads() throws IOException {
        byte[] buf = new byte[3];
        StreamUtil.readFully(trickling(new byte[]{1, 2, 3, 4}), buf);
        assertArrayEquals(new byte[]{1, 2, 3}, buf);
    }

    @Test(expected = EOFException.class)
    public void readFullyRefusesAStreamThatEndsEarly() throws IOException {
        StreamUtil.readFully(new ByteArrayInputStream(new byte[2]), new byte[3]);
    }

    @Test
    public void skipMovesExactlyAndIgnoresANonPositiveCount() throws IOException {
        InputStream in = trickling(new byte[]{1, 2, 3, 4});
        StreamUtil.skip(in, 0);
        StreamUtil.skip(in, -5);
        // The 0 and -5 skips move nothing, and skipping 2 passes bytes 1 and 2, so the next read
        // gives 3.
        StreamUtil.skip(in, 2);
        assertEquals(3, in.read());
    }

    @Test(expected = EOFException.class)
    public void skipPastTheEndIsRefused() throws IOException {
        StreamUtil.skip(new ByteArrayInputStream(new byte[2]), 3);
    }
}
