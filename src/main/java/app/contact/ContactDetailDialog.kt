/*
 * Shows one contact in a cancelable dialog pinned to the top-right corner, built only from the
 * arguments that newInstance stores. onCreateDialog reads the schedule-icon flag to place the
 * window. onViewCreated copies the contact into contactDetail, which the bound layout and onClick
 * read. A click on a beacon, mobile or PC row with a known floor logs an event, opens an edit
 * dialog for that contact and closes this one.
 */
package app.contact

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.base.BaseDialogFragment
import app.ui.binding.ContactItemBinding
import app.util.AppHelper
import com.dalmenex.v2.data.model.Contact2

class ContactDetailDialog : BaseDialogFragment() {

    /**
     * Null until onViewCreated runs, and also null if the argument is missing or not a Contact2.
     */
    val contactDetail = ObservableField<Contact2?>()

    private lateinit var binding : ContactItemBinding
    private val scheduleIcon = ObservableBoolean()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true
        // requireArguments throws when the fragment was not created through newInstance.
        scheduleIcon.set(requireArguments().getBoolean(BUNDLE_ARG_IS_SCHEDULE_ICON))

        val detailDialog = super.onCreateDialog(savedInstanceState)
        val window = detailDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_window)
            val params = window.attributes
            if (params != null) {
                // Margins are fractions of the screen, not pixels; on a 1080-px-wide screen 0.3f
                // leaves about 324 px from the right edge, against about 216 px for 0.2f.
                params.gravity = Gravity.TOP or Gravity.END
                params.verticalMargin = 0.07f
                params.horizontalMargin = if (scheduleIcon.get()) 0.3f else 0.2f
            }
        }
        return detailDialog
    }

    // 클릭 이벤트 action
    fun onClick(view: View) {

        // Clicks before the contact is loaded are ignored.
        val contactDetail = contactDetail.get() ?: return

        when(view.id) {
            R.id.contact_beacon -> {
                // A row with no floor value does nothing and keeps the dialog open.
                if (contactDetail.exBeaconFloor.isNullOrEmpty()) { return }

                AnalyticsLogManager.log(AnalyticsEvent.ClickLocationBeaconInInternalContactDetail)
                // The contact id and the type string are the only data handed on; the dialog
                // closes only after the call returns.
                AppHelper.showEditDialog(requireActivity(), contactDetail.id, "exbeacon")
                dialog?.dismiss()
            }
            R.id.contact_mobile -> {
                if (contactDetail.mobileMacAddressFloor.isNullOrEmpty()) { return }

                AnalyticsLogManager.log(AnalyticsEvent.ClickLocationMobileInInternalContactDetail)
                AppHelper.showEditDialog(requireActivity(), contactDetail.id, "mobile")
                dialog?.dismiss()
            }
            R.id.contact_pc -> {
                if (contactDetail.pcMacAddressFloor.isNullOrEmpty()) { return }

                AnalyticsLogManager.log(AnalyticsEvent.ClickLocationPcInInternalContactDetail)
                AppHelper.showEditDialog(requireActivity(), contactDetail.id, "pc")
                dialog?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactItemBinding.inflate(inflater, container, false)
        // Gives the layout this fragment as its item, so it can reach contactDetail and onClick.
        binding.setItem(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed lookup is used; older versions read it untyped and cast with as?,
        // so a wrong type gives null instead of a ClassCastException.
        val contactDetails : Contact2? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { requireArguments().getParcelable(BUNDLE_ARG_CONTACT_DETAIL, Contact2::class.java) } else { requireArguments().getParcelable<Parcelable>(BUNDLE_ARG_CONTACT_DETAIL) as? Contact2 }

        contactDetail.set(contactDetails)
    }

    companion object Factory {
        private const val BUNDLE_ARG_CONTACT_DETAIL = "BUNDLE_ARG_CONTACT_DETAIL"
        private const val BUNDLE_ARG_IS_SCHEDULE_ICON = "BUNDLE_ARG_IS_SCHEDULE_ICON"

        /**
         * The flag is stored beside the contact because onCreateDialog needs it before any view
         * exists.
         */
        fun newInstance(contactDetails : Contact2, isScheduleIcon: Boolean): ContactDetailDialog {
            val fragment = ContactDetailDialog()
            val arg = Bundle()
            arg.putParcelable(BUNDLE_ARG_CONTACT_DETAIL, contactDetails)
            arg.putBoolean(BUNDLE_ARG_IS_SCHEDULE_ICON, isScheduleIcon)
            fragment.arguments = arg
            return fragment
        }
    }
}
