/*
 * Gson request body pairing a destination number with a callback number, filled from a
 * DialNumberInfo.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallSettingRequest {

    @SerializedName("destNumber")
    @Expose
    private String destNumber;

    @SerializedName("callBackNumber")
    @Expose
    private String callBackNumber;

    public CallSettingRequest() {
    }

    /**
     * The info's number becomes callBackNumber and its dialNumber becomes destNumber; the
     * no-argument constructor leaves both null.
     */
    public CallSettingRequest(DialNumberInfo info) {
        this.callBackNumber = info.getNumber();
        this.destNumber = info.getDialNumber();
    }
}
