/*
 * Thin getters over BackEvent; a caller must check that the device runs API 34 or newer before
 * calling any of them.
 */
package d

import android.window.BackEvent
import androidx.annotation.RequiresApi

/** Reads a platform [BackEvent], which exists from API 34. */
@RequiresApi(34)
internal object Api34Impl {
  fun touchX(backEvent: BackEvent): Float = backEvent.touchX

  fun touchY(backEvent: BackEvent): Float = backEvent.touchY

  fun progress(backEvent: BackEvent): Float = backEvent.progress

  fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
