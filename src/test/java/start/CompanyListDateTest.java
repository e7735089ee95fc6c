package start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** COMPANY-LIST: a company row names its two counts and shows its last exchange, which the server gives in unix seconds, as a date. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListDateTest {

    @Test
    public void aCompanyRowShowsTheDateOfItsLastExchange() throws Exception {
        StartDriver d = OrgJobsTest.main();
        Flows.tap(d, "その他");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Acme Trading")));
        String row = StartDriver.label(CompanyDivisionTest.row(d, "Acme Trading", 0));
        assertTrue(row, row.contains("登録名刺数") && row.contains("公開名刺数")); // its two counts are named
        // 1700000300 s is 2023-11-14 22:18 UTC (the 15th east of UTC+2).
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("2023/11/14") || s.contains("2023/11/15")));
    }
}
