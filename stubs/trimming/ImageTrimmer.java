// Stand-in for the card-trimming code that is not in the tree: only the member the app calls.
package trimming;

import android.graphics.Bitmap;

import java.util.List;

import org.opencv.core.Point;

public interface ImageTrimmer {
    /** Crops the card whose corners are given; null when there are not four corners. */
    Bitmap trim(Bitmap bitmap, List<Point> corners);
}
