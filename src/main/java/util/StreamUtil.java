package util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers that either do the whole job or throw.
 */
public final class StreamUtil {
    private StreamUtil() {}

    /** Fills [buf] completely; EOFException when the stream ends first. */
    public static void readFully(InputStream in, byte[] buf) throws IOException {
        int pos = 0;
        while (pos < buf.length) {
            int n = in.read(buf, pos, buf.length - pos);
            if (n < 0) {
                throw new EOFException("stream ended after " + pos + " of " + buf.length + " bytes");
            }
            pos += n;
        }
    }

    /** Skips exactly [count] bytes (none when count is not positive); EOFException when the stream ends first. */
    public static void skip(InputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long n = in.skip(left);
            if (n <= 0) {
                // skip may return 0 before the end; one read tells which it is
                if (in.read() < 0) {
                    throw new EOFException("stream ended with " + left + " bytes left to skip");
                }
                n = 1;
            }
            left -= n;
        }
    }
}
