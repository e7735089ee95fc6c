package com.dalmenex.pacd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.binding.FrameBinding2;
import app.ui.binding.SimpleFrameBinding2;
import binding.FragmentThanksBinding;
import binding.FragmentThanksBindingImpl;

/**
 * Data binding layouts inflate as tagged layouts and bind the way the app's mapper binds them
 * (DataBindingUtil itself needs the mapper, which waits for all 211 bindings to build).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    private View inflate(int layout, String name) {
        View root = LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(layout, null, false);
        assertEquals("layout/" + name + "_0", root.getTag());
        return root;
    }

    @Test
    public void layoutsBindIntoTheirBindings() {
        View company = inflate(R.layout.fragment_company_wapper, "fragment_company_wapper");
        SimpleFrameBinding2 companyBinding = new SimpleFrameBinding2(null, company);
        assertSame(company, companyBinding.frame);
        assertSame(company, companyBinding.getRoot());
        assertNull(company.getTag());
        companyBinding.executePendingBindings();

        View officeLink = inflate(R.layout.fragment_office_link_wrapper, "fragment_office_link_wrapper");
        FrameBinding2 officeLinkBinding = new FrameBinding2(null, officeLink);
        assertSame(officeLink, officeLinkBinding.frameLayout);

        View thanks = inflate(R.layout.fragment_thanks, "fragment_thanks");
        FragmentThanksBinding thanksBinding = new FragmentThanksBindingImpl(null, thanks);
        assertSame(thanks, thanksBinding.getRoot());
    }

    @Test
    public void hardCodedLayoutAndViewIdsKeepTheirNumbers() {
        // ProfileBinding inflates 2131492913; ItemContactEdit inflates 2131493074; ContactEditBinding4 2131493119
        assertEquals(2131492913, R.layout.custom_sort);
        assertEquals(2131493074, R.layout.item_contact_edit);
        assertEquals(2131493119, R.layout.item_prefix);
        // UploadNameCardListBinding finds its toolbar as 2131297838
        assertEquals(2131297838, R.id.toolbar_5);
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        View list = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_list, parent, false);
        assertEquals(FrameLayout.LayoutParams.class, list.getLayoutParams().getClass());
        assertEquals(androidx.appcompat.widget.Toolbar.class, list.findViewById(2131297838).getClass());
    }
}
