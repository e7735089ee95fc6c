// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.app;

/** Without Intune the app runs offline: no components are available. */
public final class MAMComponents {
    private MAMComponents() {
    }

    public static boolean isAppOffline() {
        return true;
    }

    /** Returns null, as the SDK does for its components while the app is offline. */
    public static <T> T get(Class<T> componentClass) {
        return null;
    }
}
