package app.cyderel

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.model.image.RegisteredInfoAdapter
import app.repository.UserDataRepository
import app.ui.binding.FragmentCydeRelBinding
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.model.ContactRecord
import com.dalmenex.v2.data.model.UserInfo
import search.SearchCondition

/**
 * The colleagues who registered an external contact (fragment_register_history). A row's body
 * opens the colleague, its toggle calls them; both go to the host through [RegisteredUserListener].
 */
class CydeRelFragment : BaseFragment(), CydeRelView, SearchCondition {

    private lateinit var binding: FragmentCydeRelBinding
    private lateinit var presenter: CydeRelPresenter
    private lateinit var listView: RecyclerView
    private var registeredUserListener: RegisteredUserListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCydeRelBinding.inflate(inflater, container, false)
        // The layout names no views; the list is added to its root.
        listView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        (binding.root as ViewGroup).addView(listView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_CONTACT, Contact2::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable(ARG_CONTACT)
        }
        presenter = CydeRelPresenter(this, checkNotNull(contact), UserDataRepository.getInstance())
        presenter.loadRegisteredUsers()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun showRegisteredUsers(registeredUsers: List<ContactRecord>, userInfo: UserInfo) {
        listView.adapter = RegisteredInfoAdapter(registeredUsers, userInfo).apply {
            setSearchCondition(this@CydeRelFragment)
        }
    }

    override fun showDetail(position: Int) {
        presenter.onItemClick(position, true)
    }

    override fun selectItem(position: Int) {
        presenter.onItemClick(position, false)
    }

    override fun makeCall(contact: ContactRecord, callType: Int) {
        registeredUserListener?.onCall(contact, callType)
    }

    override fun openContactDetails(contact: ContactRecord) {
        registeredUserListener?.onOpenDetails(contact)
    }

    fun setRegisteredUserListener(listener: RegisteredUserListener) {
        registeredUserListener = listener
    }

    interface RegisteredUserListener {
        fun onCall(contact: ContactRecord, callType: Int)
        fun onOpenDetails(contact: ContactRecord)
    }

    companion object {
        private const val ARG_CONTACT = "arg_contact"

        fun newInstance(contact: Contact2) = CydeRelFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CONTACT, contact) }
        }
    }
}
