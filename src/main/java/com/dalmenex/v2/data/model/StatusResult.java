/*
 * Id and status pair read from JSON by Gson, or built and changed directly through its constructor
 * and setters.
 */
package com.dalmenex.v2.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResult {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("status")
    private int status;

    public StatusResult() {
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Builds a result without Gson, as from local values.
     */
    public StatusResult(int id, int status) {
        this.id = id;
        this.status = status;
    }
}
