// Stand-in for OpenCV's Imgproc (OpenCV's Android package is served but its native code can't load on this
// machine): plain Java versions of the calls the app makes, under the names its code uses
// (a = GaussianBlur, b = approxPolyDP, c = arcLength, d = contourArea, e = cvtColor, f = drawContours
// (filled only), g = findContours (outer borders only), i = threshold).
package org.opencv.imgproc;

import java.util.ArrayList;
import java.util.List;

import detection.ImageFrameInfo;
import detection.TextBlock;
import org.opencv.core.Mat;
import vision.Contour;
import vision.PointMatrix;
import vision.Scalar;

public final class Imgproc {
    public static final int COLOR_RGB2GRAY = 7;
    public static final int COLOR_BGR2HSV = 40;
    public static final int THRESH_BINARY = 0;
    public static final int THRESH_OTSU = 8;
    public static final int RETR_EXTERNAL = 0;
    public static final int CHAIN_APPROX_NONE = 1;

    private Imgproc() {
    }

    /** cvtColor for COLOR_RGB2GRAY and COLOR_BGR2HSV (8-bit ranges: H 0-180, S and V 0-255). */
    public static void e(Mat src, Mat dst, int code) {
        int n = src.rows * src.cols;
        int sc = src.channels;
        double[] in = src.data;
        if (code == COLOR_RGB2GRAY) {
            double[] out = new double[n];
            for (int p = 0; p < n; p++) {
                out[p] = Math.round(0.299 * in[p * sc] + 0.587 * in[p * sc + 1] + 0.114 * in[p * sc + 2]);
            }
            dst.create(src.rows, src.cols, 1);
            dst.data = out;
        } else if (code == COLOR_BGR2HSV) {
            double[] out = new double[n * 3];
            for (int p = 0; p < n; p++) {
                double b = in[p * sc], g = in[p * sc + 1], r = in[p * sc + 2];
                double v = Math.max(r, Math.max(g, b));
                double min = Math.min(r, Math.min(g, b));
                double s = v == 0 ? 0 : (v - min) * 255.0 / v;
                double h = 0;
                if (v != min) {
                    if (v == r) {
                        h = 60.0 * (g - b) / (v - min);
                    } else if (v == g) {
                        h = 120.0 + 60.0 * (b - r) / (v - min);
                    } else {
                        h = 240.0 + 60.0 * (r - g) / (v - min);
                    }
                    if (h < 0) {
                        h += 360.0;
                    }
                }
                out[p * 3] = Math.round(h / 2.0);
                out[p * 3 + 1] = Math.round(s);
                out[p * 3 + 2] = v;
            }
            dst.create(src.rows, src.cols, 3);
            dst.data = out;
        } else {
            throw new IllegalArgumentException("colour conversion " + code);
        }
    }

    /** threshold of a single channel image; THRESH_OTSU picks the threshold itself. */
    public static double i(Mat src, Mat dst, double thresh, double maxval, int type) {
        double[] in = src.data;
        if ((type & THRESH_OTSU) != 0) {
            thresh = otsu(in);
        }
        double[] out = new double[in.length];
        for (int p = 0; p < in.length; p++) {
            out[p] = in[p] > thresh ? maxval : 0;
        }
        dst.create(src.rows, src.cols, src.channels);
        dst.data = out;
        return thresh;
    }

