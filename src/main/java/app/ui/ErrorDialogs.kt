/*
 * Supplies default error handling for screens. Lock and finish calls act only on a BaseActivity,
 * and other contexts are ignored. Dialogs are built through DialogHelper for API, network,
 * confirmation, info and URL messages. There is also a short toast, and empty callbacks for API
 * failures, messages and codes that implementers may override.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.api.ApiException
import base.BaseActivity
import app.util.DialogHelper
import com.dalmenex.v2.R

/**
 * エラー処理のためのさまざまなダイアログを表示するインターフェイスです。
 */
interface ErrorDialogs {

    /**
     * アクティビティをロック状態にします。
     */
    fun onLoadFailed(context: Context) {
        // A load failure only locks the activity; it neither finishes it nor shows a dialog.
        this.setActivityLocked(context, true)
    }

    /**
     * 指定されたエラーをダイアログにて表示します。
     *
     * @param context ダイアログを表示するコンテキスト
     * @param error APIエラー
     * @param onClickClose ダイアログのボタンが押されたときの処理
     */
    fun showErrorDialog2(
        context: Context,
        error: ApiException,
        onClickClose: () -> Unit,
    ) {
        // The stack trace is printed before the dialog is built.
        error.printStackTrace()

        // The close label comes from resources. The listener ignores its dialog and button
        // arguments and only runs onClickClose.
        DialogHelper.createApiErrorDialogWithButtonCancelable(
            context,
            error,
            context.resources.getString(R.string.w_close),
            { _: DialogInterface, _: Int ->
                onClickClose.invoke()
            },
            false,
        )
    }

    /**
     * APIの呼び出しに失敗したときに呼び出されます。
     *
     * @param error APIエラー
     */
    fun onFailure(error: ApiException) {
    }

    /**
     * リクエスト時にエラーが返されたときに呼び出されます。
     *
     * @param error APIエラー
     */
    fun onRequestError(error: ApiException) {
    }

    /**
     * APIエラーを受け取ったときに呼び出されます。
     *
     * @param error APIエラー
     */
    fun onError(error: ApiException) {
    }

    /**
     * エラーメッセージを受け取ったときに呼び出されます。
     *
     * @param error エラーメッセージ
     */
    fun onMessage(error: String) {
    }

    /**
     * 文字列のエラーを受け取ったときに呼び出されます。
     *
     * @param error エラーメッセージ
     */
    fun onStringError(error: String) {
    }

    /**
     * エラーコードを受信した場合に呼び出されます。
     *
     * @param code エラーコード
     */
    fun onCodeReceived(code: Int) {
    }

    /**
     * 現在のアクティビティをロックするかどうか設定します。
     *
     * @param isLocked アクティビティをロックするかどうか
     */
    fun setActivityLocked(
        context: Context,
        isLocked: Boolean,
    ) {
        // The smart cast allows setLocked on a BaseActivity; any other context leaves the state
        // unchanged.
        if (context is BaseActivity) {
            context.setLocked(isLocked)
        }
    }

    /**
     * アクティビティを終了します。
     */
    fun onFinish(context: Context) {
        // A context that is not a BaseActivity is not finished.
        if (context is BaseActivity) {
            context.finishActivity()
        }
    }

    /**
     * トーストを表示します。
     *
     * @param activity トーストを表示するアクティビティ
     * @param error メッセージ
     */
    fun showToast(
        activity: Activity,
        error: String,
    ) {
        // The toast shows the given text directly for the short duration.
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * 通信エラー発生時のダイアログを表示します。
     *
     * @param context ダイアログを表示するコンテキスト
     */
    fun showNetworkErrorDialog(context: Context) {
        // Title, message and button come as resource ids, and the button only dismisses the
        // dialog.
        DialogHelper.createPositiveDialog(
            context,
            R.string.w_error_message_dialog_title_network,
            R.string.w_error_status_network,
            R.string.w_close,
        ) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * 確認ダイアログを表示します。
     *
     * @param context ダイアログを表示するコンテキスト
     */
    fun showConfirmDialog(context: Context) {
        // This shows the message that a one-time password was not sent, with a button that
        // dismisses the dialog.
        DialogHelper.createPositiveDialogCancelable(
            context,
            R.string.w_contract,
            R.string.w_phone_auth_otp_not_sent,
            R.string.w_ok,
            { dialog, _ -> dialog.dismiss() },
            false,
        )
    }

    /**
     * 情報ダイアログを表示します。
     *
     * @param context ダイアログを表示するコンテキスト
     */
    fun showInfoDialog(context: Context) {
        // The message reports that the upload file was not found.
        DialogHelper.createPositiveDialogCancelable(
            context,
            R.string.w_contract,
            R.string.w_upload_file_not_found,
            R.string.w_ok,
            { dialog, _ -> dialog.dismiss() },
            false,
        )
    }

    /**
     * URLのダイアログを表示します。
     *
     * @param context ダイアログを表示するコンテキスト
     * @param url URL文字列
     */
    fun showUrlDialog(
        context: Context,
        url: String,
    ) {
        // The url is placed into the confirmation text through the format arguments of getString.
        DialogHelper.createPositiveDialog(
            context,
            context.resources.getString(R.string.w_url_dialog_title),
            context.resources.getString(R.string.w_url_dialog_confirm, url),
            context.resources.getString(R.string.w_url_dialog_ok),
        ) { dialog, _ -> dialog.dismiss() }
    }
}
