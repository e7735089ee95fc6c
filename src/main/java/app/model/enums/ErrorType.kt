/*
 * Maps three error kinds to message string resources, and turns an error's constant name into a
 * title and message resource pair for display.
 */
package app.model.enums

import androidx.annotation.StringRes
import app.R

/**
 * エラー情報の種別保持
 * @property messageRes メッセージ
 */
enum class ErrorType(
    @StringRes val messageRes: Int,
){
    INFORMATION_HAS_BEEN_DELETED (
        messageRes = R.string.errors_404_information_has_been_deleted
    ),
    INFORMATION_PERMISSION_FAILURE(
        messageRes = R.string.errors_403_information_permission_failure
    ),
    INFORMATION_HAS_EXPIRED(
        messageRes = R.string.errors_410_information_has_expired
    )
    ;
    companion object {
        //引数に指定した文字列をEnumにし、メンバ変数の値を返す
        fun toMessagePair(value: String) : Pair<Int,Int> {
            // valueOf matches the exact constant name, such as "INFORMATION_HAS_EXPIRED", and
            // throws IllegalArgumentException for any other string, so callers must pass a known
            // name.
            val error = valueOf(value)
            // The first element is always the shared title resource, and only the second varies
            // with the error.
            return Pair(R.string.error_message_title, error.messageRes)
        }
    }
}
