package app.model.enums

/**
 * カードに登場する、自分に関わるユーザの種別
 */
enum class UserRole(
    /** カード内でユーザ情報をヘッダに表示する優先度*/
    val priority: Int
) {
    /**
     * カードの受け取り手
     * * 受信メッセージ: 自分
     * * 送信メッセージ: 送り先のユーザ
     */
    TO_USER(
        priority = 1
    ),

    /**
     * カードの送り手
     * * 受信メッセージ: 送り元のユーザ
     * * 送信メッセージ: 自分
     * */
    FROM_USER(
        priority = 1
    ),
}
