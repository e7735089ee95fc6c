/*
 * Maps a reason string and a result flag from JSON into private fields that have no getters.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReasonResultResponse {
    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("result")
    private boolean result;
}
