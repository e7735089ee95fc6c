package app.bralalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.ui.binding.ContactFormBinding4
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.VelroMex

/**
 * Adds a quick-dial entry or edits one (fragment_quick_dial_add_or_edit): name and number, both
 * checked by the presenter before its save button writes the list back; the close icon and the
 * cancel button leave without saving.
 */
class VelroMexAddOrEditFragment : BaseFragment(), VelroMexAddOrEditView {

    private lateinit var binding: ContactFormBinding4
    private lateinit var presenter: VelroMexAddOrEditPresenter
    private val velroMex: VelroMex? get() = arguments?.getParcelable(ARG_VELRO_MEX)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = VelroMexAddOrEditPresenter(this)
        velroMex?.let { presenter.bind(it) }
        presenter.updateTitle()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quick_dial_add_or_edit, container, false)
        binding.setViewModel(presenter)
        binding.root.findViewById<View>(R.id.quick_dial_save).setOnClickListener { presenter.save() }
        return binding.root
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
        applyTheme(requireActivity())
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun getStringRes(id: Int): String = getString(id)

    override fun showInvalidInput() {
        // The presenter has already put the messages into nameError/numberError, which the
        // layout shows.
    }

    override fun closeAfterSave() {
        parentFragmentManager.setFragmentResult(REQUEST_SAVED, Bundle())
        dismiss()
    }

    companion object {
        private const val ARG_VELRO_MEX = "velroMex"
        /** Result key set on the opener's fragment manager after the list is written. */
        const val REQUEST_SAVED = "velroMexSaved"

        /**
         * velroMex is the entry to edit, or null to add one. It travels as an argument and the save
         * is reported as a fragment result, so both outlast the fragment being recreated.
         */
        fun newInstance(velroMex: VelroMex?): VelroMexAddOrEditFragment {
            val fragment = VelroMexAddOrEditFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_VELRO_MEX, velroMex) }
            return fragment
        }
    }
}
