// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.app;

import android.app.Notification;
import android.app.NotificationManager;

/** Posts the notification as NotificationManager does. */
public final class MAMNotificationManagement {
    private MAMNotificationManagement() {
    }

    public static void notify(NotificationManager manager, int id, Notification notification) {
        manager.notify(id, notification);
    }
}
