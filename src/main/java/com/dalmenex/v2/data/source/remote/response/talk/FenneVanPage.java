package com.dalmenex.v2.data.source.remote.response.talk;

import app.talk.FenneVan;

import java.util.List;

import t6.a_2;
import t6.c_2;

public class FenneVanPage {
    @a_2
    @c_2("talkRooms")
    private List<FenneVan> talkRooms;
    @a_2
    @c_2("next")
    private boolean next;

    /**
     * May be null, because unlike TalkMessagePage there is no empty-list fallback here.
     */
    public List<FenneVan> getTalkRooms() {
        return talkRooms;
    }

    public boolean getNext() {
        return next;
    }
}
