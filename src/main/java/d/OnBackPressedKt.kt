/*
 * Attaches an OnBackPressedDispatcherOwner to a view as a tag keyed by
 * ViewTreeKeys.onBackPressedDispatcherOwner.
 */
package d

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner

public fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner:
    OnBackPressedDispatcherOwner) {
  setTag(ViewTreeKeys.onBackPressedDispatcherOwner, onBackPressedDispatcherOwner)
}
