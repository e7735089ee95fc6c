package com.dalmenex.v2.widget

import androidx.databinding.Observable

import com.dalmenex.v2.data.model.RegisteredUser

class RegisteredPersonListener internal constructor(private val customFilter: CustomFilter) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Null when the person is cleared. The sender and propertyId are ignored.
        customFilter.customFilterListener
            .onPersonRegistered(customFilter.registeredPerson.get() as RegisteredUser?)
    }
}
