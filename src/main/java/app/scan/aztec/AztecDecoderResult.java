/*
 * Immutable detector result that adds the Aztec symbol's compact flag, layer count and data block
 * count to the bit matrix and corner points kept by DetectorResult.
 */
package app.scan.aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDecoderResult extends DetectorResult {
    private final boolean compact;

    private final int dataBlocks;

    private final int layers;

    public AztecDecoderResult(BitMatrix bits, ResultPoint[] points, boolean compact, int layers, int dataBlocks) {
        super(bits, points);
        this.compact = compact;
        this.layers = layers;
        this.dataBlocks = dataBlocks;
    }

    public int getLayers() { return this.layers; }

    public int getDataBlocks() { return this.dataBlocks; }

    public boolean isCompact() { return this.compact; }
}
