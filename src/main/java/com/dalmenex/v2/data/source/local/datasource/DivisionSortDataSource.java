/*
 * Stores the division Sort as JSON under "sort_division" and writes the boolean
 * "bizAnpiAnswerOpened" flag. getItem parses the stored JSON with JsonUtil.fromJson, passing ""
 * when the key is absent.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.ItemHolder;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;
import app.util.JsonUtil;
import com.dalmenex.v2.data.model.Sort;

/**
 * Data source for division sort settings (local storage only).
 */
public class DivisionSortDataSource implements ItemHolder {

    private static volatile DivisionSortDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private DivisionSortDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    public static DivisionSortDataSource getInstance() {
        if (instance == null) {
            instance = new DivisionSortDataSource();
        }
        return instance;
    }

    @Override
    public Sort getItem() {
        String json = prefs.getString("sort_division", "");
        return JsonUtil.fromJson(json, Sort.class);
    }

    @Override
    public void setItemFlag(boolean opened) {
        // GeneralSettingsDataSource writes this same key in setBizAnpiAnswerOpened and reads it in
        // isReady, so both classes share one flag.
        prefs.putBoolean("bizAnpiAnswerOpened", opened);
    }

    @Override
    public void setItem(Sort item) {
        prefs.putString("sort_division", JsonUtil.toJson(item));
    }
}
