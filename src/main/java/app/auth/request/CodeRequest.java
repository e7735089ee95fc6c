/*
 * Request body carrying an account id and a code alongside the inherited device fields, all
 * written into one JSON object under their @SerializedName keys.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeRequest extends DeviceRequest
{

    public CodeRequest()
    {
    }

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("code")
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
