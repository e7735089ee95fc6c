/*
 * Shows one InformationModel passed as a fragment argument. It fills the date, title and memo
 * TextViews of fragment_notification_detail and wires the back control to pop the parent's back
 * stack. Create it only through newInstance: requireArguments throws an IllegalStateException when
 * a fragment has no arguments.
 */
package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.BaseFragment
import com.dalmenex.pacd.R
import information.model.InformationModel

/**
 * One notice: its date, title and text. The list opens it after the server has marked the notice
 * read; back returns to the list.
 */
class NotificationDetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notification_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the Bundle has no model under ARG_DATA, the method returns. The texts stay as the
        // layout defines them, and the back control gets no listener.
        val data = requireArguments().getParcelable<InformationModel>(ARG_DATA) ?: return
        view.findViewById<TextView>(R.id.notification_detail_date).text = data.startDateTime
        view.findViewById<TextView>(R.id.notification_detail_title).text = data.title
        view.findViewById<TextView>(R.id.notification_detail_memo).text = data.memo
        view.findViewById<View>(R.id.notification_detail_back).setOnClickListener {
            // Pops the parent manager's top entry, which is the transaction that showed this
            // screen when it was pushed there.
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        private const val ARG_DATA = "ARG_DATA"

        @JvmStatic
        fun newInstance(data: InformationModel): NotificationDetailFragment {
            // The model goes into the arguments Bundle, so the fragment manager restores it when
            // it recreates the fragment.
            return NotificationDetailFragment().apply { arguments = bundleOf(ARG_DATA to data) }
        }
    }
}
