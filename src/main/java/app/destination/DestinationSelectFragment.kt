/*
 * Shows the destination list and forwards each tap to a DestinationSelectPresenter, which answers
 * through the DestinationSelectView methods below. showDestinations fills the adapter and the
 * customDestinations list, clearList empties the list and the input, and onLoadComplete asks for a
 * fresh list. The presenter is made in onCreateView before any listener can reach it, and the
 * first fetch runs only after all listeners are set. onDestroyView disposes the presenter, so a
 * new view gets a new one.
 */
package app.destination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiException
import app.base.BaseFragment
import app.repository.DestinationRepository
import app.ui.binding.ScreenDetailBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import destination.DestinationListAdapter

/**
 * Where calls ring (fragment_destination_select): the fixed and custom destinations with the
 * current one in bold; tapping one makes it current, the typed text sets an "other" destination,
 * the caption opens the custom destinations (DestinationCustomFragment) and the empty text resets.
 * The title closes the screen. After each change the list is read again.
 */
class DestinationSelectFragment : BaseFragment(), DestinationSelectView, ChatEditModel {

    private lateinit var binding: ScreenDetailBinding
    private lateinit var presenter: DestinationSelectPresenter
    private val adapter = DestinationListAdapter()
    /**
     * Refilled by each showDestinations and handed to the custom screen; if that screen opens
     * before the first answer, it gets an empty list.
     */
    private val customDestinations = mutableListOf<Destination>()

    /**
     * Holds the input's length at the last send and is reset to 0 by clearList; it is bound
     * through setViewModel(this).
     */
    override val count = ObservableInt(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = DestinationSelectPresenterImpl(this, DestinationRepository.getInstance())
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_destination_select, container, false)
        binding.setViewModel(this)
        binding.messageList.layoutManager = LinearLayoutManager(requireContext())
        binding.messageList.adapter = adapter
        adapter.setAdapterCallback { destination -> presenter.addDestination(destination) }
        binding.sendButtonLabel.setOnClickListener { sendOther() }
        binding.caption.setOnClickListener { openCustom() }
        // The empty text calls loadDestinations, not fetchDestinations as the start of the screen
        // does.
        binding.emptyText.setOnClickListener { presenter.loadDestinations() }
        presenter.fetchDestinations()
        return binding.root
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    private fun sendOther() {
        val text = binding.messageInput.text.toString()
        // The count follows the input even when it is empty: an empty field sets 0 and returns
        // without a search.
        count.set(text.length)
        if (text.isEmpty()) {
            return
        }
        // The keyboard is hidden first, then the typed text goes to presenter.searchDestinations.
        AppHelper.hideKeyboardFromView(binding.messageInput)
        presenter.searchDestinations(text)
    }

    private fun openCustom() {
        // The callback asks for the list again when the custom screen reports back, so changes
        // made there show here.
        val fragment = DestinationCustomFragment.newInstance(customDestinations) { presenter.fetchDestinations() }
        AppHelper.addFragmentToBackStack(parentFragmentManager, fragment, R.id.main_fragment_container, DestinationCustomFragment::class.java.name)
    }

    /**
     * Any view that routes its click here through the binding closes the screen.
     */
    override fun onClick(view: View) {
        dismissFragment()
    }

    override fun showPermissionDialog(title: Int, message: Int, button: Int) {
        showDialog(title, message, button)
    }

    override fun showErrorDialog(error: ApiException) {
        showError(error)
    }

    override fun showDialog(title: Int, message: Int, button: Int) {
        DialogHelper.createPositiveDialog(requireContext(), title, message, button) { dialog, _ -> dialog.dismiss() }
    }

    override fun showError(error: ApiException) {
        DialogHelper.showApiError(requireContext(), error) { dialog, _ -> dialog.dismiss() }
    }

    override fun showDestinations(response: DestinationsResponse, destinations: MutableList<Destination>) {
        customDestinations.clear()
        customDestinations.addAll(response.customDestinations)
        // The selection comes from response.currentDestId and is set before the items are
        // replaced.
        adapter.setSelectedIndex(response.currentDestId)
        // Fixed destinations come first, then the presenter's list: 3 fixed and 2 others give 5
        // rows in that order.
        adapter.setItems(response.fixedDestinations + destinations)
    }

    override fun onLoadComplete() {
        // A finished load from the presenter triggers fetchDestinations, so the list is read
        // again.
        presenter.fetchDestinations()
    }

    override fun clearList() {
        adapter.clearItems()
        // The input and its count are cleared along with the rows, so the next send starts from 0.
        binding.messageInput.setText("")
        count.set(0)
    }
}
