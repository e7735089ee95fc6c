/*
 * Keeps contact list tab state in KeyValuePrefs: one Sort per tab stored as JSON, folder spinner
 * lists, display settings, the visible tab index and a one-shot update flag. getAt maps a tab
 * index to one of the sort getters, while insertAt maps an index to setters on AccountRepository
 * rather than on this object. Several method names do not match their keys: getCurrent and
 * setCursor both use "sort_share", getCursor and setAnchor both use "sort_personal", and getFirst
 * and setTail both use "sort_internal". isActive reads "update_group" and resets it in the same
 * call.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.PlaylistState;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;
import app.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dalmenex.v2.data.model.DisplayDivisionSetting;
import com.dalmenex.v2.data.model.Folders;
import com.dalmenex.v2.data.model.Sort;
import app.repository.AccountRepository;
import app.repository.DivisionRepository;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Data source for contact list tab, sort and display settings (local storage only).
 */
@Instrumented
public class GeneralSettingsDataSource implements PlaylistState {

    private static volatile GeneralSettingsDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    private GeneralSettingsDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    public static GeneralSettingsDataSource getInstance() {
        if (instance == null) {
            instance = new GeneralSettingsDataSource();
        }
        return instance;
    }

    @Override
    public Sort getCurrent() {
        String json = prefs.getString("sort_share", "");
        return JsonUtil.fromJson(json, Sort.class);
    }

    @Override
    public List<DisplayDivisionSetting> getLinks() {
        // Read back as a list; setNamed writes this key together with "default_disp_type".
        return prefs.getList("default_disp_settings", DisplayDivisionSetting[].class);
    }

    @Override
    public List<Folders> getEntries() {
        // Unlike getItems and getOrder, the default here is "" rather than "[]".
        String json = prefs.getString("group_list_spinner", "");
        Gson gson = new Gson();
        // The TypeToken keeps the generic List<Folders> type, which a plain class literal cannot
        // express, so Gson can build Folders elements.
        Type type = new TypeToken<List<Folders>>() {}.getType();
        return (List) GsonInstrumentation.fromJson(gson, json, type);
    }

    @Override
    public void setBizAnpiAnswerOpened(boolean flag) {
        prefs.putBoolean("bizAnpiAnswerOpened", flag);
    }

    @Override
    public void setEntries(List<Folders> list) {
        prefs.putString("group_list_spinner", JsonUtil.toJson(list));
    }

    @Override
    public void setUpdateListContact(boolean flag) {
        prefs.putBoolean("update_list_contact", flag);
    }

    @Override
    public List<Folders> getItems() {
        String json = prefs.getString("personal_list_spinner", "[]");
        // The "[]" default makes a missing key return an empty list.
        return JsonUtil.parseList(json, Folders[].class);
    }

    @Override
    public void setItems(List<Folders> list) {
        // A null list removes the key, so getItems then falls back to "[]".
        if (list == null) {
            prefs.remove("personal_list_spinner");
        } else {
            prefs.putString("personal_list_spinner", JsonUtil.toJson(list));
        }
    }

    @Override
    public void setHead(Sort sort) {
        prefs.putString("sort_group", JsonUtil.toJson(sort));
    }

    @Override
    public Sort getHead() {
        String json = prefs.getString("sort_group", "");
        return JsonUtil.fromJson(json, Sort.class);
    }

    @Override
    public void setUpdateGroup(boolean flag) {
        prefs.putBoolean("update_group", flag);
    }

    // index is the contact list tab position
    @Override
    public Sort getAt(int index) {
        // Tabs 0 to 3 read stored keys and tab 4 comes from DivisionRepository. Tab 5 always gets
        // a new default Sort, and any other index returns null, so callers must check for
        // null.
        switch (index) {
            // For example, getAt(1) returns getCurrent, which reads "sort_share", and getAt(2)
            // returns getCursor, which reads "sort_personal".
            case 0: return getFirst();
            case 1: return getCurrent();
            case 2: return getCursor();
            case 3: return getHead();
            case 4: return DivisionRepository.getSharedInstance().getSettings();
            case 5: return new Sort();
            default:
                return null;
        }
    }

    @Override
    public void removeAt(int index) {
        // Despite its name, this stores the index as the visible tab position that getCount reads
        // back.
        prefs.putInt("visible_tab_position", index);
    }

    @Override
    public boolean isReady() {
        // Reads the flag written by setBizAnpiAnswerOpened, with a default of false.
        return prefs.getBoolean("bizAnpiAnswerOpened", false);
    }

    @Override
    public String getName() {
        // Defaults to "ALL" when setNamed has not stored a type.
        return prefs.getString("default_disp_type", "ALL");
    }

    @Override
    public List<Folders> getOrder() {
        String json = prefs.getString("share_list_spinner", "[]");
        return JsonUtil.parseList(json, Folders[].class);
    }

    @Override
    public void setTail(Sort sort) {
        prefs.putString("sort_internal", JsonUtil.toJson(sort));
    }

    @Override
    public void setAnchor(Sort settings) {
        prefs.putString("sort_personal", JsonUtil.toJson(settings));
    }

    @Override
    public void insertAt(int index, Sort settings) {
        // Each call goes to AccountRepository's instance, not to this object, and an index outside
        // 0 to 3 matches no case and does nothing.
        switch (index) {
            case 0: AccountRepository.getInstance().setTail(settings); break;
            case 1: AccountRepository.getInstance().setCursor(settings); break;
            case 2: AccountRepository.getInstance().setAnchor(settings); break;
            case 3: AccountRepository.getInstance().setHead(settings); break;
        }
    }

    @Override
    public void setOrder(List<Folders> list) {
        if (list == null) {
            prefs.remove("share_list_spinner");
        } else {
            prefs.putString("share_list_spinner", JsonUtil.toJson(list));
        }
    }

    @Override
    public int getCount() {
        // Defaults to 0 when removeAt has never stored a position.
        return prefs.getInt("visible_tab_position", 0);
    }

    @Override
    public Sort getCursor() {
        String json = prefs.getString("sort_personal", "");
        return JsonUtil.fromJson(json, Sort.class);
    }

    @Override
    public void setCursor(Sort sort) {
        // Writes "sort_share", the key getCurrent reads; getCursor reads "sort_personal" instead.
        prefs.putString("sort_share", JsonUtil.toJson(sort));
    }

    @Override
    public boolean isActive() {
        // This is a one-shot read: after setUpdateGroup(true), the first call returns true and
        // resets the flag, so the next call returns false.
        boolean setting = prefs.getBoolean("update_group", false);
        prefs.putBoolean("update_group", false);
        return setting;
    }

    @Override
    public void setNamed(String dispType, List<DisplayDivisionSetting> settings) {
        // The display type and the settings list are written together here, and getName and
        // getLinks read them back separately.
        prefs.putString("default_disp_type", dispType);
        prefs.putList("default_disp_settings", settings);
    }

    @Override
    public Sort getFirst() {
        String json = prefs.getString("sort_internal", "");
        return JsonUtil.fromJson(json, Sort.class);
    }
}
