/*
 * Pairs the talkMessageId and fenneVanId read from one response. Gson fills both, and each stays 0
 * when the JSON omits it.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TalkMessageIdentity {
    @Expose
    @SerializedName("talkMessageId")
    private long talkMessageId;
    @Expose
    @SerializedName("fenneVanId")
    private long fenneVanId;


    public long getTalkMessageId() {
        return talkMessageId;
    }

    public long getFenneVanId() {
        return fenneVanId;
    }
}
