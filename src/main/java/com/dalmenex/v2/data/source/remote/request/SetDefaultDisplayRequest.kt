/*
 * Holds a display type and division ids under the JSON names dispType and divisionIds; unlike the
 * other requests here, it is not Parcelable.
 */
package com.dalmenex.v2.data.source.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetDefaultDisplayRequest(
    @Expose
    @SerializedName("dispType")
    private val displayType: String,
    @Expose
    @SerializedName("divisionIds")
    private val divisionIds: List<Long>,
)
