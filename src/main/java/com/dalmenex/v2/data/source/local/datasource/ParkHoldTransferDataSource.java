/*
 * Stores park, hold and transfer settings in KeyValuePrefs: five park hold strings in numbered
 * keys, a transfer number, the "select_translate" flag and a DalsaTecTransferSettingsResponse
 * serialized as JSON. Each string getter defaults to "". setFlag writes the flag that isEnabled
 * reads. The response is the only value parsed back into an object.
 */
package com.dalmenex.v2.data.source.local.datasource;

import app.contract.ConfigHolder;
import storage.KeyValuePrefs;
import app.util.JsonUtil;
import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;

/**
 * Data source for park, hold, and transfer settings (local storage only).
 */
public class ParkHoldTransferDataSource implements ConfigHolder {

    private static volatile ParkHoldTransferDataSource instance;
    private KeyValuePrefs prefs;

    private ParkHoldTransferDataSource() {
        prefs = KeyValuePrefs.getInstance();
    }

    public static ParkHoldTransferDataSource getInstance() {
        if (instance == null) {
            instance = new ParkHoldTransferDataSource();
        }
        return instance;
    }

    @Override
    public void setParkHold3(final String netType) {
        // The value is stored as given under the third park hold key and read back by
        // getParkHold3.
        prefs.putString("pref_key_park_hold3", netType);
    }

    @Override
    public String getParkHold5() {
        // Returns "" when setParkHold5 has never stored a value.
        return prefs.getString("pref_key_park_hold5", "");
    }

    @Override
    public void setResponse(final DalsaTecTransferSettingsResponse response) {
        // The whole response is stored as one JSON string, which getResponse parses back.
        prefs.putString("pref_key_dalsatec_transfer_settings", JsonUtil.toJson(response));
    }

    @Override
    public void setParkHold4(final String userId) {
        prefs.putString("pref_key_park_hold4", userId);
    }

    @Override
    public void setTransferNumber(final String transferNum) {
        prefs.putString("pref_key_transfer_num", transferNum);
    }

    @Override
    public boolean isEnabled() {
        // Reads the flag written by setFlag, with a default of false.
        return prefs.getBoolean("select_translate", false);
    }

    @Override
    public void setParkHold5(final String parkHold5) {
        prefs.putString("pref_key_park_hold5", parkHold5);
    }

    @Override
    public String getParkHold4() {
        return prefs.getString("pref_key_park_hold4", "");
    }

    @Override
    public String getTransferNumber() {
        return prefs.getString("pref_key_transfer_num", "");
    }

    @Override
    public String getParkHold3() {
        return prefs.getString("pref_key_park_hold3", "");
    }

    @Override
    public void setFlag(boolean dalsatecTransfer) {
        prefs.putBoolean("select_translate", dalsatecTransfer);
    }

    @Override
    public String getParkHold2() {
        return prefs.getString("pref_key_park_hold2", "");
    }

    @Override
    public String getParkHold1() {
        return prefs.getString("pref_key_park_hold1", "");
    }

    @Override
    public void setParkHold1(final String parkHold) {
        prefs.putString("pref_key_park_hold1", parkHold);
    }

    @Override
    public void setParkHold2(final String parkHold2) {
        prefs.putString("pref_key_park_hold2", parkHold2);
    }

    @Override
    public DalsaTecTransferSettingsResponse getResponse() {
        // A null default, rather than "", lets an absent key be detected before parsing, so the
        // method returns null without calling JsonUtil.
        String json = prefs.getString("pref_key_dalsatec_transfer_settings", null);
        if (json == null) {
            return null;
        }
        return JsonUtil.fromJson(json, DalsaTecTransferSettingsResponse.class);
    }
}
