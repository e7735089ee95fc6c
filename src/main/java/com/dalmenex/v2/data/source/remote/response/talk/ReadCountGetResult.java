/*
 * Gson target for a single readCount value, exposed through a getter and toString.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadCountGetResult {
    @Expose
    @SerializedName("readCount")
    private int readCount;

    /**
     * Returns 0 when the response has no readCount, because the field is primitive.
     */
    public int getReadCount() {
        return readCount;
    }

    @Override
    public String toString() {
        return "ReadCountGetResult{" +
                "readCount=" + readCount +
                '}';
    }
}
