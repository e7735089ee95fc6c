/*
 * Shared base for results whose JSON carries result and reason. The fields are protected so that
 * subclass toString methods can print them.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultBase {
    @Expose
    @SerializedName("result")
    protected boolean result;

    @Expose
    @SerializedName("reason")
    protected String reason;
}
