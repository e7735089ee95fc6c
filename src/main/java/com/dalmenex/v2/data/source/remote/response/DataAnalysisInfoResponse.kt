/*
 * Carries the pseudonymized user ID that Gson maps from the "pseudonymizedUserId" JSON field.
 */
package com.dalmenex.v2.data.source.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataAnalysisInfoResponse(
    @Expose
    @SerializedName("pseudonymizedUserId")
    val pseudonymizedUserId : String
)
