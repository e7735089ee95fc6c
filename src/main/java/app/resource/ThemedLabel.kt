/*
 * Turns resource ids into a label's text, color and two drawables, with 0 meaning "not set". Unset
 * text falls back to defaultText, unset color to gray, the main drawable to fallbackDrawable and
 * the secondary drawable to null.
 */
package app.resource

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.compat.ContextResources

/**
 * Holds data for creating a themed label.
 */
class ThemedLabel(
    private var textResId: Int,
    private var drawableResId: Int,
    private var secondaryDrawableResId: Int,
    private var colorResId: Int
) {

    private var fallbackDrawable: Drawable? = null
    private var defaultText: String = ""
    private var defaultColor = Color.GRAY

    fun getColor(context: Context): Int {
        return if (colorResId != 0) ContextResources.getColor(context, colorResId) else defaultColor
    }

    fun getDrawable(context: Context): Drawable? {
        return if (drawableResId != 0) {
            // Loads the id as a vector first. If that throws Resources.NotFoundException, it tries
            // again through ContextResources. A null from create is returned as is.
            try {
                VectorDrawableCompat.create(context.resources, drawableResId, null)
            } catch (e: Resources.NotFoundException) {
                ContextResources.getDrawable(context, drawableResId)
            }
        } else {
            fallbackDrawable
        }
    }

    fun getSecondaryDrawable(context: Context): Drawable? {
        // Same vector-then-fallback order as getDrawable, but with no fallback drawable for id 0.
        return if (secondaryDrawableResId != 0) {
            try {
                VectorDrawableCompat.create(context.resources, secondaryDrawableResId, null)
            } catch (e: Resources.NotFoundException) {
                ContextResources.getDrawable(context, secondaryDrawableResId)
            }
        } else {
            null
        }
    }

    fun getText(context: Context): String {
        // Only a non-zero id is looked up, so an id of 0 never reaches getString.
        return if (textResId != 0) context.getString(textResId) else defaultText
    }

}
