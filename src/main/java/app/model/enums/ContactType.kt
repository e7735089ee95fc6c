/*
 * Parcelable contact entry kinds, each with an integer code running 0 to 5 in declaration order.
 */
package app.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 連絡先登録可能タイプ
 */
@Parcelize
enum class ContactType(val code: Int): Parcelable {
    PHONE(0),
    MAIL(1),
    DIVISION1(2),
    DIVISION2(3),
    WEB_URL(4),
    ANPI(5)
}
