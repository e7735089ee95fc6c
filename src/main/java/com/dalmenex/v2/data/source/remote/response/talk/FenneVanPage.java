/*
 * Gson fills one page of FenneVan items and the next flag. Both getters return the fields as
 * stored, so talkRooms is null when the JSON omits it.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import app.talk.FenneVan;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FenneVanPage {
    @Expose
    @SerializedName("talkRooms")
    private List<FenneVan> talkRooms;
    @Expose
    @SerializedName("next")
    private boolean next;

    public List<FenneVan> getTalkRooms() {
        return talkRooms;
    }

    public boolean getNext() {
        return next;
    }
}
