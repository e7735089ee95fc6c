package com.dalmenex.v2.data.source.remote.response

import t6.a_2
import t6.c_2

/**
 * This class holds a single count and is not Parcelable.
 */
class ContactCountResponse(
    @a_2
    @c_2("contactCount")
    val contactCount : Int
)
