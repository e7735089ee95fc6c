package app.setting.transfer

import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * State of fragment_setting_transfer as its binding (ProfileEditBinding) reads and writes it: the edited
 * value, the context-menu text, the count, whether the value is editable, whether the check box is on
 * (canGoNext), the title and the error text. The check box sets canGoNext; the other taps go to the
 * screen through the click listener.
 */
class ProfileViewModel(private val clickListener: ClickListener? = null) {
    private val value = ObservableField("")
    private val editable = ObservableBoolean()
    private val titleText = ObservableField("")
    private val count = ObservableInt()
    private val canGoNext = ObservableBoolean()
    private val contextMenuText = ObservableField("")
    private val errorText = ObservableField("")

    fun getValue(): ObservableField<String> = value
    fun getEditable(): ObservableBoolean = editable
    fun getTitleText(): ObservableField<String> = titleText
    fun getCount(): ObservableInt = count
    fun getCanGoNext(): ObservableBoolean = canGoNext
    fun getContextMenuText(): ObservableField<String> = contextMenuText
    fun getErrorText(): ObservableField<String> = errorText

    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        canGoNext.set(isChecked)
    }

    fun onGroupClicked(view: View) {
        clickListener?.onGroupClicked(view)
    }

    fun onActionButtonClicked(view: View) {
        clickListener?.onActionButtonClicked(view)
    }

    fun onSectionClicked(view: View) {
        clickListener?.onSectionClicked(view)
    }

    fun onIconClicked() {
        clickListener?.onIconClicked()
    }

    interface ClickListener {
        fun onGroupClicked(view: View)
        fun onActionButtonClicked(view: View)
        fun onSectionClicked(view: View)
        fun onIconClicked()
    }
}
