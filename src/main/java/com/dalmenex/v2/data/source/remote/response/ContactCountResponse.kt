/*
 * Holds the contact count that Gson reads from the "contactCount" JSON field.
 */
package com.dalmenex.v2.data.source.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactCountResponse(
    @Expose
    @SerializedName("contactCount")
    val contactCount : Int
)
