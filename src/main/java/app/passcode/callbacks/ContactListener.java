package app.passcode.callbacks;

import com.dalmenex.v2.data.model.Company;

/** Taps on a company row and on its delete action. */
public interface ContactListener {
    void onCompanyClick(Company company);

    void onCompanyDelete(Company company);
}
