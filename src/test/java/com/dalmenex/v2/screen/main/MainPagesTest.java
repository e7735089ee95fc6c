/*
 * Hosts fragments in a FragmentActivity whose content is one FrameLayout carrying the main
 * container id. The first test pushes a ConfirmDialogFragment three times and answers it with OK,
 * with Cancel, and with back. Each answer must be reported to the result listener as "tag=result"
 * and must pop the page off the back stack. The second test nests a MenuFragment inside TabHost
 * and checks that taps on its items reach TabHost as MenuItemListener calls, in tap order.
 */
package com.dalmenex.v2.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalmenex.pacd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmDialogFragment;
import app.menu.MenuFragment;
import app.menu.MenuItem2;

/**
 * Pages the main screen pushes: the confirm page of a "users" deep link (yes, no, back) and the
 * OTHER tab's menu, whose taps reach the tab host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainPagesTest {

    /**
     * The container takes the id main_fragment_container, so fragment transactions that target
     * that id find a view to add into.
     */
    private FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.main_fragment_container);
        activity.setContentView(container);
        return activity;
    }

    /**
     * Adds the page under its class name as tag and as back-stack name, and records each answer as
     * "tag=result".
     */
    private ConfirmDialogFragment push(FragmentActivity activity, List<String> results) {
        ConfirmDialogFragment page = ConfirmDialogFragment.newInstance(null, "bob");
        page.setResultListener((tag, result) -> results.add(tag + "=" + result));
        String tag = ConfirmDialogFragment.class.getName();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.main_fragment_container, page, tag).addToBackStack(tag).commit();
        // commit runs later on the main looper, so idling it makes the page's view exist before
        // the caller looks it up.
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Finds views whose text equals the string resource and takes the first one; the cast throws
     * if that view is not a Button.
     */
    private Button button(View root, int text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, root.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        return (Button) views.get(0);
    }

    @Test
    public void confirmPageReportsAnswerAndCloses() {
        FragmentActivity activity = host();
        List<String> results = new ArrayList<>();
        String tag = ConfirmDialogFragment.class.getName();

        ConfirmDialogFragment page = push(activity, results);
        // OK reports true and removes the page, so no fragment is left under the tag afterwards.
        button(page.requireView(), R.string.text_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));

        page = push(activity, results);
        button(page.requireView(), R.string.cancel).performClick();
        ShadowLooper.idleMainLooper();

        page = push(activity, results);
        // Back is passed with false, and it must report false and pop the page just as Cancel
        // does.
        page.onChildBackPressed(false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Three answers in order: OK gives true, while Cancel and back both give false.
        assertEquals(List.of(tag + "=true", tag + "=false", tag + "=false"), results);
    }

    /**
     * The menu is added into frame_content, so TabHost's view has to provide a container with that
     * id; each selected type is recorded in opened.
     */
    public static class TabHost extends Fragment implements MenuFragment.MenuItemListener {
        final List<String> opened = new ArrayList<>();

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(R.id.frame_content);
            return frame;
        }

        @Override
        public void onMenuItemSelected(@NonNull String type) {
            opened.add(type);
        }
    }

    @Test
    public void otherMenuOpensItsItemsThroughTheTabHost() {
        FragmentActivity activity = host();
        TabHost tabHost = new TabHost();
        // commitNow runs at once, so TabHost's view and child fragment manager are ready for the
        // next transaction.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.main_fragment_container, tabHost).commitNow();

        ArrayList<MenuItem2> items = new ArrayList<>();
        items.add(MenuItem2.ofType("LOCAL_DOWNLOAD", 2));
        items.add(MenuItem2.ofType("LOCAL_UPLOAD", 1));
        MenuFragment menu = MenuFragment.newInstance(items);
        // No listener is set on the menu, so its taps can reach tabHost only as the menu's parent
        // fragment.
        tabHost.getChildFragmentManager().beginTransaction().add(R.id.frame_content, menu).commitNow();

        // Items are tapped in the reverse of their list order, so the assert shows that opened
        // follows tap order.
        menu.requireView().findViewWithTag("LOCAL_UPLOAD").performClick();
        menu.requireView().findViewWithTag("LOCAL_DOWNLOAD").performClick();
        assertEquals(List.of("LOCAL_UPLOAD", "LOCAL_DOWNLOAD"), tabHost.opened);
    }
}
