/*
 * Stores map floor data in KeyValuePrefs: a list of PlaceMapInfo as JSON under "MAP_FLOOR_INFO", a
 * last-sync string and the boolean "map_ibasho". getEntries parses the stored JSON, defaulting to
 * "[]", and setEntries overwrites the key with the whole serialized list.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.TextHolder;
import storage.KeyValuePrefs;
import app.util.JsonUtil;
import com.dalmenex.v2.data.model.PlaceMapInfo;

import java.util.List;

/**
 * Data source for map floor data (local storage only).
 */
public class MapFloorDataSource implements TextHolder {

    private static volatile MapFloorDataSource instance;
    private KeyValuePrefs prefs;

    private MapFloorDataSource() {
        prefs = KeyValuePrefs.getInstance();
    }

    public static MapFloorDataSource getInstance() {
        if (instance == null) {
            instance = new MapFloorDataSource();
        }
        return instance;
    }

    @Override
    public String getText() {
        // Returns "" until setText has stored a value.
        return prefs.getString("MAP_FLOOR_TIME_FINAL_SYNC", "");
    }

    @Override
    public boolean isSet() {
        return prefs.getBoolean("map_ibasho", false);
    }

    @Override
    public List<PlaceMapInfo> getEntries() {
        // The "[]" default gives an empty list when the floor info has never been written.
        final String json = prefs.getString("MAP_FLOOR_INFO", "[]");
        return JsonUtil.parseList(json, PlaceMapInfo[].class);
    }

    @Override
    public void setEntries(List<PlaceMapInfo> list) {
        // A null list is passed to JsonUtil.toJson here; unlike the list setters in other classes,
        // this one never removes the key.
        prefs.putString("MAP_FLOOR_INFO", JsonUtil.toJson(list));
    }

    @Override
    public void setSet(boolean ibasho) {
        prefs.putBoolean("map_ibasho", ibasho);
    }

    @Override
    public void setText(String lastCalVersion) {
        prefs.putString("MAP_FLOOR_TIME_FINAL_SYNC", lastCalVersion);
    }
}
