/*
 * Hosts a Compose popup of IwkIcon entries inside a classic Android view. The icon list and the
 * pixel offsets live in Compose state, so assigning them from view code recomposes Content.
 * Content shows IwkDialogContent inside a full-size tappable Box and passes icon choices and close
 * events to callback, which must be set before composition.
 */
package com.dalmenex.v2.widget.contactlist

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import theme.AppTheme
import contactlistcallback.IwkIconDialogCallback
import app.contactlist.icons.IwkIcon
import app.contactlist.icons.IwkDialogContent

class IwkIconDialogComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Reads and writes go through iwkIconsState, so a new list replaces the shown icons on the
     * next recomposition.
     */
    var iwkIcons: List<IwkIcon>
        get() =
            this.iwkIconsState.value
        set(value) {
            this.iwkIconsState.value = value
        }
    /**
     * The value is in pixels and Content converts it to dp with the current density, so 300 px at
     * density 2.0 becomes 150 dp.
     */
    var offsetX: Int
        get() = this.offsetXState.intValue
        set(value) {
            this.offsetXState.intValue = value
        }
    var offsetY: Int
        get() = this.offsetYState.intValue
        set(value) {
            this.offsetYState.intValue = value
        }
    @Composable
    override fun Content() {
        AppTheme {
            // This starts false and the effect below turns it true, so IwkDialogContent first
            // receives show = false and then true.
            var isPopVisible by remember { mutableStateOf(false) }
            // Show the popup once the view has entered the composition
            LaunchedEffect(Unit) {
                isPopVisible = true
            }
            val interactionSource = remember { MutableInteractionSource() }
            // A tap anywhere on this full-size area sets show to false, with no ripple because
            // indication is null. The tap does not call onClose itself.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { isPopVisible = false },
                    )
                    .fillMaxSize()
            ) {
                IwkDialogContent(
                    iwkIcons = iwkIcons,
                    offsetX = with(LocalDensity.current) { offsetX.toDp() },
                    offsetY = with(LocalDensity.current) { offsetY.toDp() },
                    show = isPopVisible,
                    onClick = { icon -> this@IwkIconDialogComposeView.callback.onSelect(contactId = icon.contactId, type = icon.type) },
                    onClose = this@IwkIconDialogComposeView.callback::onClose,
                )
            }
        }
    }

    /**
     * This must be assigned before composition, because onClose is bound as a method reference
     * while composing and that throws if this is still unset.
     */
    lateinit var callback: IwkIconDialogCallback

    private val iwkIconsState = mutableStateOf(emptyList<IwkIcon>())

    private val offsetXState = mutableIntStateOf(0)

    private val offsetYState = mutableIntStateOf(0)
}
