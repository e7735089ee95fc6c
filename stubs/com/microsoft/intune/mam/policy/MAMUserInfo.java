// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.policy;

/** The enrolled user. */
public interface MAMUserInfo {
    String getPrimaryUser();
}
