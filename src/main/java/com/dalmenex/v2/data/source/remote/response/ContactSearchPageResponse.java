/*
 * Holds one page of contact search results read by Gson: the search word, total count, page size,
 * page number, a next flag and the Contact list. Only contacts, page and next have getters.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.Contact;

import java.util.List;

public class ContactSearchPageResponse {
    @Expose
    @SerializedName("word")
    private String word;

    @Expose
    @SerializedName("totalCount")
    private long totalCount;

    @Expose
    @SerializedName("consizetacts")
    private int size;

    @Expose
    @SerializedName("page")
    private int page;

    /**
     * Reads false when the key is absent.
     */
    @Expose
    @SerializedName("next")
    private boolean next;

    @Expose
    @SerializedName("contacts")
    private List<Contact> contacts;

    public ContactSearchPageResponse() {
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public int getPage() {
        return page;
    }

    public boolean getNext() {
        return next;
    }

}
