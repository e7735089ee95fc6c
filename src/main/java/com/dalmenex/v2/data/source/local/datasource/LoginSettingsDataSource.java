/*
 * Reads login values from KeyValuePrefs, each method using a fixed key and default: strings
 * default to "", size to 0, isEmpty to false and isLocked to true. contains and remove accept any
 * key from the caller and pass it straight to the store.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.NameSet;
import storage.KeyValuePrefs;

/**
 * Data source for login settings (local storage only).
 */
public class LoginSettingsDataSource implements NameSet {

    private static volatile LoginSettingsDataSource instance;
    private KeyValuePrefs prefs;

    private LoginSettingsDataSource() {
        prefs = KeyValuePrefs.getInstance();
    }

    public static LoginSettingsDataSource getInstance() {
        if (instance == null) {
            instance = new LoginSettingsDataSource();
        }
        return instance;
    }

    @Override
    public boolean isEmpty() {
        // Reads "pref_key_server_sso", returning false when the key is unset.
        return prefs.getBoolean("pref_key_server_sso", false);
    }

    @Override
    public int size() {
        return prefs.getInt("login_type", 0);
    }

    @Override
    public String first() {
        return prefs.getString("pref_key_server_url", "");
    }

    @Override
    public boolean contains(String key) {
        // Works for any key, including keys that no getter in this class reads.
        return prefs.contains(key);
    }

    @Override
    public String last() {
        return prefs.getString("pref_key_deviceid", "");
    }

    @Override
    public String next() {
        return prefs.getString("pref_key_password", "");
    }

    @Override
    public String previous() {
        return prefs.getString("pref_key_token", "");
    }

    @Override
    public String peek() {
        return prefs.getString("refresh_token", "");
    }

    @Override
    public boolean isLocked() {
        // Defaults to true, so an unset key counts as enabled.
        return prefs.getBoolean("pref_key_server_ssl", true);
    }

    @Override
    public String name() {
        return prefs.getString("pref_key_userid", "");
    }

    @Override
    public String title() {
        return prefs.getString("pref_key_token_sso", "");
    }

    @Override
    public void remove(String key) {
        // Removes whatever key the caller names, with no check against the keys this class reads.
        prefs.remove(key);
    }
}
