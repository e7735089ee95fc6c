// Stand-in for OpenCV's Point (the app's code names it detection.TextBlock): OpenCV's Android package is
// served but its native code can't load on this machine. Only the members the app calls.
package detection;

public class TextBlock {
    public double x;
    public double y;

    public TextBlock(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
