/*
 * Wraps the contacts array of a download reply as a list of DownloadContact. The getter returns
 * null if the key is absent.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.DownloadContact;

import java.util.List;

public class ContactDownloadItemsResponse {
    @Expose
    @SerializedName("contacts")
    private List<DownloadContact> downloadContactList;

    public List<DownloadContact> getDownloadContactList() {
        return downloadContactList;
    }
}
