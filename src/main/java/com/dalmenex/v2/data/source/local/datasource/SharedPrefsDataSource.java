/*
 * Stores the app's settings, session values and cached models in the shared KeyValuePrefs under
 * fixed string keys, behind the RecordState getters and setters. Most values are written as given.
 * The password, user id, device id and base URL go through putEncrypted and are read back through
 * getEncrypted, so those keys hold CryptoStore output. Lists and UserInfo are kept as JSON text,
 * while getLocalContacts reads a DatabaseHelper instead of prefs. Getters fall back to defaults
 * when a key is absent, so no call order is required beyond getInstance.
 */
package com.dalmenex.v2.data.source.local.datasource;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.v2.data.model.CallSetting;
import com.dalmenex.v2.data.model.ContactSourceFlags;
import com.dalmenex.v2.data.model.Permission;
import com.dalmenex.v2.data.model.StatusResult;
import com.dalmenex.v2.data.model.UserInfo;

import app.contract.RecordState;
import crypto.CryptoStore;
import app.data.DatabaseHelper;
import storage.KeyValuePrefs;
import app.util.JsonUtil;
import app.util.StringUtils;

import java.util.List;

@Instrumented
public class SharedPrefsDataSource implements RecordState {
    private static volatile SharedPrefsDataSource instance;

    /**
     * Built with the application context when the singleton is constructed, and used only by
     * putEncrypted and getEncrypted.
     */
    private final CryptoStore crypto = new CryptoStore(ApplicationManager.getAppContext());

    /**
     * Stores the ciphertext, not the value, so a key written here must be read through
     * getEncrypted; a plain prefs.getString would return the encrypted text.
     */
    private void putEncrypted(String key, String value) {
        String encrypted = crypto.encrypt(value);
        prefs.putString(key, encrypted);
    }

    /**
     * An absent key reads as "", and any value that StringUtils.isEmpty2 calls empty returns ""
     * without reaching decrypt, so decrypt only sees stored text.
     */
    private String getEncrypted(String key) {
        String value = prefs.getString(key, "");
        return StringUtils.isEmpty2(value) ? "" : crypto.decrypt(value);
    }

    /**
     * Backs every key-based getter and setter in this class; assigned once in the constructor.
     */
    private KeyValuePrefs prefs;

    private SharedPrefsDataSource() {
        prefs = KeyValuePrefs.getInstance();
    }

    /**
     * Creates the instance on the first call; later calls return the same object and its prefs
     * reference.
     */
    public static SharedPrefsDataSource getInstance() {
        if (instance == null) {
            instance = new SharedPrefsDataSource();
        }
        return instance;
    }

    @Override
    public boolean isAcceptTerm() {
        // Acceptance is an int flag and only 1 counts: setAcceptTerm(1) reads true, while 0, 2 or
        // an unset key (default 0) read false.
        return prefs.getInt("is_accept_term", 0) == 1;
    }

    @Override
    public String getUploadContactsDirType() {
        return prefs.getString("upload_contacts_dir_type", "");
    }

    @Override
    public UserInfo getUserInfo() {
        String json = prefs.getString("user_info", "");
        // A missing or blank entry yields a new empty UserInfo rather than null, so callers can
        // skip a null check.
        if (StringUtils.isBlankOrNull(json)) {
            return new UserInfo();
        }

        return JsonUtil.fromJson(json, UserInfo.class);
    }

    @Override
    public String getLanguageUpload() {
        // Defaults to "Japanese" when no upload language has been saved.
        return prefs.getString("LANGUAGE_UPLOAD", "Japanese");
    }

    @Override
    public String getUploadContactsDirId() {
        return prefs.getString("upload_contacts_dir_id", "");
    }

    @Override
    public void setEncryptTokenKey(String value) {
        // Stored as given; unlike the password or user id, this value is not passed through
        // putEncrypted.
        prefs.putString("ENCRYPT_TOKEN_KEY", value);
    }

    @Override
    public String getEncryptRefreshToken() {
        return prefs.getString("ENCRYPT_REFRESH_TOKEN", "");
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // A null argument deletes the entry, after which getUserInfo returns a fresh UserInfo.
        if (userInfo == null) {
            prefs.remove("user_info");
        } else {
            UserInfo u = userInfo;
            // Fills in empty ContactSourceFlags on the caller's object before saving; u and
            // userInfo are the same object, so this change and whatever populateMenuItems sets
            // both go into the stored JSON and stay visible to the caller.
            if (userInfo.getLocalDownloadContactsEnabled() == null) {
                userInfo.setLocalDownloadContactsEnabled(new ContactSourceFlags());
            }
            u.populateMenuItems();
            // Written with a new Gson wrapped by GsonInstrumentation, and read back with
            // JsonUtil.fromJson in getUserInfo.
            prefs.putString("user_info", GsonInstrumentation.toJson(new Gson(), u));
        }
    }

