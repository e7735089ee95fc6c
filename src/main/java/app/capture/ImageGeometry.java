/*
 * Static helpers that map a rotation code to a degree angle and compute the integer bounding box
 * of a list of points.
 */
package app.capture;

import java.util.List;

import org.opencv.core.Point;

public class ImageGeometry {
    /**
     * Codes 0, 2 and 3 map to 180, 0 and 270; code 1 and any other value fall through to 90.
     */
    public static int toRotationAngle(int deviceRotation) {
        switch (deviceRotation) {
            case 0:
                return 180;
            case 2:
                return 0;
            case 3:
                return 270;
            default:
                return 90;
        }
    }

    /**
     * Only codes 0 and 2 have entries (90 and 270); every other code, including 1 and 3, gives 0.
     */
    public static int toInverseRotationAngle(int deviceRotation) {
        switch (deviceRotation) {
            case 0:
                return 90;
            case 2:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Returns {minX, minY, maxX, maxY}, with each value truncated to int. An empty list returns
     * the start values {99999, 99999, 0, 0}. Because the maxima start at 0, negative coordinates
     * never lower them below 0.
     */
    public static int[] boundingBox(List<Point> blocks) {
        int minX = 99999;
        int rightX = 0;
        int bottomY = 0;
        int minY = 99999;
        for (Point block : blocks) {
            if (block.x < minX) {
                minX = (int) block.x;
            }
            if (block.y < minY) {
                minY = (int) block.y;
            }
            if (block.x > rightX) {
                rightX = (int) block.x;
            }
            if (block.y > bottomY) {
                bottomY = (int) block.y;
            }
        }
        return new int[]{minX, minY, rightX, bottomY};
    }
}
