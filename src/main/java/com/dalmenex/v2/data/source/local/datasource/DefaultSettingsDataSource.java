/*
 * Lazily creates one instance that fetches the KeyValuePrefs and SecondaryKeyValuePrefs handles at
 * construction; getInstance is its only method.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.DefaultSettingsStore;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;

/**
 * Local data source that holds the preference stores but reads no keys itself.
 */
public class DefaultSettingsDataSource implements DefaultSettingsStore {

    private static volatile DefaultSettingsDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private DefaultSettingsDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    /**
     * The first call creates the object, and every later call returns that same object.
     */
    public static DefaultSettingsDataSource getInstance() {
        if (instance == null) {
            instance = new DefaultSettingsDataSource();
        }
        return instance;
    }
}
