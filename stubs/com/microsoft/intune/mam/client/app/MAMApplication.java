// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.app;

import android.app.Application;

/** Routes onCreate to onMAMCreate, as the SDK does. */
public class MAMApplication extends Application {

    @Override
    public final void onCreate() {
        onMAMCreate();
    }

    public void onMAMCreate() {
        super.onCreate();
    }
}
