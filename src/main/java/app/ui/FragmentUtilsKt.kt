/*
 * Holds helpers for fragments: one commits a fragment into the parent fragment manager through
 * AppHelper, one gives the runtime class name, and one gives the activity window height. The
 * height is read from window metrics on API 30 and newer, and from the default display's metrics
 * on older versions.
 */
package app.ui

import android.os.Build
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import app.util.AppHelper

/**
 * [AppHelper]を使用して、このフラグメントの親フラグメントマネージャーにフラグメントをアタッチ(committed)します。
 *
 * @param withFragment アタッチするフラグメント。
 * @param tag アタッチするフラグメントのタグ。
 * @param containerViewId 追加するコンテナビューID。
 */
internal fun Fragment.attachFragment(
    withFragment: Fragment,
    tag: String,
    containerViewId: Int,
) = AppHelper.commitFragment(this.parentFragmentManager, withFragment, containerViewId, tag, true)

/**
 * このフラグメントのクラス名('Class#getName()').
 */
internal val Fragment.fragmentClassName: String
    get() = javaClass.name

/**この[Fragment]の窓の高さ */
internal val Fragment.windowHeight: Int
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            requireActivity().windowManager.currentWindowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // On older versions the height is the pixel height filled in by getMetrics.
            displayMetrics.heightPixels
        }
