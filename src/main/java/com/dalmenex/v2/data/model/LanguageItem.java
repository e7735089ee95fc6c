package com.dalmenex.v2.data.model;

/**
 * Language entry holding a key, a language string and a selected flag.
 */
public class LanguageItem {
    @t6.a_2
    @t6.c_2("key")
    private String key;

    @t6.a_2
    @t6.c_2("language")
    private String language;

    @t6.a_2
    @t6.c_2("isSelect")
    private boolean isSelect;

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
     * Starts unselected.
     */
    public LanguageItem(String key, String language) {
        this.key = key;
        this.language = language;
        this.isSelect = false;
    }
}
