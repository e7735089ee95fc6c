package app.destination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiException
import app.base.BaseFragment
import app.repository.DestinationRepository
import app.ui.binding.FragmentDestinationCustomBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Destination
import destination.DestinationAdapter

/**
 * Custom destinations (fragment_destination_custom): each custom destination's name can be edited;
 * save sends the whole list when every name is 20 characters or fewer, then steps back to the
 * destination list.
 */
class DestinationCustomFragment : BaseFragment(), DestinationCustomView {

    private lateinit var binding: FragmentDestinationCustomBinding
    private lateinit var presenter: DestinationSaver
    private val destinations = mutableListOf<Destination>()
    private var onSavedListener: (() -> Unit)? = null

    private val adapter = DestinationAdapter(
        { view -> AppHelper.showKeyboard(requireActivity(), view) },
        { name, position -> destinations[position].destName = name },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = DestinationSaverPresenter(DestinationRepository.getInstance(), this)
        binding = FragmentDestinationCustomBinding.inflate(inflater, container, false)
        val root = binding.root
        val list = root.findViewById<RecyclerView>(R.id.destination_custom_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setItems(destinations)
        root.findViewById<View>(R.id.destination_custom_save).setOnClickListener { save() }
        return root
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    private fun save() {
        AppHelper.hideKeyboardFromView(binding.root)
        if (!presenter.validateDestinations(destinations)) {
            return
        }
        presenter.saveDestinations(destinations)
    }

    override fun showDialog(title: Int, message: Int, button: Int) {
        DialogHelper.createPositiveDialog(requireContext(), title, message, button) { dialog, _ -> dialog.dismiss() }
    }

    override fun showError(error: ApiException) {
        DialogHelper.showApiError(requireContext(), error) { dialog, _ -> dialog.dismiss() }
    }

    override fun closeScreen() {
        (parentFragment as? PageChangeListener)?.onPagesChanged(parentFragmentManager.backStackEntryCount, false)
            ?: dismissFragment()
    }

    override fun onSaved() {
        onSavedListener?.invoke()
    }

    companion object {
        /** destinations are the custom destinations to edit (copied); onSaved runs after the server took them. */
        fun newInstance(destinations: List<Destination>, onSaved: () -> Unit): DestinationCustomFragment {
            val fragment = DestinationCustomFragment()
            fragment.destinations.addAll(destinations)
            fragment.onSavedListener = onSaved
            return fragment
        }
    }
}
