// Stand-in for OpenCV's CvType (named vision.MatType in the app's code): OpenCV's native code can't load on
// this machine. DEFAULT is an 8-bit single channel image (CV_8UC1).
package vision;

public final class MatType {
    public static final int DEFAULT = 0;

    private MatType() {
    }
}
