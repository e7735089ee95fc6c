/*
 * Holds the exception kinds returned by Thanks, each paired with a messageKey string. No lookup
 * function exists here, so any conversion from a key to a constant happens elsewhere.
 */
package app.model.enums

/**
 * Thanksから取得するException情報種別保持
 */
enum class ThanksError(
    val messageKey: String,
){
    /**
     * The messageKey is the constant name with a "THANKS_" prefix. INVALID_PARAMETER is the one
     * exception.
     */
    CANT_LIKE_SENT_CARD (
        messageKey = "THANKS_CANT_LIKE_SENT_CARD"
    ),
    CANT_LIKE_RECEIVED_CARD (
        messageKey = "THANKS_CANT_LIKE_RECEIVED_CARD"
    ),
    CANT_REMOVE_EXCEPT_OWN_CARD(
        messageKey = "THANKS_CANT_REMOVE_EXCEPT_OWN_CARD"
    ),
    CLOSE_CARD_CANT_REMOVE(
        messageKey = "THANKS_CLOSE_CARD_CANT_REMOVE"
    ),
    INVALID_TO_USER_IDS(
        messageKey = "THANKS_INVALID_TO_USER_IDS"
    ),
    WEEKLY_POINT_EXCEEDED(
        messageKey = "THANKS_WEEKLY_POINT_EXCEEDED"
    ),
    CANT_SEND_TO_YOURSELF(
        messageKey = "THANKS_CANT_SEND_TO_YOURSELF"
    ),
    DUPLICATE_TO_USER_ID(
        messageKey = "THANKS_DUPLICATE_TO_USER_ID"
    ),
    DUPLICATE_STAMP_ID(
        messageKey = "THANKS_DUPLICATE_STAMP_ID"
    ),
    INVALID_STAMP_IDS(
        messageKey = "THANKS_INVALID_STAMP_IDS"
    ),
    /**
     * Unlike every other key here, this one has no "THANKS_" prefix, so code that strips or adds
     * that prefix must treat it separately.
     */
    INVALID_PARAMETER(
        messageKey = "INVALID_PARAMETER"
    ),
    ;
}
