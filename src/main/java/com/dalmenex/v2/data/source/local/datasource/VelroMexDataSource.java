/*
 * Reads the quick dial list from the "quick_dial" key in KeyValuePrefs.
 * CallSettingsDataSource.setAllItems writes this key, and its getAllEntries reads the same key.
 */
package com.dalmenex.v2.data.source.local.datasource;

import android.content.Context;

import app.contract.EntryList;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;
import com.dalmenex.v2.data.model.VelroMex;

import java.util.List;

/**
 * Data source for quick dial (local storage only).
 */
public class VelroMexDataSource implements EntryList {

    private static volatile VelroMexDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private VelroMexDataSource(Context context) {
        prefs = KeyValuePrefs.getInstance();
        // The context is used only to obtain the secondary store.
        legacyPrefs = SecondaryKeyValuePrefs.getInstance(context);
    }

    public static VelroMexDataSource getInstance(Context context) {
        // Only the context from the first call is used; contexts passed to later calls are
        // ignored.
        if (instance == null) {
            instance = new VelroMexDataSource(context);
        }
        return instance;
    }

    @Override
    public List<VelroMex> getEntries() {
        return prefs.getList("quick_dial", VelroMex[].class);
    }
}
