/*
 * Request body that adds an access token, under the JSON key accessToken, to the device fields
 * inherited from DeviceRequest.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessTokenRequest extends DeviceRequest
{

    public AccessTokenRequest()
    {
    }

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    public void setAccessToken(final String accessToken)
    {
        this.accessToken = accessToken;
    }
}
