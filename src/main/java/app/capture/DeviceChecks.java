/*
 * Answers two device questions from Build.MODEL: an exact match on one model name, and whether the
 * battery charge is above 15 percent, which is checked only on models whose name starts with F-.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class DeviceChecks {
    public static boolean isModel404Sc() {
        switch (Build.MODEL) {
            case "404SC":
                return true;
            default:
                return false;
        }
    }

    public static boolean isBatterySufficient(Context context) {
        // Only models whose name starts with "F-" are checked
        if (Build.MODEL.indexOf("F-") != 0) {
            return true;
        }
        // Passing a null receiver just reads the last sticky battery broadcast. Level 15 of scale
        // 100 gives 0.15 and returns false; when both extras are missing, -1 / -1 gives 1.0 and
        // returns true.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        float batteryPercentage = ((float) batteryStatus.getIntExtra("level", -1)) / ((float) batteryStatus.getIntExtra("scale", -1));
        return !(batteryPercentage <= 0.15F);
    }
}
