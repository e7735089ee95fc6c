// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.view;

import android.view.Window;

/** Changes the window flags directly. */
public final class MAMWindowManagement {
    private MAMWindowManagement() {
    }

    public static void clearFlags(Window window, int flags) {
        window.clearFlags(flags);
    }
}
