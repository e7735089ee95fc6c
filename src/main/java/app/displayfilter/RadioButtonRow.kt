/*
 * Builds one row from modifier, text, checked, enabled and onClick, and puts the same enabled
 * value and click callback both into the row modifier and into B_2.a, so the row and the radio
 * button run one handler. Each parameter owns a three-bit slot in dirty, filled from changed, from
 * the defaults mask or from the T, b and C results. The body is skipped when every slot reads as
 * unchanged. Otherwise it opens a row node, nests a box node holding the radio button, adds u_2.a
 * and K.b with the text, and finally registers a restart lambda.
 */
package app.displayfilter

import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import i0.q_2
import androidx.compose.foundation.layout.RowScopeInstance
import i0.u_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.RadioButtonDefaults
import t0.B_2
import t0.K
import androidx.compose.runtime.Updater
import w0.L0_2
import androidx.compose.runtime.Composer
import w0.p_2
import androidx.compose.ui.unit.Dp
import z1.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

// Takes the composer, change flags and default mask explicitly, as compiled composable functions do.
public fun radioButtonRow(
    modifier: Modifier?,
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Layout of dirty: bit 0 comes from changed, then three bits each for modifier (1-3, mask
    // 0xE), text (4-6), checked (7-9), enabled (10-12) and onClick (13-15).
    var dirty = changed
    val restartComposer = composer.i(1015307221)
    // Bits of defaults mark omitted parameters: 1 modifier, 2 text, 4 checked, 8 enabled, 16
    // onClick; a set bit fills that slot with value 3, e.g. 6 for modifier and 0x6000 for onClick.
    val modifierDefaulted = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0x0000000E) == 0) {
        currentModifier = modifier
        dirty = (
        if (restartComposer.T(modifier)) 4
        else 2) or changed
    } else {
        currentModifier = modifier
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x00000030
    } else if ((changed and 0x00000070) == 0) {
        dirty = dirty or
        (
        if (restartComposer.T(text)) 32
        else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x00000180
    } else if ((changed and 0x00000380) == 0) {
        dirty = dirty or
        (
        if (restartComposer.b(checked)) 256
        else 128)
    }
    val enabledDefaulted = defaults and 8
    var currentEnabled = enabled
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x00000C00
    } else if ((changed and 0x00001C00) == 0) {
        dirty = dirty or
        (
        if (restartComposer.b(enabled)) 2048
        else 1024)
    }
    val onClickDefaulted = defaults and 0x00000010
    var currentOnClick: (() -> Unit)?
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x00006000
        currentOnClick = onClick
    } else {
        currentOnClick = onClick
        if ((changed and 0x0000E000) == 0) {
            dirty = dirty or
            (
            if (restartComposer.C(onClick)) 16384
            else 8192)
        }
    }
    // 0xB6DB keeps bit 0 plus the lowest and highest bit of each slot, and 0x2492 requires bit 0
    // clear and only each lowest bit set. Example: five checks taking their smaller value give
    // 2|16|128|1024|8192 = 0x2492, a match, and a defaulted slot holding 3 also matches; a slot at
    // value 2, such as 256 for checked, fails and the body runs. On a match with j() true, J() is
    // called instead.
    if ((dirty and 0x0000B6DB) == 0x00002492 && restartComposer.j()) {
        restartComposer.J()
    } else {
        // Defaults are applied only when the body runs: modifier becomes Modifier.a_5, enabled
        // becomes true and onClick becomes an empty lambda.
        if (modifierDefaulted != 0) currentModifier = Modifier.a_5
        if (enabledDefaulted != 0) currentEnabled = true
        if (onClickDefaulted != 0) currentOnClick = {

        }
        if (p_2.J()) p_2.S(1015307221, dirty, -1, "com.example.v2.compose.displayfiltersetting.RadioButtonRow (RadioButtonRow.kt:37)")
        restartComposer.U(-513307857)
        // Created only when the stored value equals Composer.a.a(), then stored. The clickable row and
        // the radio button share this single instance.
        var rememberedInteractionSource = restartComposer.A()
        if (rememberedInteractionSource == Composer.a.a()) {
            rememberedInteractionSource = h0.j_2.a()
            restartComposer.s(rememberedInteractionSource)
        }
        val interactionSource = rememberedInteractionSource as MutableInteractionSource
        restartComposer.O()
        // Sizes used below: 56 goes with the modifier to l_2.h, 8 goes to i_2.j for the row and to
        // l_2.j for the element given to u_2.a, 48 is passed for the box and 20 for the radio
        // button.
        val rowHeightModifier = l_2.h(currentModifier, Dp.j(56f))
        val spacing = 8f
        val rowModifier = androidx.compose.foundation.d_2.b(i_2.j(rowHeightModifier, Dp.j(spacing), 0f, 2, null), interactionSource, null, currentEnabled,
            null, null, currentOnClick, 24, null)
        val horizontalArrangement = Arrangement.a.c()
        val alignment = Alignment.a
        val rowMeasurePolicy = q_2.b(horizontalArrangement, alignment.h(), restartComposer, 54)
        val rowKeyHash = w0.j_2.a(restartComposer, 0)
        val rowLocalMap = restartComposer.q()
        val rowMaterializedModifier = I0.f_2.e(restartComposer, rowModifier)
        val uiNode = ComposeUiNode.z
        val rowFactory = uiNode.a()
        if (restartComposer.l() == null) w0.j_2.b()
        restartComposer.G()
        if (restartComposer.g()) restartComposer.V(rowFactory)
        else restartComposer.r()
        val rowUpdater = Updater.a(restartComposer)
        Updater.b(rowUpdater, rowMeasurePolicy, uiNode.c())
        Updater.b(rowUpdater, rowLocalMap, uiNode.e())
        val setRowKeyHash = uiNode.b()
        // The key hash is written through s and L only when g() is true or the stored A() differs
        // from rowKeyHash; the box repeats this test with its own hash.
        if (rowUpdater.g() || rowUpdater.A() != rowKeyHash) {
            rowUpdater.s(rowKeyHash)
            rowUpdater.L(rowKeyHash, setRowKeyHash)
        }
        Updater.b(rowUpdater, rowMaterializedModifier, uiNode.d())
        val rowScope = RowScopeInstance.a
        val modifierCompanion = Modifier.a_5
        val boxModifier = l_2.j(modifierCompanion, Dp.j(48f))
        val boxMeasurePolicy = androidx.compose.foundation.layout.b_2.h(alignment.d(), false)
        val boxKeyHash = w0.j_2.a(restartComposer, 0)
        val boxLocalMap = restartComposer.q()
        val boxMaterializedModifier = I0.f_2.e(restartComposer, boxModifier)
        val boxFactory = uiNode.a()
        if (restartComposer.l() == null) w0.j_2.b()
        restartComposer.G()
        if (restartComposer.g()) restartComposer.V(boxFactory)
        else restartComposer.r()
        val boxUpdater = Updater.a(restartComposer)
        Updater.b(boxUpdater, boxMeasurePolicy, uiNode.c())
        Updater.b(boxUpdater, boxLocalMap, uiNode.e())
        val setBoxKeyHash = uiNode.b()
        if (boxUpdater.g() || boxUpdater.A() != boxKeyHash) {
            boxUpdater.s(boxKeyHash)
            boxUpdater.L(boxKeyHash, setBoxKeyHash)
        }
        Updater.b(boxUpdater, boxMaterializedModifier, uiNode.d())
        val boxScope = BoxScopeInstance.a
        // These flags move dirty's slots into B_2.a's parameter order: checked from bits 7-9 down
        // to 1-3 (shr 6), onClick from 13-15 to 4-6 (shr 9), and enabled stays at 10-12. 0x30180
        // sets value 3 for the third argument (the modifier built with 20) and for the sixth
        // (interactionSource).
        B_2.a(checked, currentOnClick, l_2.j(modifierCompanion, Dp.j(20f)), currentEnabled,
            RadioButtonDefaults.a.b(k1.b_2.a(2131099691, restartComposer, 6), 0L, k1.b_2.a(2131099691, restartComposer, 6), 0L, restartComposer, RadioButtonDefaults.b shl 12, 10),
            interactionSource, restartComposer,
            ((dirty shr 6) and 0x0000000E) or 0x00030180 or ((dirty shr 9) and 0x00000070) or (dirty and 0x00001C00), 0)
        restartComposer.u()
        u_2.a(l_2.j(modifierCompanion, Dp.j(spacing)), restartComposer, 6)
        // (dirty shr 3) and 0xE moves the text slot from bits 4-6 to bits 1-3, the slot of K.b's
        // first argument.
        K.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle(0L, w_2.e(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, null, 0, 0, null, 16777213, null), restartComposer, (dirty shr 3) and 0x0000000E, 1572864, 65534)
        restartComposer.u()
        if (p_2.J()) p_2.R()
    }
    // The lambda captures currentModifier, currentEnabled and currentOnClick, so once the body has
    // run it carries the applied defaults; it passes changed or 1 through L0_2.a and the unchanged
    // defaults mask.
    val scope = restartComposer.m()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartEnabled = currentEnabled
        val restartOnClick = currentOnClick
        scope.a { innerComposer: Composer, _: Int ->
            radioButtonRow(restartModifier, text, checked, restartEnabled, restartOnClick, innerComposer, L0_2.a(changed or 1), defaults)
        }
    }
}
