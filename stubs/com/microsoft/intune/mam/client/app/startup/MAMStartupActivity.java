// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.app.startup;

import android.app.Activity;

/** The SDK's own start-up screen; never started without Intune. */
public class MAMStartupActivity extends Activity {
}
