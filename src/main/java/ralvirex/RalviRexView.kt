package ralvirex

import androidx.annotation.StringRes
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

/**
 * モバイルコネクト画面
 *
 */
interface RalviRexView : ErrorDialogs, ActivityWindowHandler {

    /**
     * 電話番号更新成功を通知する
     *
     */
    fun showPhoneNumberUpdateSuccess()

    /**
     * 転送先電話番号・転送許可情報を表示する
     *
     * @param destNumber 転送先電話番号
     * @param enable 転送許可情報
     */
    fun showDestinationNumber(destNumber: String, enable: Boolean)

    /**
     * 電話番号更新エラーメッセージを表示する
     *
     */
    fun showPhoneNumberUpdateError()

    /**
     * 電話番号入力エラーメッセージを表示する
     *
     */
    fun showPhoneNumberError()

    /**
     * ローディングを表示する
     *
     */
    fun showLoading()

    /**
     * ローディングを終了する
     *
     */
    fun hideLoading()

    /**
     * エラーメッセージを表示する
     *
     */
    fun showErrorMessage(@StringRes errorMessageId: Int)

}
