/*
 * Request body with a name and a sort score, both strings, which Gson serializes as name and
 * sortScore; unset fields stay null.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactNameRequest extends BaseRequest {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("sortScore")
    @Expose
    private String sortScore;

    public void setName(String name) {
        this.name = name;
    }

    public void setSortScore(String sortScore) {
        this.sortScore = sortScore;
    }
}
