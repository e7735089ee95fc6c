package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Flows.shows;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import app.repository.DataRepository;
import app.ui.binding.SortListBinding3;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sort panel (CustomSort) of the LBC company list: a tapped sort row is stored and the list is asked for anew in that order. */
@RunWith(RobolectricTestRunner.class)
public class SortPanelTest {

    @Test
    public void aTappedSortRowReordersTheCompanies() throws Exception {
        StartDriver d = OrgJobsTest.main();
        Flows.tap(d, "その他");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), shows(d, s -> s.indexOf("Acme Trading") >= 0 && s.indexOf("Acme Trading") < s.indexOf("Birch Logistics")));
        SortListBinding3 page = DataBindingUtil.findBinding(OrgJobsTest.find(d, app.companylist.CompanyListFragment.class).requireView());
        try {
            // the company groups show, the person-name ones don't
            assertTrue(page.getRoot().findViewById(R.id.company_name_kana_asc).isShown() && !page.getRoot().findViewById(R.id.name_kana_asc).isShown());
            View descending = page.getRoot().findViewById(R.id.registered_date_desc);
            assertTrue(d.screen(), descending.isShown() && StartDriver.label(descending).contains("降順"));
            descending.performClick(); // Birch exchanged cards last, so it comes first
            assertTrue(d.screen(), shows(d, s -> {
                String list = StartDriver.label(page.listContainer);
                return list.indexOf("Birch Logistics") >= 0 && list.indexOf("Birch Logistics") < list.indexOf("Acme Trading");
            }));
            assertEquals(2, DataRepository.getInstance().getSelected().getRegisteredDate());
        } finally {
            DataRepository.getInstance().setSelected(new Sort());
        }
    }
}
