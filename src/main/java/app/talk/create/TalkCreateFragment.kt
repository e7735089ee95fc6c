/*
 * Reads the optional room from the arguments in onCreate and builds TalkCreatePresenter there,
 * with this fragment as its view and the same ContactAdapter that the list shows later. This way
 * the presenter exists before any listener set up in onViewCreated can call it. Typing, scrolling
 * to the list's end, and the chooser strip's picks and confirm all go to the presenter. The
 * presenter answers through the ContentView methods, which change the adapter rows, the chooser
 * strip, toasts, dialogs and navigation. The presenter is disposed in onDestroy.
 */
package app.talk.create

import adapter.ContactAdapter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiException
import app.base.BaseFragment
import app.callback2.CreateFenneVanNameCallback
import app.fennevan.FenneVanTitleDialogFragment
import app.repository.TalkRepository
import app.talk.FenneVan
import app.talk.FenneVanFragment
import app.ui.binding.FragmentTalkCreateBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.widget.talk.ItemChooseContact

/**
 * Picks contacts for a talk (fragment_talk_create): with no room, one contact opens a one-to-one
 * room and several ask for a group name first; with a group room, the picked contacts are invited.
 * The chosen people show in the ItemChooseContact strip, whose button confirms.
 */
class TalkCreateFragment : BaseFragment(), ContentView, ItemChooseContact.ItemChooseContactListener {

