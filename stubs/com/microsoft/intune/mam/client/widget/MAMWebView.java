// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A plain WebView. */
public class MAMWebView extends WebView {

    public MAMWebView(Context context) {
        super(context);
    }

    public MAMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
