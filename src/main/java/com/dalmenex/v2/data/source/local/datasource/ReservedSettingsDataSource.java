/*
 * Lazily creates one instance that fetches the KeyValuePrefs and SecondaryKeyValuePrefs handles at
 * construction; getInstance is its only method.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.ReservedSettingsStore;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;

/**
 * Local data source that holds the preference stores but reads no keys itself.
 */
public class ReservedSettingsDataSource implements ReservedSettingsStore {

    private static volatile ReservedSettingsDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private ReservedSettingsDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    /**
     * The first call creates the object, and every later call returns that same object.
     */
    public static ReservedSettingsDataSource getInstance() {
        if (instance == null) {
            instance = new ReservedSettingsDataSource();
        }
        return instance;
    }
}
