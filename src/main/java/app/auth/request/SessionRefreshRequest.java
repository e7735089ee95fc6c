package app.auth.request;

import t6.a_2;
import t6.c_2;

/**
 * Has the same three fields as LoginRequest on top of the device fields. Unset ones stay null.
 */
public class SessionRefreshRequest extends DeviceRequest
{

    public SessionRefreshRequest()
    {
    }

    @a_2
    @c_2("accountId")
    private String accountId;

    @a_2
    @c_2("password")
    private String password;

    @a_2
    @c_2("refreshToken")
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
