package app.login.base

import android.os.Parcel
import android.os.Parcelable

/**
 * Passes the demo flag straight through to OidcConfig; it defaults to non-demo. Its own CREATOR
 * reads a parcel back as a FlagBaseView (OidcConfig's would give an OidcConfig).
 */
open class FlagBaseView : OidcConfig {
    @JvmOverloads constructor(isInDemo: Boolean = false) : super(isInDemo)

    protected constructor(source: Parcel) : super(source)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlagBaseView> {
            override fun createFromParcel(source: Parcel) = FlagBaseView(source)
            override fun newArray(size: Int) = arrayOfNulls<FlagBaseView>(size)
        }
    }
}
