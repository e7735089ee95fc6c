// Stand-in for Intune MAM (Microsoft Intune App SDK), which no registry serves.
// Behaves as the SDK does on a device without Intune enrolment: plain Android calls, no policy.
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A plain RelativeLayout. */
public class MAMRelativeLayout extends RelativeLayout {

    public MAMRelativeLayout(Context context) {
        super(context);
    }

    public MAMRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MAMRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
