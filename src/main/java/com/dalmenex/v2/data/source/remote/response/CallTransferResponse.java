/*
 * Holds call-transfer settings read by Gson: the destination number, timeout and transfer mode,
 * all kept as strings, plus an error code.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallTransferResponse {
    /**
     * Defaults to true, so a body with no result key reads as success. Gson keeps this value
     * because the class's no-arg constructor runs before any field is set.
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
    @SerializedName("timeout")
    private String timeout;

    @Expose
    @SerializedName("transferMode")
    private String transferMode;

    public String getDestNumber() {
        return destNumber;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getTransferMode() {
        return transferMode;
    }

    public boolean getResult() {
        return result;
    }
}
