package com.dalmenex.v2.data.source.remote.response

import t6.a_2
import t6.c_2

data class DivisionDetailResponse(
    @a_2
    @c_2("divisionId")
    val divisionId : Long,
    @a_2
    @c_2("divisionName")
    val divisionName : String,
    @a_2
    @c_2("divisionNameKana")
    val divisionNameKana : String,
    @a_2
    @c_2("divisionPhoneNum")
    val divisionPhoneNum : String,
    @a_2
    @c_2("divisionUrl")
    val divisionUrl : String,
    @a_2
    @c_2("parentDivisions")
    val parentDivisions : List<ParentDivisionResponse>
)
{
    /**
     * An entry holds only an id and names, without the phone number or URL of the outer division.
     */
    data class ParentDivisionResponse(
        @a_2
        @c_2("divisionId")
        val divisionId : Long,
        @a_2
        @c_2("divisionName")
        val divisionName : String,
        @a_2
        @c_2("divisionNameKana")
        val divisionNameKana : String
    )
}
