/*
 * Extends the account-id-and-code request with a nonce, so one body carries the device, account,
 * code and nonce keys.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonceRequest extends CodeRequest
{

    public NonceRequest()
    {
    }

    @Expose
    @SerializedName("nonce")
    private String nonce;

    public void setNonce(final String nonce)
    {
        this.nonce = nonce;
    }
}
