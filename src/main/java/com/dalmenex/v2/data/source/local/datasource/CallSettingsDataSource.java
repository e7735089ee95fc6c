/*
 * Reads and writes call settings as named entries in the shared KeyValuePrefs store, and each
 * getter supplies its own default when the key is absent. Booleans, longs and strings are stored
 * directly. Prefix lists and the popup Alignment are stored as JSON strings through JsonUtil, and
 * quick dial lists go through putList and getList on "quick_dial". Several pairs of methods share
 * a key under unrelated names: setName and getPasscode use "pref_key_passcode", setLabel and
 * getVelroMexFinalSync use "quick_dial_final_sync", setStamp and getCalledPopupHoldTime use the
 * hold time key, setCount and getStamp use the delay key, and setMode and getCalledPopupAlignment
 * use the position enum key.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.SettingsState;
import app.model.enums.Alignment;
import storage.KeyValuePrefs;
import storage.SecondaryKeyValuePrefs;
import app.util.JsonUtil;
import app.util.StringUtils;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.model.Prefix;
import com.dalmenex.v2.data.model.VelroMex;

import java.util.List;

/**
 * Data source for call settings (local storage only).
 */
public class CallSettingsDataSource implements SettingsState {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static volatile CallSettingsDataSource instance;
    private KeyValuePrefs prefs;
    private SecondaryKeyValuePrefs legacyPrefs;

    /**
     * Both store handles are fetched once here, and every accessor reads or writes through them.
     */
    private CallSettingsDataSource() {
        prefs = KeyValuePrefs.getInstance();
        legacyPrefs = SecondaryKeyValuePrefs.getInstance();
    }

    /**
     * The first call creates the object, and later calls return that same object.
     */
    public static CallSettingsDataSource getInstance() {
        if (instance == null) {
            instance = new CallSettingsDataSource();
        }
        return instance;
    }

    @Override
    public boolean isShowCalledPopup() {
        // Returns false when the key was never written; hasShowCalledPopup tells an unset key
        // apart from a stored false.
        return prefs.getBoolean("pref_key_show_called_popup", false);
    }

    @Override
    public void setCallbackNumber(String normalizeNetDirect) {
        prefs.putString("pref_key_callback_num", normalizeNetDirect);
    }

    @Override
    public long getCalledPopupHoldTime() {
        // Written by setStamp; falls back to 10000 until a value has been stored.
        return prefs.getLong("pref_key_called_popup_hold_time", 10000L);
    }

    @Override
    public boolean isPrefixJp() {
        return prefs.getBoolean("pref_prefix_jp", false);
    }

    @Override
    public void setSwitchAvaya(boolean avaya) {
        prefs.putBoolean("switch_avaya", avaya);
    }

    @Override
    public void setSt500Call(boolean st500Call) {
        prefs.putBoolean("st500_call", st500Call);
    }

    @Override
    public void setAvailableInternationalSettings(boolean avairableInternationalSettings) {
        prefs.putBoolean("avairable_international_settings", avairableInternationalSettings);
    }

    @Override
    public boolean isCallbackUseSim() {
        return prefs.getBoolean("pref_key_callback_use_sim", false);
    }

    @Override
    public boolean isShowPbxCalledPopup() {
        return prefs.getBoolean("pref_key_show_pbx_called_popup", false);
    }

    @Override
    public void setSwitchJabber(boolean switchJabber) {
        prefs.putBoolean("switch_jabber", switchJabber);
    }

    @Override
    public void setMotPhone(boolean phone) {
        prefs.putBoolean("mot_phone", phone);
    }

    @Override
    public boolean isSendCallingHistory() {
        // Defaults to true, so sending call history is on until it is turned off explicitly.
        return prefs.getBoolean("pref_key_send_calling_history", true);
    }

    @Override
    public boolean isSwitchAgePhone() {
        return prefs.getBoolean("switch_agephone", false);
    }

    @Override
    public void setShowCalledPopup(boolean showPopup) {
        prefs.putBoolean("pref_key_show_called_popup", showPopup);
    }

