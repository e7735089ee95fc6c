/*
 * Calls TransferDialHelper.showDialog with an extension and with transfer settings parsed by Gson.
 * The outcome is read through Robolectric shadows: the items of the latest dialog, the next
 * started activity's call intent, and the latest toast. The context wraps the application in the
 * app theme so the helper can build its AppCompat AlertDialog.
 */
package app.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.dalmenex.v2.R;
import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.TransferDialHelper;

import static org.robolectric.Shadows.shadowOf;

/** CALL-PLACE, transfer settings: the numbers the transfer dialog offers for an extension, and its error path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferDialTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);

    private static DalsaTecTransferSettingsResponse settings(String json) {
        return new Gson().fromJson(json, DalsaTecTransferSettingsResponse.class);
    }

    @Test
    public void transferSettingsPrefixTheExtensionAndTheChosenNumberIsCalled() {
        TransferDialHelper.showDialog(context, "1234",
                settings("{\"transferOnNum\":\"*71\",\"transferOffNum\":\"*72\",\"dialDefineNum\":\"\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("*711234", dialog.getListView().getAdapter().getItem(0));
        assertEquals("*72", dialog.getListView().getAdapter().getItem(1));

        // Clicking item 0 must start ACTION_CALL for that exact number. Uri.decode lets the
        // comparison hold however the tel: URI escapes the star.
        dialog.getListView().performItemClick(null, 0, 0);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*711234", Uri.decode(call.getDataString()));
    }

    @Test
    public void blankSettingsCallTheExtensionDirectly() {
        // A transferOnNum made of a single space counts as blank. With no usable number, no list
        // is offered, and the extension is called directly.
        TransferDialHelper.showDialog(context, "1234", settings("{\"transferOnNum\":\" \"}"));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:1234", call.getDataString());
    }

    @Test
    public void anEmptyExtensionOnlyShowsTheError() {
        // An empty extension must show only the error toast and start no call, even though a
        // transfer number is set.
        TransferDialHelper.showDialog(context, "", settings("{\"transferOnNum\":\"*71\"}"));
        assertEquals(app.getString(R.string.setting_transfer_extension_line_number_is_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
