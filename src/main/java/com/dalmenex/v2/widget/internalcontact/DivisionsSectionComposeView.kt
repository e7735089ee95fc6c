/*
 * Displays DivisionsSection from view-based code. Assigning divisions recomposes Content through
 * Compose state, and nothing is drawn while it is null. The callbacks are plain fields that the
 * click lambdas read only when a tap happens.
 */
package com.dalmenex.v2.widget.internalcontact

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dalmenex.v2.data.model.Division2
import divisioncallback.DivisionClickCallback
import divisioncallback.DivisionLongClickCallback
import contactlist.internalcontact.DivisionsSection

/**
 * DivisionsSection を ComposeView 経由で表示するコンポーネント
 */
class DivisionsSectionComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    
    // 表示する Divisions データ（setterでComposeビューを更新）
    var divisions: List<Division2>? by mutableStateOf(null)
    
    // コールバック
    var onClickCallback: DivisionClickCallback? = null
    /**
     * This is not Compose state. Whether onClickName is null is decided during composition, so a
     * later assignment takes effect only after the next recomposition, such as one caused by a
     * divisions change.
     */
    var onLongClickCallback: DivisionLongClickCallback? = null
    
    @Composable
    override fun Content() {
        val currentDivisions = divisions ?: return

        DivisionsSection(
            divisions = currentDivisions,
            onClickDivision = { divisionId: Long -> onClickCallback?.onClick(divisionId) },
            onClickName = if (onLongClickCallback != null) {
                { title: String -> onLongClickCallback?.onLongClick(title) }
            } else null
        )
    }
}
