/*
 * Holds one batch of DownloadContact entries and a hasMore flag from the server. hasMore reads
 * false when its key is missing, and the list stays null.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.DownloadContact;

import java.util.List;

public class ContactDownloadResponse {

    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    @Expose
    @SerializedName("contacts")
    private List<DownloadContact> downloadContactList;

    public List<DownloadContact> getDownloadContactList() {
        return downloadContactList;
    }

    public boolean getHasMore() {
        return hasMore;
    }
}