    private static double otsu(double[] in) {
        int[] hist = new int[256];
        for (double v : in) {
            hist[Math.max(0, Math.min(255, (int) v))]++;
        }
        double total = in.length, sum = 0;
        for (int t = 0; t < 256; t++) {
            sum += t * (double) hist[t];
        }
        double sumB = 0, wB = 0, best = -1;
        int bestT = 0;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            if (wB == 0) {
                continue;
            }
            double wF = total - wB;
            if (wF == 0) {
                break;
            }
            sumB += t * (double) hist[t];
            double mB = sumB / wB, mF = (sum - sumB) / wF;
            double between = wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                bestT = t;
            }
        }
        return bestT;
    }

    /** GaussianBlur with an odd square kernel; sigma 0 is derived from the kernel size as OpenCV does. */
    public static void a(Mat src, Mat dst, ImageFrameInfo ksize, double sigmaX) {
        int k = (int) ksize.width;
        double sigma = sigmaX > 0 ? sigmaX : 0.3 * ((k - 1) * 0.5 - 1) + 0.8;
        double[] kernel = new double[k];
        double ksum = 0;
        for (int t = 0; t < k; t++) {
            double d = t - (k - 1) / 2.0;
            kernel[t] = Math.exp(-d * d / (2 * sigma * sigma));
            ksum += kernel[t];
        }
        for (int t = 0; t < k; t++) {
            kernel[t] /= ksum;
        }
        int rows = src.rows, cols = src.cols, ch = src.channels;
        double[] tmp = new double[src.data.length];
        double[] out = new double[src.data.length];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                for (int c = 0; c < ch; c++) {
                    double acc = 0;
                    for (int t = 0; t < k; t++) {
                        int xx = reflect(x + t - k / 2, cols);
                        acc += kernel[t] * src.data[(y * cols + xx) * ch + c];
                    }
                    tmp[(y * cols + x) * ch + c] = acc;
                }
            }
        }
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                for (int c = 0; c < ch; c++) {
                    double acc = 0;
                    for (int t = 0; t < k; t++) {
                        int yy = reflect(y + t - k / 2, rows);
                        acc += kernel[t] * tmp[(yy * cols + x) * ch + c];
                    }
                    out[(y * cols + x) * ch + c] = Math.round(acc);
                }
            }
        }
        dst.create(rows, cols, ch);
        dst.data = out;
    }

    private static int reflect(int p, int len) {
        if (len == 1) {
            return 0;
        }
        while (p < 0 || p >= len) {
            p = p < 0 ? -p : 2 * len - p - 2;
        }
        return p;
    }

    private static final int[] DX = {1, 1, 0, -1, -1, -1, 0, 1};
    private static final int[] DY = {0, 1, 1, 1, 0, -1, -1, -1};

    /** findContours: the outer border of each 8-connected group of nonzero pixels, in raster order. */
    public static void g(Mat image, List<Contour> contours, Mat hierarchy, int mode, int method) {
        int rows = image.rows, cols = image.cols;
        boolean[] seen = new boolean[rows * cols];
        int[] queue = new int[rows * cols];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int p = y * cols + x;
                if (seen[p] || !fg(image, x, y)) {
                    continue;
                }
                int head = 0, tail = 0;
                queue[tail++] = p;
                seen[p] = true;
                while (head < tail) {
                    int q = queue[head++];
                    int qx = q % cols, qy = q / cols;
                    for (int d = 0; d < 8; d++) {
                        int nx = qx + DX[d], ny = qy + DY[d];
                        if (fg(image, nx, ny) && !seen[ny * cols + nx]) {
                            seen[ny * cols + nx] = true;
                            queue[tail++] = ny * cols + nx;
                        }
                    }
                }
                contours.add(new Contour(trace(image, x, y).toArray(new TextBlock[0])));
            }
        }
    }

    private static boolean fg(Mat m, int x, int y) {
        return x >= 0 && y >= 0 && x < m.cols && y < m.rows && m.data[(y * m.cols + x) * m.channels] != 0;
    }

    /** Moore neighbour tracing from the first pixel of a group (its west neighbour is background). */
    private static List<TextBlock> trace(Mat m, int sx, int sy) {
        List<TextBlock> points = new ArrayList<>();
        points.add(new TextBlock(sx, sy));
        int cx = sx, cy = sy;
        int back = 4;
        int firstX = -1, firstY = -1;
        int limit = 4 * m.rows * m.cols + 8;
        for (int step = 0; step < limit; step++) {
            int found = -1;
            for (int t = 1; t <= 8; t++) {
                int d = (back + t) % 8;
                if (fg(m, cx + DX[d], cy + DY[d])) {
                    found = d;
                    break;
                }
            }
            if (found < 0) {
                break;
            }
            int nx = cx + DX[found], ny = cy + DY[found];
            if (cx == sx && cy == sy && step > 0 && nx == firstX && ny == firstY) {
                break;
            }
            if (step == 0) {
                firstX = nx;
                firstY = ny;
            }
            back = (found + 5) % 8;
            cx = nx;
            cy = ny;
            if (cx == sx && cy == sy) {
                continue;
            }
            points.add(new TextBlock(cx, cy));
        }
        return points;
    }

    /** approxPolyDP (Douglas-Peucker); a closed curve is split at the point farthest from its first one. */
    public static void b(PointMatrix curve, PointMatrix approxCurve, double epsilon, boolean closed) {
        List<TextBlock> pts = curve.toList();
        if (pts.size() <= 2) {
            approxCurve.fromList(pts);
            return;
        }
        List<TextBlock> result = new ArrayList<>();
        if (closed) {
            int far = 0;
            double best = -1;
            for (int t = 1; t < pts.size(); t++) {
                double d = dist(pts.get(0), pts.get(t));
                if (d > best) {
                    best = d;
                    far = t;
                }
            }
            List<TextBlock> first = new ArrayList<>(pts.subList(0, far + 1));
            List<TextBlock> second = new ArrayList<>(pts.subList(far, pts.size()));
            second.add(pts.get(0));
            List<TextBlock> a = simplify(first, epsilon);
            List<TextBlock> b = simplify(second, epsilon);
            result.addAll(a.subList(0, a.size() - 1));
            result.addAll(b.subList(0, b.size() - 1));
        } else {
            result = simplify(pts, epsilon);
        }
        approxCurve.fromList(result);
    }

    private static List<TextBlock> simplify(List<TextBlock> pts, double eps) {
        List<TextBlock> out = new ArrayList<>();
        if (pts.size() < 3) {
            out.addAll(pts);
            return out;
        }
        TextBlock s = pts.get(0), e = pts.get(pts.size() - 1);
        int index = -1;
        double best = -1;
        for (int t = 1; t < pts.size() - 1; t++) {
            double d = lineDistance(pts.get(t), s, e);
            if (d > best) {
                best = d;
                index = t;
            }
        }
        if (best > eps) {
            List<TextBlock> left = simplify(pts.subList(0, index + 1), eps);
            List<TextBlock> right = simplify(pts.subList(index, pts.size()), eps);
            out.addAll(left.subList(0, left.size() - 1));
            out.addAll(right);
        } else {
            out.add(s);
            out.add(e);
        }
        return out;
    }

    private static double dist(TextBlock a, TextBlock b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static double lineDistance(TextBlock p, TextBlock a, TextBlock b) {
        double len = dist(a, b);
        if (len == 0) {
            return dist(p, a);
        }
        return Math.abs((b.x - a.x) * (a.y - p.y) - (a.x - p.x) * (b.y - a.y)) / len;
    }

    /** arcLength of the points; a closed curve also counts the way back to the first point. */
    public static double c(PointMatrix curve, boolean closed) {
        List<TextBlock> pts = curve.toList();
        double len = 0;
        for (int t = 1; t < pts.size(); t++) {
            len += dist(pts.get(t - 1), pts.get(t));
        }
        if (closed && pts.size() > 1) {
            len += dist(pts.get(pts.size() - 1), pts.get(0));
        }
        return len;
    }

    /** contourArea (shoelace formula). */
    public static double d(Contour contour) {
        TextBlock[] pts = contour.getPoints();
        double area = 0;
        for (int t = 0; t < pts.length; t++) {
            TextBlock a = pts[t], b = pts[(t + 1) % pts.length];
            area += a.x * b.y - b.x * a.y;
        }
        return Math.abs(area) / 2.0;
    }

    /** drawContours, filled (thickness -1): every pixel inside a polygon takes the colour. */
    public static void f(Mat image, List<Contour> contours, int contourIdx, Scalar color, int thickness) {
        for (int n = 0; n < contours.size(); n++) {
            if (contourIdx >= 0 && contourIdx != n) {
                continue;
            }
            TextBlock[] pts = contours.get(n).getPoints();
            for (int y = 0; y < image.rows; y++) {
                for (int x = 0; x < image.cols; x++) {
                    if (inside(pts, x, y)) {
                        for (int ch = 0; ch < image.channels; ch++) {
                            image.data[(y * image.cols + x) * image.channels + ch] = color.values[ch];
                        }
                    }
                }
            }
        }
    }

    private static boolean inside(TextBlock[] pts, double x, double y) {
        boolean in = false;
        for (int t = 0, u = pts.length - 1; t < pts.length; u = t++) {
            if ((pts[t].y > y) != (pts[u].y > y)
                    && x < (pts[u].x - pts[t].x) * (y - pts[t].y) / (pts[u].y - pts[t].y) + pts[t].x) {
                in = true ^ in;
            }
        }
        return in;
    }
}
