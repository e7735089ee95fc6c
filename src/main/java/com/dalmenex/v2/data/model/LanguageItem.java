/*
 * Language choice with a key, its display text and a selection flag, mapped from JSON by Gson.
 * After construction only the flag can change.
 */
package com.dalmenex.v2.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageItem {
    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("isSelect")
    private boolean isSelect;

    /**
     * Leaves key and language null and the item unselected.
     */
    public LanguageItem() {
    }

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isSelected() {
        return isSelect;
    }

    public void setSelected(boolean selected) {
        isSelect = selected;
    }

    public LanguageItem(String key, String language, boolean isSelect) {
        this.key = key;
        this.language = language;
        this.isSelect = isSelect;
    }

    /**
     * Same as the three-argument form with the item starting unselected.
     */
    public LanguageItem(String key, String language) {
        this.key = key;
        this.language = language;
        this.isSelect = false;
    }
}
