package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

import java.util.List;

/**
 * Sends the group IDs as a JSON array under groupIds.
 */
public class GroupIdsRequest extends BaseRequest {

    @JsonKey("groupIds")
    @Exposed
    private List<Long> groupIds;

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }
}
