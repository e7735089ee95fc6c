/*
 * Request body whose only field, accountId, Gson writes under that JSON name; it is set through
 * the single setter.
 */
package com.dalmenex.v2.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountRequest extends BaseRequest {

    @SerializedName("accountId")
    @Expose
    private String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
