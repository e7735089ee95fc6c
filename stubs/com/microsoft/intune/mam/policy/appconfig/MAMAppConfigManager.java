// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.policy.appconfig;

/** Gives the app configuration that the MDM pushed for an identity. */
public interface MAMAppConfigManager {
    MAMAppConfig getAppConfig(String identity);
}
