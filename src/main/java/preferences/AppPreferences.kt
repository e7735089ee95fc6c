package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings kept under numeric keys (one private SharedPreferences file). An unset key
 * reads as 0.
 */
class AppPreferences private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getInt(key: Int): Int = prefs.getInt(key.toString(), 0)

    companion object {
        private const val PREFS_NAME = "app_preferences"

        @Volatile
        private var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AppPreferences =
            instance ?: synchronized(this) {
                instance ?: AppPreferences(context.applicationContext).also { instance = it }
            }
    }
}
