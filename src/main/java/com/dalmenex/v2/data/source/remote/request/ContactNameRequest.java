package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

/**
 * Sends name together with sortScore, which is carried as a string rather than a number.
 */
public class ContactNameRequest extends BaseRequest {

    @JsonKey("name")
    @Exposed
    private String name;

    @JsonKey("sortScore")
    @Exposed
    private String sortScore;

    public void setName(String name) {
        this.name = name;
    }

    public void setSortScore(String sortScore) {
        this.sortScore = sortScore;
    }
}
