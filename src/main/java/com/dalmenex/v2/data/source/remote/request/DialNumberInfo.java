package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

/**
 * Holds a dialNumber and a number. CallSettingRequest maps them to destNumber and callBackNumber.
 */
public class DialNumberInfo {
    @JsonKey("dialNumber")
    @Exposed
    private String dialNumber;
    @JsonKey("number")
    @Exposed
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
