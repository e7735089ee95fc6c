/*
 * Holds prebuilt composable lambdas. One draws a grey_03 divider inset 16dp from the start. The
 * others call DisplayFilterSetting with fixed data and a callback that ignores both of its
 * arguments. They differ in the first string and in the list of entries, so each call covers a
 * different case.
 */
package app.displayfilter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.DisplayDivisionSetting

object `ComposableSingletons$DisplayFilterSettingKt` {
  /**
   * Has a LazyItemScope receiver, so it can only be called from inside a lazy list item.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp),
        color = colorResource(R.color.grey_03),
    )
  }

  /**
   * This is the only call that passes "ALL"; it has three entries, and only the first has its flag
   * set.
   */
  val lambda2: @Composable () -> Unit = {
    DisplayFilterSetting(
        "ALL",
        listOf(
            DisplayDivisionSetting(0L, "division1", true),
            DisplayDivisionSetting(1L, "division2", false),
            DisplayDivisionSetting(2L, "division3", false),
        ),
        { _, _ -> },
    )
  }

  /**
   * Ten entries with only the first flagged: a much longer list than any other call here.
   */
  val lambda3: @Composable () -> Unit = {
    DisplayFilterSetting(
        "OWN_DIVISION",
        listOf(
            DisplayDivisionSetting(0L, "division1", true),
            DisplayDivisionSetting(1L, "division2", false),
            DisplayDivisionSetting(2L, "division3", false),
            DisplayDivisionSetting(3L, "division4", false),
            DisplayDivisionSetting(4L, "division5", false),
            DisplayDivisionSetting(5L, "division6", false),
            DisplayDivisionSetting(6L, "division7", false),
            DisplayDivisionSetting(7L, "division8", false),
            DisplayDivisionSetting(8L, "division9", false),
            DisplayDivisionSetting(9L, "division10", false),
        ),
        { _, _ -> },
    )
  }

  val lambda4: @Composable () -> Unit = {
    DisplayFilterSetting(
        "OWN_DIVISION",
        listOf(
            DisplayDivisionSetting(0L, "division1", true),
            DisplayDivisionSetting(1L, "division2", false),
            DisplayDivisionSetting(2L, "division3", false),
        ),
        { _, _ -> },
    )
  }

  /**
   * No entry has its flag set here; every other call flags its first entry.
   */
  val lambda5: @Composable () -> Unit = {
    DisplayFilterSetting(
        "OWN_DIVISION",
        listOf(
            DisplayDivisionSetting(0L, "division1", false),
            DisplayDivisionSetting(1L, "division2", false),
            DisplayDivisionSetting(2L, "division3", false),
        ),
        { _, _ -> },
    )
  }

  /**
   * A single flagged entry, the shortest list passed to DisplayFilterSetting here.
   */
  val lambda6: @Composable () -> Unit = {
    DisplayFilterSetting(
        "OWN_DIVISION",
        listOf(DisplayDivisionSetting(0L, "division1", true)),
        { _, _ -> },
    )
  }
}
