package app.auth.request;

import com.dalmenex.v2.data.source.remote.request.BaseRequest;

import t6.a_2;
import t6.c_2;

/**
 * Base for the auth requests here. Holds device id, Intune flag and MDM auth code; strings stay
 * null and intuneEnabled false until set.
 */
public class DeviceRequest extends BaseRequest
{

    public DeviceRequest()
    {
    }

    @a_2
    @c_2("deviceId")
    private String deviceId;


    @a_2
    @c_2("intuneEnabled")
    private boolean intuneEnabled;

    @a_2
    @c_2("mdmAuthCode")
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
