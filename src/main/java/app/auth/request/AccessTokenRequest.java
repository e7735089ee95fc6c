package app.auth.request;

import t6.a_2;
import t6.c_2;

/**
 * Sends an access token together with the inherited device fields.
 */
public class AccessTokenRequest extends DeviceRequest
{

    public AccessTokenRequest()
    {
    }

    @a_2
    @c_2("accessToken")
    private String accessToken;

    public void setAccessToken(final String accessToken)
    {
        this.accessToken = accessToken;
    }
}
