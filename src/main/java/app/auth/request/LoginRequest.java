/*
 * Login request body that adds account id, password and refresh token to the inherited device
 * fields; it has the same JSON keys and setters as SessionRefreshRequest, so both produce bodies
 * of the same shape.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest extends DeviceRequest
{

    public LoginRequest()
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
