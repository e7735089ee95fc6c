package app.ui

import android.app.Dialog
import android.content.Context
import app.util.DialogHelper
import com.dalmenex.v2.R

/** ダイアログ */
interface DialogProvider {
    /**
     * エラー用のダイアログを生成します。
     *
     * @return ダイアログ
     */
    fun createErrorDialog(context: Context): Dialog =
        DialogHelper.createPositiveDialog(
            context,
            R.string.w_error_message_dialog_title_unknown,
            R.string.w_error_message_dialog_message_unknown,
            R.string.w_ok,
            null,
        )
}
