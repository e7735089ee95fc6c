package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

import java.util.List;

/**
 * Sends the contact IDs as a JSON array under contactIds.
 */
public class ContactIdsRequest extends BaseRequest {

    @JsonKey("contactIds")
    @Exposed
    private List<Long> contactIds;

    public void setContactIds(List<Long> contactIds) {
        this.contactIds = contactIds;
    }
}
