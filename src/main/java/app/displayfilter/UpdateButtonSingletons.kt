/*
 * Holds three composable lambdas, each built once through E0.c_2.b. The first is the button
 * content: it draws the j_2.a string at font size 16 with a color from k1.b_2.a. The other two
 * call updateButton, one enabled and one disabled, each with an empty click.
 */
package app.displayfilter

import androidx.compose.foundation.layout.RowScope
import k1.j_2
import androidx.compose.ui.text.TextStyle
import t0.K
import androidx.compose.runtime.Composer
import w0.p_2
import z1.w_2
import androidx.compose.ui.Modifier

internal object UpdateButtonSingletons {

    @JvmField
    val buttonTextLambda = E0.c_2.b(113276782, false, { itemScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x00000051) == 16 && composer.j()) {
            composer.J()
        } else {
            if (p_2.J()) p_2.S(113276782, changed, -1, "com.example.v2.compose.displayfiltersetting.ComposableSingletons\$UpdateButtonKt.lambda-1.<anonymous> (UpdateButton.kt:43)")
            val buttonText = j_2.a(2131820549, composer, 6)
            val fontSize = w_2.e(16)
            val textColor = k1.b_2.a(2131100730, composer, 6)
            K.b(buttonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(textColor, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777212, null), composer, 0, 0, 65534)
            if (p_2.J()) p_2.R()
        }
    }) as (RowScope, Composer, Int) -> Unit

    @JvmField
    val enabledButtonLambda = E0.c_2.b(-621065290, false, { composer: Composer, changed: Int ->
        if ((changed and 0x0000000B) == 2 && composer.j()) {
            composer.J()
        } else {
            if (p_2.J()) p_2.S(-621065290, changed, -1, "com.example.v2.compose.displayfiltersetting.ComposableSingletons\$UpdateButtonKt.lambda-2.<anonymous> (UpdateButton.kt:57)")
            // 438 is 6 + 48 + 384, value 3 in each of updateButton's three slots, so none of its
            // zero-slot checks run.
            updateButton(true, Modifier.a_5, {

            }, composer, 438)
            if (p_2.J()) p_2.R()
        }
    }) as (Composer, Int) -> Unit

    @JvmField
    val disabledButtonLambda = E0.c_2.b(-2026901036, false, { composer: Composer, changed: Int ->
        if ((changed and 0x0000000B) == 2 && composer.j()) {
            composer.J()
        } else {
            if (p_2.J()) p_2.S(-2026901036, changed, -1, "com.example.v2.compose.displayfiltersetting.ComposableSingletons\$UpdateButtonKt.lambda-3.<anonymous> (UpdateButton.kt:69)")
            updateButton(false, Modifier.a_5, {

            }, composer, 438)
            if (p_2.J()) p_2.R()
        }
    }) as (Composer, Int) -> Unit
}
