/*
 * Lazily created singleton that holds the shared KeyValuePrefs and SecondaryKeyValuePrefs
 * instances, fetched once in the private constructor on the first getInstance call.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.PurchaseStore;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;

public class LocalCacheSource implements PurchaseStore {
    private static volatile LocalCacheSource instance;

    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs database;

    private LocalCacheSource() {
        prefs = KeyValuePrefs.getInstance();
        database = SecondaryKeyValuePrefs.getInstance();
    }

    public static LocalCacheSource getInstance() {
        if (instance == null) {
            instance = new LocalCacheSource();
        }
        return instance;
    }
}
