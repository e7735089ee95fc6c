package com.dalmenex.v2.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One download of the internal contacts into the phone, kept as JSON in the preferences: the
 * device group id, the folder name, the number of contacts written and when.
 */
data class InternalContacts(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("contactCount") val contactCount: Int,
    @Expose @SerializedName("timeSave") val timeSave: String
)
