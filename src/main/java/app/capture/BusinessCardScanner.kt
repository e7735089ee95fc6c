package app.capture

import org.opencv.core.MatOfPoint
import org.opencv.core.Size
import org.opencv.core.CvType
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Scalar
import org.opencv.core.Point
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import style.Colors

/** Utility object for detecting business cards in an image. */
object BusinessCardScanner {

  /** Lower bound of the white HSV range */
  private val WHITE_LOWER = Scalar(0.0, 0.0, 180.0)

  /** Upper bound of the white HSV range */
  private val WHITE_UPPER = Scalar(180.0, 30.0, 255.0)

  /** Kernel size used for blurring */
  private val KERNEL_SIZE = Size(5.0, 5.0)

  /** the connectivity of the connected components algorithm, either 4 or 8. */
  const val CONNECTIVITY: Int = 8

  /**
   * Find a rectangle in the image by combining thresholded saturation and value channels of an
   * HSV copy of this image and then looking at the contours.
   */
  private fun findRectangleFromGrayscale(mat: Mat, matArea: Double): List<Point> {
    val hsv = Mat().also { Imgproc.cvtColor(mat, it, Imgproc.COLOR_BGR2HSV) }

    val channels = ArrayList<Mat>()

    Core.split(hsv, channels)

    val mean = Core.mean(hsv)

    // This must run before the next call, which overwrites channels[1] in place; it reads
    // values[1] of mean.
    Imgproc.threshold(channels[1], channels[0], mean.`val`[1], 255.0, Imgproc.THRESH_BINARY)
    // Half the mean is a looser cut than the full mean used for channels[0] above.
    Imgproc.threshold(
      channels[1],
      channels[1],
      0.5 * mean.`val`[1],
      255.0,
      Imgproc.THRESH_BINARY
    )
    Imgproc.threshold(
      channels[2],
      channels[2],
      0.5 * mean.`val`[2],
      255.0,
      Imgproc.THRESH_BINARY
    )

    // Results accumulate in channels[2], which is the mask later checked and scanned.
    Core.bitwise_and(channels[2], channels[1], channels[2])

    Core.bitwise_or(channels[2], channels[0], channels[2])

    // Samples the pixel at q()/2, c()/2 of the input to decide inversion.
    val pixel = channels[2].get((mat.rows() / 2), (mat.cols() / 2))

    // Invert the mask when the image center is dark
    if (pixel[0] < 128) Core.bitwise_not(channels[2], channels[2])

    return extractQuadrilaterals(channels[2], matArea)
  }

  /**
   * Find a rectangle in the image by blurring and thresholding a grayscale copy of it and then
   * looking at the contours.
   */
  private fun findRectangleInContrast(mat: Mat, matArea: Double): List<Point> {
    val brightnessAndContrast =
      Mat().also {
        Imgproc.cvtColor(/* src= */
          mat,
          /* dst= */
          it,
          /* code= */
          Imgproc.COLOR_RGB2GRAY
        )
      }

    // morph is the same Mat as brightnessAndContrast; the gray data is replaced in place.
    val morph =
      brightnessAndContrast.also {
        Imgproc.GaussianBlur(/* src= */
          brightnessAndContrast,
          /* dst= */
          brightnessAndContrast,
          /* ksize= */
          KERNEL_SIZE,
          /* sigmaX= */
          0.0
        )
      }

    Imgproc.threshold(morph, morph, 0.0, 255.0, Imgproc.THRESH_OTSU)

    return extractQuadrilaterals(morph, matArea)
  }

  /**
   * Find a rectangle in the image by removing parts outside a white HSV range and then looking at
   * the contours.
   */
  private fun findWhiteRectangle(mat: Mat, matArea: Double): List<Point> {
    val hsv = Mat().also { Imgproc.cvtColor(mat, it, Imgproc.COLOR_BGR2HSV) }

    // thresh is the same Mat as hsv, so the HSV data is overwritten here.
    val thresh =
      hsv.also { Core.inRange(hsv, WHITE_LOWER, WHITE_UPPER, /* dst= */ it) }

    Imgproc.GaussianBlur(thresh, thresh, KERNEL_SIZE, 0.0)

    Imgproc.threshold(thresh, thresh, 0.0, 255.0, Imgproc.THRESH_OTSU)

    return extractQuadrilaterals(thresh, matArea)
  }

