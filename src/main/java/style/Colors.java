package style;

import org.opencv.core.Scalar;

/** Colour of the filled card quadrilateral drawn by BusinessCardScanner.drawQuadrilateral. */
public final class Colors {
    public static final Scalar DRAW_COLOR = new Scalar(255.0, 255.0, 255.0, 255.0);

    private Colors() {
    }
}
