/*
 * Holds per-row display state for a message: visibility, editing and loading flags, position and
 * sort order, text fields such as title and label, the row type and the download flag. It is plain
 * mutable data with no Gson or Parcelable support, so it exists only in memory. TalkMessage
 * creates one lazily in getState and does not write it to a parcel, so this state is rebuilt after
 * any parcel round trip.
 */
package app.talk;

public class MessageState {
    /**
     * A new state starts not deleted and enabled. The other flags start false, the ints start at 0
     * and the strings start null.
     */
    private boolean deleted = false;
    private boolean enabled = true;
    private boolean expanded = false;
    private boolean hidden;
    private boolean editing;
    private boolean loading;
    /**
     * position and sortOrder are independent values, and nothing in this class keeps them in step.
     */
    private int position;
    private int sortOrder;
    private int priority;
    private String subtitle;
    private String title;
    private String label;
    private String description;
    private String url;
    private String iconUrl;
    /**
     * The row type FenneVanPresenterImpl sets: 1xx for others' messages, 2xx for own ones
     * (x01 text, x02 image, x03 contact, x04 file, x05 removed).
     */
    private int type;
    /**
     * False for a file or image still being sent from this device.
     */
    private boolean downloaded;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() { return this.iconUrl; }

    public String getTitle() {
        return title;
    }

    public String getDescription() { return this.description; }

    public int getPosition() { return this.position; }
    public int getSortOrder() { return this.sortOrder; }

    public int getPriority() {
        return priority;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isEnabled() { return this.enabled; }
    public boolean isDeleted() { return this.deleted; }
    public boolean isLoading() { return this.loading; }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getType() { return this.type; }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to false for a new state, so callers that read it must set it explicitly.
     */
    public boolean isDownloaded() { return this.downloaded; }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
