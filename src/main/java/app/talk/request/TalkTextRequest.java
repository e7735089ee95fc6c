package app.talk.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of gotalk/room/{fenneVanId}/message/sendText: the message text as typed.
 */
public class TalkTextRequest {

    @Expose
    @SerializedName("message")
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