    @Override
    public List<CallSetting> getSpCallSettings() {
        return prefs.getList("sp_call_settings", CallSetting[].class);
    }

    @Override
    public long getFolderId() {
        // The id is kept as a string with "-1" as the unset default; setFolderId(42) stores "42",
        // which parses back to 42. A stored value that is not a long makes parseLong throw
        // NumberFormatException.
        return Long.parseLong(prefs.getString("folder_id_string", "-1"));
    }

    @Override
    public String getUploadContactsDirName() {
        return prefs.getString("upload_contacts_dir_name", "");
    }

    @Override
    public boolean isFolderPersonal() {
        return prefs.getBoolean("folder_is_personal_boolean", false);
    }

    @Override
    public void setEncryptTokenSsoKey(String value) {
        prefs.putString("ENCRYPT_TOKEN_SSO_KEY", value);
    }

    @Override
    public String getSsoTenantId() {
        return prefs.getString("SSO_TENANT_ID", "");
    }

    @Override
    public void setSpCallSettings(List<CallSetting> value) {
        prefs.putList("sp_call_settings", value);
    }

    @Override
    public void setPermissions(List<Permission> permissions) {
        // Saved as one JSON array string; getPermissions parses it back, using "[]" when the key
        // is missing.
        prefs.putString("permission", JsonUtil.toJson(permissions));
    }

    @Override
    public int getEncryptLoginType() {
        // Returns -1 when no login type has been saved.
        return prefs.getInt("ENCRYPT_LOGIN_TYPE", -1);
    }

    @Override
    public String getEncryptPassword() {
        return getEncrypted("ENCRYPT_PASSWORD");
    }

    @Override
    public List<StatusResult> getLocalContactUploaded() {
        return prefs.getList("local_contact_uploaded", StatusResult[].class);
    }

    @Override
    public void setLastUploadSuccess(String value) {
        prefs.putString("last_upload_success", value);
    }

    @Override
    public void setAcceptTerm(int value) {
        prefs.putInt("is_accept_term", value);
    }

    @Override
    @Deprecated
    public boolean isServerSso() {
        return prefs.getBoolean("pref_key_server_sso", false);
    }

    @Override
    public void setUploadContactsDirId(String value) {
        prefs.putString("upload_contacts_dir_id", value);
    }

    @Override
    public void setEncryptUserId(String value) {
        putEncrypted("ENCRYPT_USER_ID", value);
    }

    @Override
    public void setEncryptDeviceId(String value) {
        putEncrypted("ENCRYPT_DEVICE_ID", value);
    }

    @Override
    public void setEncryptRefreshToken(String value) {
        prefs.putString("ENCRYPT_REFRESH_TOKEN", value);
    }

