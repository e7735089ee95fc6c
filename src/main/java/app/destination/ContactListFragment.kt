package app.destination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback
import app.ui.binding.FrameBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.screen.main.MainActivity
import contact.ui.ContactListViewModel

/**
 * The Directory tab [fragment_contact_list_wrapper]: an empty frame that shows the directory home
 * and stacks the screens opened from it. Back (from MainActivity) closes the top one.
 */
class ContactListFragment : BaseFragment(), FolderSelectCallback {

    private lateinit var binding: FrameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list_wrapper, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.addBackPressHandler(this)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.container.id, ContactListViewModel(), ContactListViewModel::class.java.name)
                .commit()
        }
    }

    override fun onDestroyView() {
        (activity as? MainActivity)?.removeBackPressHandler(this)
        super.onDestroyView()
    }

    /** The directory home while its display filter panel (showFilter) is open with no screen over it: back closes the panel. */
    internal val homeWithOpenFilter: ContactListViewModel?
        get() = (childFragmentManager.findFragmentByTag(ContactListViewModel::class.java.name) as? ContactListViewModel)
            ?.takeIf { childFragmentManager.backStackEntryCount == 0 && it.searchBoxVisible.get() }

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        if (isSubBackPressRequired) return
        homeWithOpenFilter?.let { return it.onDisplaySettingsChanged(null, null, false) }
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }
}
