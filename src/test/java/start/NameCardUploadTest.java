package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import com.dalmenex.carduploader.activity.Camera2Activity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.repository.UserDataRepository;
import com.dalmenex.v2.R;
import com.dalmenex.v2.screen.upload_name_card.ListActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.capture.OpenCvTestRunner;
import photo.PhotoStorage;

/** CARD-CAPTURE and CARD-UPLOAD: a card picture is cropped and stored; the stored cards are listed, uploaded to the stand-in server and deleted. */
@RunWith(OpenCvTestRunner.class)
public class NameCardUploadTest {

    static File[] storeCards(String... names) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(new PhotoStorage().getPhotoPath(context));
        dir.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(dir, names[i]);
            Files.write(files[i].toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return files;
    }

    /** The tenant offers the name-card item (BIZCARD); alice opens it from the main screen's OTHER tab and picks a camera (the tenant reads vCards too). */
    static Intent openCamera(StartDriver d, int camera) throws Exception {
        Flows.openMain(d, Flows.SEED);
        Flows.tap(d, "その他");
        Flows.tap(d, d.current.getString(R.string.biz));
        Flows.tap(d, d.current.getString(camera));
        return d.follow(10000);
    }

    private static Intent openCamera(StartDriver d) throws Exception {
        return openCamera(d, R.string.biz_card_camera);
    }

    @Test
    public void aPictureTheCameraHandsOverIsStoredAndOpensTheList() throws Exception {
        StartDriver d = new StartDriver();
        Intent opened = openCamera(d);
        assertNotNull(d.screen(), opened);
        assertTrue(opened.getBooleanExtra("from_camera_top", false));
        Camera2Activity camera = (Camera2Activity) d.current;
        // the first shutter tap on a fresh install (no card folder yet), on a phone with room; then the picture
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        camera.findViewById(R.id.capture_button).performClick();
        assertTrue(d.screen(), d.screen().contains(camera.getString(R.string.app_scanning)));
        StartDriver.takePicture(camera);
        StartDriver.waitFor(() -> false, 200);
        File[] stored = new File(new PhotoStorage().getPhotoPath(camera)).listFiles();
        assertEquals(1, stored.length);

        camera.findViewById(R.id.previewButton).performClick();
        assertNotNull(d.follow(10000));
        assertTrue(d.screen(), d.screen().contains(stored[0].getName()));
    }

    /** PHONEBOOK-PICKER: the list's phone-book row opens the picker; the shared phone book tapped there becomes the list's. */
    @Test
    public void thePhoneBookRowPicksASharedPhoneBook() throws Exception {
        StartDriver d = new StartDriver();
        Intent camera = openCamera(d);
        assertNotNull(d.screen(), camera);
        storeCards("1.jpg"); // a card the camera stored
        d.current.findViewById(R.id.previewButton).performClick();
        assertNotNull(d.screen(), d.follow(10000));
        Flows.tap(d, d.current.getString(R.string.phone_book));
        assertTrue(d.screen(), Flows.shows(d, screen -> !StartDriver.dialogs().isEmpty() && screen.contains("Partners")));
        for (android.view.View row : d.clickables()) { // the row of Partners
            if (row.hasOnClickListeners() && StartDriver.label((android.view.View) row.getParent()).equals("Partners")) row.performClick();
        }
        assertTrue(d.screen(), Flows.shows(d, screen -> StartDriver.dialogs().isEmpty()));
        assertEquals(1, UserDataRepository.getInstance().getUserId()); // the folder the upload goes to
    }

    @Test
    public void theStoredCardsAreListedAndUploaded() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        // the phone book chosen in the list's picker: the shared "Partners"
        UserDataRepository.getInstance().setVersion(1);
        File[] cards = storeCards("1.trimmed.jpg", "2.jpg");

        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        d.current = list;
        RecyclerView rows = list.findViewById(R.id.list_view_2);
        StartDriver.waitFor(() -> false, 200);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(d.screen(), d.screen().contains("1.trimmed.jpg"));

        list.findViewById(R.id.btn_upload).performClick();
        String done = list.getString(R.string.zzz_dialog_title_upload_success);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(done), 10000));
        assertTrue(!cards[0].exists() && !cards[1].exists());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** CARD-UPLOAD error path: the server refuses the upload (a phone book it doesn't know); the error is shown and the card stays listed. */
    @Test
    public void aRefusedUploadShowsTheErrorAndKeepsTheCard() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        UserDataRepository.getInstance().setVersion(999);
        File[] cards = storeCards("1.trimmed.jpg");
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        d.current = list;
        list.findViewById(R.id.btn_upload).performClick();
        String error = list.getString(R.string.dialog_title_error);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(error), 10000));
        assertTrue(cards[0].exists());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.list_view_2)).getAdapter().getItemCount());
    }
}
