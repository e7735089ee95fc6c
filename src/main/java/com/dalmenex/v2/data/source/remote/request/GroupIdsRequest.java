/*
 * Request body holding a list of group ids, serialized by Gson as groupIds and set through
 * setGroupIds.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupIdsRequest extends BaseRequest {

    @SerializedName("groupIds")
    @Expose
    private List<Long> groupIds;

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }
}
