// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Routes onBind and onStartCommand to their onMAM* names, as the SDK does. */
public abstract class MAMService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return onMAMBind(intent);
    }

    public abstract IBinder onMAMBind(Intent intent);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return onMAMStartCommand(intent, flags, startId);
    }

    public int onMAMStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
