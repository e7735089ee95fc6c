// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.app;

import android.app.IntentService;

/** A plain IntentService; subclasses implement onHandleIntent. */
@SuppressWarnings("deprecation")
public abstract class MAMIntentService extends IntentService {

    public MAMIntentService(String name) {
        super(name);
    }
}
