package app.model.enums

import android.os.Parcelable
import androidx.annotation.StringRes
import app.R
import kotlinx.parcelize.Parcelize

/**
 * カード一覧種別
 */
@Parcelize
enum class CardType(
    @StringRes val textRes: Int,
): Parcelable {
    /** 受信一覧:感謝カードリプライ一覧 */
    RECEIVED(
        textRes = R.string.thanks_status_received
    ),

    /** 送信一覧: 感謝カード一覧 */
    SENT(
        textRes = R.string.thanks_status_sent
    ),

    /** 組織一覧:　組織専用 */
    DIVISION(
        textRes = R.string.thanks_status_sent
    )
}
