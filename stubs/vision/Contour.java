// Stand-in for OpenCV's MatOfPoint (named vision.Contour in the app's code): OpenCV's native code can't load
// on this machine. Holds the points of one contour.
package vision;

import detection.TextBlock;

public class Contour {
    private final TextBlock[] points;

    public Contour(TextBlock... points) {
        this.points = points;
    }

    public TextBlock[] getPoints() {
        return points;
    }
}
