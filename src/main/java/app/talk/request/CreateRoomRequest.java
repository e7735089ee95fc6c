package app.talk.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of gotalk/room/create, gotalk/room/createGroup and (as AddParticipantRequest) of the
 * participant POST: the contact ids, and the room name for a named group room.
 */
public class CreateRoomRequest {

    @Expose
    @SerializedName("contactIds")
    private List<Long> contactIds;

    @Expose
    @SerializedName("fenneVanName")
    private String fenneVanName;

    public void setContactIds(List<Long> contactIds) {
        this.contactIds = contactIds;
    }

    public void setFenneVanName(String fenneVanName) {
        this.fenneVanName = fenneVanName;
    }

    /**
     * The same ids as setContactIds; some callers name them user ids.
     */
    public List<Long> getUserIds() {
        return contactIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.contactIds = userIds;
    }
}
