/*
 * Shows a fixed list of ContactRecord rows, each inflated from a toggle layout whose model is the
 * view holder. Clicks are routed by view id to the current SearchCondition: the main area asks it
 * to show the row's detail, and the toggle selects the row. One test, the shared UserInfo flag
 * combined with the record's hidden flag, both decides selectability and picks the label style.
 * setSearchCondition may replace the handler at any time, and null falls back to the default
 * condition.
 */
package app.model.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToggleBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ContactRecord
import com.dalmenex.v2.data.model.UserInfo
import search.SearchCondition

class RegisteredInfoAdapter(
    private val registeredInfoList: List<ContactRecord>,
    private val userInfo: UserInfo
) : RecyclerView.Adapter<RegisteredInfoAdapter.RegisteredInfoViewHolder>() {

    /**
     * Holds only the most recently inflated layout; each holder keeps its own binding reference.
     */
    private lateinit var binding: ToggleBinding
    private var searchCondition: SearchCondition = SearchCondition.default()

    inner class RegisteredInfoViewHolder(private val bindingViewHolder: ToggleBinding) : RecyclerView.ViewHolder(bindingViewHolder.root) {
        // Row index captured at bind time and passed to the SearchCondition when a click arrives.
        private var position = 0

        val itemData = ObservableField<ContactRecord>()

        fun bind(data: ContactRecord, position: Int) {
            if (bindingViewHolder.model == null) {
                bindingViewHolder.model = this
            }
            itemData.set(data)
            this.position = position
        }

        // A row where canSelect is true gets the disabled style, e.g. togoEnabled true and a
        // hidden record gives RegisteredInfoText_Disabled.
        fun getLabelRes(): Int {
            return if (canSelect()) {
                R.style.RegisteredInfoText_Disabled
            } else {
                R.style.RegisteredInfoText
            }
        }

        // False when no record is bound yet, or when the name is null or empty.
        private fun hasRegisteredUserFullname(): Boolean =
            itemData.get()?.registeredUserFullname?.isNotEmpty() == true

        // True only when togoEnabled is on and the record is hidden; with no bound record this
        // yields false.
        private fun canSelect(): Boolean = itemData.get()?.let {
            val hidden = it.isRegisteredUserHidden
            userInfo.togoEnabled && hidden
        } ?: false

        fun onClick(v: View) {
            when (v.id) {
                R.id.main -> {
                    // Detail opens only for a row that is not selectable and has a non-empty
                    // registered user full name.
                    if (!canSelect() && hasRegisteredUserFullname()) {
                        searchCondition.showDetail(position)
                    }
                }
                // Toggle clicks select the row without checking canSelect.
                R.id.toggle ->
                    searchCondition.selectItem(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RegisteredInfoAdapter.RegisteredInfoViewHolder {
        binding = ToggleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RegisteredInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RegisteredInfoViewHolder, position: Int) {
        holder.bind(registeredInfoList[position], position)
    }

    override fun getItemCount() = registeredInfoList.size

    /**
     * Null restores the default, so searchCondition is never null.
     */
    fun setSearchCondition(condition: SearchCondition?) {
        searchCondition = condition ?: SearchCondition.default()
    }

}
