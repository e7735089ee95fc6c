package app.model.enums

/**
 * 勤務ステータスに対応する ID
 */
enum class WorkStatusCode(val code: Int) {
    //出社
    WORK(1),

    //退社
    LEAVING_WORK(2),

    //会議
    MEETING(3),

    //休憩
    BREAK(4),

    //出張
    BUSINESS_TRIP(5),

    //休暇
    VACATION(6)
}
