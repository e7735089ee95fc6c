/*
 * Groups the mutable fields one image pass shares: dimensions, precision, sampling and MCU layout,
 * the working byte buffer and its bounds, coefficient buffers, table indices, marker flags and
 * output settings. quality starts at 7 and enabled at true.
 */
package app.jpeg;

import java.io.OutputStream;

/**
 * Holds the working state of an image being processed.
 */
class ImageState {

    public int precision;
    public int imageHeight;
    public OutputStream outputStream;
    public int imageWidth;
    public int componentCount;
    public int blockSize;
    public String sourceName;
    public Class<?> targetType;
    public int quality = 7;
    public byte[] buf;
    public int bufStart;
    public int bufused;
    public byte[] ob;
    public int scanCount;
    public int mcuRows;
    public int mcuCols;
    public int hSampMax;
    public boolean progressive;
    public int[][][][][] coeffBufs;
    public double gamma;
    public double scaleX;
    public double scaleY;
    public int[] quantTab;
    public int dcTabI;
    public int acTabI;
    public int componentId;
    public boolean jfif;
    public boolean adobe;
    public int rstcnt;
    public int outbits;
    public boolean sofSeen;
    public boolean sosSeen;
    public boolean enabled = true;

    /**
     * Clears only the buffer, coefficient and quantization references; every other field keeps its
     * value.
     */
    public void reset() {
        buf = null;
        coeffBufs = null;
        quantTab = null;
    }

}
