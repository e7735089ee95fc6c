// Stand-in for Facebook SoLoader (com.facebook.soloader), which loads native libraries and is not
// served by any registry here. The Conceal stand-in beside it is pure Java, so there is nothing to load.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    private static volatile boolean initialized;

    public static void init(Context context, boolean nativeExopackage) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
