package com.dalmenex.v2.data.source.remote.response.talk;

import app.talk.Participant;

import java.util.List;

import t6.a_2;
import t6.c_2;

public class TalkParticipantPage {
    @a_2
    @c_2("participants")
    private List<Participant> participantList;
    @a_2
    @c_2("next")
    private boolean next;

    /**
     * Returns the list as parsed, so it is null if the field was never filled.
     */
    public List<Participant> getParticipants() {
        return participantList;
    }

    public boolean getNext() {
        return next;
    }
}
