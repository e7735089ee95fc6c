/*
 * Pairs the search word and next flag of PagedSearchResponse with the company list that Gson reads
 * from the companies key.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.Company;

import java.util.List;

public class CompanySearchResponse extends PagedSearchResponse<Company>{
    @Expose
    @SerializedName("companies")
    private List<Company> companyList;

    public List<Company> getCompanyList() {
        return companyList;
    }
}
