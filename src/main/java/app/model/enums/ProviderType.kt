/*
 * Identifies a provider by name, with NONE as the fallback for unmatched names.
 */
package app.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
@Parcelize
enum class ProviderType(val providerName: String): Parcelable {
    M365("M365"),
    GWS("GWS"),
    NONE("NONE")
    ;
    companion object {
        @JvmStatic
        fun fromName(name: String?): ProviderType {
            // A null or unknown name matches no providerName, so it returns NONE.
            return entries.find { it.providerName == name } ?: NONE
        }
    }
}
