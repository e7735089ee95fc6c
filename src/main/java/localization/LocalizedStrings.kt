package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Reads a string resource in a given language, whatever the device's language is (the PBX popup
 * compares the stored position label with both its English and its Japanese form).
 */
object LocalizedStrings {

    @JvmStatic
    fun getLocalizedString(context: Context, locale: Locale, resId: Int): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources.getString(resId)
    }
}
