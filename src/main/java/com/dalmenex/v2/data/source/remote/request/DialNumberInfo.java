/*
 * Gson-mapped pair of a dialNumber and a number with getters and setters; CallSettingRequest
 * copies number into callBackNumber and dialNumber into destNumber.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DialNumberInfo {
    @SerializedName("dialNumber")
    @Expose
    private String dialNumber;
    @SerializedName("number")
    @Expose
    private String number;

    public String getDialNumber() {
        return dialNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setDialNumber(String dialNumber) {
        this.dialNumber = dialNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
