package app.util;

import app.repository.ServerRepository;
import app.repository.UserDataRepository;
import com.dalmenex.v2.data.model.ServerVersion;
import com.dalmenex.v2.data.model.UserInfo;

public class ApiVersionHelper {
    /**
     * Process-wide and not persisted. It starts as false on every launch.
     */
    private static boolean sLegacyApi = false;

    public static boolean isLegacyApi() {
        return sLegacyApi;
    }

    public static void setLegacyApi(boolean enabled) {
        sLegacyApi = enabled;
    }

    public static String getCurrentVersion() {
        return sLegacyApi ? "2.0.0" : "3.0.0";
    }

    public static String getDefaultVersion() {
        return pickVersion("3.0.0", "2.0.0");
    }

    public static String getPreferredVersion() {
        return pickVersion("4.0.0", "3.0.0");
    }

    public static String getLegacyVersion() {
        UserInfo user = UserDataRepository.getInstance().getProfile();
        return user.getUseM365ActivityStatus() ? "3.0.0" : "2.0.0";
    }

    public static String getVersionForHome() {
        UserInfo user = UserDataRepository.getInstance().getProfile();
        // Without folder view, every section uses 2.0.0 regardless of server or user settings.
        if (!user.getFolderViewAvailable()) {
            return "2.0.0";
        }
        return pickVersion("4.0.0", "3.0.0");
    }

    public static String getVersionForSection(String sectionId) {
        UserInfo user = UserDataRepository.getInstance().getProfile();
        if (!user.getFolderViewAvailable()) {
            return "2.0.0";
        }
        // A null sectionId throws NullPointerException. Sections "0" and "3" line up with tab
        // positions 0 and 3 in getVersionForTabFeature.
        switch (sectionId) {
            case "all":
            case "0":
            case "groups":
            case "3":
            case "":
                return pickVersion("4.0.0", "3.0.0");
            default:
                return "3.0.0";
        }
    }

    public static String getVersionForTab(int tabPosition) {
        if (tabPosition == 0) {
            // For tab 0, server support for API v4 returns 4.0.0 without checking the user's
            // settings. Every other tab gets 2.0.0.
            ServerVersion sv = (ServerVersion) ServerRepository.Companion.getInstance().getServerVersionFlow().getValue();
            if (sv != null && sv.getVersion() != null) {
                if (AppVersionChecker.Companion.isAtLeast157(sv.getVersion())) {
                    return "4.0.0";
                }
            }
            return pickVersion("3.0.0", "2.0.0");
        }
        return "2.0.0";
    }

    public static String getVersionForTabFeature(int tabPosition) {
        UserInfo user = UserDataRepository.getInstance().getProfile();
        if (!user.getFolderViewAvailable()) {
            return "2.0.0";
        }
        if (tabPosition == 0 || tabPosition == 3) {
            return pickVersion("4.0.0", "3.0.0");
        }
        return "3.0.0";
    }

    public static String getVersionForCurrentUser() {
        ServerVersion sv = (ServerVersion) ServerRepository.Companion.getInstance().getServerVersionFlow().getValue();
        // An unknown server version falls back to 2.0.0.
        if (sv == null) {
            return "2.0.0";
        }
        String serverVer = sv.getVersion();
        if (serverVer == null) {
            return "2.0.0";
        }
        if (AppVersionChecker.Companion.isAtLeast156(serverVer)) {
            return "3.0.0";
        }
        return "2.0.0";
    }

    private static String pickVersion(String advancedVersion, String fallbackVersion) {
        UserInfo user = UserDataRepository.getInstance().getProfile();
        String iwkType = user.getIwkType();
        // A null type compares false here and leads to the fallback. The profile must be non-null.
        boolean isCloudProvider = "NONE".equals(iwkType) || "QANAT".equals(iwkType);
        // Both conditions are required: async readiness and a type of "NONE" or "QANAT".
        if (user.getAsyncIwkReady() && isCloudProvider) {
            return advancedVersion;
        }
        return fallbackVersion;
    }
}
