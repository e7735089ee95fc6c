/*
 * Reads a single sortScore integer from JSON. The getter returns 0 when the key is missing.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SortScoreResponse {
    @Expose
    @SerializedName("sortScore")
    private int sortScore;

    public int getSortScore() {
        return sortScore;
    }
}
