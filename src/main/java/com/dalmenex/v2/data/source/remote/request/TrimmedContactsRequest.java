/*
 * Request body sending contact ids alongside a list of trimmed flags as two separate JSON arrays,
 * contactIds and trimmedFlags; nothing here checks that both lists have the same length.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrimmedContactsRequest extends BaseRequest {

    @SerializedName("contactIds")
    @Expose
    private List<Long> contactIds;

    @SerializedName("trimmedFlags")
    @Expose
    private List<Boolean> trimmedFlags;

    public void setContactIds(List<Long> contactIds) {
        this.contactIds = contactIds;
    }

    public void setTrimmedFlags(List<Boolean> trimmedFlags) {
        this.trimmedFlags = trimmedFlags;
    }
}
