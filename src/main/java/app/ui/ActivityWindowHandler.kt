/*
 * Gives activities empty lifecycle hooks, a lock held in the lockState of a BaseActivity, and a
 * secure-window flag set from the user's profile.
 */
package app.ui

import android.app.Activity
import base.BaseActivity
import app.repository.UserDataRepository
import app.util.LogoutHelper

/**
 * アクティビティのウィンドウを処理するためのインターフェース。
 * セキュアフラグの設定など、アクティビティのウィンドウの機能性を制御するためのメソッドを定義します。
 */
interface ActivityWindowHandler {
    /** このアクティビティが開始されたときに呼び出されます */
    fun onStart() {
    }

    /** このアクティビティが一時停止されたときに呼び出されます。 */
    fun onPause() {
    }

    /**
     * アクティビティにロックを適用し保持しようとします。
     *
     * @param activity `this`
     *
     * @return ロックが獲得されたときtrue, すでにロックされていた場合はfalseを返します。
     */
    fun tryAcquireLock(activity: Activity): Boolean {
        // An activity that is not a BaseActivity throws ClassCastException here.
        val lockState = (activity as BaseActivity).lockState

        if (lockState.isLocked()) {
            return false
        }

        lockState.setLocked(true)

        return true
    }

    /**
     *セキュアフラグを適用します。
     *
     * @param activity フラグ変更するアクティビティ
     */
    fun applyTheme(activity: Activity) {
        val window = activity.window

        // The window's secure flag follows the profile's copyScreenshotInhibit value.
        LogoutHelper.setSecureFlag(
            window,
            UserDataRepository.getInstance().profile.copyScreenshotInhibit,
        )
    }
}
