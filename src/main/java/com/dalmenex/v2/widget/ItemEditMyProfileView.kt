/*
 * A profile-edit row that shows a title and a value through data binding and reports taps on its
 * edit image to a listener. Both constructors inflate the same layout. In the layout editor they
 * use plain inflation instead, which leaves binding unassigned and the observables unbound.
 */
package com.dalmenex.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.ui.binding.ItemEditMyProfileBinding
import com.dalmenex.v2.R

class ItemEditMyProfileView : ConstraintLayout {

    //region *** Properties:  ***
    private lateinit var binding: ItemEditMyProfileBinding

    //for data binding
    val columnTitle = ObservableField("")
    /**
     * Both observables start as empty strings, so the layout has a non-null value before any
     * setter runs.
     */
    val columnData = ObservableField("")

    /**
     * When null, taps on the edit image are ignored.
     */
    var onEditItemListener : EditItemListener? = null
    //endregion

    //region *** Constructors:  ***
    constructor(context: Context) : super(context) {
        // Plain inflation here lets the layout editor render the row without data binding.
        if (isInEditMode) {
            View.inflate(context, R.layout.item_edit_my_profile_view, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_edit_my_profile_view, this, true)
            binding.setItemView(this)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            View.inflate(context, R.layout.item_edit_my_profile_view, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_edit_my_profile_view, this, true)
            binding.setItemView(this)
        }
    }

    //endregion

    //region *** Functions:  ***
    //for data binding
    fun setColumnData(value: String) {
        columnData.set(value)
    }

    fun setColumnTitle(value: String) {
        columnTitle.set(value)
    }

    /**
     * Sends this row's own id, not the id of the clicked view, so one listener can tell several
     * rows apart; clicks on views other than the edit image are ignored.
     */
    fun onViewClicked(view: View) {
        if (view.id == R.id.edit_image) {
            onEditItemListener?.onEditItem(id)
        }
    }
    //endregion

    interface EditItemListener {
        /**
         * Receives the id of the row whose edit image was tapped.
         */
        fun onEditItem(columnId: Int)
    }

}
