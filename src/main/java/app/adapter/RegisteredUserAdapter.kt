/*
 * Lists RegisteredUser records as profile rows, and each holder serves as the binding's profile
 * object through a set of observable fields. Taps reach onRegisteredUserItemCallback. It is
 * lateinit, so it must be assigned before any row's onItemClick runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.ui.binding.ItemProfileBinding
import com.dalmenex.v2.data.model.RegisteredUser

class RegisteredUserAdapter : BaseListAdapter<RegisteredUserAdapter.RegisteredUserViewHolder, RegisteredUser>() {

    lateinit var onRegisteredUserItemCallback: RegisteredUserClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup?,
        inflater: LayoutInflater?
    ): RegisteredUserViewHolder {
        val binding = ItemProfileBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return RegisteredUserViewHolder(binding)
    }

    inner class RegisteredUserViewHolder(itemRegisteredUserListBinding: ItemProfileBinding) : BaseViewHolder<ItemProfileBinding, RegisteredUser>(itemRegisteredUserListBinding) {

        val email = ObservableField<String?>()
        val userId = ObservableField<String?>()
        val name = ObservableField<String?>()
        val role = ObservableField<String?>()
        val avatarUrl = ObservableField<String?>()

        /**
         * A null item leaves the fields with the values the holder already had.
         * executePendingBindings then pushes the values to the views at once, instead of on the
         * next frame.
         */
        override fun bind(item: RegisteredUser?, position: Int) {
            super.bind(item, position)
            binding?.setProfile(this)
            this.position = position
            if (item != null) {
                avatarUrl.set(item.imageUrl)
                email.set(item.fullname)
                userId.set(item.divisionName1)
                name.set(item.divisionName2)
                role.set(item.position)
            }
            binding?.executePendingBindings()
        }

        fun onItemClick(view: View) {
            // bindingAdapterPosition is read at click time rather than the bound position, so the
            // index matches the adapter's current data.
            onRegisteredUserItemCallback.onRegisteredUserItemClick(item, bindingAdapterPosition)
        }

    }

    interface RegisteredUserClickListener {

        fun onRegisteredUserItemClick(item: RegisteredUser, position: Int)

    }
}
