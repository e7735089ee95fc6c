package app.contactdetail

import app.schedule.ScheduleInfo

/** Splits a contact's schedules into the past ones (ended before now) and the rest, in order. */
object ScheduleConvert {

    fun splitSchedules(schedules: List<ScheduleInfo>): Pair<List<ScheduleInfo>, MutableList<ScheduleInfo>> {
        val now = System.currentTimeMillis()
        val (past, rest) = schedules.partition { it.rangeTime.end.time < now }
        return Pair(past, rest.toMutableList())
    }
}
