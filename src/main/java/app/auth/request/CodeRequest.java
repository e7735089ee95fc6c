package app.auth.request;

import t6.a_2;
import t6.c_2;

/**
 * Carries account id and code. NonceRequest extends it with a nonce.
 */
public class CodeRequest extends DeviceRequest
{

    public CodeRequest()
    {
    }

    @a_2
    @c_2("accountId")
    private String accountId;

    @a_2
    @c_2("code")
    private String code;

    public void setAccountId(final String accountId)
    {
        this.accountId = accountId;
    }

    public void setCode(final String code)
    {
        this.code = code;
    }
}