    private lateinit var binding: FragmentTalkCreateBinding
    private lateinit var presenter: TalkCreatePresenter
    private lateinit var chooser: ItemChooseContact
    private val adapter = ContactAdapter()
    /**
     * True when the arguments carry a room. Here it only chooses the strip button's label; the
     * presenter receives the room itself.
     */
    private var inviting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The typed getParcelable overload exists only from API 33, so older releases take the
        // deprecated untyped call. Missing arguments and a stored null both end as null.
        val fenneVan: FenneVan? = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(ARG_TALK_ROOM, FenneVan::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(ARG_TALK_ROOM)
        }
        inviting = fenneVan != null
        // Built before any view exists, so the listeners wired in onViewCreated and the dispose in
        // onDestroy can rely on it; the adapter passed here is the one bound to the list below.
        presenter = TalkCreatePresenter(this, TalkRepository.getInstance(), fenneVan, adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talk_create, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes
                // the visible range. With 20 rows, seeing position 19 asks for a page, and every
                // further scroll event there asks again. With no rows, the -1 from
                // findLastVisibleItemPosition meets itemCount - 1 = -1, so an empty list asks too.
                if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    presenter.loadNextPage()
                }
            }
        })
        // input_field is the ItemChooseContact strip; its picks, confirm and row clicks arrive
        // through the three listener methods below.
        chooser = view.findViewById(R.id.input_field)
        chooser.setItemChooseContactListener(this)
        // The strip's button says what confirming does: invite to the room, or start a talk.
        chooser.setTextButton(getString(if (inviting) R.string.talk_create_invite else R.string.talk_create_start))
        view.findViewById<EditText>(R.id.search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, clearing included, and pushes the whole current text into
                // the presenter's observable searchText.
                presenter.searchText.set(s.toString())
            }
        })
        view.findViewById<View>(R.id.back_icon).setOnClickListener { closeDialog() }
        // Called last, once the list, strip label and search listener are wired, so whatever it
        // sets off finds them in place.
        presenter.initialize()
    }

    override fun onDestroy() {
        // Disposed before super so that no presenter work outlives the fragment.
        presenter.dispose()
        super.onDestroy()
    }

    // Fragment and ActivityWindowHandler both declare these; the fragment's run.
    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    // ItemChooseContactListener

    override fun onSelectedIdsChanged(ids: HashSet<Long>) {
        presenter.setSelectedIds(ids)
    }

    override fun onSelectionConfirmed(ids: List<Long>) {
        // The strip's button passes the picked ids; whether they are invited, open a one-to-one
        // room or lead to openGroupCreate is decided in the presenter.
        presenter.inviteContacts(ids)
    }

    override fun onContactClicked(item: Contact) {
        presenter.toggleContact(item)
    }

    // ContentView

    override fun hideProgress() {
        super.hideProgress()
    }

    override fun showProgress() {
        super.showProgress()
    }

    override fun addContact(contact: Contact) {
        adapter.addContact(contact)
    }

    override fun updateContact(contact: Contact) {
        // The given contact is not stored; the row whose id matches is only redrawn. An id not in
        // the list gives -1 and nothing happens.
        val index = adapter.data.indexOfFirst { it.id == contact.id }
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    override fun clearContacts() {
        adapter.updateData(emptyList())
    }

    override fun removeContacts(contactIds: List<Long>) {
        // Rebuilds the list without those ids. For example, rows 1, 2, 3 with contactIds [2] leave
        // 1 and 3, and an empty contactIds keeps every row.
        adapter.updateData(adapter.data.filter { it.id !in contactIds })
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        // Loading uses the base fragment's progress indicator, the same one as showProgress.
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showCount(count: Int) {
    }

    /**
     * The new or found room replaces this screen.
     */
    override fun openFenneVan(fenneVan: FenneVan) {
        // closeDialog pops this screen off the parent's back stack first, so the room is pushed
        // onto the activity's manager in its place, opened by the room's id.
        closeDialog()
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
                FenneVanFragment.newInstance(fenneVan.fenneVanId), FenneVanFragment::class.java.name)
    }

    override fun onNextClick() {
    }

    override fun setSearchEnabled(value: Boolean) {
        // Does nothing when the view does not exist yet or is gone.
        view?.findViewById<View>(R.id.search_input)?.isEnabled = value
    }

    override fun setSelectAll(value: Boolean) {
    }

    override fun setEditMode(editMode: Boolean) {
    }

    override fun showEmptyView() {
    }

    /**
     * The word a search found nothing for (or failed on), under the search box; "" (a new word is
     * being typed) hides it. The box itself keeps what the user types.
     */
    override fun showSearchQuery(query: String) {
        // Returns without effect when there is no view.
        val notFound = view?.findViewById<TextView>(R.id.search_empty) ?: return
        notFound.text = getString(R.string.talk_create_search_not_found, query)
        // For "ab", the text shows the not-found message formatted with "ab"; the empty string
        // hides the line.
        notFound.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showMaxParticipantError() {
        // The dialog's only button just dismisses it.
        DialogHelper.createPositiveDialog(requireContext(), R.string.error_header_contact_limit_users,
                R.string.error_message_contact_limit_users, R.string.dialog_ok) { dialog, _ -> dialog.dismiss() }
    }

    override fun showInvalidContactError() {
        DialogHelper.createOkDialogCancelable(requireContext(), null, getString(R.string.talk_missing), null, false)
    }

    override fun addSelected(contact: Contact) {
        chooser.addContact(contact)
    }

    override fun removeSelected(contact: Contact) {
        chooser.removeContact(contact)
    }

    override fun updateSelection() {
    }

    /**
     * Several contacts and no room yet: the group room's name is asked first.
     */
    override fun openGroupCreate(contactIds: List<Long>) {
        val dialog = FenneVanTitleDialogFragment.newInstance(null)
        dialog.setCreateFenneVanNameCallback(object : CreateFenneVanNameCallback {
            override fun onNameSubmitted(name: String) {
                // Only a submitted name creates the room; closing the dialog another way calls
                // nothing here.
                presenter.createNamedRoom(name, contactIds)
            }
        })
        // Shown on the child manager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, FenneVanTitleDialogFragment::class.java.name)
    }

    override fun notifyParticipantsAdded() {
        // The notice from the view side is handed straight back to the presenter.
        presenter.onParticipantsAdded()
    }

    override fun setInputEnabled(enabled: Boolean) {
        chooser.isEnabled = enabled
    }

    override fun setEditable(editable: Boolean) {
        setSearchEnabled(editable)
    }

    override fun setSelectableMode(selectable: Boolean) {
        presenter.setSelectable(selectable)
        adapter.selectable.set(selectable)
        // The flag is kept in both the presenter and the adapter; notifyDataSetChanged rebinds
        // every row so rows already on screen show the change.
        adapter.notifyDataSetChanged()
    }

    override fun closeDialog() {
        // The keyboard is hidden before the pop, while this screen's root is still attached.
        AppHelper.hideKeyboardFromView(binding.root)
        parentFragmentManager.popBackStack()
    }

    override fun onFailure(error: ApiException) {
        // A failed call shows the generic network dialog, and the error itself is not shown.
        showNetworkErrorDialog(requireContext())
    }

    override fun onRequestError(error: ApiException) {
        // A request the server answered with an error shows that error; closing the dialog does
        // nothing more.
        showErrorDialog2(requireContext(), error) {}
    }

    companion object {
        private const val ARG_TALK_ROOM = "ARG_TALK_ROOM"

        /**
         * @param fenneVan the group room to invite to, or null to start a new talk
         */
        fun newInstance(fenneVan: FenneVan?) = TalkCreateFragment().apply {
            // The room is stored under ARG_TALK_ROOM even when it is null; onCreate then reads
            // null, and the screen starts a new talk.
            arguments = bundleOf(ARG_TALK_ROOM to fenneVan)
        }
    }
}
