package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * A string resource in a given language, whatever the phone's language is (the incoming-call
 * popup compares the stored position with both the English and the Japanese label).
 */
object LocaleResources {

    @JvmStatic
    fun getString(context: Context, locale: Locale, resId: Int): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources.getString(resId)
    }
}
