package app.talk.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT fcmToken: the device's FCM token and its platform ("ANDROID").
 */
public class FcmTokenRequest {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("platform")
    private String platform;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
