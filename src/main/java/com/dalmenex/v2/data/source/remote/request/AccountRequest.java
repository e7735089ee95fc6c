package com.dalmenex.v2.data.source.remote.request;

import json.Exposed;
import json.JsonKey;

/**
 * Request body carrying a single value under the JSON key accountId.
 */
public class AccountRequest extends BaseRequest {

    @JsonKey("accountId")
    @Exposed
    private String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
