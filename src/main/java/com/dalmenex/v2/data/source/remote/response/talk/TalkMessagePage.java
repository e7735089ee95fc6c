/*
 * Gson target for a message page that may carry older messages, newer messages and a next flag.
 * getTalkMessages reduces the two lists to one.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import app.talk.TalkMessage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TalkMessagePage {
    @Expose
    @SerializedName("olderTalkMessages")
    private List<TalkMessage> olderTalkMessages;
    @Expose
    @SerializedName("newerTalkMessages")
    private List<TalkMessage> newerTalkMessages;
    @Expose
    @SerializedName("next")
    private boolean next;


    /**
     * Older messages take precedence: if both lists are non-empty, the newer ones are not
     * returned. When both are null or empty, a fresh empty list is returned, so callers never
     * receive null.
     */
    public List<TalkMessage> getTalkMessages() {
        if (olderTalkMessages != null && olderTalkMessages.size() != 0) {
            return olderTalkMessages;
        }
        if (newerTalkMessages != null && newerTalkMessages.size() != 0) {
            return newerTalkMessages;
        }
        return new ArrayList<>();
    }

    public boolean getNext() {
        return next;
    }
}
