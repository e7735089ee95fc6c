/*
 * Shows a talk room's participants in a RecyclerView and serves as the view for
 * ParticipantListPresenter, which is handed the adapter. The room is read from the arguments in
 * onCreate, so the presenter outlives view recreation. List setup and the first load run in
 * onViewCreated each time the view is made. Scrolling to the end asks for more rows. Taps and long
 * presses come back through showParticipantProfile and showParticipantRemoved.
 */
package talk.participant

import adapters.ParticipantListAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiException
import app.base.BaseFragment
import app.contactdetail.ContactDetailFragment
import app.repository.TalkRepository
import app.talk.FenneVan
import app.talk.Participant
import app.ui.binding.RefreshListBinding2
import app.util.DialogHelper
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.Contact

/**
 * The participants of a talk room (fragment_participant_list), reached from the room menu. In a
 * group room a long press removes a participant; a tap opens his detail.
 */
class ParticipantListFragment : BaseFragment(), ParticipantListView {

    private lateinit var binding: RefreshListBinding2
    private lateinit var presenter: ParticipantListPresenter
    /**
     * Created with the fragment, this one adapter is shared by the presenter and by every
     * RecyclerView the fragment inflates.
     */
    private val adapter = ParticipantListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // API 33 added the typed getParcelable; older levels use the deprecated untyped one.
        // Either way fenneVan is null when the argument is missing.
        val fenneVan: FenneVan? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(ARG_TALK_ROOM, FenneVan::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(ARG_TALK_ROOM)
        }
        presenter = ParticipantListPresenter(this, TalkRepository.getInstance(), fenneVan, adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_participant_list, container, false)
        binding.setViewModel(presenter)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.messageList
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Example: with 20 rows, a last visible position of 19 is at least 19, so loadMore runs.
        // It runs on every scroll event while the end is in view. With an empty adapter the
        // position is -1, and -1 >= -1 also triggers it.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    presenter.loadMore()
                }
            }
        })
        // The first load starts only after the adapter is attached, so its rows have somewhere to
        // show.
        presenter.loadInitial()
    }

    override fun onDestroy() {
        // Released in onDestroy, matching its creation in onCreate rather than the view's
        // lifetime.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    /**
     * Asked after a long press: the participant leaves the room once confirmed (group rooms only).
     */
    override fun showParticipantRemoved(participant: Participant) {
        if (!presenter.groupTalk.get()) {
            return
        }
        // The participant is kicked only after the user confirms; the dialog is dismissed first.
        DialogHelper.createPositiveDialog(requireContext(), R.string.alert_dialog_warning_title,
                R.string.delete, R.string.dialog_ok) { dialog, _ ->
            dialog.dismiss()
            presenter.kickParticipant(participant)
        }
    }

    /** A tapped participant: his colleague's detail, as the directory's lists open it. */
    override fun showParticipantProfile(participant: Participant) {
        // Only id and fullname are copied into the Contact handed to the detail screen.
        ContactDetailFragment.open(requireActivity(), Contact().apply { id = participant.contactId; fullname = participant.fullName }, 0)
    }

    override fun showOperationError() {
        Toast.makeText(requireContext(), R.string.talk_create_unknown_error, Toast.LENGTH_SHORT).show()
    }

    override fun setAddEnabled(isEnabled: Boolean) {
    }

    override fun setRemoveEnabled(isEnabled: Boolean) {
    }

    override fun setInviteEnabled(isEnabled: Boolean) {
    }

    override fun finishView() {
        parentFragmentManager.popBackStack()
    }

    // Fragment and ActivityWindowHandler both declare these; the fragment's run.
    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onPageChanged(action: Int) {
        // Toast.makeText with an Int treats it as a string resource id, so action must be one.
        Toast.makeText(requireContext(), action, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(error: ApiException) {
        showNetworkErrorDialog(requireContext())
    }

    override fun onRequestError(error: ApiException) {
        // The empty lambda means nothing further runs after the error dialog is closed.
        showErrorDialog2(requireContext(), error) {}
    }

    override fun onCodeReceived(code: Int) {
        // As in onPageChanged, code is passed as a string resource id.
        Toast.makeText(requireContext(), code, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_TALK_ROOM = "ARG_TALK_ROOM"

        /**
         * bundleOf stores the room as a Parcelable under ARG_TALK_ROOM, which onCreate reads back.
         */
        fun newInstance(fenneVan: FenneVan) = ParticipantListFragment().apply {
            arguments = bundleOf(ARG_TALK_ROOM to fenneVan)
        }
    }
}