    @Override
    public void setInternationalPrefixes(List<Prefix> prefix) {
        // The whole list is stored as one JSON string, which getInternationalPrefixes parses back.
        prefs.putString("prefix_international", JsonUtil.toJson(prefix));
    }

    @Override
    public void setSwitchAgePhone(boolean switchAgePhone) {
        prefs.putBoolean("switch_agephone", switchAgePhone);
    }

    @Override
    public String getVelroMexFinalSync() {
        // Written by setLabel; returns "" when setLabel has never stored a value or has removed
        // the key.
        return prefs.getString("quick_dial_final_sync", "");
    }

    @Override
    public void setFirstVelroMex(boolean firstVelroMex) {
        prefs.putBoolean("first_quick_dial", firstVelroMex);
    }

    @Override
    public String getCallbackNumber() {
        return prefs.getString("pref_key_callback_num", "");
    }

    @Override
    public void setSwitchSmartp(boolean b) {
        prefs.putBoolean("switch_smartp", b);
    }

    @Override
    public boolean isBiometric() {
        // Defaults to true until setBiometric(false) is stored.
        return prefs.getBoolean("pref_key_biometric", true);
    }

    @Override
    public void setCalledPopupPosition(String position) {
        prefs.putString("pref_key_called_popup_position", position);
    }

    @Override
    public boolean isFirstVelroMex() {
        // Defaults to true until setFirstVelroMex(false) is stored.
        return prefs.getBoolean("first_quick_dial", true);
    }

    @Override
    public Alignment getCalledPopupAlignment() {
        // setMode stores this value as JSON; if setMode was never called, the "" default is passed
        // to JsonUtil.fromJson unchanged.
        String json = prefs.getString("pref_key_called_popup_position_enum", "");
        return JsonUtil.fromJson(json, Alignment.class);
    }

    @Override
    @Deprecated
    public List<VelroMex> getAllItems() {
        // Reads the quick dial list from the secondary store, whereas setAllItems writes to prefs
        // under "quick_dial", which getAllEntries reads back.
        return legacyPrefs.getQuickDials();
    }

    @Override
    public String getPasscode() {
        return prefs.getString("pref_key_passcode", "");
    }

    @Override
    public void setPrefixJp(boolean isJapanese) {
        prefs.putBoolean("pref_prefix_jp", isJapanese);
    }

    @Override
    public List<Prefix> getPrefixes() {
        String json = prefs.getString("prefix", "");
        // A missing or blank value returns null rather than an empty list, so callers must check
        // for null before iterating.
        if (StringUtils.isBlankOrNull(json)) {
            return null;
        }
        return JsonUtil.parseList(json, Prefix[].class);
    }

    @Override
    public void setAllItems(List<VelroMex> quickDials) {
        // Uses the same "quick_dial" key that getAllEntries reads and that clear overwrites with
        // null.
        prefs.putList("quick_dial", quickDials);
    }

    @Override
    public boolean isSwitchJabber() {
        return prefs.getBoolean("switch_jabber", false);
    }

    @Override
    public void setStamp(long calledHoldTime) {
        prefs.putLong("pref_key_called_popup_hold_time", calledHoldTime);
    }

    @Override
    public List<Prefix> getInternationalPrefixes() {
        String json = prefs.getString("prefix_international", "");
        // As with getPrefixes, a missing or blank value yields null, not an empty list.
        if (StringUtils.isBlankOrNull(json)) {
            return null;
        }
        return JsonUtil.parseList(json, Prefix[].class);
    }

    @Override
    public boolean isAvailableInternationalSettings() {
        // Unlike most flags here, this one defaults to true.
        return prefs.getBoolean("avairable_international_settings", true);
    }

    @Override
    public void setName(String passCode) {
        // When StringUtils.isEmpty2 reports the value empty, the key is removed, so getPasscode
        // falls back to "".
        if (StringUtils.isEmpty2(passCode)) {
            prefs.remove("pref_key_passcode");
        } else {
            prefs.putString("pref_key_passcode", passCode);
        }
    }

