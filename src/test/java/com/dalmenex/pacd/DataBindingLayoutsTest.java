/*
 * Asserts the exact integer values of layout and view ids that binding code compares against as
 * raw numbers. It then inflates activity_list and looks up its toolbar by that raw number.
 */
package com.dalmenex.pacd;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Numeric layout and view ids that the code hard-codes keep their values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    @Test
    public void hardCodedLayoutAndViewIdsKeepTheirNumbers() {
        // ProfileBinding inflates 2131492913; ItemContactEdit inflates 2131493074; ContactEditBinding4 2131493119
        assertEquals(2131492913, R.layout.custom_sort);
        // The build assigns these numbers, so adding or removing resources can move them away from
        // the values written here.
        assertEquals(2131493074, R.layout.item_contact_edit);
        assertEquals(2131493119, R.layout.item_prefix);
        // UploadNameCardListBinding finds its toolbar as 2131297838
        assertEquals(2131297838, R.id.toolbar_5);
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        // With a parent and attachToRoot false, the root gets FrameLayout.LayoutParams built by
        // the parent but is not added to it.
        View list = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_list, parent, false);
        assertEquals(FrameLayout.LayoutParams.class, list.getLayoutParams().getClass());
        // The view found by the raw id 2131297838 must be an AppCompat Toolbar, which is the class
        // the binding expects there.
        assertEquals(androidx.appcompat.widget.Toolbar.class, list.findViewById(2131297838).getClass());
    }
}
