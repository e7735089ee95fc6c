/*
 * Checks AHBottomNavigationFABBehavior on views that are never laid out. The behavior must depend
 * on an AHBottomNavigation but not on a plain View. When the navigation changes, the button is
 * placed at the navigation's y minus the button's bottom margin.
 */
package com.dalmenex.v2.widget.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AHBottomNavigationFABBehaviorTest {

    @Test
    public void theButtonFollowsTheBottomNavigationOnly() {
        // FloatingActionButton needs a Material Components theme, so the context is wrapped in
        // one.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CoordinatorLayout parent = new CoordinatorLayout(context);
        FloatingActionButton fab = new FloatingActionButton(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        // The bottom margin is the gap the behavior keeps between the button and the navigation.
        params.bottomMargin = 48;
        fab.setLayoutParams(params);
        AHBottomNavigation navigation = new AHBottomNavigation(context);
        // The navigation's y is set directly, since nothing is laid out in this test.
        navigation.setY(1800);
        AHBottomNavigationFABBehavior behavior = new AHBottomNavigationFABBehavior();

        assertTrue(behavior.layoutDependsOn(parent, fab, navigation));
        assertFalse(behavior.layoutDependsOn(parent, fab, new View(context)));
        behavior.onDependentViewChanged(parent, fab, navigation);
        // 1752 is the navigation's y of 1800 less the button's 48 px bottom margin.
        assertEquals(1752f, fab.getY(), 0f);
    }
}
