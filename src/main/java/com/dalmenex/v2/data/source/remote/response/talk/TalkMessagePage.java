package com.dalmenex.v2.data.source.remote.response.talk;

import app.talk.TalkMessage;

import java.util.ArrayList;
import java.util.List;

import t6.a_2;
import t6.c_2;

public class TalkMessagePage {
    @a_2
    @c_2("olderTalkMessages")
    private List<TalkMessage> olderTalkMessages;
    @a_2
    @c_2("newerTalkMessages")
    private List<TalkMessage> newerTalkMessages;
    @a_2
    @c_2("next")
    private boolean next;


    /**
     * Older messages win when both lists are non-empty, and newer ones are used only otherwise.
     * Never returns null: when both lists are null or empty it returns a fresh empty list.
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
