package start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import app.companylist.CompanyListFragment;
import app.viewmodel2.DivisionFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** COMPANY-LIST and DIVISION-LIST: alice browses the companies and her tenant's division tree. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDivisionTest {

    static StartDriver open(Fragment page) throws Exception {
        StartDriver d = new StartDriver();
        FragmentActivity host = KeypadDialTest.signedInHost(d);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return d;
    }

    /** The part (0 the row, 1 the arrow) of the list row that shows label, on the page on top. */
    static View row(StartDriver d, String label, int part) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(d.current.getWindow().getDecorView(), lists);
        for (int l = lists.size() - 1; l >= 0; l--) {
            RecyclerView list = lists.get(l);
            if (!list.isShown()) continue;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StartDriver.label(list.getChildAt(i)).contains(label)) return ((ViewGroup) list.getChildAt(i)).getChildAt(part);
            }
        }
        throw new AssertionError("no row " + label + "\n" + d.screen());
    }

    private static void collect(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void companyListShowsTheCompanies() throws Exception {
        StartDriver d = open(new CompanyListFragment());
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Acme Trading") && d.screen().contains("Birch Logistics"), 10000));
    }

    @Test
    public void divisionsOpenTheirNextLevel() throws Exception {
        StartDriver d = open(DivisionFragment.Companion.newInstance(null, null));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Head Office"), 10000));
        row(d, "Head Office", 1).performClick(); // the arrow opens the next level
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Sales") && d.screen().contains("Engineering"), 10000));
    }
}