    @Override
    public void clearCache() {
        // Clears the whole prefs store, including encrypted entries and user_info, but not the
        // entries read by getLocalContacts.
        prefs.clear();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public String getFolderName() {
        return prefs.getString("folder_name_string", "");
    }

    @Override
    public void setUploadContactsDirName(String value) {
        prefs.putString("upload_contacts_dir_name", value);
    }

    @Override
    public String getSsoUserId() {
        return prefs.getString("SSO_USER_ID", "");
    }

    @Override
    public boolean isEncryptSsl() {
        // Unlike the other boolean flags here, this one defaults to true when unset.
        return prefs.getBoolean("ENCRYPT_SSL", true);
    }

    @Override
    public void setFolderPersonal(boolean value) {
        prefs.putBoolean("folder_is_personal_boolean", value);
    }

    @Override
    public String getEncryptBaseUrl() {
        return getEncrypted("ENCRYPT_BASE_URL");
    }

    @Override
    public void setEncryptLoginType(int value) {
        prefs.putInt("ENCRYPT_LOGIN_TYPE", value);
    }

    @Override
    public String getEncryptDeviceId() {
        return getEncrypted("ENCRYPT_DEVICE_ID");
    }

    @Override
    public void setLocalCurrent(String value) {
        prefs.putString("local_current", value);
    }

    @Override
    public String getEncryptUserId() {
        return getEncrypted("ENCRYPT_USER_ID");
    }

    @Override
    public void setCallHistoryLastUpdateTime(long value) {
        prefs.putLong("call_history_last_update_time", value);
    }

    @Override
    public String getEncryptTokenSsoKey() {
        return prefs.getString("ENCRYPT_TOKEN_SSO_KEY", "");
    }

    @Override
    public List<Permission> getPermissions() {
        String json = prefs.getString("permission", "[]");
        return JsonUtil.parseList(json, Permission[].class);
    }

    @Override
    public List<StatusResult> getLocalContacts() {
        // Opens a new DatabaseHelper on every call, loads its entries, then closes it; this list
        // is separate from the local_contact_uploaded list kept in prefs.
        DatabaseHelper db = new DatabaseHelper(ApplicationManager.getAppContext());
        db.openDatabase();
        List<StatusResult> results = db.loadEntries();
        db.close();
        return results;
    }

    @Override
    public void setEncryptPassword(String value) {
        putEncrypted("ENCRYPT_PASSWORD", value);
    }

    @Override
    public boolean isUseOperatorInput() {
        return prefs.getBoolean("use_operator_input", false);
    }

    @Override
    public void setEncryptSsl(boolean value) {
        prefs.putBoolean("ENCRYPT_SSL", value);
    }

    @Override
    public void setSsoTenantId(String value) {
        prefs.putString("SSO_TENANT_ID", value);
    }

    @Override
    public void setLocalContactUploaded(List<StatusResult> results) {
        prefs.putList("local_contact_uploaded", results);
    }

    @Override
    public void setLoadError(boolean value) {
        prefs.putBoolean("is_load_error", value);
    }

    @Override
    public void setFolderId(long value) {
        // Stored through Long.toString so that getFolderId can read it back with Long.parseLong.
        prefs.putString("folder_id_string", Long.toString(value));
    }

    @Override
    public void setUploadContactsDirType(String value) {
        prefs.putString("upload_contacts_dir_type", value);
    }

    @Override
    public boolean isShowPasscode() {
        return prefs.getBoolean("is_show_passcode", false);
    }

    @Override
    public void setAutoShutter(boolean value) {
        prefs.putBoolean("auto_shutter_boolean", value);
    }

    @Override
    public String getLastUploadSuccess() {
        return prefs.getString("last_upload_success", "");
    }

    @Override
    public boolean isAutoShutter() {
        return prefs.getBoolean("auto_shutter_boolean", false);
    }

    @Override
    public String getEncryptTokenKey() {
        return prefs.getString("ENCRYPT_TOKEN_KEY", "");
    }

    @Override
    public void setEncryptBaseUrl(String value) {
        putEncrypted("ENCRYPT_BASE_URL", value);
    }

    /**
     * Deletes any single key by name, including those written by the typed setters.
     */
    @Override
    public void remove(String key) {
        prefs.remove(key);
    }

    @Override
    public void setShowPasscode(boolean value) {
        prefs.putBoolean("is_show_passcode", value);
    }

    @Override
    public boolean isUploadContactExecuting() {
        return prefs.getBoolean("is_upload_contact_executing", false);
    }

    @Override
    public void setUploadContactExecuting(String value) {
        prefs.putString("upload_contact_executing", value);
    }

    @Override
    public void setLastUploadFailed(String value) {
        prefs.putString("last_upload_failed", value);
    }

    @Override
    public boolean isLoadError() {
        return prefs.getBoolean("is_load_error", false);
    }

    @Override
    public void setUseOperatorInput(boolean value) {
        prefs.putBoolean("use_operator_input", value);
    }

    @Override
    public void setLanguageUpload(String value) {
        prefs.putString("LANGUAGE_UPLOAD", value);
    }

    @Override
    public String getUploadContactExecuting() {
        // Returns "nothing" when no execution state string has been saved.
        return prefs.getString("upload_contact_executing", "nothing");
    }

    @Override
    public void setSsoUserId(String value) {
        prefs.putString("SSO_USER_ID", value);
    }

    /**
     * The caller's argument is the fallback returned when no update time has been stored.
     */
    @Override
    public long getCallHistoryLastUpdateTime(long value) {
        return prefs.getLong("call_history_last_update_time", value);
    }

    @Override
    public String getLocalCurrent() {
        return prefs.getString("local_current", "");
    }

    @Override
    public void setFolderName(String value) {
        prefs.putString("folder_name_string", value);
    }

    @Override
    public String getLastUploadFailed() {
        return prefs.getString("last_upload_failed", "");
    }
}
