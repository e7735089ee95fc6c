/*
 * Holds the talkFavoritId that Gson fills from a favorite-add response. Within this class, only
 * toString reads it.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteRoomAddResult {
    @Expose
    @SerializedName("talkFavoritId")
    private long talkFavoritId;

    @Override
    public String toString() {
        return "FavoriteRoomAddResult{" +
                "talkFavoritId=" + talkFavoritId +
                '}';
    }
}
