/*
 * Holds a single one-shot flag under "update_history_call". setFlagged stores the flag, and
 * isFlagged returns it and resets it to false in the same call.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.FlagHolder;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;

/**
 * Data source for the call history update flag (local storage only).
 */
public class HistoryUpdateDataSource implements FlagHolder {

    private static volatile HistoryUpdateDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private HistoryUpdateDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    public static HistoryUpdateDataSource getInstance() {
        if (instance == null) {
            instance = new HistoryUpdateDataSource();
        }
        return instance;
    }

    @Override
    public boolean isFlagged() {
        // For example, after setFlagged(true) the first isFlagged call returns true and the second
        // returns false, until the flag is set again.
        boolean setting = prefs.getBoolean("update_history_call", false);
        prefs.putBoolean("update_history_call", false);
        return setting;
    }

    @Override
    public void setFlagged(boolean update) {
        prefs.putBoolean("update_history_call", update);
    }
}
