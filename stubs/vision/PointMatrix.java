// Stand-in for OpenCV's MatOfPoint2f (named vision.PointMatrix in the app's code): OpenCV's native code can't
// load on this machine. Holds a list of points.
package vision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import detection.TextBlock;

public class PointMatrix {
    private final List<TextBlock> points = new ArrayList<>();

    public PointMatrix(TextBlock... points) {
        this.points.addAll(Arrays.asList(points));
    }

    public long total() {
        return points.size();
    }

    public List<TextBlock> toList() {
        return new ArrayList<>(points);
    }

    public void fromList(List<TextBlock> list) {
        points.clear();
        points.addAll(list);
    }
}
