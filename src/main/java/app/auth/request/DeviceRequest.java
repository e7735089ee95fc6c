/*
 * Base request body for the authentication requests in this package, each of which inherits the
 * device id, the boolean flag and the mdm auth code under their @SerializedName keys. The fields
 * are private and filled only through the setters, and the boolean stays false until it is set.
 */
package app.auth.request;

import com.dalmenex.v2.data.source.remote.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRequest extends BaseRequest
{

    public DeviceRequest()
    {
    }

    @Expose
    @SerializedName("deviceId")
    private String deviceId;


    @Expose
    @SerializedName("intuneEnabled")
    private boolean intuneEnabled;

    @Expose
    @SerializedName("mdmAuthCode")
    private String mdmAuthCode;

    public void setDeviceId(final String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setIntuneEnabled(final boolean intuneEnabled)
    {
        this.intuneEnabled = intuneEnabled;
    }

    public void setMdmAuthCode(final String mdmAuthCode)
    {
        this.mdmAuthCode = mdmAuthCode;
    }
}
