package app.scan.aztec;

import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.BarcodeReader;
import barcode.BarcodeResult;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import common.DecoderResult;

import decoder.AztecDecoder;

import detector.AztecDetector;

/**
 * Stateless, so reset has nothing to clear.
 */
public final class AztecReader implements BarcodeReader {
    @Override
    public void reset() {}

    @Override
    public BarcodeResult decode(BinaryBitmap image) throws NotFoundException, FormatException { return decode(image, null); }

    @Override
    public BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        // Both exceptions are kept from the first attempt so that one of them can be rethrown if
        // the second attempt also fails.
        FormatException formatException;
        NotFoundException notFoundException;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        AztecDetector detector = new AztecDetector(image.getMatrix());
        try {
            // First attempt uses detect(false). The second attempt below uses detect(true).
            AztecDecoderResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = (new AztecDecoder()).decode(detectorResult);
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
                AztecDecoderResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = (new AztecDecoder()).decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // A NotFoundException from the first attempt wins, then a FormatException from it.
                // Only when the first attempt succeeded at detection is the second attempt's own
                // error thrown.
                if (notFoundException != null)
                    throw notFoundException;
                if (formatException != null)
                    throw formatException;
                throw e;
            }
        }
        // The hint value must be a ResultPointCallback, or the cast throws. The points reported
        // are the ones from whichever attempt succeeded.
        if (hints != null) {
            ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                // points is non-null here because it is assigned in the same try block that sets
                // decoderResult.
                int length = points.length;
                for (int i = 0; i < length; i++)
                    callback.onResultPoint(points[i]);
            }
        }
        // The timestamp is taken when decoding finishes, not when the image was captured.
        BarcodeResult result = new BarcodeResult(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<?> byteSegments = decoderResult.getByteSegments();
        // Byte segments and error correction level are added as metadata only when the decoder
        // produced them.
        if (byteSegments != null)
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        String errorCorrectionLevel = decoderResult.getErrorCorrectionLevel();
        if (errorCorrectionLevel != null)
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
        return result;
    }
}
