package com.dalmenex.v2.data.source.remote.response.talk;

import t6.a_2;
import t6.c_2;

public class FavoriteRoomAddResult {
    /**
     * The key is spelled talkFavoritId and must match the response exactly.
     */
    @a_2
    @c_2("talkFavoritId")
    private long talkFavoritId;

    @Override
    public String toString() {
        return "FavoriteRoomAddResult{" +
                "talkFavoritId=" + talkFavoritId +
                '}';
    }
}
