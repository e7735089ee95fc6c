/*
 * Maps hard-coded resource numbers back to their type and entry names, so a renumbered resource
 * fails with a readable name. It also checks that AppTheme resolves Material Components attributes
 * and can host a MaterialButton.
 */
package com.dalmenex.pacd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.material.button.MaterialButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    /**
     * Builds "type/name" from the id, such as "string/btn_cancel", and compares it with the
     * expected text. An id that does not exist throws from the Resources lookup.
     */
    private static void assertPinned(Resources res, int id, String typeAndName) {
        assertEquals(typeAndName, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
    }

    @Test
    public void numbersTheCodeHardCodesResolveToTheirResources() {
        // The application context resolves resources in the app's default configuration.
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        assertPinned(res, 2131820566, "string/btn_cancel");          // CallDialer retry dialog
        assertPinned(res, 2131820751, "string/company_name");        // ContactFormBinding, ContactAddEditPresenter
        assertPinned(res, 2131821161, "string/mam_key_intl_prefix_active_1"); // PhoneNumberPrefixConfig
        // The expected value here is R.string.cancel, so the message on failure reports the
        // generated id.
        assertEquals(R.string.cancel, 2131820702);                   // same resource by name and by number
        assertPinned(res, 2131099680, "color/text_blue");
        assertPinned(res, 2131100730, "color/text_emphasis");
        assertPinned(res, 2131165437, "dimen/contact_row_left_width");
        assertPinned(res, 2131231042, "drawable/ic_phone_presence_idle");
        assertPinned(res, 2131231199, "drawable/no_image");
        // 2130903047 is checked by name here, while its partner 2130903048 below is only checked
        // for equal length.
        assertPinned(res, 2130903047, "array/country");
        assertPinned(res, 2131623939, "mipmap/icon");
        assertPinned(res, 2131886475, "style/DialerAlertDialogTheme");
        // AppHelper pairs the two country arrays by index
        assertEquals(res.getStringArray(2130903047).length, res.getStringArray(2130903048).length);
    }

    @Test
    public void appThemeIsAMaterialComponentsTheme() {
        // Wraps the application context in AppTheme so that theme attributes can be resolved
        // without an Activity.
        Context themed = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        TypedValue value = new TypedValue();
        // isMaterialTheme resolves only in themes built on the Material Components themes.
        assertTrue(themed.getTheme().resolveAttribute(com.google.android.material.R.attr.isMaterialTheme, value, true));
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        // resolveAttribute was called with resolveRefs true, so value.data holds the final
        // colorPrimary int, and it must equal R.color.primary.
        assertEquals(themed.getColor(R.color.primary), value.data);
        new MaterialButton(themed);   // throws unless the theme descends from Theme.MaterialComponents
    }
}
