package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

/**
 * Carries one label string under iosPasyncLabel and does not extend BaseRequest.
 */
public class PasyncLabelRequest {
    @JsonKey("iosPasyncLabel")
    @Exposed
    private String iosPasyncLabel;

    public void setIosPasyncLabel(String iosPasyncLabel) {
        this.iosPasyncLabel = iosPasyncLabel;
    }
}
