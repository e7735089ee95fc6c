package app.ui

import android.app.Activity
import app.permission.PermissionCallbacks
import com.dalmenex.v2.base.permission.PermissionHelper

/** パーミッション要求 */
interface PermissionRequester {
    /**
     * 指定された権限のセットを要求します。
     *
     * @param activity アクティビティ
     * @param listener パーミッション処理のリスナー
     * @param permissions それぞれの権限。
     */
    fun requestPermissions(
        activity: Activity,
        listener: PermissionCallbacks,
        vararg permissions: String,
    ) {
        // The spread operator forwards the permissions as given, including an empty list.
        PermissionHelper.requestPermissions(activity, listener, arrayOf<String?>(*permissions))
    }
}