    @Override
    public boolean isAnsweredUploadPhoneNumberRequest() {
        return prefs.getBoolean("is_answered_request_upload_users_phone_number", false);
    }

    @Override
    public void setMode(Alignment mode) {
        // The Alignment is kept as JSON under its own "_enum" key, separate from the plain string
        // written by setCalledPopupPosition.
        prefs.putString("pref_key_called_popup_position_enum", JsonUtil.toJson(mode));
    }

    @Override
    public void setCount(long stamp) {
        // Writes the delay time that getStamp reads back, with a default of 1000.
        prefs.putLong("pref_key_called_popup_delay_time", stamp);
    }

    @Override
    public List<VelroMex> getAllEntries() {
        return prefs.getList("quick_dial", VelroMex[].class);
    }

    @Override
    public boolean isMotPhone() {
        return prefs.getBoolean("mot_phone", false);
    }

    @Override
    public void setAnsweredUploadPhoneNumberRequest(boolean answered) {
        prefs.putBoolean("is_answered_request_upload_users_phone_number", answered);
    }

    @Override
    public void setSendCallingHistory(boolean sendHistory) {
        prefs.putBoolean("pref_key_send_calling_history", sendHistory);
    }

    @Override
    public void setLabel(String velroMexFinalSync) {
        // An empty value removes the key, so getVelroMexFinalSync then returns "".
        if (StringUtils.isEmpty2(velroMexFinalSync)) {
            prefs.remove("quick_dial_final_sync");
        } else {
            prefs.putString("quick_dial_final_sync", velroMexFinalSync);
        }
    }

    @Override
    public void setChangePrefix(boolean isChangePrefix) {
        prefs.putBoolean("is_change_prefix", isChangePrefix);
    }

    @Override
    public void setCallbackUseSim(boolean useSim) {
        prefs.putBoolean("pref_key_callback_use_sim", useSim);
    }

    @Override
    public void clear() {
        // Only the quick dial list is reset, by passing null to putList; every other key stays as
        // it is.
        prefs.putList("quick_dial", null);
    }

    @Override
    public void setPrefixes(List<Prefix> prefix) {
        prefs.putString("prefix", JsonUtil.toJson(prefix));
    }

    @Override
    public void setShowPbxCalledPopup(boolean showPbxPopup) {
        prefs.putBoolean("pref_key_show_pbx_called_popup", showPbxPopup);
    }

    @Override
    public boolean isSwitchAvaya() {
        return prefs.getBoolean("switch_avaya", false);
    }

    @Override
    public boolean isChangePrefix() {
        return prefs.getBoolean("is_change_prefix", false);
    }

    @Override
    public boolean isSwitchSmartp() {
        return prefs.getBoolean("switch_smartp", false);
    }

    @Override
    public void setBiometric(boolean b) {
        prefs.putBoolean("pref_key_biometric", b);
    }

    @Override
    public String getLabel() {
        // When no position is stored, the fallback is a string resource resolved through the
        // application context on each call, so that context must be available.
        return prefs.getString("pref_key_called_popup_position", ApplicationManager.getAppContext().getString(R.string.settings_called_popup_position_radio_label_right));
    }

    @Override
    public boolean hasShowPbxCalledPopup() {
        // Checks whether the key exists at all, which isShowPbxCalledPopup cannot do because it
        // returns false both when unset and when false is stored.
        return prefs.contains("pref_key_show_pbx_called_popup");
    }

    @Override
    public boolean hasShowCalledPopup() {
        // Reports whether the key exists, so a stored false can be told apart from a key that was
        // never set.
        return prefs.contains("pref_key_show_called_popup");
    }

    @Override
    public boolean isSt500Call() {
        return prefs.getBoolean("st500_call", false);
    }

    @Override
    public long getStamp() {
        // Reads the value written by setCount, with a default of 1000.
        return prefs.getLong("pref_key_called_popup_delay_time", 1000L);
    }
}
