/*
 * Adds a company name, division name and Contact list to the search word and next flag of
 * PagedSearchResponse. Only the contact list has a getter here.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.Contact;

import java.util.List;

public class DivisionContactResponse extends PagedSearchResponse<Contact> {
    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("divisionName")
    private String divisionName;

    @Expose
    @SerializedName("contacts")
    private List<Contact> contactsList;

    public List<Contact> getContactsList() {
        return contactsList;
    }
}
