/*
 * Entry points that return Glide's request manager cast to GlideRequestManager. The cast throws
 * ClassCastException unless Glide builds that subtype.
 */
package app.dialer;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideApp {
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }
}
