/*
 * Request body with one string, iosPasyncLabel; unlike most requests here, it does not extend
 * BaseRequest.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasyncLabelRequest {
    @SerializedName("iosPasyncLabel")
    @Expose
    private String iosPasyncLabel;

    public void setIosPasyncLabel(String iosPasyncLabel) {
        this.iosPasyncLabel = iosPasyncLabel;
    }
}
