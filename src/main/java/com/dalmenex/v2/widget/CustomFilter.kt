/*
 * A filter bar, hidden at creation, that inflates its layout with data binding and hands itself to
 * that layout. Taps on the root, the actions area and the result area each run their own handler
 * here, and two of those handlers log analytics events. registeredPerson holds the chosen user; a
 * RegisteredPersonListener built with this view is registered on it, so clearing it from the
 * actions area also reaches that callback.
 */
package com.dalmenex.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.ui.binding.FilterBaseBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.RegisteredUser

class CustomFilter(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val registeredPerson: ObservableField<RegisteredUser> = ObservableField()

    var binding: FilterBaseBinding
    /**
     * Must be assigned before the root layout is tapped; otherwise reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customFilterListener: CustomFilterListener

    interface CustomFilterListener {
        fun onRegisterClick()
        fun onPersonRegistered(registeredPerson: RegisteredUser?)
    }

    init {
        // Starts hidden; the owner has to make it visible, and a tap on the result area hides it
        // again.
        visibility = View.GONE
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_filter, this, true)
        binding.setFilter(this@CustomFilter)
        binding.rootLayout.setOnClickListener {
            customFilterListener.onRegisterClick()
            AnalyticsLogManager.log(AnalyticsEvent.ClickRegisterSharedContactsAtFilterButton)
        }
        // Registered after inflation so the callback is in place before any tap can set the value
        // to null.
        registeredPerson.addOnPropertyChangedCallback(RegisteredPersonListener(this))
        binding.actionsLayout.setOnClickListener {
            registeredPerson.set(null)
            AnalyticsLogManager.log(AnalyticsEvent.ClickCancelButtonSharedContactsAtFilterButton)
        }
        binding.resultLayout.setOnClickListener {
            visibility = GONE
        }
    }
}
