/*
 * Maps a result flag, a reason and an error code from JSON into private fields that have no
 * accessors.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorReasonResponse {
    @Expose
    @SerializedName("result")
    private boolean result;

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("errorCode")
    private String errorCode;
}
