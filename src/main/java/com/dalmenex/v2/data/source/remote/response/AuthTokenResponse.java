/*
 * Holds the account id, access token, refresh token and API key that Gson reads from the token
 * JSON. Each getter returns its field as parsed, or null when that key was absent.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse {

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
