/*
 * Takes the segment already in buf and copies its data past a 6-byte header. It then reads the
 * next segment from the stream and sorts its key=value lines into four section tables. LineReader
 * walks whatever buf holds, so it sees the new segment only because parseEntries replaces buf
 * before creating it. A null pointer or I/O failure is printed when Logger.level is at least 1,
 * and buf is cleared either way.
 */
package app.jpeg;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.StringTokenizer;
import util.Logger;
import util.StreamUtil;

/**
 * Reads text-style metadata from an APP12 segment. The text is split into
 * [picture info], [camera info], [diag info] and [file info] sections of
 * key=value lines.
 */

public class TextMetadataReader extends ImageReader<ReadContext> {
    private byte[] payload;
    private Hashtable<String, String> pictureInfo;
    private Hashtable<String, String> cameraInfo;
    private Hashtable<String, String> diagInfo;
    private Hashtable<String, String> fileInfo;


    /**
     * Bytes of a JFIF APP0 segment header.
     */
    public static byte[] jfifHeader() {
        return new byte[]{-1, -32, 0, 16, 74, 70, 73, 70, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0};
    }

    public TextMetadataReader(InputStream in, byte[] buf, int offset, ReadContext context) {
        super(in, buf, offset, context);
    }


    /**
     * Reads whatever it can into the section tables, then sets buf to null
     */
    @Override
    public void read() {
        try {
            // stripHeader needs the constructor's buffer, so it must run before parseEntries
            // replaces buf.
            stripHeader();
            parseEntries();
        } catch (NullPointerException | IOException e) {
            if (Logger.level >= 1) e.printStackTrace();
        }
        buf = null;
    }

    /**
     * Copies the data after the 6-byte header into payload
     */
    void stripHeader() {
        // Copies only when byte 5 equals 16, otherwise payload stays null; a 20-byte buf gives a
        // 14-byte payload.
        if (buf[5] == (byte) 16) {
            payload = new byte[buf.length - 6];
            System.arraycopy(buf, 6, payload, 0, payload.length);
        }
    }

    /**
     * Reads the following APP12 segment and sorts its key=value lines by section
     */
    void parseEntries() throws IOException {
        buf = new byte[4];
        in.read(buf);
        // If the first two of the four bytes just read do not match, it returns with all four
        // tables still null, and this is not treated as an error.
        if (buf[0] != -1 || buf[1] != -20) return;
        int size = readInt(2, 2);
        // The length field in bytes 2 and 3 counts itself, so size - 2 bytes of text follow.
        buf = new byte[size - 2];
        StreamUtil.readFully(in, buf);
        LineReader lr = new LineReader(0);
        lr.readLine();
        lr.readLine();
        pictureInfo = new Hashtable<>();
        cameraInfo = new Hashtable<>();
        diagInfo = new Hashtable<>();
        fileInfo = new Hashtable<>();
        // Lines before the first recognised header are dropped because ht starts as null.
        Hashtable<String, String> ht = null;
        while (lr.hasMore()) {
            String line = lr.readLine();
            if (line.startsWith("[")) {
                // The name must start right after the bracket, so "[picture info]" matches and "[
                // picture info]" does not.
                if (1 == line.indexOf("picture info")) {
                    ht = pictureInfo;
                } else if (1 == line.indexOf("camera info")) {
                    ht = cameraInfo;
                } else if (1 == line.indexOf("diag info")) {
                    ht = diagInfo;
                } else if (1 == line.indexOf("file info")) {
                    ht = fileInfo;
                } else {
                    // lines of an unknown section are skipped
                    ht = null;
                }
                continue;
            } else if (ht == null) {
                continue;
            }
            // Only the first two pieces are kept: "a=b=c" stores a to b, while "a=" or "=b" stores
            // nothing, and a repeated key overwrites the earlier value.
            StringTokenizer st = new StringTokenizer(line, "=");
            if (st.hasMoreTokens()) {
                String token = st.nextToken();
                if (st.hasMoreTokens()) {
                    String token2 = st.nextToken();
                    ht.put(token, token2);
                }
            }
        }
    }

    class LineReader {
        int pos;

        LineReader(int pos) {
            this.pos = pos;
        }

        boolean hasMore() {
            // Stops one byte early, so a lone final byte is never returned as a line.
            return pos < buf.length - 1;
        }

        String readLine() {
            int savePos = pos;
            while (pos < buf.length) {
                if (buf[pos] == 0 || buf[pos] == '\n' || buf[pos] == '\r') {
                    break;
                }
                pos++;
            }
            String line = null;
            try {
                line = new String(buf, savePos, pos - savePos, Charset.defaultCharset().name());
            } catch (UnsupportedEncodingException e) {
            }
            // Skips the whole run of NUL, CR and LF bytes, so "a\r\n\r\nb" yields "a" and then "b"
            // with no empty line.
            while (pos < buf.length) {
                if (buf[pos] == 0 || buf[pos] == '\n' || buf[pos] == '\r') {
                    pos++;
                    continue;
                }
                break;
            }
            return line;
        }

    }

}
