package d

import androidx.activity.R

/** View tag keys under which the view tree owners are stored, shared with androidx.activity. */
internal object ViewTreeKeys {
  val fullyDrawnReporterOwner: Int = R.id.report_drawn

  val onBackPressedDispatcherOwner: Int = R.id.view_tree_on_back_pressed_dispatcher_owner
}
