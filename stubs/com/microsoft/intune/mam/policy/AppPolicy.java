// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.policy;

/** The app protection policy in force. */
public interface AppPolicy {
    boolean getIsScreenCaptureAllowed();
}
