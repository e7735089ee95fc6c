/*
 * Stores two independent Sort values for company contacts as JSON strings: a selected sort under
 * "sort_company" and a pending sort under "SORT_CONTACT_IN_COMPANY". Each getter passes the stored
 * JSON, or "" when absent, to JsonUtil.fromJson, and each setter overwrites its own key with
 * JsonUtil.toJson of its argument.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.SelectionStore;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;
import app.util.JsonUtil;
import com.dalmenex.v2.data.model.Sort;

/**
 * Data source for company contact sort settings (local storage only).
 */
public class CompanySortDataSource implements SelectionStore {

    private static volatile CompanySortDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private CompanySortDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    public static CompanySortDataSource getInstance() {
        if (instance == null) {
            instance = new CompanySortDataSource();
        }
        return instance;
    }

    @Override
    public Sort getSelected() {
        // Reads only the selected sort; writing the pending sort never changes this key.
        String json = prefs.getString("sort_company", "");
        return JsonUtil.fromJson(json, Sort.class);
    }

    @Override
    public void setSelected(Sort sort) {
        prefs.putString("sort_company", JsonUtil.toJson(sort));
    }

    @Override
    public Sort getPending() {
        String json = prefs.getString("SORT_CONTACT_IN_COMPANY", "");
        return JsonUtil.fromJson(json, Sort.class);
    }

    @Override
    public void setPending(Sort sort) {
        prefs.putString("SORT_CONTACT_IN_COMPANY", JsonUtil.toJson(sort));
    }
}
