package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

public class CallSettingRequest {

    @JsonKey("destNumber")
    @Exposed
    private String destNumber;

    @JsonKey("callBackNumber")
    @Exposed
    private String callBackNumber;

    public CallSettingRequest() {
    }

    /**
     * The fields cross over: info's number becomes callBackNumber and its dialNumber becomes
     * destNumber.
     */
    public CallSettingRequest(DialNumberInfo info) {
        this.callBackNumber = info.getNumber();
        this.destNumber = info.getDialNumber();
    }
}
