package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.thanks.PointViewModel;
import com.dalmenex.v2.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The thanks jobs against the stand-in server: the job tests open the THANKS tab from the start and
 * tap its controls; the timeline test puts its screen in the tab's container
 * (profile_fragment_container) of a plain activity, as ThanksFragment puts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThanksTest {

    private static AppCompatActivity signedIn() throws Exception {
        return signedIn("alice", "alice-pass-1");
    }

    private static AppCompatActivity signedIn(String account, String password) throws Exception {
        return signedIn(account, password, Flows.SEED);
    }

    private static AppCompatActivity signedIn(String account, String password, String seed) throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(seed), account);
        Flows.enterPassword(d, password);
        assertNotNull(d.screen(), Flows.waitForMain(d));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.profile_fragment_container);
        host.setContentView(container);
        return host;
    }

    private static <F extends Fragment> F open(AppCompatActivity host, F screen) {
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.profile_fragment_container, screen, screen.getClass().getName()).commitNow();
        return screen;
    }

    private static String text(android.view.View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(android.view.View v, StringBuilder b) {
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }

    /** THANKS-TIMELINE: the timeline shows the user's points and everyone's cards, with their stamps. */
    @Test
    public void timelineShowsPointsAndCards() throws Exception {
        AppCompatActivity host = signedIn();
        PointViewModel timeline = open(host, new PointViewModel());
        RecyclerView list = StartDriver.first(timeline.requireView(), RecyclerView.class);
        assertTrue(StartDriver.waitFor(() -> list.getAdapter().getItemCount() > 0 && "100".equals(timeline.getGiftPoint().get()), 10000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(text(timeline.requireView()), text(timeline.requireView()).contains("Thanks for the demo!"));
        assertEquals("100", timeline.getGiftPoint().get());
        assertTrue(StartDriver.waitFor(() -> { layOut(list); return text(list).contains("Thank you"); }, 10000));
    }

    private static void layOut(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private StartDriver driver;

    @After
    public void closeScreens() {
        StartDriver.closeScreens(driver);
    }

    /** Signs account in on a fresh stand-in server and opens the THANKS tab from the main screen's tabs. */
    private StartDriver thanksTab(String account, String password) throws Exception {
        return thanksTab(account, password, Flows.SEED);
    }

    private StartDriver thanksTab(String account, String password, String seed) throws Exception {
        StartDriver d = driver = new StartDriver();
        Flows.openMain(d, seed, account, password);
        tapExactly(d, "サンクス");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the demo!")));
        return d;
    }

    /** Taps the control whose label is exactly this (the tab; other controls' labels hold the same word). */
    private static void tapExactly(StartDriver d, String label) {
        for (android.view.View v : d.clickables()) {
            if (StartDriver.label(v).equals(label)) {
                v.performClick();
                StartDriver.waitFor(() -> false, 300);
                return;
            }
        }
        throw new AssertionError("no \"" + label + "\" on\n" + d.screen());
    }

    /** Types into the field whose hint is hint. */
    private static void type(StartDriver d, String hint, String text) {
        for (android.widget.EditText f : d.inputs()) {
            if (StartDriver.title(f).equals(hint)) {
                StartDriver.type(f, text);
                return;
            }
        }
        throw new AssertionError("no field " + hint + " on\n" + d.screen());
    }

    /** Adds a recipient on the card being written: the recipients line opens the search, the name finds the user, a tap chooses. */
    private static void addRecipient(StartDriver d, String name) {
        Flows.tap(d, "宛先を追加");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("宛先を選ぶ")));
        type(d, "名前で検索", name);
        assertTrue(d.screen(), Flows.shows(d, s -> d.clickables().stream().anyMatch(v -> StartDriver.label(v).startsWith(name))));
        Flows.tap(d, name);
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("送信する") && s.contains(name)));
    }

    /** The card the server holds with that message, as the signed-in user's timeline gets it, or null. */
    private static com.dalmenex.v2.data.model.ThanksCard cardOnServer(String message) {
        java.util.List<com.dalmenex.v2.data.model.ThanksCard> cards = new java.util.ArrayList<>();
        app.repository.DelegatingRepository.Companion.getOrCreate().getUserPage(20, 0).subscribe(r -> cards.addAll(r.getData()), e -> { });
        StartDriver.waitFor(() -> !cards.isEmpty(), 10000);
        return cards.stream().filter(c -> c.getMessage().equals(message)).findFirst().orElse(null);
    }

    /**
     * THANKS-POST: a card written out of order (message, points, stamp, then the recipient found by
     * search) reaches the server with all four, and the timeline shows it without leaving the tab.
     * The page's spinner has gone once the page has loaded.
     */
    @Test
    public void aCardWrittenInAnyOrderReachesTheServerAndTheTimeline() throws Exception {
        StartDriver d = thanksTab("alice", "alice-pass-1");
        Flows.tap(d, "サンクスカードを書く");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Great job") && s.contains("送信できるポイント: 100") && StartDriver.dialogs().isEmpty()));
        type(d, "メッセージ（200文字まで）", "Thanks for the review");
        Flows.tap(d, "40ポイント");
        Flows.tap(d, "Great job");
        addRecipient(d, "Bob Brown");
        Flows.tap(d, "送信する");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the review") && s.contains("送信可能 60") && !s.contains("送信する")));
        com.dalmenex.v2.data.model.ThanksCard card = cardOnServer("Thanks for the review");
        assertEquals("Bob Brown", card.getToUsers().get(0).getFullname());
        assertEquals(40, card.getPointInfo().getPoint());
        assertEquals("Great job", card.getStamps().get(0).getStampName());
    }

    /** THANKS-POST refused: 80 points to two colleagues is more than the 100 alice may send; the page says so and nothing is sent. */
    @Test
    public void aRefusedCardSaysWhy() throws Exception {
        StartDriver d = thanksTab("alice", "alice-pass-1");
        Flows.tap(d, "サンクスカードを書く");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Great job")));
        addRecipient(d, "Bob Brown");
        addRecipient(d, "Carol Chen");
        Flows.tap(d, "80ポイント");
        type(d, "メッセージ（200文字まで）", "Thanks, both of you");
        Flows.tap(d, "送信する");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("ポイントが不足しています。")));
        assertNull(cardOnServer("Thanks, both of you"));
    }

    /**
     * THANKS-USER-CARDS: a tap on a card's sender opens his page with his points and the cards he
     * received and sent; the user's own name on top opens her own page, with the points she may still send.
     */
    @Test
    public void aUsersPageShowsTheirPointsAndCards() throws Exception {
        StartDriver d = thanksTab("alice", "alice-pass-1");
        Flows.tap(d, "Bob Brown");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("受信 0  送信 10\n") && !s.contains("Thanks for the demo!")));
        Flows.tap(d, "送ったカード");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the demo!")));
        Flows.tap(d, "戻る");
        Flows.tap(d, "Alice Abe  受信 10");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("受信 10  送信 0  送信可能 100") && s.contains("Thanks for the demo!")));
    }

    /** The picture Glide draws from an SVG that the clickable with this label shows (in itself or in its icon_id view), or null. */
    private static Object svg(StartDriver d, String label, int iconId) {
        return d.clickables().stream().filter(v -> StartDriver.label(v).equals(label) && v.findViewById(iconId) instanceof android.widget.ImageView)
                .map(v -> ((android.widget.ImageView) v.findViewById(iconId)).getDrawable())
                .filter(p -> p instanceof android.graphics.drawable.PictureDrawable).findFirst().orElse(null);
    }

    private static boolean showsSvg(StartDriver d, String label, int iconId) {
        return svg(d, label, iconId) != null;
    }

    /**
     * THANKS-REACTION: on a card she received, alice's row shows the add picture; she opens the reaction picker (its rows show
     * their pictures) and picks one; the server keeps it and the card shows its picture. Tapping it again in the picker removes
     * it: the server holds ADD and the card shows the add picture again at once.
     */
    @Test
    public void aRecipientPicksAReactionForACard() throws Exception {
        StartDriver d = thanksTab("alice", "alice-pass-1");
        // the picker offers the reactions the server lists, a separate answer from the cards': tapped before it came, it shows nothing
        assertTrue(StartDriver.waitFor(() -> !OrgJobsTest.find(d, PointViewModel.class).getCurrentReactions().isEmpty(), 10000));
        assertTrue(d.screen(), Flows.shows(d, s -> showsSvg(d, "リアクションを選ぶ", R.id.selfThanksIcon)));
        Object add = svg(d, "リアクションを選ぶ", R.id.selfThanksIcon);
        Flows.tap(d, "リアクションを選ぶ");
        // the picker lists the reactions, not the add picture
        assertTrue(d.screen(), Flows.shows(d, s -> showsSvg(d, "うれしい", R.id.img_icon) && d.clickables().stream().noneMatch(v -> StartDriver.label(v).equals("リアクションを外す"))));
        Flows.tap(d, "うれしい");
        assertTrue(StartDriver.waitFor(() -> cardOnServer("Thanks for the demo!").getToUsers().get(0).getReaction() == app.model.enums.StampType.HAPPY, 10000));
        assertTrue(d.screen(), Flows.shows(d, s -> showsSvg(d, "リアクションを選ぶ", R.id.selfThanksIcon) && svg(d, "リアクションを選ぶ", R.id.selfThanksIcon) != add));
        Flows.tap(d, "リアクションを選ぶ");
        assertTrue(d.screen(), Flows.shows(d, s -> showsSvg(d, "うれしい", R.id.img_icon)));
        Flows.tap(d, "うれしい");
        assertTrue(StartDriver.waitFor(() -> cardOnServer("Thanks for the demo!").getToUsers().get(0).getReaction() == app.model.enums.StampType.ADD, 10000));
        // Glide hands the add picture it drew before back from its memory cache
        assertTrue(d.screen(), Flows.shows(d, s -> svg(d, "リアクションを選ぶ", R.id.selfThanksIcon) == add));
    }

    /** THANKS-REACTION seen by the sender: of bob's two cards to alice, only the one she reacted to shows a reaction, its picture under its name. */
    @Test
    public void anotherUsersReactionShowsWhatItIs() throws Exception {
        StartDriver d = thanksTab("bob", "bob-pass-2", Flows.seedWith("\"reactions\": {}}\n  ],", "\"reactions\": {}},\n    {\"cardId\": 2, \"fromUserId\": 2, "
                + "\"toUserIds\": [1], \"message\": \"Thanks for the talk\", \"point\": 10, \"stampIds\": [], \"sentAt\": \"2024-01-13T10:00:00\", \"likes\": {}, \"reactions\": {\"1\": 1}}\n  ],"));
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the talk") && s.contains("Thanks for the demo!") && showsSvg(d, "うれしい", R.id.selfThanksIcon)));
        assertEquals(1, d.clickables().stream().filter(v -> v.getId() == R.id.selfThanksIcon).count());
    }

    /** THANKS-FILTER: the refined search lists the divisions; Sales (alice's) shows the card to alice, not one between two others. */
    @Test
    public void theTimelineIsNarrowedByDivision() throws Exception {
        String seed = Flows.seedWith("\"reactions\": {}}\n  ],", "\"reactions\": {}},\n    {\"cardId\": 2, \"fromUserId\": 3, \"toUserIds\": [2], "
                + "\"message\": \"Welcome aboard\", \"point\": 20, \"stampIds\": [], \"sentAt\": \"2024-01-13T10:00:00\", \"likes\": {}, \"reactions\": {}}\n  ],");
        StartDriver d = thanksTab("alice", "alice-pass-1", seed);
        Flows.tap(d, "部署・ユーザーで絞り込む");
        // Sales in the divisions' list (it shows the first rows only): the users' list comes in its own answer and names each user's division too
        assertTrue(d.screen(), Flows.shows(d, s -> {
            Fragment search = OrgJobsTest.find(d, app.thanks.ThanksRefinedSearchFragment.class);
            return search != null && search.getView() != null && StartDriver.label(StartDriver.first(search.getView(), RecyclerView.class)).contains("Sales");
        }));
        Flows.tap(d, "Sales");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Sales のサンクスカード") && s.contains("Thanks for the demo!")));
        assertTrue(d.screen(), !d.screen().contains("Welcome aboard"));
    }

    /** THANKS-LIKES: a card's likes button says what it opens; it opens the list of who liked the card and how often, and its own close control takes the user back to the timeline. */
    @Test
    public void theLikesListShowsWhoLikedACard() throws Exception {
        StartDriver d = thanksTab("alice", "alice-pass-1", Flows.seedWith("\"likes\": {}, \"reactions\": {}}", "\"likes\": {\"3\": 2}, \"reactions\": {}}"));
        Flows.tap(d, "いいね一覧（2）");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("いいねした人") && s.contains("Carol Chen  2")));
        Flows.tapIn(d, OrgJobsTest.find(d, message.MessageViewModel.class).requireView(), "閉じる");
        assertTrue(d.screen(), Flows.shows(d, s -> !s.contains("いいねした人") && s.contains("Thanks for the demo!")));
    }
}
