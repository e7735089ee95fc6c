/*
 * Holds call-forward settings read by Gson: the destination number, an enable flag and an error
 * code.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallForwardResponse {
    /**
     * Starts as true. Gson builds the object through the implicit no-arg constructor, so the flag
     * stays true unless the JSON sends result.
     */
    @Expose
    @SerializedName("result")
    protected boolean result = true;

    @Expose
    @SerializedName("errorCode")
    protected String errorCode;

    @Expose
    @SerializedName("destNumber")
    private String destNumber;

    @Expose
    @SerializedName("enable")
    private boolean enable;

    public String getDestNumber() {
        return destNumber;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public boolean getEnable() {
        return enable;
    }

    public boolean getResult() {
        return result;
    }
}
