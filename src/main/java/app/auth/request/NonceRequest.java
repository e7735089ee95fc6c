package app.auth.request;

import t6.a_2;
import t6.c_2;

/**
 * Adds a nonce to the inherited account id, code and device fields.
 */
public class NonceRequest extends CodeRequest
{

    public NonceRequest()
    {
    }

    @a_2
    @c_2("nonce")
    private String nonce;

    public void setNonce(final String nonce)
    {
        this.nonce = nonce;
    }
}
