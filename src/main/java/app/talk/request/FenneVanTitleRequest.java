package app.talk.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH gotalk/room/{fenneVanId}/title: the new room title.
 */
public class FenneVanTitleRequest {

    @Expose
    @SerializedName("title")
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
