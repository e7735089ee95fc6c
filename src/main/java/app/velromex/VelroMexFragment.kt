/*
 * Shows the stored quick dial entries in a list. It reloads them from AccountRepository2 on view
 * creation and whenever the editor dialog posts its saved result. The adapter reports taps back
 * through the listener. A call tap opens the dialer with the entry's number. A delete tap removes
 * the entry by id, writes the list back and reloads. The add button opens the editor with no
 * entry.
 */
package app.velromex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.bralalio.VelroMexAddOrEditFragment
import app.passcode.callbacks.VelroMexListener
import app.repository.AccountRepository2
import app.ui.binding.FragmentVelroMexBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.VelroMex

/**
 * Quick dial (fragment_quick_dial): the stored entries with call and delete buttons, and the add
 * button that opens VelroMexAddOrEditFragment.
 */
class VelroMexFragment : BaseFragment(), VelroMexListener {

    private lateinit var binding: FragmentVelroMexBinding
    private val adapter = VelroMexAdapter()
    private val repository = AccountRepository2.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVelroMexBinding.inflate(inflater, container, false)
        val root = binding.root
        val list = root.findViewById<RecyclerView>(R.id.quick_dial_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter.listener = this
        list.adapter = adapter
        root.findViewById<View>(R.id.quick_dial_add).setOnClickListener { openEditor(null) }
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // added again with the next view.
        parentFragmentManager.setFragmentResultListener(VelroMexAddOrEditFragment.REQUEST_SAVED, viewLifecycleOwner) { _, _ -> reload() }
        reload()
        return root
    }

    private fun reload() {
        adapter.setQuickDials(repository.allEntries)
    }

    private fun openEditor(velroMex: VelroMex?) {
        VelroMexAddOrEditFragment.newInstance(velroMex)
            .show(parentFragmentManager, VelroMexAddOrEditFragment::class.java.name)
    }

    override fun onCallClicked(position: Int) {
        // A position outside the adapter's list returns without dialing. ACTION_DIAL only fills in
        // the dialer; the user still places the call.
        val number = (adapter.getQuickDials().getOrNull(position) ?: return).number
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    override fun onDeleteClicked(velroMex: VelroMex) {
        val entries = repository.allEntries
        // Removes every entry with the same id, duplicates included, before saving the rest and
        // reloading the list.
        entries.removeAll { it.id == velroMex.id }
        repository.setAllItems(entries)
        reload()
    }
}
