/*
 * Holds a back gesture's touch position, progress and swipe edge. The values are either passed in
 * directly or read from a platform BackEvent. Only progress and swipe edge have getters; the touch
 * coordinates appear only in toString.
 */
package d

import android.window.BackEvent

public class BackEventCompat {
  private val touchX: Float

  private val touchY: Float

  private val progress: Float

  private val swipeEdge: Int

  public constructor(
    touchX: Float,
    touchY: Float,
    progress: Float,
    swipeEdge: Int,
  ) {
    this.touchX = touchX
    this.touchY = touchY
    this.progress = progress
    this.swipeEdge = swipeEdge
  }

  /**
   * android.window.BackEvent exists only from API 34, so this constructor can run only on those
   * devices.
   */
  public constructor(backEvent: BackEvent) : this(
      touchX = Api34Impl.touchX(backEvent),
      touchY = Api34Impl.touchY(backEvent),
      progress = Api34Impl.progress(backEvent),
      swipeEdge = Api34Impl.swipeEdge(backEvent),
  )

  public fun getProgress(): Float = progress

  public fun getSwipeEdge(): Int = swipeEdge

  public override fun toString(): String =
      "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge}"

  public companion object
}
