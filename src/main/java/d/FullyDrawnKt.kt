/*
 * Attaches a FullyDrawnReporterOwner to a view as a tag keyed by
 * ViewTreeKeys.fullyDrawnReporterOwner.
 */
package d

import android.view.View
import androidx.activity.FullyDrawnReporterOwner

public fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
  setTag(ViewTreeKeys.fullyDrawnReporterOwner, fullyDrawnReporterOwner)
}
