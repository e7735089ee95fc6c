package app.jpeg;

import java.io.InputStream;

/**
 * Reads one segment of an image. [buf] holds the bytes read so far, [offset] counts the bytes
 * consumed from [in]; [read] parses them.
 */
public abstract class ImageReader<C> {
    protected InputStream in;
    protected byte[] buf;
    protected int offset;
    protected C context;

    protected ImageReader() {}

    protected ImageReader(InputStream in, byte[] buf, int offset, C context) {
        this.in = in;
        this.buf = buf;
        this.offset = offset;
        this.context = context;
    }

    public abstract void read();

    /** Big-endian unsigned value of [length] (1 to 4) bytes of buf at [pos]. */
    protected int readInt(int pos, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (buf[pos + i] & 0xff);
        }
        return value;
    }
}
