/*
 * Decodes one Aztec symbol from a binary image. It detects the symbol, decodes its bits, and
 * retries detection in mirrored form when the first attempt fails. The decoded text, raw bytes and
 * points become a Result, with byte segments and error correction level added as metadata when
 * present. Each point is reported to a callback passed in the hints.
 */
package app.scan.aztec;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.aztec.detector.Detector;

public final class AztecReader implements Reader {
    @Override
    public void reset() {}

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException { return decode(image, null); }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        FormatException formatException;
        NotFoundException notFoundException;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        // The detector is built once from the image's black matrix and reused for both attempts.
        Detector detector = new Detector(image.getBlackMatrix());
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = (new Decoder()).decode(detectorResult);
            // Both exceptions are cleared on success, so they only ever hold a failure of this
            // first attempt.
            formatException = null;
            notFoundException = null;
        } catch (NotFoundException e) {
            notFoundException = e;
            formatException = null;
        } catch (FormatException e) {
            formatException = e;
            notFoundException = null;
        }
        // Second attempt with the mirrored detection; the first failure is reported if both fail
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = (new Decoder()).decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // At most one of the two is non-null, since each catch clears the other. e is
                // thrown only if neither is set.
                if (notFoundException != null)
                    throw notFoundException;
                if (formatException != null)
                    throw formatException;
                throw e;
            }
        }
        if (hints != null) {
            ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                // points is non-null here, because a decode result only exists after a detect in
                // the same try block has set it.
                int length = points.length;
                for (int i = 0; i < length; i++)
                    callback.foundPossibleResultPoint(points[i]);
            }
        }
        // The timestamp is taken at decode time, and numBits gives the count of valid bits in the
        // raw bytes.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<?> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null)
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        String errorCorrectionLevel = decoderResult.getECLevel();
        if (errorCorrectionLevel != null)
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
        return result;
    }
}
