package profile

import android.view.View
import androidx.databinding.ObservableField
import com.dalmenex.v2.widget.ItemEditMyProfileView

/**
 * State of the my-profile edit screen: the presenter the per-field listeners send their
 * ProfileRequest through, one text per row of fragment_edit_my_profile, and the row listener
 * that opens the editor of the tapped row (by the row's view id).
 */
class ProfileViewModel(
    val presenter: ProfilePresenter,
    private val editItemListener: ItemEditMyProfileView.EditItemListener,
    private val clickListener: ClickListener? = null
) {
    private val name = ObservableField("")
    private val gender = ObservableField("")
    private val address = ObservableField("")
    private val phone = ObservableField("")
    private val nickname = ObservableField("")
    private val birthday = ObservableField("")
    private val email = ObservableField("")
    private val occupation = ObservableField("")

    fun getName(): ObservableField<String> = name
    fun getGender(): ObservableField<String> = gender
    fun getAddress(): ObservableField<String> = address
    fun getPhone(): ObservableField<String> = phone
    fun getNickname(): ObservableField<String> = nickname
    fun getBirthday(): ObservableField<String> = birthday
    fun getEmail(): ObservableField<String> = email
    fun getOccupation(): ObservableField<String> = occupation

    fun getEditItemListener(): ItemEditMyProfileView.EditItemListener = editItemListener

    fun onAvatarClick() {
        clickListener?.onAvatarClick()
    }

    fun onIconClicked() {
        clickListener?.onIconClicked()
    }

    fun onItemClicked(view: View) {
        editItemListener.onEditItem(view.id)
    }

    interface ClickListener {
        fun onAvatarClick()
        fun onIconClicked()
    }
}
