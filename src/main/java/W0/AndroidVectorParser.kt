package W0

import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.compose.ui.graphics.vector.PathParser
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * config gathers, by bitwise OR, the changing-configuration flags of every array and Resources
 * read made through these helpers.
 */
internal data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    private var config: Int = 0
) {
    @JvmField
    val c = PathParser()

    /**
     * Adds the given configuration changes to the accumulated ones.
     */
    private fun l(configChanges: Int) {
        // OR only adds bits and never clears them. For example, 0b01 then 0b10 leaves 0b11.
        config = configChanges or config
    }

    /**
     * Returns the dimension at [index], or [defaultValue] if it is not defined,
     * and records the array's changing configurations.
     */
    fun TypedArray.a(index: Int, defaultValue: Float): Float {
        val value = getDimension(index, defaultValue)
        // Flags are recorded after each read, even when the default is returned.
        l(changingConfigurations)
        return value
    }

    /**
     * Returns the float at [index], or [defaultValue] if it is not defined,
     * and records the array's changing configurations.
     */
    fun TypedArray.b(index: Int, defaultValue: Float): Float {
        val value = getFloat(index, defaultValue)
        l(changingConfigurations)
        return value
    }

    /**
     * Returns the integer at [index], or [defaultValue] if it is not defined,
     * and records the array's changing configurations.
     */
    fun TypedArray.c(index: Int, defaultValue: Int): Int {
        val value = getInt(index, defaultValue)
        l(changingConfigurations)
        return value
    }

    /**
     * Reads the named boolean attribute and records the array's changing configurations.
     */
    fun TypedArray.d(
        name: String,
        index: Int,
        defaultValue: Boolean
    ): Boolean {
        // The named helpers pass xmlParser and the attribute name to TypedArrayUtils along with the index.
        // Flags are recorded the same way as in the plain getters.
        val value =
            TypedArrayUtils.getNamedBoolean(this, xmlParser, name, index, defaultValue)
        l(changingConfigurations)
        return value
    }

    /**
     * Reads the named ColorStateList attribute and records the array's changing configurations.
     */
    fun TypedArray.e(
        theme: Resources.Theme?,
        name: String,
        index: Int
    ): ColorStateList? {
        val value =
            TypedArrayUtils.getNamedColorStateList(this, xmlParser, theme, name, index)
        l(changingConfigurations)
        return value
    }

    /**
     * Reads the named complex color attribute and records the array's changing configurations.
     */
    fun TypedArray.f(
        theme: Resources.Theme?,
        name: String,
        index: Int,
        defaultColor: Int
    ): ComplexColorCompat? {
        val value = TypedArrayUtils.getNamedComplexColor(
            this,
            xmlParser,
            theme,
            name,
            index,
            defaultColor
        )
        l(changingConfigurations)
        return value
    }

    /**
     * Reads the named float attribute and records the array's changing configurations.
     */
    fun TypedArray.g(
        name: String,
        index: Int,
        default: Float
    ): Float {
        val value = TypedArrayUtils.getNamedFloat(
            this,
            xmlParser,
            name,
            index,
            default
        )
        l(changingConfigurations)
        return value
    }

    /**
     * Reads the named integer attribute and records the array's changing configurations.
     */
    fun TypedArray.h(
        name: String,
        index: Int,
        default: Int
    ): Int {
        val value = TypedArrayUtils.getNamedInt(
            this,
            xmlParser,
            name,
            index,
            default
        )
        l(changingConfigurations)
        return value
    }

    /**
     * Returns the string at [index] and records the array's changing configurations.
     */
    fun TypedArray.i(
        index: Int
    ): String? {
        val value = getString(index)
        l(changingConfigurations)
        return value
    }

    /**
     * Obtains the styled attributes and records their changing configurations.
     */
    fun Resources.k(
        theme: Resources.Theme?,
        set: AttributeSet?,
        attrs: IntArray
    ): TypedArray {
        val value = TypedArrayUtils.obtainAttributes(this, theme, set, attrs)
        // Flags come from the array just obtained. It is returned without being recycled, so the
        // caller owns it.
        l(value.changingConfigurations)
        return value
    }
}
