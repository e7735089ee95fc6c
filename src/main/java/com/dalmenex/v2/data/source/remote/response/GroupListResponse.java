/*
 * Wraps the groups array of a reply as a list of ContactGroup. The getter returns it as parsed, or
 * null if the key is absent.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.ContactGroup;

import java.util.List;

public class GroupListResponse {

    @Expose
    @SerializedName("groups")
    private List<ContactGroup> groupList;

    public GroupListResponse() {
    }

    public List<ContactGroup> getGroupList() {
        return groupList;
    }
}
