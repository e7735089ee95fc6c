/*
 * Checks that the view id cover_image has the number that binding code hard-codes, and that it is
 * the same in three R classes and resolves back to its entry name.
 */
package com.dalmenex.pacd;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void pinnedIdResolvesToTheNumberTheCodeHardCodes() {
        Context ctx = ApplicationProvider.getApplicationContext();
        // ActionItemBinding looks its cover image up as 2131296379
        assertEquals(2131296379, R.id.cover_image);
        // The same id must also be seen through com.dalmenex.v2.R and app.R, since code in those
        // packages refers to it by name.
        assertEquals(R.id.cover_image, com.dalmenex.v2.R.id.cover_image);
        assertEquals(R.id.cover_image, app.R.id.cover_image);
        // The reverse lookup from the raw number has to give the entry name "cover_image".
        assertEquals("cover_image", ctx.getResources().getResourceEntryName(2131296379));
    }
}
