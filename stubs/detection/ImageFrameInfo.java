// Stand-in for OpenCV's Size (the app's code names it detection.ImageFrameInfo): OpenCV's Android package is
// served but its native code can't load on this machine. Only the members the app calls.
package detection;

public class ImageFrameInfo {
    public double width;
    public double height;

    public ImageFrameInfo(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
