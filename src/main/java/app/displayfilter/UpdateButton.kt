/*
 * Builds a button from enabled, modifier and onClickUpdateButton, each with a three-bit slot in
 * dirty (bits 1-3, 4-6, 7-9) filled from changed or from b, T and C, and skips the body when all
 * slots read as unchanged. The click callback is kept across passes as a stored function
 * reference. The button receives that reference, a modifier passed through l_2.g and then l_2.h
 * with 56, colors and elevation from ButtonDefaults, and UpdateButtonSingletons.buttonTextLambda
 * as content.
 */
package app.displayfilter

import androidx.compose.foundation.layout.l_2
import kotlin.reflect.KFunction
import w0.L0_2
import androidx.compose.runtime.Composer
import w0.p_2
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Modifier

// Takes the composer and change flags explicitly, as compiled composable functions do.
public fun updateButton(
    enabled: Boolean,
    modifier: Modifier,
    onClickUpdateButton: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var dirty = changed
    val restartComposer = composer.i(581041502)
    if ((changed and 0x0000000E) == 0) dirty = changed or
    (
    if (restartComposer.b(enabled)) 4
    else 2)
    if ((changed and 0x00000070) == 0) dirty = dirty or
    (
    if (restartComposer.T(modifier)) 32
    else 16)
    if ((changed and 0x00000380) == 0) dirty = dirty or
    (
    if (restartComposer.C(onClickUpdateButton)) 256
    else 128)
    // 0x2DB tests bit 0 and the lowest and highest bit of each slot; 0x92 is 2|16|128, the result
    // when all three checks took their smaller value.
    if ((dirty and 0x000002DB) == 0x00000092 && restartComposer.j()) {
        restartComposer.J()
    } else {
        if (p_2.J()) p_2.S(581041502, dirty, -1, "com.example.v2.compose.displayfiltersetting.UpdateButton (UpdateButton.kt:26)")
        restartComposer.U(1313102609)
        // The stored click reference is replaced when the onClick slot reads 256 or when the
        // stored value equals Composer.a.a(); otherwise the earlier reference is kept.
        val onClickChanged = (dirty and 0x00000380) == 256
        var rememberedOnClick = restartComposer.A()
        if (onClickChanged || rememberedOnClick == Composer.a.a()) {
            rememberedOnClick = onClickUpdateButton::invoke
            restartComposer.s(rememberedOnClick)
        }
        val onClick = rememberedOnClick as KFunction<*>
        restartComposer.O()
        val buttonModifier = l_2.h(l_2.g(modifier, 0f, 1, null), Dp.j(56f))
        val buttonDefaults = ButtonDefaults.a
        val noElevation = 0f
        val defaultsFlags = ButtonDefaults.o
        val elevation = buttonDefaults.c(Dp.j(noElevation), Dp.j(noElevation), 0f, 0f, Dp.j(noElevation), restartComposer,
            (defaultsFlags shl 15) or 0x00006036, 12)
        val colors = buttonDefaults.b(k1.b_2.a(2131099691, restartComposer, 6), 0L, 0L, 0L, restartComposer, defaultsFlags shl 12, 14)
        val shape = m0.g_2.c(Dp.j(4f))
        // ((dirty shl 6) and 0x380) moves the enabled slot from bits 1-3 to bits 7-9, the callee's
        // third argument, and 0x30000000 puts value 3 in the slot starting at bit 28, the tenth
        // argument, buttonTextLambda.
        t0.d_2.a(onClick as () -> Unit, buttonModifier, enabled, shape, colors, elevation, null, null, null,
            UpdateButtonSingletons.buttonTextLambda, restartComposer, ((dirty shl 6) and 0x00000380) or 0x30000000, 448)
        if (p_2.J()) p_2.R()
    }
    val scope = restartComposer.m()
    if (scope != null) scope.a { innerComposer: Composer, _: Int ->
        updateButton(enabled, modifier, onClickUpdateButton, innerComposer, L0_2.a(changed or 1))
    }
}
