package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

import java.util.List;

/**
 * Sends the contact IDs under contactIds and a list of boolean flags under trimmedFlags.
 */
public class TrimmedContactsRequest extends BaseRequest {

    @JsonKey("contactIds")
    @Exposed
    private List<Long> contactIds;

    @JsonKey("trimmedFlags")
    @Exposed
    private List<Boolean> trimmedFlags;

    public void setContactIds(List<Long> contactIds) {
        this.contactIds = contactIds;
    }
}
