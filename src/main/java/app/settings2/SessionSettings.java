/*
 * Keeps process-wide session values in static fields: an auth token and a device id that start
 * empty, and a logging flag that starts false. The device id has no setter.
 */
package app.settings2;

public class SessionSettings {

    private static String authToken = "";
    private static Boolean loggingEnabled = false;
    private static String deviceId = "";

    public static String getAuthToken() {
        return authToken;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setAuthToken(String authToken) {
        SessionSettings.authToken = authToken;
    }

    public static void setLoggingEnabled(Boolean loggingEnabled) {
        SessionSettings.loggingEnabled = loggingEnabled;
    }

    public static Boolean getLoggingEnabled() {
        return loggingEnabled;
    }
}
