/*
 * Base for search replies that carry a search word and a next flag. Subclasses name their item
 * type and add their own list field.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class PagedSearchResponse<T> {
    @Expose
    @SerializedName("word")
    private String word;

    @Expose
    @SerializedName("next")
    private boolean next;

    public boolean getNext() {
        return next;
    }

}
