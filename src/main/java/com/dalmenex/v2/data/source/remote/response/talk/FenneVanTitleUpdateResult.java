/*
 * Holds the fenneVanId from a title-update response. Only toString reads it, and it stays 0 when
 * the JSON omits it.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FenneVanTitleUpdateResult {
    @Expose
    @SerializedName("fenneVanId")
    private long fenneVanId;

    @Override
    public String toString() {
        return "FenneVanTitleUpdateResult{" +
                "fenneVanId=" + fenneVanId +
                '}';
    }
}
