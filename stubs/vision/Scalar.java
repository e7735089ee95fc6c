// Stand-in for OpenCV's Scalar (named vision.Scalar in the app's code): OpenCV's native code can't load on
// this machine. Only the members the app calls.
package vision;

public class Scalar {
    public final double[] values;

    public Scalar(double v0, double v1, double v2) {
        this(v0, v1, v2, 0);
    }

    public Scalar(double v0, double v1, double v2, double v3) {
        this.values = new double[]{v0, v1, v2, v3};
    }
}
