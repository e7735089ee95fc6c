// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.identity;

import com.microsoft.intune.mam.policy.AppPolicy;

/** Without Intune no policy applies: the default policy allows everything. */
public final class MAMPolicyManager {
    private static final AppPolicy DEFAULT_POLICY = new AppPolicy() {
        @Override
        public boolean getIsScreenCaptureAllowed() {
            return true;
        }

        @Override
        public String toString() {
            return "isScreenCaptureAllowed=true";
        }
    };

    private MAMPolicyManager() {
    }

    public static AppPolicy getPolicy() {
        return DEFAULT_POLICY;
    }
}
