/*
 * Inflates the main wrapper layout, binds it with BottomNavigationBinding, and adds one tab for
 * each type that MenuItem2.ofType knows. The first test checks switching tabs, the reselect action
 * on a second tap, and that an out-of-range index changes nothing. The second test drives tab
 * badges through the static NotificationBadge listener and then clears it.
 */
package com.dalmenex.v2.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.bottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuItem2;
import app.ui.binding.BottomNavigationBinding;
import notification.NotificationBadge;

/**
 * MAIN-TABS: the main wrapper layout binds its bottom navigation; tabs come from the tenant's menu
 * items, a tap selects, a second tap runs the reselect action, and badges follow the information
 * state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabsTest {

    private AHBottomNavigation navigation(String... types) {
        View root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
                .inflate(R.layout.fragment_main_wrapper, null, false);
        BottomNavigationBinding binding = new BottomNavigationBinding(null, root);
        AHBottomNavigation navigation = binding.bottomNavigation;
        assertNotNull(navigation);
        assertNotNull(binding.frameContent);
        for (String type : types) {
            // ofType gives null for a type with no menu item, and such a type gets no tab.
            MenuItem2 item = MenuItem2.ofType(type, 1);
            if (item != null) {
                navigation.addItem(item.getTitle(), item.getIcon());
            }
        }
        return navigation;
    }

    @Test
    public void tabsFromMenuItemsSwitchAndReselect() {
        // TRANSFER has no menu item, so three tabs remain
        AHBottomNavigation navigation = navigation("DIRECTORY", "TRANSFER", "GOTALK", "INFORMATION");
        assertEquals(3, navigation.getItemsCount());

        List<String> selected = new ArrayList<>();
        // Records each selection as "position:wasSelected"; returning true accepts the selection.
        navigation.setOnTabSelectedListener((position, wasSelected) -> {
            selected.add(position + ":" + wasSelected);
            return true;
        });
        // A one-element array lets the lambda change the count, because captured locals must be
        // effectively final.
        int[] reselects = {0};
        // NavigationCallback takes a Kotlin function, so the lambda has to return Unit.INSTANCE.
        navigation.setReselectAction(new NavigationCallback(() -> {
            reselects[0]++;
            return kotlin.Unit.INSTANCE;
        }));

        // The first tap on tab 1 selects it and must not run the reselect action.
        navigation.getViewAtPosition(1).performClick();
        assertEquals(1, navigation.getCurrentItem());
        assertEquals(0, reselects[0]);
        // A tap on the tab that is already selected runs the reselect action once.
        navigation.getViewAtPosition(1).performClick();
        assertEquals(1, reselects[0]);
        // Index 7 is past the three tabs: the current item stays 1 and the listener gets no call.
        navigation.setCurrentItem(7);
        assertEquals(1, navigation.getCurrentItem());
        assertEquals(List.of("1:false", "1:true"), selected);
    }

    @Test
    public void badgesFollowInformationStateAndCounts() {
        AHBottomNavigation navigation = navigation("DIRECTORY", "INFORMATION");
        // The listener shows tab 1's badge only when isDataAvailable is false.
        NotificationBadge.setListener(isDataAvailable -> navigation.setBadgeVisible(1, !isDataAvailable));

        NotificationBadge.notifyBadgeVisibility(false);
        assertTrue(navigation.isBadgeVisible(1));
        assertFalse(navigation.isBadgeVisible(0));
        NotificationBadge.notifyBadgeVisibility(true);
        assertFalse(navigation.isBadgeVisible(1));

        // A count of "5" is stored on tab 1, and an empty string hides that badge.
        navigation.setNotification("5", 1);
        assertEquals("5", navigation.getNotification(1).toString());
        navigation.setNotification("", 1);
        assertFalse(navigation.isBadgeVisible(1));
        // The listener is static and holds this navigation, so it is cleared before other tests
        // run.
        NotificationBadge.setListener(null);
    }
}