  /**
   * Extracts quadrilateral lists of [Point] with corner points data given a bitmask where white
   * pixels represent the rectangle(s). Quadrilaterals of at most 0.25 or at least 0.92 of the
   * image area are filtered out.
   */
  private fun extractQuadrilaterals(mat: Mat, matArea: Double): List<Point> {

    val contours: MutableList<MatOfPoint> = ArrayList<MatOfPoint>()

    Imgproc.findContours(
    /* image= */ mat,
    /* contours= */ contours,
    /* hierarchy= */ Mat(),
    /* mode= */ Imgproc.RETR_EXTERNAL,
    /* method= */ Imgproc.CHAIN_APPROX_NONE
    )

    // The first contour that qualifies wins; later contours are never examined.
    for (contour in contours) {
      val approxContour2f = MatOfPoint2f()
      val contour2f = MatOfPoint2f(*contour.toArray())
      // Epsilon is 5% of Imgproc.arcLength for the closed curve; larger values merge more vertices.
      Imgproc.approxPolyDP(
      /* curve= */ contour2f,
      /* approxCurve= */ approxContour2f,
      /* epsilon= */ Imgproc.arcLength(contour2f, true) * 0.05,
      /* closed= */ true
      )

      // Only approximations with exactly four vertices count as card candidates.
      if (approxContour2f.total() == 4L) {
        // Area comes from the unapproximated contour, but the approximated corners are returned.
        val area = Imgproc.contourArea(contour)

        // Both bounds are strict; with matArea 1,000,000 the area must lie strictly between
        // 250,000 and 920,000.
        if (area > 0.25 * matArea && area < 0.92 * matArea) {
          return approxContour2f.toList()
        }
      }
    }

    return emptyList()
  }

  /**
   * Detects and returns a list of [Point] with positions of the 4 corners of the business
   * card by performing a series of computer vision heuristics.
   *
   * Returns an empty list otherwise.
   *
   * @param image The image to process.
   * @return The corner points of the quadrilateral or an empty list otherwise.
   */
  fun detectBusinessCard(image: Mat): List<Point> {
    // Computed once so all three heuristics share the same area bounds.
    val matArea = (image.cols() * image.rows()).toDouble()

    // Heuristics run in priority order: white, contrast, then grayscale; later ones are skipped
    // once one succeeds.
    val white = findWhiteRectangle(image, matArea)

    if (white.isNotEmpty()) {
      return white
    }

    val contrast = findRectangleInContrast(image, matArea)

    if (contrast.isNotEmpty()) {
      return contrast
    }

    val gray = findRectangleFromGrayscale(image, matArea)

    if (gray.isNotEmpty()) {
      return gray
    }

    return emptyList()
  }

  /**
   * Detects and returns a list of [Point] with positions of the 4 corners of the business
   * card by running the computer vision heuristics concurrently.
   *
   * Returns an empty list otherwise.
   *
   * @param mat The image to process.
   * @return The corner points of the quadrilateral or an empty list otherwise.
   */
  suspend fun detectBusinessCardAsync(mat: Mat): List<Point> = coroutineScope {
    val matArea = (mat.cols() * mat.rows()).toDouble()

    // All three start at once, but results are taken in the same priority order as
    // detectBusinessCard.
    val white = async { findWhiteRectangle(mat, matArea) }
    val contrast = async { findRectangleInContrast(mat, matArea) }
    val gray = async { findRectangleFromGrayscale(mat, matArea) }

    // coroutineScope still waits for the unawaited jobs before returning.
    val whiteResult = white.await()

    if (whiteResult.isNotEmpty()) {
      whiteResult
    } else {

      val contrastResult = contrast.await()

      if (contrastResult.isNotEmpty()) {
        contrastResult
      } else {

        val grayResult = gray.await()

        if (grayResult.isNotEmpty()) {
          grayResult
        } else {
          emptyList()
        }
      }
    }
  }

  /**
   * Draws a filled quadrilateral onto a blank image of the same size as the given one.
   *
   * @param image The image whose size is used.
   * @param points The list of corner points of the quadrilateral.
   * @return A new [Mat] with the drawn quadrilateral.
   */
  fun drawQuadrilateral(image: Mat, points: List<Point>): Mat {
    val emptyMat = Mat(image.rows(), image.cols(), CvType.CV_8UC1, Scalar(0.0, 0.0, 0.0, 0.0))

    // The points form a single contour in list order.
    Imgproc.drawContours(emptyMat, listOf(MatOfPoint(*points.toTypedArray())), -1, Colors.DRAW_COLOR, -1)

    return emptyMat
  }
}
