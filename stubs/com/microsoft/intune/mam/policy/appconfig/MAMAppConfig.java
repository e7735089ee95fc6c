// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.policy.appconfig;

/** Key/value app configuration pushed by the MDM. */
public interface MAMAppConfig {

    enum BooleanQueryType { Any, Or, And }

    enum StringQueryType { Any, Min, Max }

    Boolean getBooleanForKey(String key, BooleanQueryType queryType);

    String getStringForKey(String key, StringQueryType queryType);
}
