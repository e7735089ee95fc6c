/*
 * Shows a list of schedule entries in a dialog. newInstance stores the entries and a starting
 * index in the arguments Bundle. onViewCreated reads them back, fills the adapter, and scrolls to
 * the index when it is valid. Because both values live in the arguments, a recreated dialog
 * rebuilds the same list. The action button closes the dialog.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import app.model.image.ScheduleAdapter
import app.ui.binding.ChatListBinding

/**
 * A colleague's schedule (Office 365 / Google Workspace) as a list of cards [dialog_schedule],
 * (ChatListBinding inflates dialog_schedule, as DialogScheduleBinding) opened from the schedule row of the internal contact detail. The list starts at the entry the
 * detail marked as current.
 */
class ScheduleDialog : BaseDialogFragment() {

    private lateinit var binding: ChatListBinding
    private val adapter = ScheduleAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The typed read needs ScheduleInfo's class; missing entries give an empty list instead of
        // null.
        val schedules = BundleCompat.getParcelableArrayList(args, ARG_SCHEDULES, ScheduleInfo::class.java).orEmpty()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        adapter.setItems(schedules)
        // getInt gives 0 when the key is absent.
        val selectedIndex = args.getInt(ARG_SELECTED_INDEX)
        // An index of -1, or 5 with three entries, or any index on an empty list, leaves the list
        // at its top.
        if (selectedIndex in schedules.indices) {
            binding.list.scrollToPosition(selectedIndex)
        }
        binding.actionButton.setOnClickListener { dismissDialog() }
    }

    companion object {
        const val TAG = "ScheduleDialog"
        private const val ARG_SCHEDULES = "ARG_SCHEDULES"
        private const val ARG_SELECTED_INDEX = "ARG_SELECTED_INDEX"

        @JvmStatic
        fun newInstance(schedules: List<ScheduleInfo>, selectedIndex: Int): ScheduleDialog = ScheduleDialog().apply {
            arguments = Bundle().apply {
                // putParcelableArrayList takes an ArrayList, so the given List is copied into one.
                putParcelableArrayList(ARG_SCHEDULES, ArrayList(schedules))
                putInt(ARG_SELECTED_INDEX, selectedIndex)
            }
        }
    }
}
