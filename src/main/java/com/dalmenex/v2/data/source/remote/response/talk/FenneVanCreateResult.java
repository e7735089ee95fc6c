package com.dalmenex.v2.data.source.remote.response.talk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FenneVanCreateResult {
    @Expose
    @SerializedName("fenneVanId")
    private long fenneVanId;

    /**
     * Returns 0 when the response carried no fenneVanId, since the field is primitive.
     */
    public long getFenneVanId() {
        return fenneVanId;
    }

    @Override
    public String toString() {
        return "FenneVanCreateResult{" +
                "fenneVanId=" + fenneVanId +
                '}';
    }
}
