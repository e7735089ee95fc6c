/*
 * A contact-detail row that inflates its layout with data binding and hands itself to that layout,
 * which reads the five observable fields. The observable setters each write one observable, and
 * data binding then updates the views. setIsMultiLine does not go through the observables: it
 * changes the label and value TextViews directly, and its effect is not kept in any field.
 */
package com.dalmenex.v2.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.binding.ContactDetailItemBinding
import com.dalmenex.v2.R

class ItemContactDetailMultiData(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Assigned during init, before any setter can run, so setIsMultiLine can use it.
     */
    private lateinit var binding: ContactDetailItemBinding
    val obsTitle: ObservableField<String> = ObservableField()
    val obsData: ObservableField<String> = ObservableField()
    val obsSecondData: ObservableField<String> = ObservableField()
    val obsIsHideDivider: ObservableBoolean = ObservableBoolean()
    val obsIsBlue: ObservableBoolean = ObservableBoolean()

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_contact_detail_multi_data, this, true)
        // Passes this view to the layout so its expressions can read the observables declared
        // above.
        binding.setData(this)
    }

    fun setIsBlue(isBlue: Boolean) {
        obsIsBlue.set(isBlue)
    }

    fun setIsHideDivider(isHideDivider: Boolean) {
        obsIsHideDivider.set(isHideDivider)
    }

    /**
     * True lifts the line limit and removes ellipsizing; false cuts both texts to one line ending
     * in an ellipsis.
     */
    fun setIsMultiLine(isMultiLine: Boolean) {
        if (isMultiLine) {
            binding.label.maxLines = Int.MAX_VALUE
            binding.label.ellipsize = null
            binding.value.maxLines = Int.MAX_VALUE
            binding.value.ellipsize = null
        } else {
            binding.label.maxLines = 1
            binding.label.ellipsize = TextUtils.TruncateAt.END
            binding.value.maxLines = 1
            binding.value.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Null is passed straight to the observable; how the layout shows it depends on its binding
     * expressions.
     */
    fun setTextData(textData: String?) {
        obsData.set(textData)
    }

    fun setTextSecondData(textData: String?) {
        obsSecondData.set(textData)
    }

    fun setTextTitle(title: String?) {
        obsTitle.set(title)
    }

}
