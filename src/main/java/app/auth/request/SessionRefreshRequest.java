/*
 * Session refresh request body: account id, password and refresh token sit beside the inherited
 * device fields under their @SerializedName keys. The setters are independent and none checks its
 * argument, so a caller may fill any combination.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionRefreshRequest extends DeviceRequest
{

    public SessionRefreshRequest()
    {
    }

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    public void setAccountId(final String accountId)
    {
        this.accountId = accountId;
    }

    public void setPassword(final String password)
    {
        this.password = password;
    }

    public void setRefreshToken(final String refreshToken)
    {
        this.refreshToken = refreshToken;
    }
}
