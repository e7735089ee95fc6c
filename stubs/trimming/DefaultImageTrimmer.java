// Stand-in for the card-trimming code that is not in the tree: crops to the box around the four corners
// (no perspective correction); null when there are not four corners or the box is empty.
package trimming;

import android.graphics.Bitmap;

import java.util.List;

import org.opencv.core.Point;

public class DefaultImageTrimmer implements ImageTrimmer {
    @Override
    public Bitmap trim(Bitmap bitmap, List<Point> corners) {
        if (corners == null || corners.size() != 4) {
            return null;
        }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = 0, maxY = 0;
        for (Point p : corners) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        int left = Math.max(0, (int) minX);
        int top = Math.max(0, (int) minY);
        int right = Math.min(bitmap.getWidth(), (int) maxX + 1);
        int bottom = Math.min(bitmap.getHeight(), (int) maxY + 1);
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
