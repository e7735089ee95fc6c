package app.contactdetail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.api.ApiException
import app.base.BaseFragment
import app.dialer.CallDialer
import app.passcode.callbacks.ActionListener
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.TalkRepository
import app.repository.UserDataRepository
import app.ui.binding.ContactEditBinding2
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact

/**
 * The detail of a shared or personal contact (layout fragment_contact_detail): ContactDetailPresenter2
 * loads it and the binding shows it. The thanks tab and its child screens know it by class name.
 */
class ContactDetailFragment : BaseFragment(), ContactDetailView {

    private lateinit var binding: ContactEditBinding2
    private lateinit var presenter: ContactDetailPresenter2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_detail, container, false)
        val args = requireArguments()
        val contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_CONTACT, Contact::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable(ARG_CONTACT)
        }
        presenter = ContactDetailPresenter2(this, checkNotNull(contact), args.getInt(ARG_MODE),
            ContentRepository.getInstance(), AccountRepository.getInstance(), UserDataRepository.getInstance(),
            TalkRepository.getInstance())
        binding.setViewModel(presenter)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showMessage(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun placeCall(number: String, fmcExtension: String?, numberType: CallDialer.NumberType, contactType: Int, callback: ActionListener) {
        val dialer = CallDialer.getInstance()
        dialer.setActivity(requireActivity())
        dialer.showCallOptions(requireContext(), number, fmcExtension, numberType, contactType, callback, false)
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }

    companion object {
        private const val ARG_CONTACT = "arg_contact"
        private const val ARG_MODE = "arg_contact_mode"

        /** contactMode 2 is the call history view (see ContactDetailPresenter2.onResume). */
        @JvmStatic
        fun newInstance(contact: Contact, contactMode: Int) = ContactDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CONTACT, contact)
                putInt(ARG_MODE, contactMode)
            }
        }

        /** Pushes the detail page of a tapped contact, tagged with this class's name (the thanks code looks for it). */
        @JvmStatic
        fun open(activity: FragmentActivity, contact: Contact, contactMode: Int) {
            AppHelper.pushFragmentToContainer(activity.supportFragmentManager, newInstance(contact, contactMode),
                ContactDetailFragment::class.java.name)
        }
    }
}
