package app.auth.request;

import t6.a_2;
import t6.c_2;

/**
 * Login body. Alongside the inherited device fields it holds account id, password and refresh
 * token, each null until set.
 */
public class LoginRequest extends DeviceRequest
{

    public LoginRequest()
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
