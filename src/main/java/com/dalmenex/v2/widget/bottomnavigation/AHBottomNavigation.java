package com.dalmenex.v2.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The main screen's bottom navigation bar. AHBottomNavigationBehavior hides it on scroll and
 * AHBottomNavigationFABBehavior keeps the floating action button above it.
 */
public class AHBottomNavigation extends FrameLayout {

    /** Called back when a navigation action is taken. */
    public interface ActionListener {
        void onAction();
    }

    public AHBottomNavigation(Context context) {
        super(context);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
