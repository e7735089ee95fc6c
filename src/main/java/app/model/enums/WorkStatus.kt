/*
 * Gives each work status a set of five color resources, used for text, icon, main color,
 * background and stroke. It also maps a numeric status ID to a constant. fromId compares the ID
 * against the codes in WorkStatusCode, so the IDs live in that enum and this one holds only the
 * styling. Any ID without a matching code falls back to CUSTOMIZED_DESTINATION.
 */
package app.model.enums

import androidx.annotation.ColorRes
import app.R

/**
 * All five properties are color resources, even textRes and iconRes, so they must be resolved as
 * colors and not as strings or drawables.
 */
enum class WorkStatus(
    @ColorRes val textRes: Int,
    @ColorRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    @ColorRes val backgroundRes: Int,
    @ColorRes val strokeRes: Int,
) {
    //出社
    WORK(
        textRes = R.color.work_status_text_working,
        iconRes = R.color.work_status_icon_working,
        colorRes = R.color.work_status_color_working,
        backgroundRes = R.color.work_status_background_working,
        strokeRes = R.color.work_status_stroke_working
    ),

    //退社
    LEAVING_WORK(
        textRes = R.color.work_status_text_after_work,
        iconRes = R.color.work_status_icon_after_work,
        colorRes = R.color.work_status_color_after_work,
        backgroundRes = R.color.work_status_background_after_work,
        strokeRes = R.color.work_status_stroke_after_work
    ),

    //会議
    MEETING(
        textRes = R.color.work_status_text_in_meeting,
        iconRes = R.color.work_status_icon_in_meeting,
        colorRes = R.color.work_status_color_in_meeting,
        backgroundRes = R.color.work_status_background_in_meeting,
        strokeRes = R.color.work_status_stroke_in_meeting
    ),

    //休憩
    BREAK(
        textRes = R.color.work_status_text_on_break,
        iconRes = R.color.work_status_icon_on_break,
        colorRes = R.color.work_status_color_on_break,
        backgroundRes = R.color.work_status_background_on_break,
        strokeRes = R.color.work_status_stroke_on_break
    ),

    //出張
    BUSINESS_TRIP(
        textRes = R.color.work_status_text_business_trip,
        iconRes = R.color.work_status_icon_business_trip,
        colorRes = R.color.work_status_color_business_trip,
        backgroundRes = R.color.work_status_background_business_trip,
        strokeRes = R.color.work_status_stroke_business_trip
    ),

    //休暇
    VACATION(
        textRes = R.color.work_status_text_vacation,
        iconRes = R.color.work_status_icon_vacation,
        colorRes = R.color.work_status_color_vacation,
        backgroundRes = R.color.work_status_background_vacation,
        strokeRes = R.color.work_status_stroke_vacation
    ),

    //カスタム変更先 共通
    CUSTOMIZED_DESTINATION(
        textRes = R.color.work_status_text_customized_destination,
        iconRes = R.color.work_status_icon_customized_destination,
        colorRes = R.color.work_status_color_customized_destination,
        backgroundRes = R.color.work_status_background_customized_destination,
        strokeRes = R.color.work_status_stroke_customized_destination
    ),
    /**
     * The lone semicolon ends the constant list before the companion object. A trailing comma is
     * allowed before it.
     */
    ;
    companion object {
        fun fromId(id: Int): WorkStatus {
            // Each branch compares the ID against WorkStatusCode values. For example, fromId(3)
            // matches MEETING's code 3 and returns MEETING.
            return when (id) {
                WorkStatusCode.WORK.code -> WORK
                WorkStatusCode.LEAVING_WORK.code -> LEAVING_WORK
                WorkStatusCode.MEETING.code -> MEETING
                WorkStatusCode.BREAK.code -> BREAK
                WorkStatusCode.BUSINESS_TRIP.code -> BUSINESS_TRIP
                // Any code not listed here lands in the else branch. This includes 0, negative
                // numbers and IDs above 6, such as 7.
                WorkStatusCode.VACATION.code -> VACATION
                else -> CUSTOMIZED_DESTINATION
            }
        }
    }
}
