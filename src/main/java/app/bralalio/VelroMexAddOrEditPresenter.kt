/*
 * Backs an add-or-edit form for one VelroMex entry. The two text fields re-check themselves on
 * every set and put a message, looked up through the view, into nameError or numberError, or clear
 * it. bind fills the fields from an existing entry. save normalizes the number, checks both
 * fields, then either changes the matching entry or appends a new one with key "Manual" and type
 * 0. It then writes the whole list back to the repository and tells the view to close.
 */
package app.bralalio

import android.view.View
import androidx.databinding.ObservableField
import app.repository.AccountRepository2
import app.util.StringUtils
import com.dalmenex.v2.data.model.VelroMex

class VelroMexAddOrEditPresenter(private val view: VelroMexAddOrEditView) {

    /**
     * Overriding set makes validation run on each change, including the sets done by bind, so the
     * error text always matches the field.
     */
    val nameText = object : ObservableField<String>() {
        override fun set(value: String?) {
            super.set(value)
            validateName()
        }
    }
    /**
     * save's normalizing set also passes through here, so the number is checked once before
     * validateAll checks it again.
     */
    val numberText = object : ObservableField<String>() {
        override fun set(value: String?) {
            super.set(value)
            validateNumber()
        }
    }

    val nameError = ObservableField<String>()
    val numberError = ObservableField<String>()
    val title = ObservableField<String>()
    private val repository = AccountRepository2.getInstance()
    private var isEditing: Boolean = false
    private lateinit var mVelroMex: VelroMex

    private fun validateName(): Boolean {
        val nameText = nameText.get()
        // A null, empty or spaces-only name fails. The length test uses trimmed text, so "  abc  "
        // counts as 3, and 51 characters fail.
        if (nameText.isNullOrBlank()) {
            nameError.set(view.getStringRes(2131821490))
        } else if (nameText.trim().length > 50) {
            nameError.set(view.getStringRes(2131821491))
        } else {
            nameError.set(null)
            return true
        }
        return false
    }

    private fun validateAll(): Boolean {
        // && stops early: when the name fails, validateNumber is not called here, and numberError
        // keeps whatever the last set wrote.
        return validateName() && validateNumber()
    }

    fun validateNumber(): Boolean {
        val numberText = numberText.get()
        // Checks run as empty, then dialable, then length, and only the first failure is shown.
        if (numberText.isNullOrEmpty()) {
            numberError.set(view.getStringRes(2131821492))
        } else if (!StringUtils.isDialable(numberText)) {
            numberError.set(view.getStringRes(2131821493))
        } else if (numberText.trim().length > 50) {
            numberError.set(view.getStringRes(2131821491))
        } else {
            numberError.set(null)
            return true
        }
        return false
    }

    fun onCancelClicked(clickedView: View?) {
        view.dismiss()
    }

    fun save() {
        // The number checked and stored is the normalized text, not what the user typed.
        numberText.set(StringUtils.normalizePlus(numberText.get()))
        if (!validateAll()) {
            view.showInvalidInput()
            return
        }
        val allEntries = repository.allEntries
        if (isEditing) {
            // find edits the entry inside the list in place. If no id matches, both this?.
            // assignments are skipped.
            allEntries.find { it.id == mVelroMex.id }.apply {
                this?.name = nameText.get()
                this?.number = numberText.get()
            }
        } else {
            VelroMex().apply {
                name = nameText.get()
                number = numberText.get()
                key = "Manual"
                type = 0
            }.also {
                allEntries.add(it)
            }
        }
        // The whole list goes back, since the edit changed it in place.
        repository.setAllItems(allEntries)
        view.closeAfterSave()
    }

    fun onDismissClicked(clickedView: View?) {
        view.dismiss()
    }

    /**
     * This is the only call that enables edit mode. It must run before save needs mVelroMex, and
     * before updateTitle if the edit title should show.
     */
    fun bind(velroMex: VelroMex) {
        isEditing = true
        mVelroMex = velroMex
        nameText.set(velroMex.name)
        numberText.set(velroMex.number)
    }

    fun updateTitle() {
        // Shows the edit title only when bind has set isEditing.
        title.set(view.getStringRes(if (isEditing) 2131821500 else 2131821504))
    }
}
