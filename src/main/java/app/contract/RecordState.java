package app.contract;

import com.dalmenex.v2.data.model.CallSetting;
import com.dalmenex.v2.data.model.Permission;
import com.dalmenex.v2.data.model.StatusResult;
import com.dalmenex.v2.data.model.UserInfo;

import java.util.List;

public interface RecordState {

   /**
    * isPending, isVisible's pair aside, getSession, getName, getUrl and isReady are read-only
    * through this interface.
    */
   boolean isPending();
   String getLabel();
   UserInfo getUserInfo();
   String getSource();
   String getKey();
   void setKey(String key);
   String getSession();
   void setUserInfo(UserInfo userInfo);
   List<CallSetting> getCallSettings();
   long getTimestamp();
   String getTag();
   boolean isVisible();
   void setTag(String tag);
   String getTitle();
   void setCallSettings(List<CallSetting> callSettings);
   void setPermissions(List<Permission> permissions);
   int getPriority();
   String getHost();
   /**
    * getStatusList and getStatuses both return StatusResult lists, but only setStatuses writes
    * one.
    */
   List<StatusResult> getStatusList();
   void setHost(String host);
   void setPriority(int priority);
   /**
    * Deprecated, like isOld, and both are read-only here.
    */
   @Deprecated
   boolean isLegacy();
   void setTitle(String title);
   void setSource(String source);
   void setLabel(String label);
   void setDestination(String destination);
   void clearCache();
   boolean contains(String key);
   String getName();
   void setNote(String note);
   String getNote();
   boolean isDirty();
   void setDirty(boolean dirty);
   String getCity();
   void setLevel(int level);
   String getRegion();
   void setRegion(String region);
   String getCode();
   void setTimestamp(long timestamp);
   String getOwner();
   List<Permission> getPermissions();
   List<StatusResult> getStatuses();
   void setOwner(String owner);
   boolean isLocked();
   void setVisible(boolean visible);
   void setCity(String city);
   void setStatuses(List<StatusResult> statuses);
   /**
    * setEnabled, setLevel, setVersion, setDestination, setPrefix and setSynced have no matching
    * getters here.
    */
   void setEnabled(boolean enabled);
   void setVersion(long version);
   void setCode(String code);
   boolean isOpen();
   void setOpen(boolean open);
   String getUrl();
   boolean isReady();
   String getPath();
   void setPath(String path);
   void remove(String key);
   void setLocked(boolean locked);
   @Deprecated
   boolean isOld();
   void setUrl(String url);
   void setPrefix(String prefix);
   /**
    * The getter is isSyncing while the setter is setSynced; the names differ.
    */
   boolean isSyncing();
   void setSynced(boolean synced);
   void setDisplayName(String displayName);
   String getAddress();
   void setAddress(String address);
   /**
    * computeOffset takes a long reference and returns a long; this interface does not define the
    * calculation.
    */
   long computeOffset(long reference);
   String getSubject();
   void setSubject(String subject);
   String getDisplayName();

}
