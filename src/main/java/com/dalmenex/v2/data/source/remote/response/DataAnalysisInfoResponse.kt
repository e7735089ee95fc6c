package com.dalmenex.v2.data.source.remote.response

import t6.a_2
import t6.c_2

/**
 * This class does not implement Parcelable, so it is not written to a Parcel.
 */
data class DataAnalysisInfoResponse(
    @a_2
    @c_2("pseudonymizedUserId")
    val pseudonymizedUserId : String
)
