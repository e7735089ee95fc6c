/*
 * Summarises a bulk request as Gson reads it: a state string, success and fail counts, and the ids
 * that failed. The counts default to 0 and the id list to null when their keys are missing.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkOperationResponse {

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("successCount")
    private int successCount;

    @Expose
    @SerializedName("failCount")
    private int failCount;

    @Expose
    @SerializedName("failIds")
    private List<String> failIds;

    public int getFailCount() {
        return failCount;
    }

    public List<String> getFailIds() {
        return failIds;
    }

    public String getState() {
        return state;
    }

    public int getSuccessCount() {
        return successCount;
    }
}
