package app.data

import android.content.Intent
import android.net.Uri

/**
 * Intents the profile views start.
 */
object IntentUtils {

    /** Opens the link in the app that handles it (usually the browser). */
    @JvmStatic
    fun createUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
