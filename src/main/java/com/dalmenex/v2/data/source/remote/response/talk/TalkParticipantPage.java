/*
 * One page of participants with a next flag. The JSON key participants maps to participantList,
 * and getParticipants returns it as stored, which is null when absent.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import app.talk.Participant;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TalkParticipantPage {
    @Expose
    @SerializedName("participants")
    private List<Participant> participantList;
    @Expose
    @SerializedName("next")
    private boolean next;

    public List<Participant> getParticipants() {
        return participantList;
    }

    public boolean getNext() {
        return next;
    }
}
