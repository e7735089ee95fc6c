/*
 * Lazily creates one instance that fetches the KeyValuePrefs and SecondaryKeyValuePrefs handles at
 * construction; getInstance is its only method.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.SpareSettingsStore;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;

/**
 * Local data source that holds the preference stores but reads no keys itself.
 */
public class SpareSettingsDataSource implements SpareSettingsStore {

    private static volatile SpareSettingsDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private SpareSettingsDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    /**
     * The first call creates the object, and every later call returns that same object.
     */
    public static SpareSettingsDataSource getInstance() {
        if (instance == null) {
            instance = new SpareSettingsDataSource();
        }
        return instance;
    }
}
