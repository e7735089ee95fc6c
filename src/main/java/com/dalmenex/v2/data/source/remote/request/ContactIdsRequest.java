/*
 * Request body holding a list of contact ids, serialized by Gson as contactIds and left null until
 * setContactIds is called.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactIdsRequest extends BaseRequest {

    @SerializedName("contactIds")
    @Expose
    private List<Long> contactIds;

    public void setContactIds(List<Long> contactIds) {
        this.contactIds = contactIds;
    }
}
