/*
 * Holds one label string. The field lacks @Expose, so it is filled only when Gson does not require
 * that annotation.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class PasyncLabelResponse {
    @SerializedName("iosPasyncLabel")
    private String iosPasyncLabel;

    public String getIosPasyncLabel() {
        return iosPasyncLabel;
    }
}
