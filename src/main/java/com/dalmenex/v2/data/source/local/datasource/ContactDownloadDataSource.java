/*
 * Keeps contact download settings in KeyValuePrefs as two boolean flags and several lists stored
 * as JSON arrays. Every list getter defaults to "[]", so a missing key parses as an empty list
 * instead of null. Every list setter removes its key when given null, so the next read falls back
 * to "[]". Folder lists for shared and personal contacts are addressed by index through
 * getEntriesAt and setEntriesAt.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.ListState;
import storage.KeyValuePrefs;
import app.util.JsonUtil;
import com.dalmenex.v2.data.model.DownloadClearInformation;
import com.dalmenex.v2.data.model.DownloadFolder;
import com.dalmenex.v2.data.model.InternalContacts;
import com.dalmenex.v2.data.model.TimeSaveData;

import java.util.List;

/**
 * Data source for contact download settings (local storage only).
 */
public class ContactDownloadDataSource implements ListState {

    private static volatile ContactDownloadDataSource instance;
    private KeyValuePrefs prefs;

    private ContactDownloadDataSource() {
        prefs = KeyValuePrefs.getInstance();
    }

    public static ContactDownloadDataSource getInstance() {
        if (instance == null) {
            instance = new ContactDownloadDataSource();
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        // The clear option defaults to true until setEnabled(false) is stored.
        return prefs.getBoolean("clear_contact_enable_clear", true);
    }

    @Override
    public List<TimeSaveData> getTexts() {
        // Defaults to "[]", so with no stored groups this returns an empty list.
        String json = prefs.getString("download_contact_group", "[]");
        return JsonUtil.parseList(json, TimeSaveData[].class);
    }

    @Override
    public boolean isChecked() {
        // The download option defaults to true until setChecked(false) is stored.
        return prefs.getBoolean("download_contact_enable_download", true);
    }

    // index 1 is shared contacts, 2 is personal contacts
    @Override
    public List<DownloadFolder> getEntriesAt(int index) {
        // For example, index 1 parses "download_contact_shared" and index 2 parses
        // "download_contact_personal". Any other index, such as 0 or 3, parses a literal "[]" and
        // never reads storage.
        switch (index) {
            case 1:
                return JsonUtil.parseList(prefs.getString("download_contact_shared", "[]"), DownloadFolder[].class);
            case 2:
                return JsonUtil.parseList(prefs.getString("download_contact_personal", "[]"), DownloadFolder[].class);
            default:
                return JsonUtil.parseList("[]", DownloadFolder[].class);
        }
    }

    @Override
    public void setEntriesAt(List<DownloadFolder> list, int index) {
        // An index other than 1 or 2 is ignored in both branches, so nothing is written or removed
        // for it.
        if (list == null) {
            if (index == 1) {
                prefs.remove("download_contact_shared");
            } else if (index == 2) {
                prefs.remove("download_contact_personal");
            }
        } else {
            if (index == 1) {
                prefs.putString("download_contact_shared", JsonUtil.toJson(list));
            } else if (index == 2) {
                prefs.putString("download_contact_personal", JsonUtil.toJson(list));
            }
        }
    }

    @Override
    public void setUnits(List<InternalContacts> internalData) {
        // A null list removes the key, so getUnits then parses "[]" and returns an empty list.
        if (internalData == null) {
            prefs.remove("download_contact_internal");
        } else {
            prefs.putString("download_contact_internal", JsonUtil.toJson(internalData));
        }
    }

    @Override
    public List<InternalContacts> getUnits() {
        String json = prefs.getString("download_contact_internal", "[]");
        return JsonUtil.parseList(json, InternalContacts[].class);
    }

    @Override
    public void setEnabled(boolean clear) {
        prefs.putBoolean("clear_contact_enable_clear", clear);
    }

    @Override
    public void setChecked(boolean download) {
        prefs.putBoolean("download_contact_enable_download", download);
    }

    @Override
    public List<DownloadClearInformation> getItems() {
        // Like the other list getters, this returns an empty list rather than null when nothing is
        // stored.
        String json = prefs.getString("download_clear_information", "[]");
        return JsonUtil.parseList(json, DownloadClearInformation[].class);
    }

    @Override
    public void setTexts(List<TimeSaveData> timeData) {
        // A null list removes the key rather than storing "null", so getTexts falls back to "[]".
        if (timeData == null) {
            prefs.remove("download_contact_group");
        } else {
            prefs.putString("download_contact_group", JsonUtil.toJson(timeData));
        }
    }

    @Override
    public void setItems(List<DownloadClearInformation> data) {
        if (data == null) {
            prefs.remove("download_clear_information");
        } else {
            prefs.putString("download_clear_information", JsonUtil.toJson(data));
        }
    }
}
