/*
 * Displays two point values as strings. The view inflates item_thanks_point through data binding
 * and registers itself as the layout's thanksPoint. The layout then reads getPoint and giftPoint,
 * which the two setters update, and null is accepted. In edit mode the layout is inflated without
 * binding.
 */
package com.dalmenex.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.dalmenex.v2.R

import app.ui.binding.ThanksPointBinding

class ItemThanksPoint : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, R.layout.item_thanks_point, this)
        } else {
            bindLayout()
        }
    }

    /**
     * Set only by bindLayout, which the constructor skips in edit mode.
     */
    private lateinit var binding: ThanksPointBinding

    private fun bindLayout() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ThanksPointBinding>(layoutInflater, R.layout.item_thanks_point, this, true)
        binding.setThanksPoint(this)
    }

    val getPoint = ObservableField<String>()
    val giftPoint = ObservableField<String>()

    fun setGetPoint(getPoint: String?) {
        this.getPoint.set(getPoint)
    }

    fun setGiftPoint(giftPoint: String?) {
        this.giftPoint.set(giftPoint)
    }

}
