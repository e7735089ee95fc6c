package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import app.repository.ListRepository;
import androidx.test.core.app.ApplicationProvider;
import com.dalmenex.v2.R;
import com.dalmenex.v2.service.service.DeleteContactFromPhoneService;
import com.dalmenex.v2.service.service.WriteContactToPhoneService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The LOCAL_DOWNLOAD page (OTHER tab menu item): folders and a group are copied into the phone's
 * address book, and the clear side removes what was copied, directory by directory.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadClearTest {

    private TestContactsProvider book;

    private StartDriver open() throws Exception {
        return open(true);
    }

    private StartDriver open(boolean online, String... seedEdits) throws Exception {
        book = TestContactsProvider.install();
        StartDriver.setOnline(online);
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.seedWith(seedEdits));
        Flows.tap(d, "その他");
        Flows.tap(d, "ダウンロード");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("すべての連絡先"), 10000));
        return d;
    }

    /** Taps the view with that id on the newest dialog that has it, else on the screen, once it shows (the directory's confirm waits for the server's count). */
    private static void tapId(StartDriver d, int id) {
        View[] found = new View[1];
        StartDriver.waitFor(() -> {
            found[0] = d.current.findViewById(id);
            if (found[0] != null && !found[0].isShown()) found[0] = null;
            for (Dialog g : StartDriver.dialogs()) {
                View v = g.getWindow().getDecorView().findViewById(id);
                if (v != null && v.isShown()) found[0] = v;
            }
            return found[0] != null;
        }, 10000);
        if (found[0] == null) throw new AssertionError("no " + d.current.getResources().getResourceEntryName(id) + " on\n" + d.screen());
        found[0].performClick();
        StartDriver.waitFor(() -> false, 300);
    }

    /** Taps the directory row with that label once it takes taps (the shared and personal rows wait for the server's folder counts). */
    private static void tapDirectory(StartDriver d, String label) {
        assertTrue(d.screen(), StartDriver.waitFrames(() -> d.clickables().stream().anyMatch(v -> v.isEnabled() && StartDriver.label(v).contains(label)), 10000));
        Flows.tap(d, label);
    }

    /** Taps the row that shows this text: the row itself, or the radio button in it. */
    private static void tapRow(StartDriver d, String text) {
        List<View> all = new ArrayList<>();
        for (Dialog g : StartDriver.dialogs()) all.add(g.getWindow().getDecorView());
        all.add(0, d.current.getWindow().getDecorView());
        View label = null;
        for (View root : all) {
            List<View> stack = new ArrayList<>(List.of(root));
            while (!stack.isEmpty()) {
                View v = stack.remove(stack.size() - 1);
                if (!v.isShown()) continue;
                if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) label = v;
                if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) stack.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        if (label == null) throw new AssertionError("no \"" + text + "\" on\n" + d.screen());
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View radio = v instanceof android.view.ViewGroup ? StartDriver.first(v, android.widget.CompoundButton.class) : null;
            if (v.hasOnClickListeners() || radio != null) {
                (v.hasOnClickListeners() ? v : radio).performClick();
                StartDriver.waitFor(() -> false, 300);
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" is not in a row that can be tapped");
    }

    /** Taps the radio button or check box that says text itself, not its row's label. */
    private static void tapBox(StartDriver d, String text) {
        for (View v : d.clickables()) if (v instanceof android.widget.CompoundButton && StartDriver.label(v).equals(text) && StartDriver.tap(v)) {
            StartDriver.waitFor(() -> false, 300);
            return;
        }
        throw new AssertionError("no box \"" + text + "\" on\n" + d.screen());
    }

    /** Runs the service the page started, as Android would (intents started meanwhile go to the same instance, one after another). */
    private static void runService(StartDriver d, Class<? extends android.app.IntentService> type) {
        Application app = ApplicationProvider.getApplicationContext();
        List<Intent> run = new ArrayList<>();
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) if (i.getComponent().getClassName().equals(type.getName())) run.add(i);
            return !run.isEmpty();
        }, 10000));
        assertTrue("the page's activity closed", !d.current.isFinishing());
        android.app.IntentService service = Robolectric.buildIntentService(type, run.get(0)).create().get();
        for (Intent i : run) org.robolectric.util.ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, i));
        // the service's last step (its answer may come on another thread) makes the page usable again
        assertTrue(StartDriver.waitFor(() -> ListRepository.getInstance().isEnabled(), 10000));
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        try (Cursor c = book.query(ContactsContract.Data.CONTENT_URI, new String[] {ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME},
                "mimetype = ?", new String[] {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, "data2")) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    private void downloadGroup(StartDriver d) {
        Flows.tap(d, "グループの連絡先");
        tapId(d, R.id.historyCount);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Project team"), 10000));
        tapRow(d, "Project team");
        tapId(d, R.id.move_button);
        tapId(d, R.id.text_view_confirm);
        runService(d, WriteContactToPhoneService.class);
    }

    private void downloadFolder(StartDriver d) {
        tapDirectory(d, "共有フォルダの連絡先");
        tapId(d, R.id.historyCount);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Partners"), 10000));
        // the folder page's OK waits for a folder
        assertTrue(!StartDriver.dialogs().get(StartDriver.dialogs().size() - 1).findViewById(R.id.historyCount).isEnabled());
        tapBox(d, "Partners"); // its check box selects the folder: OK can be tapped
        tapId(d, R.id.historyCount);
        tapId(d, R.id.text_view_confirm);
        runService(d, WriteContactToPhoneService.class);
    }

    /** Each contact in the address book: its name, then its numbers. */
    private List<String> contacts() {
        List<String> out = new ArrayList<>();
        try (Cursor raw = book.query(ContactsContract.RawContacts.CONTENT_URI, new String[] {"_id"}, null, null, null)) {
            while (raw.moveToNext()) {
                StringBuilder b = new StringBuilder();
                try (Cursor c = book.query(ContactsContract.Data.CONTENT_URI, new String[] {"data1", "data2"}, "raw_contact_id = ? AND mimetype IN (?, ?)",
                        new String[] {raw.getString(0), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, "mimetype, data1")) {
                    while (c.moveToNext()) b.append(c.getString(c.isNull(1) || c.getString(1).equals("0") ? 0 : 1)).append(' ');
                }
                out.add(b.toString().trim());
            }
        }
        java.util.Collections.sort(out);
        return out;
    }

    /** Clears one list: the directory on the clear page, the list on its page (then that page's next button), the confirm (which must say its count). */
    private void clear(StartDriver d, String directory, String list, int next, String count) {
        Flows.tap(d, "削除");
        Flows.tap(d, directory);
        tapId(d, R.id.checkAction);
        if (list != null) {
            assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(list), 10000));
            tapRow(d, list);
            tapId(d, next);
        }
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(count), 10000));
        tapId(d, R.id.btnConfirm);
        runService(d, DeleteContactFromPhoneService.class);
    }

    private void downloadAll(StartDriver d) {
        Flows.tap(d, "ダウンロード");
        tapBox(d, "すべての連絡先"); // its radio selects the directory: OK goes on
        tapId(d, R.id.historyCount);
        tapId(d, R.id.text_view_confirm);
        runService(d, WriteContactToPhoneService.class);
    }

    /**
     * CLEAR-FOLDERS, CLEAR-DIRECTORY, CLEAR-RUN: Frank (personal folder 2) and the directory (Alice, Bob, Carol), started one after the
     * other, then the group (Bob, Carol, Dan) twice; each list cleared loses exactly its contacts, as many as its confirm says; Bob and
     * Carol stay for the directory until it goes too.
     */
    @Test
    public void clearingOneListRemovesExactlyItsContacts() throws Exception {
        StartDriver d = open();
        tapDirectory(d, "個人の連絡先");
        tapId(d, R.id.historyCount);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Alice's contacts"), 10000));
        Flows.tap(d, "Alice's contacts");
        tapId(d, R.id.historyCount);
        tapId(d, R.id.text_view_confirm);
        downloadAll(d);
        assertTrue(contacts().toString(), StartDriver.waitFor(() -> contacts().size() == 4, 10000));
        Flows.tap(d, "ダウンロード");
        downloadGroup(d);
        assertTrue(contacts().toString(), StartDriver.waitFor(() -> contacts().size() == 5, 10000));
        Flows.tap(d, "ダウンロード");
        downloadGroup(d);
        assertTrue(contacts().toString(), StartDriver.waitFor(() -> contacts().size() == 5 && contacts().toString().contains("Dan Davis 06-2222-0001"), 10000));

        clear(d, "個人電話帳", "Alice's contacts", R.id.checkAction, "（1件）");
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().toString().equals("[Alice Abe, Bob Brown, Carol Chen, Dan Davis]"), 10000));
        clear(d, "グループ", "Project team", R.id.btnClearContacts, "連絡先（3件）");
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().toString().equals("[Alice Abe, Bob Brown, Carol Chen]"), 10000));
        clear(d, "社内電話帳", null, 0, "すべての連絡先（3件）");
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().isEmpty(), 10000));
        // nothing is left to clear
        Flows.tap(d, "削除");
        for (String list : new String[] {"社内電話帳", "組織電話帳", "個人電話帳", "グループ"}) assertTrue(list, !clearRow(d, list).isEnabled());
    }

    /** A second shared folder, Suppliers (id 12: its keys begin as Partners' do), listed first, with Ivy (id 2201: her key ends as Dan's does). */
    private static final String[] SUPPLIERS = {
        "    {\"id\": 1, \"type\": \"commons\"", "    {\"id\": 12, \"type\": \"commons\", \"folderName\": \"Suppliers\", \"sortScore\": 0, \"updatedAt\": \"2024-01-10T09:00:00\"},\n    {\"id\": 1, \"type\": \"commons\"",
        "  \"contacts\": [\n", "  \"contacts\": [\n    {\"id\": 2201, \"contactType\": 1, \"folderId\": 12, \"fullname\": \"Ivy Ito\", \"fullnameKana\": \"ito ivy\", \"phoneNum\": \"06-2222-0004\", \"registeredUserId\": 1, \"registeredAt\": 1700000800},\n"};

    /** DL-FOLDERS, DL-GROUP, DL-DIRECTORY: two shared folders together, then the group and the directory; each contact is in the phone once, with its name and numbers. */
    @Test
    public void foldersAGroupAndTheDirectoryWriteEachContactOnce() throws Exception {
        StartDriver d = open(true, SUPPLIERS);
        tapDirectory(d, "共有フォルダの連絡先");
        tapId(d, R.id.historyCount);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Suppliers"), 10000));
        Flows.tap(d, "Partners");
        Flows.tap(d, "Suppliers");
        tapId(d, R.id.historyCount);
        tapId(d, R.id.text_view_confirm);
        runService(d, WriteContactToPhoneService.class);
        Flows.tap(d, "ダウンロード");
        downloadGroup(d);
        assertTrue(contacts().toString(), StartDriver.waitFor(() -> contacts().size() == 5, 10000));
        downloadAll(d);
        assertEquals("[Alice Abe 03-1111-1001 090-1111-1001 1001, Bob Brown 03-1111-1002 090-1111-1002 1002, Carol Chen 03-1111-1003 090-1111-1003 1003,"
                + " Dan Davis 06-2222-0001, Eve Evans 06-2222-0002, Ivy Ito 06-2222-0004]", contacts().toString());
    }

    /** DL-GROUP's picker: with no group chosen a tap on its OK does nothing; a chosen group lets OK go on. */
    @Test
    public void thePickersOkWaitsForAGroup() throws Exception {
        StartDriver d = open();
        Flows.tap(d, "グループの連絡先");
        tapId(d, R.id.historyCount);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Project team"), 10000));
        View ok = StartDriver.dialogs().get(StartDriver.dialogs().size() - 1).findViewById(R.id.move_button);
        // the user's tap: a touch down and up on the OK
        long t = android.os.SystemClock.uptimeMillis();
        ok.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ok.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        StartDriver.waitFor(() -> false, 300);
        assertTrue(d.screen(), !ok.isEnabled() && StartDriver.dialogs().stream().noneMatch(g -> g.findViewById(R.id.text_view_confirm) != null));
        tapRow(d, "Project team");
        assertTrue(ok.isEnabled());
    }


    /** CLEAR-FOLDERS for groups: the downloaded group is picked on the clear side's group page and its rows go. */
    @Test
    public void aDownloadedGroupIsCleared() throws Exception {
        StartDriver d = open();
        downloadGroup(d);
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().size() == 3, 10000));

        Flows.tap(d, "削除");
        Flows.tap(d, "グループ");
        tapId(d, R.id.checkAction);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Project team"), 10000));
        // the group's row carries the time it was downloaded
        assertTrue(d.screen(), java.util.regex.Pattern.compile("Project team\\n\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}").matcher(d.screen()).find());
        tapRow(d, "Project team");
        tapId(d, R.id.btnClearContacts);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("連絡先（3件）を削除します。") && d.screen().contains("\n「Project team」の連絡先を削除します。"), 10000));
        tapId(d, R.id.btnConfirm);
        runService(d, DeleteContactFromPhoneService.class);
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().isEmpty(), 10000));
    }

    /** CLEAR-DIRECTORY and CLEAR-RUN: the downloaded directory is picked on the clear side and its rows go. */
    @Test
    public void theDownloadedDirectoryIsCleared() throws Exception {
        StartDriver d = open();
        Flows.tap(d, "すべての連絡先");
        tapId(d, R.id.historyCount);
        tapId(d, R.id.text_view_confirm);
        runService(d, WriteContactToPhoneService.class);
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().size() == 3, 10000));

        Flows.tap(d, "削除");
        Flows.tap(d, "社内電話帳");
        tapId(d, R.id.checkAction);
        tapId(d, R.id.btnConfirm);
        runService(d, DeleteContactFromPhoneService.class);
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().isEmpty(), 10000));

        // the completion notice; its tap brings the download page back
        android.app.NotificationManager manager = (android.app.NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification done = null;
        for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
            if ("連絡先の削除完了".contentEquals(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))) done = n;
        }
        assertNotNull(shadowOf(manager).getAllNotifications().toString(), done);
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("com.dalmenex.ACTION_DOWNLOAD_CLEAR_COMPLETED", open.getAction());
        ((com.dalmenex.v2.screen.main.MainActivity) d.current).onMAMNewIntent(open);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // MainActivity posts it 300 ms later
        androidx.fragment.app.Fragment tabs = ((androidx.fragment.app.FragmentActivity) d.current).getSupportFragmentManager()
                .findFragmentByTag(com.dalmenex.v2.screen.main.MainFragment.class.getName());
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            androidx.fragment.app.Fragment page = tabs.getChildFragmentManager().findFragmentByTag("LOCAL_DOWNLOAD");
            return page != null && page.isVisible();
        }, 10000));
    }

    /** CLEAR-FOLDERS: the downloaded folder is picked on the clear side's folder page and its rows go. */
    @Test
    public void aDownloadedFolderIsCleared() throws Exception {
        StartDriver d = open();
        downloadFolder(d);
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().size() == 2, 10000));

        Flows.tap(d, "削除");
        Flows.tap(d, "組織電話帳");
        tapId(d, R.id.checkAction);
        // the folder page's toggle selects all folders, then clears them all
        Flows.tap(d, "すべて選択");
        assertTrue(d.screen(), d.screen().contains("すべて解除"));
        Flows.tap(d, "すべて解除");
        Flows.tap(d, "Partners");
        tapId(d, R.id.checkAction);
        // a folder is named as it is, not as a group
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("フォルダの連絡先（2件）を削除します。\n「Partners」の連絡先を削除します。"), 10000));
        tapId(d, R.id.btnConfirm);
        runService(d, DeleteContactFromPhoneService.class);
        assertTrue(names().toString(), StartDriver.waitFor(() -> names().isEmpty(), 10000));
    }

    /** CLEAR-FOLDERS: the confirm the system makes again (the phone turned) still names its folder (it crashed the app). */
    @Test
    public void theConfirmMadeAgainStillNamesItsFolder() {
        StartDriver d = new StartDriver();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().setTheme(R.style.AppTheme);
        app.telnozo.ClearConfirmDialog confirm = app.telnozo.ClearConfirmDialog.newInstance(2, 1);
        confirm.setSelectedFolders(new com.google.gson.Gson().fromJson("{\"downloadFolderList\": [{\"name\": \"Partners\"}]}", com.dalmenex.v2.data.model.DownloadFolderList.class));
        confirm.showNow(host.get().getSupportFragmentManager(), null);
        d.current = host.recreate().get();
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("「Partners」の連絡先を削除します。"), 3000));
    }

    /** The radio of the clear page's row with that name. */
    private static android.widget.RadioButton clearRow(StartDriver d, String name) {
        List<android.widget.RadioButton> rows = new ArrayList<>();
        collectRadios(d.current.getWindow().getDecorView(), rows);
        for (android.widget.RadioButton r : rows) if (name.contentEquals(r.getText())) return r;
        throw new AssertionError("no row " + name + " on\n" + d.screen());
    }

    private static void collectRadios(View v, List<android.widget.RadioButton> out) {
        if (v instanceof android.widget.RadioButton) out.add((android.widget.RadioButton) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectRadios(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** CLEAR-STATUS: the clear side shows which directories hold downloaded rows, and the folder page when each folder came. */
    @Test
    public void theClearSideShowsWhatWasDownloaded() throws Exception {
        StartDriver d = open();
        Flows.tap(d, "削除");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("組織電話帳"), 10000));
        // nothing downloaded yet: no directory can be cleared
        assertTrue(!clearRow(d, "組織電話帳").isEnabled() && !clearRow(d, "社内電話帳").isEnabled());
        // nor picked by a tap on its row: OK opens no folder page
        ((View) clearRow(d, "組織電話帳").getParent()).performClick();
        tapId(d, R.id.checkAction);
        assertTrue(d.screen(), !d.screen().contains("すべて選択"));
        assertTrue(d.screen(), d.screen().contains("個人電話帳\nグループ"));

        Flows.tap(d, "ダウンロード");
        downloadFolder(d);
        Flows.tap(d, "削除");
        assertTrue(d.screen(), StartDriver.waitFor(() -> clearRow(d, "組織電話帳").isEnabled(), 10000));
        assertTrue(!clearRow(d, "社内電話帳").isEnabled());
        Flows.tap(d, "組織電話帳");
        tapId(d, R.id.checkAction);
        // the folder's row carries the time it was downloaded
        java.util.regex.Pattern when = java.util.regex.Pattern.compile("Partners\\nダウンロード日時：\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}");
        assertTrue(d.screen(), StartDriver.waitFor(() -> when.matcher(d.screen()).find(), 10000));
    }

    /** No service may have been started for the address book. */
    private static void assertNothingStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            assertTrue(i.toString(), !i.getComponent().getClassName().equals(WriteContactToPhoneService.class.getName()));
        }
    }

    /** DL-RUN's limit: a download that would pass the tenant's maximum of phone contacts is refused. */
    @Test
    public void aDownloadOverTheLimitIsRefused() throws Exception {
        StartDriver d = open(true, "\"localDownloadMaxCount\": 1000", "\"localDownloadMaxCount\": 2");
        Flows.tap(d, "すべての連絡先");
        tapId(d, R.id.historyCount);
        tapId(d, R.id.text_view_confirm);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("ダウンロードできる連絡先の上限を超えています。"), 10000));
        assertNothingStarted();
        assertTrue(names().isEmpty());
    }

    /** Offline, the confirm page asks to check the connection and downloads nothing. */
    @Test
    public void offlineTheDownloadIsNotStarted() throws Exception {
        StartDriver d = open(false);
        Flows.tap(d, "すべての連絡先");
        tapId(d, R.id.historyCount);
        tapId(d, R.id.text_view_confirm);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("ネットワーク接続を確認してください。"), 10000));
        assertNothingStarted();
    }
}
