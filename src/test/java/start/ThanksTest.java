package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.thanks.PointViewModel;
import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The thanks jobs, signed in as alice against the stand-in server. The THANKS tab's host
 * (ThanksFragment) waits on MainActivity, so each screen is put in the tab's container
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

    private static Fragment top(AppCompatActivity host, Class<?> type) {
        return host.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /**
     * THANKS-POST with THANKS-RECIPIENT-SEARCH: the recipients line opens the search, the typed
     * name finds Bob, choosing him puts him on the card, and the card goes to the server.
     */
    @Test
    public void postACardToAUserFoundBySearch() throws Exception {
        AppCompatActivity host = signedIn();
        thanks2.ContactActionHandler post = open(host, new thanks2.ContactActionHandler());
        StartDriver.first(post.requireView(), android.widget.TextView.class).performClick();
        StartDriver.waitFor(() -> top(host, app.thanks4.ThanksSearchFragment.class) != null, 10000);
        Fragment search = top(host, app.thanks4.ThanksSearchFragment.class);
        StartDriver.first(search.requireView(), android.widget.EditText.class).setText("Bob");
        RecyclerView found = StartDriver.first(search.requireView(), RecyclerView.class);
        assertTrue(text(search.requireView()) + StartDriver.dialogs(), StartDriver.waitFor(() -> found.getAdapter().getItemCount() > 0, 10000));
        layOut(found);
        found.getChildAt(0).performClick();
        assertTrue(StartDriver.waitFor(() -> post.isResumed() && text(post.requireView()).contains("Bob Brown"), 10000));
        StartDriver.first(post.requireView(), android.widget.EditText.class).setText("Thanks for the review");
        android.view.View send = post.requireView().findViewById(R.id.send);
        assertTrue(StartDriver.waitFor(send::isEnabled, 10000));
        send.performClick();
        assertTrue(StartDriver.waitFor(() -> cardsOnServer().contains("Thanks for the review"), 10000));
    }

    private static String cardsOnServer() {
        StringBuilder b = new StringBuilder();
        app.repository.DelegatingRepository.Companion.getOrCreate().getUserPage(20, 0)
                .subscribe(r -> r.getData().forEach(c -> b.append(c.getMessage()).append('\n')), e -> b.append(e));
        StartDriver.waitFor(() -> b.length() > 0, 10000);
        return b.toString();
    }

    /**
     * THANKS-USER-CARDS: on the timeline, a tap on a card's recipient opens that user's page, with
     * the points and the cards the user received.
     */
    @Test
    public void aRecipientsPageListsTheCardsTheyReceived() throws Exception {
        AppCompatActivity host = signedIn("bob", "bob-pass-2");
        PointViewModel timeline = open(host, new PointViewModel());
        RecyclerView list = StartDriver.first(timeline.requireView(), RecyclerView.class);
        assertTrue(StartDriver.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000));
        layOut(list);
        android.view.View alice = list.getChildAt(0).findViewById(R.id.layout);
        assertNotNull(alice);
        alice.performClick();
        assertTrue(StartDriver.waitFor(() -> top(host, app.thankschild.ThanksChildFragment.class) != null, 10000));
        Fragment page = top(host, app.thankschild.ThanksChildFragment.class);
        assertTrue(StartDriver.waitFor(() -> text(page.requireView()).contains("Alice Abe"), 10000));
        assertTrue(StartDriver.waitFor(() -> {
            RecyclerView received = StartDriver.first(page.requireView(), RecyclerView.class);
            return received != null && received.getAdapter().getItemCount() == 1;
        }, 10000));
    }

    /**
     * THANKS-REACTION: on a card she received, the user taps her reaction and picks a stamp in the
     * reaction dialog; the server keeps it on the card.
     */
    @Test
    public void aRecipientPicksAReactionForACard() throws Exception {
        AppCompatActivity host = signedIn();
        PointViewModel timeline = open(host, new PointViewModel());
        RecyclerView list = StartDriver.first(timeline.requireView(), RecyclerView.class);
        assertTrue(StartDriver.waitFor(() -> list.getAdapter().getItemCount() > 0 && !timeline.getCurrentReactions().isEmpty(), 10000));
        layOut(list);
        list.getChildAt(0).findViewById(R.id.selfThanksIcon).performClick();
        assertTrue(StartDriver.waitFor(() -> timeline.getChildFragmentManager().getFragments().size() > 0, 10000));
        Fragment dialog = timeline.getChildFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof app.dialog.ReactionDialog);
        RecyclerView options = (RecyclerView) dialog.requireView();
        layOut(options);
        options.getChildAt(0).performClick();
        StringBuilder reaction = new StringBuilder();
        assertTrue(StartDriver.waitFor(() -> {
            reaction.setLength(0);
            app.repository.DelegatingRepository.Companion.getOrCreate().getUserPage(20, 0)
                    .subscribe(r -> reaction.append(r.getData().get(0).getToUsers().get(0).getReaction()), e -> { });
            StartDriver.waitFor(() -> reaction.length() > 0, 10000);
            return reaction.toString().equals("HAPPY");
        }, 10000));
    }

    /**
     * THANKS-POST error path: without a recipient the send action stays disabled; a click that comes
     * anyway (performClick ignores the state) is refused by the server, and the screen says so.
     */
    @Test
    public void aCardWithoutRecipientShowsTheError() throws Exception {
        AppCompatActivity host = signedIn();
        thanks2.ContactActionHandler post = open(host, new thanks2.ContactActionHandler());
        StartDriver.first(post.requireView(), android.widget.EditText.class).setText("Thanks to nobody");
        android.view.View send = post.requireView().findViewById(R.id.send);
        assertTrue(StartDriver.waitFor(() -> !send.isEnabled(), 10000));
        send.performClick();
        assertTrue(StartDriver.waitFor(() -> !StartDriver.dialogs().isEmpty(), 10000));
        assertTrue(!cardsOnServer().contains("Thanks to nobody"));
    }

    /** THANKS-LIKES: the likes button of a card opens the list of who liked it and how often. */
    @Test
    public void theLikesListShowsWhoLikedACard() throws Exception {
        String seed = Flows.seedWith("\"likes\": {}, \"reactions\": {}}", "\"likes\": {\"3\": 2}, \"reactions\": {}}");
        AppCompatActivity host = signedIn("alice", "alice-pass-1", seed);
        PointViewModel timeline = open(host, new PointViewModel());
        RecyclerView list = StartDriver.first(timeline.requireView(), RecyclerView.class);
        assertTrue(StartDriver.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000));
        layOut(list);
        list.getChildAt(0).findViewById(R.id.likeListButton).performClick();
        assertTrue(StartDriver.waitFor(() -> top(host, message.MessageViewModel.class) != null
                && text(top(host, message.MessageViewModel.class).requireView()).contains("Carol Chen  2"), 5000));
    }
}
