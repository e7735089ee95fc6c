package profilelist;

/**
 * What the profile rows of a list bind to.
 */
public final class ProfileList {

    private ProfileList() {
    }

    public interface ProfileHandler {
    }
}
