/*
 * Keeps a floating action button just above a Snackbar or an AHBottomNavigation inside a
 * CoordinatorLayout. Because both view kinds are declared as dependencies, the CoordinatorLayout
 * calls onDependentViewChanged whenever one of them moves. updateFabPosition then sets the
 * button's Y to the dependency's top edge minus the button's own bottom margin. Both paths share
 * lastSnackbarTime: a Snackbar move stamps it, and bottom navigation moves that arrive within 30
 * ms are dropped so they cannot undo the Snackbar placement.
 */
package com.dalmenex.v2.widget.bottomnavigation;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class AHBottomNavigationFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    /**
     * Wall-clock milliseconds of the last Snackbar-driven move; it starts at 0, so early bottom
     * navigation updates are never skipped.
     */
    private long lastSnackbarTime;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            return true;
        }
        if (dependency instanceof AHBottomNavigation) {
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        updateFabPosition(child, dependency);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    private void updateFabPosition(FloatingActionButton fab, View dependency) {
        if (fab != null && dependency instanceof Snackbar.SnackbarLayout) {
            lastSnackbarTime = System.currentTimeMillis();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            int reboundAmount = params.bottomMargin;
            // Example: a Snackbar top at y=1800 with a 16 px bottom margin puts the button at
            // y=1784.
            fab.setY(dependency.getY() - reboundAmount);
        } else if (fab != null && dependency instanceof AHBottomNavigation) {
            long now = System.currentTimeMillis();
            if (now - lastSnackbarTime < 30) {
                // Ignore bottom navigation updates right after a Snackbar moved the button
                return;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            int reboundAmount = params.bottomMargin;
            fab.setY(dependency.getY() - reboundAmount);
        }
    }

}
