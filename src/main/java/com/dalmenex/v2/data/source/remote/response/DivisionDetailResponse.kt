/*
 * Models a division's detail as Gson reads it from JSON, including its chain of parent divisions.
 * Unlike the other responses in this package, it has no Parcel support and is a plain data holder.
 */
package com.dalmenex.v2.data.source.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DivisionDetailResponse(
    @Expose
    @SerializedName("divisionId")
    val divisionId : Long,
    @Expose
    @SerializedName("divisionName")
    val divisionName : String,
    @Expose
    @SerializedName("divisionNameKana")
    val divisionNameKana : String,
    @Expose
    @SerializedName("divisionPhoneNum")
    val divisionPhoneNum : String,
    @Expose
    @SerializedName("divisionUrl")
    val divisionUrl : String,
    @Expose
    @SerializedName("parentDivisions")
    val parentDivisions : List<ParentDivisionResponse>
)
{
    /**
     * Each parent carries only an ID, a name and a kana name, so the nested objects under
     * "parentDivisions" map here without a phone number or URL.
     */
    data class ParentDivisionResponse(
        @Expose
        @SerializedName("divisionId")
        val divisionId : Long,
        @Expose
        @SerializedName("divisionName")
        val divisionName : String,
        @Expose
        @SerializedName("divisionNameKana")
        val divisionNameKana : String
    )
}
