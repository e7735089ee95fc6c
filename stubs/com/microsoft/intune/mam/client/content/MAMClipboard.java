// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.content;

import android.content.ClipData;
import android.content.ClipboardManager;

/** Copies as ClipboardManager does. */
public final class MAMClipboard {
    private MAMClipboard() {
    }

    public static void setPrimaryClip(ClipboardManager clipboard, ClipData clip) {
        clipboard.setPrimaryClip(clip);
    }
}
