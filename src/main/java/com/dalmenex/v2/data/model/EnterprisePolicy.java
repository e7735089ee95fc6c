/*
 * Caches the Intune MAM policy state in a singleton that is created on first use. The constructor
 * fills in the state only when the app is online, a primary user exists, and the policy text
 * carries a template version. Otherwise the defaults stay: unmanaged, no primary user, and
 * clipboard and screen capture allowed. Settings are found by splitting the policy's toString on
 * commas and matching the pieces with regular expressions. reload builds a new instance from the
 * current policy.
 */
package com.dalmenex.v2.data.model;

import com.microsoft.intune.mam.client.app.MAMComponents;
import com.microsoft.intune.mam.client.identity.MAMPolicyManager;
import com.microsoft.intune.mam.policy.MAMUserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnterprisePolicy{
    private static EnterprisePolicy instance;

    private String primaryUser = null;
    private boolean managed = false;
    private boolean enterpriseClipboard = true;
    private boolean screenCaptureAllowed = true;

    private EnterprisePolicy() {
        if (!MAMComponents.isAppOffline()) {
            if (MAMComponents.get(MAMUserInfo.class).getPrimaryUser() != null) {
                if (hasPolicyTemplateVersion()) {
                    primaryUser = MAMComponents.get(MAMUserInfo.class).getPrimaryUser();
                    managed = true;

                    // check policy settings
                    enterpriseClipboard = matchesPolicy("useEnterpriseClipboard", "3");

                    screenCaptureAllowed = MAMPolicyManager.getPolicy().getIsScreenCaptureAllowed();
                }
            }
        }
    }

    public static EnterprisePolicy getInstance() {
        // Built on the first call; later calls return the same object until reload replaces it.
        if (instance == null) {
            instance = new EnterprisePolicy();
        }

        return instance;
    }

    private boolean matchesPolicy(String key, String value){
        // The key goes into the regular expression as given, and the value is compiled as a
        // pattern. The piece must contain the key and also contain a match for the value;
        // "useEnterpriseClipboard=3" matches the key useEnterpriseClipboard with the value 3.
        String[] lines = MAMPolicyManager.getPolicy().toString().split(",");
        Pattern pattern= Pattern.compile(value);
        int i = 0;
        for(String line : lines){
            if(line.matches(".*("+key+").*") && pattern.matcher(lines[i]).find()){
                return true;
            }
            i++;
        }
        return false;
    }

    public static boolean hasPolicyTemplateVersion(){
        String[] lines = MAMPolicyManager.getPolicy().toString().split(",");
        // Matches a run of digits, any one character, then another run of digits, as in 1.0.
        Pattern pattern= Pattern.compile("[0-9]+.[0-9]+");
        int i = 0;
        for(String line : lines){
            // Only the first piece containing policyTemplateVersion is tested, and its result is
            // returned directly.
            if(line.matches(".*(policyTemplateVersion).*")){
                Matcher matcher = pattern.matcher(lines[i]);
                return matcher.find();
            }
            i++;
        }
        return false;
    }

    public static EnterprisePolicy reload() {
        // Replaces the cached instance, so later getInstance calls see the rebuilt state.
        instance = new EnterprisePolicy();
        return instance;
    }

    public boolean isEnterpriseClipboardEnabled() {
        return enterpriseClipboard;
    }

    public boolean isManaged() {
        return managed;
    }

    public String getPrimaryUser2() { return primaryUser; }

    public boolean isScreenCaptureAllowed() {
        return screenCaptureAllowed;
    }

    public boolean isOnline(){
        // Read live from MAM on each call, not cached like the other values.
        return !MAMComponents.isAppOffline();
    }
}
