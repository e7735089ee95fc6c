/*
 * Gson target holding a result flag and a reason string. Only the flag has a getter, and reason is
 * read only by toString.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FcmTokenSendResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("reason")
    private String reason;

    /**
     * Returns false when the response omits result, since the field is primitive.
     */
    public boolean getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return "FcmTokenSendResult{" +
                "result=" + result +
                ", reason='" + reason + '\'' +
                '}';
    }
}
