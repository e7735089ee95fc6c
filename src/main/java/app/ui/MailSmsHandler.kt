package app.ui

/**
 * SMSやメールを送信するためのインターフェース。
 */
interface MailSmsHandler {
    /** SMS送信用の番号 */
    fun onSms(sms: String) {
    }

    /** メールを送信するためのURLスキームとアドレス */
    fun onMailLink(
        urlScheme: String,
        mailAddress: String,
    ) {
    }
}
