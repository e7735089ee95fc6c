/*
 * Shows Department rows. Each holder is its own data-binding view model: bind copies the name,
 * user count and has-child flag into observable fields, and edit and delete clicks go to the
 * listener given to setListener. An empty view is always offered. When showEmpty is true, it gets
 * a smiling icon and the empty-department text.
 */
package app.department

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.passcode.callbacks.DepartmentListener
import app.ui.binding.FragmentBaseBinding
import app.ui.binding.ItemHeaderBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Department

class DepartmentListAdapter(private val showEmpty: Boolean) :
    BaseListAdapter<DepartmentListAdapter.DepartmentViewHolder, Department>() {

    private var listener: DepartmentListener? = null

    /**
     * Always true, so the base adapter may show an empty view even when showEmpty is false.
     */
    override fun hasEmptyView() = true

    override fun bindEmptyView(emptyViewBinding: ItemHeaderBinding) {
        super.bindEmptyView(emptyViewBinding)
        // When false, only the base class's binding is applied.
        if (showEmpty) {
            emptyViewBinding.icon.setImageResource(R.drawable.ic_s_smile)
            emptyViewBinding.title.setText(R.string.department_empty)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): DepartmentViewHolder {
        val binding =
            FragmentBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DepartmentViewHolder(binding)
    }

    fun setListener(listener: DepartmentListener?) {
        this.listener = listener
    }

    inner class DepartmentViewHolder(itemView: FragmentBaseBinding) :
        BaseViewHolder<FragmentBaseBinding, Department>(itemView) {

        val nameText = ObservableField<String>()
        val codeText = ObservableField<String>()
        val extraText = ObservableBoolean()

        override fun bind(department: Department, position: Int) {
            super.bind(department, position)
            // Set only once, since a reused holder stays bound to the same binding.
            if (binding.viewModel == null) {
                binding.viewModel = this
            }
            nameText.set(department.name)
            // The user count is shown as text, so 12 becomes "12".
            codeText.set(department.userCount.toString())
            extraText.set(department.isHasChild)
            // Pushes the new values to the views now, before the row is laid out, instead of at
            // the next frame.
            binding.executePendingBindings()
        }

        fun onEditClicked(v: View) {
            // item is the Department from the last bind. With no listener, the click does nothing.
            listener?.onEdit(item)
        }

        fun onDeleteClicked(v: View) {
            listener?.onDelete(item)
        }
    }

}
