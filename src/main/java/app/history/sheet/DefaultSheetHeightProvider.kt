/*
 * Maps whether the date field has focus to one of two dimension resource ids.
 */
package app.history.sheet

import com.dalmenex.v2.R

class DefaultSheetHeightProvider : HeightProvider {

    override fun toIndex(hasFocus: Boolean): Int =
        if (hasFocus) R.dimen.dialog_height_with_hint else R.dimen.dialog_height
}
