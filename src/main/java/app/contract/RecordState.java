package app.contract;

import com.dalmenex.v2.data.model.CallSetting;
import com.dalmenex.v2.data.model.Permission;
import com.dalmenex.v2.data.model.StatusResult;
import com.dalmenex.v2.data.model.UserInfo;

import java.util.List;

public interface RecordState {

   /**
    * The local store behind UserDataRepository (SharedPrefsDataSource). The ENCRYPT_* user id,
    * device id, password and base URL are kept encrypted by the store.
    */
   boolean isAcceptTerm();
   String getUploadContactsDirType();
   UserInfo getUserInfo();
   String getLanguageUpload();
   String getUploadContactsDirId();
   void setEncryptTokenKey(String key);
   String getEncryptRefreshToken();
   void setUserInfo(UserInfo userInfo);
   List<CallSetting> getSpCallSettings();
   long getFolderId();
   String getUploadContactsDirName();
   boolean isFolderPersonal();
   void setEncryptTokenSsoKey(String tag);
   String getSsoTenantId();
   void setSpCallSettings(List<CallSetting> callSettings);
   void setPermissions(List<Permission> permissions);
   int getEncryptLoginType();
   String getEncryptPassword();
   /**
    * getLocalContactUploaded (preferences) and getLocalContacts (pa_sqlite.db) both return
    * StatusResult lists, but only setLocalContactUploaded writes one.
    */
   List<StatusResult> getLocalContactUploaded();
   void setLastUploadSuccess(String host);
   void setAcceptTerm(int priority);
   /**
    * Deprecated: the legacy SSO flag, read only to migrate it.
    */
   @Deprecated
   boolean isServerSso();
   void setUploadContactsDirId(String title);
   void setEncryptUserId(String source);
   void setEncryptDeviceId(String label);
   void setEncryptRefreshToken(String destination);
   void clearCache();
   boolean contains(String key);
   String getFolderName();
   void setUploadContactsDirName(String note);
   String getSsoUserId();
   boolean isEncryptSsl();
   void setFolderPersonal(boolean dirty);
   String getEncryptBaseUrl();
   void setEncryptLoginType(int level);
   String getEncryptDeviceId();
   void setLocalCurrent(String region);
   String getEncryptUserId();
   void setCallHistoryLastUpdateTime(long timestamp);
   String getEncryptTokenSsoKey();
   List<Permission> getPermissions();
   List<StatusResult> getLocalContacts();
   void setEncryptPassword(String owner);
   boolean isUseOperatorInput();
   void setEncryptSsl(boolean visible);
   void setSsoTenantId(String city);
   void setLocalContactUploaded(List<StatusResult> statuses);
   /**
    * Each setter here writes the key its getter reads.
    */
   void setLoadError(boolean enabled);
   void setFolderId(long version);
   void setUploadContactsDirType(String code);
   boolean isShowPasscode();
   void setAutoShutter(boolean open);
   String getLastUploadSuccess();
   boolean isAutoShutter();
   String getEncryptTokenKey();
   void setEncryptBaseUrl(String path);
   void remove(String key);
   void setShowPasscode(boolean locked);
   @Deprecated
   boolean isUploadContactExecuting();
   void setUploadContactExecuting(String url);
   void setLastUploadFailed(String prefix);
   /**
    * is_load_error is set when the web sign-in page fails to load.
    */
   boolean isLoadError();
   void setUseOperatorInput(boolean synced);
   void setLanguageUpload(String displayName);
   String getUploadContactExecuting();
   void setSsoUserId(String address);
   /**
    * The argument is the default returned when no time is stored.
    */
   long getCallHistoryLastUpdateTime(long reference);
   String getLocalCurrent();
   void setFolderName(String subject);
   String getLastUploadFailed();

}
