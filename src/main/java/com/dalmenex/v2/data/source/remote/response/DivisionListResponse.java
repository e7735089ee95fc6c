/*
 * Holds a list of divisions read by Gson, along with an lbcCode, a company name and a next flag.
 * Getters cover only the list and the flag, which reads false when absent.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.Division;

import java.util.List;

public class DivisionListResponse {
    @Expose
    @SerializedName("lbcCode")
    private String lbcCode;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("divisions")
    private List<Division> departmentsList;

    @Expose
    @SerializedName("next")
    private boolean next;

    public List<Division> getDepartmentsList() {
        return departmentsList;
    }

    public boolean getNext() {
        return next;
    }

}
