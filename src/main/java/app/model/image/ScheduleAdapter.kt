/*
 * Renders ScheduleInfo events as cards, computing the caption, location, date text and two flags
 * in bind and exposing them to the layout through the view model. Because holders are recycled,
 * bind first clears margins and flags left by an earlier row. It then picks a caption: a private
 * placeholder, the subject, or a free/busy label when the subject is empty. Finally it either
 * hides the time for events without a start or formats the range and flags events in progress.
 */
package app.model.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.model.enums.FreeBusyStatus
import app.schedule.ScheduleInfo
import app.ui.binding.CardItemBinding2
import app.util.DateUtil
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import com.dalmenex.v2.R
import java.util.Date

internal class ScheduleAdapter : BaseListAdapter<ScheduleAdapter.ScheduleViewHolder, ScheduleInfo>() {
    inner class ScheduleViewHolder(itemView: CardItemBinding2): BaseViewHolder<CardItemBinding2, ScheduleInfo>(itemView) {
        val dateText: ObservableField<String> = ObservableField<String>()
        val descriptionText: ObservableField<String?> = ObservableField()
        val hiddenTimeFlag: ObservableBoolean = ObservableBoolean()
        val allDayFlag: ObservableBoolean = ObservableBoolean()

        /**
         * Maps a free/busy status to its label resource; any status not listed here falls back to
         * schedule_unknown.
         */
        private fun getStatusStringRes(status: FreeBusyStatus): Int = when (status) {
            FreeBusyStatus.FREE -> R.string.schedule_available
            FreeBusyStatus.WORKING_ELSEWHERE -> R.string.schedule_working_elsewhere
            FreeBusyStatus.TENTATIVE -> R.string.schedule_tentative
            FreeBusyStatus.OOF -> R.string.schedule_oof
            FreeBusyStatus.BUSY -> R.string.schedule_busy
            FreeBusyStatus.DEFAULT -> R.string.schedule_default
            FreeBusyStatus.OUT_OF_OFFICE -> R.string.schedule_out_of_office
            FreeBusyStatus.FOCUS_TIME -> R.string.schedule_focus_time
            FreeBusyStatus.WORKING_LOCATION -> R.string.schedule_working_location
            else -> R.string.schedule_unknown
        }

        override fun bind(data: ScheduleInfo, position: Int) {
            super.bind(data, position)

            // Set on every bind so the layout reads this holder's observable fields.
            binding.setViewModel(this)

            // Only the first card gets the extra top margin; a recycled holder drops it first.
            (binding.cardLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            if (position == 0) {
                val params: ViewGroup.MarginLayoutParams = binding.cardLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = context.resources.getDimensionPixelSize(R.dimen.schedule_item_top_margin)
                binding.cardLayout.layoutParams = params
            }

            // Reset before the checks below, since a recycled holder may still carry true (or the
            // shifted caption) from an earlier row.
            hiddenTimeFlag.set(false)
            // Copied straight from the event and later used to keep all-day events out of the
            // in-progress check.
            allDayFlag.set(data.rangeTime.allDay)
            (binding.cardCaption.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0

            // Another user's private event is shown as private, without a location.
            if (data.subject.privateAndNotMine) {
                binding.cardCaption.text = context.getString(R.string.schedule_private)
                descriptionText.set(null)
            } else {
                // An empty subject is replaced by the status label, e.g. subject "" with BUSY
                // shows the schedule_busy text.
                val resolvedSubject = data.subject.subject.ifEmpty {
                    context.getString(getStatusStringRes(data.subject.status))
                }
                binding.cardCaption.text = resolvedSubject
                descriptionText.set(data.location)
            }

            // Date(Long.MIN_VALUE) marks an event with no start time. The time view is hidden, the
            // caption is shifted left, and the date text is cleared.
            if (data.rangeTime.start == Date(Long.MIN_VALUE)) {
                // Returning here skips date formatting and the in-progress check, so
                // hiddenTimeFlag stays true for these rows.
                binding.cardTitle.visibility = View.GONE
                hiddenTimeFlag.set(true)
                dateText.set("")
                val params = binding.cardCaption.layoutParams as ViewGroup.MarginLayoutParams
                // Only the left margin is set; top, right and bottom become 0.
                params.setMargins(context.resources.getDimensionPixelSize(R.dimen.schedule_item_margin_left), 0, 0, 0)
                return
            }

            val start = data.rangeTime.start.time
            val end = data.rangeTime.end.time
            // Integer division by 86,400,000 ms counts whole days, so an all-day event lasting 24
            // hours (up to just under 48) gives 1 and shows the all-day text, while 48 hours gives
            // 2 and falls through to a range.
            val isSameDayAllDay = data.rangeTime.allDay && (end - start) / (1000 * 60 * 60 * 24) == 1L

            dateText.set(if (isSameDayAllDay) {
                context.getString(R.string.schedule_all_day)
            } else if (!data.rangeTime.sameStartAndEndDay) {
                DateUtil.formatDateJapan(start, "yyyy/MM/dd HH:mm") + " ~ " + DateUtil.formatDateJapan(end, "yyyy/MM/dd HH:mm")
            } else {
                DateUtil.formatDateJapan(start, "HH:mm") + " ~ " + DateUtil.formatDateJapan(end, "HH:mm")
            })

            val now = System.currentTimeMillis()
            // A timed event whose range includes the current moment (both bounds inclusive) sets
            // hiddenTimeFlag.
            if (start <= now && now <= end && !allDayFlag.get()) {
                hiddenTimeFlag.set(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): ScheduleViewHolder {
        val binding = CardItemBinding2.inflate(inflater, parent, false)
        return ScheduleViewHolder(binding)
    }
}
