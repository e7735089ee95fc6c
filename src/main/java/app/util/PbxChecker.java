/*
 * Returns true only when autoPbx is true and systemType is CUCM, HIENG or PBX_API; a null
 * systemType leaves autoPbx unchanged.
 */
package app.util;

public class PbxChecker {
    public static Boolean isPbxSystem(String systemType, boolean autoPbx) {
        if (systemType != null) {
            autoPbx = autoPbx &&
                    (systemType.equals("CUCM") ||
                            systemType.equals("HIENG") ||
                            systemType.equals("PBX_API"));
        }
        return autoPbx;
    }
}
