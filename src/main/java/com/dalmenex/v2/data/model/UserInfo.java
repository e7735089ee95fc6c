/*
 * Holds one user's profile and server-sent feature flags, filled from JSON through Gson's
 * @SerializedName keys and passed between Android components as a Parcelable. Most members are
 * plain getters over those fields. populateMenuItems is the one step with logic: it turns the
 * tabMenuItems list into a MenuItem2 list sorted by descending score, and drops the THANKS tab
 * first when AppHelper reports a valid session. tabMenuItems and menuItems are state shared by
 * populateMenuItems, containsTabMenuItem, getMenuItems and the parcel methods. writeToParcel and
 * the Parcel constructor must write and read the same fields in the same order.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.menu.MenuItem2;
import app.model.enums.ProviderType;
import app.util.AppHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class UserInfo implements Parcelable {

    @Expose
    @SerializedName("userId")
    private long userId;
    @Expose
    @SerializedName("contactId")
    private long contactId;
    @Expose
    @SerializedName("passcode")
    private boolean passcode;
    @Expose
    @SerializedName("touchId")
    private boolean touchId;
    @Expose
    @SerializedName("deviceAuth")
    private boolean deviceAuth;
    @Expose
    @SerializedName("manualOcr")
    private boolean manualOcr;
    @Expose
    @SerializedName("mailUriAndroid")
    private String mailUriAndroid;
    @Expose
    @SerializedName("mailAppName")
    private String mailAppName;
    @Expose
    @SerializedName("cacheClearTime")
    private int cacheClearTime;
    @Expose
    @SerializedName("passcodeTime")
    private int passcodeTime;
    /**
     * The JSON key is all lower case (dalsatecCall) while the field is camel case, so renaming the
     * field leaves parsing unchanged, but editing the annotation changes which key is read.
     */
    @Expose
    @SerializedName("dalsatecCall")
    private boolean dalsaTecCall;
    @Expose
    @SerializedName("dalsatec")
    private boolean dalsaTec;
    /**
     * Filled from the JSON key offcelinkPrefixAdd, not from a key named after the field, so a
     * payload search for dalsaTecPrefixAdd finds nothing.
     */
    @Expose
    @SerializedName("offcelinkPrefixAdd")
    private boolean dalsaTecPrefixAdd;
    @Expose
    @SerializedName("dalsatecPrefixNum")
    private String dalsaTecPrefixNum;
    /**
     * The key settingSkypeCall maps to a field with a Visible suffix. The next two follow the same
     * pattern, and the bare key agePhone fills settingAgePhoneCallVisible.
     */
    @Expose
    @SerializedName("settingSkypeCall")
    private boolean settingSkypeCallVisible;
    @Expose
    @SerializedName("settingJabberCall")
    private boolean settingJabberCallVisible;
    @Expose
    @SerializedName("agePhone")
    private boolean settingAgePhoneCallVisible;
    @Expose
    @SerializedName("agePhonePrefixNum")
    private String agePhonePrefixNum;
    @Expose
    @SerializedName("skypeCall")
    private boolean skypeCall;
    /**
     * Tab entries as sent by the server, each with a type string and a sort score.
     * populateMenuItems reads this list and may remove the THANKS entry from it in place, so
     * afterwards it no longer matches the JSON. It must be non-null before populateMenuItems or
     * containsTabMenuItem runs.
     */
    @Expose
    @SerializedName("tabMenuItems")
    private List<SortedType> tabMenuItems;
    @Expose
    @SerializedName("pbxAvailable")
    private boolean pbxAvailable;
    @Expose
    @SerializedName("pbxApiAvailable")
    private boolean pbxApiAvailable;
    @Expose
    @SerializedName("smartPbx")
    private boolean smartPbx;
    @Expose
    @SerializedName("st500")
    private boolean st500;
    @Expose
    @SerializedName("st500PrefixNum")
    private String st500PrefixNum;
    /**
     * Still written to and read from the parcel, between st500PrefixNum and avayaPrefixNum. Both
     * parcel calls must change together with this field, or every later value shifts.
     */
    @Deprecated
    @Expose
    @SerializedName("st500SpecialExternalNum")
    private List<String> st500SpecialExternalNum;
    @Expose
    @SerializedName("avayaPrefixNum")
    private String avayaPrefixNum;
    @Expose
    @SerializedName("specialExternalNum")
    private List<String> specialExternalNum;
    @Expose
    @SerializedName("scCall")
    private boolean scCall;
    @Expose
    @SerializedName("sms")
    private boolean sms;
    @Expose
    @SerializedName("dalsaTecCallSetting")
    private boolean dalsaTecCallSetting;
    @Expose
    @SerializedName("zeroCallNumPrefixAddSetting")
    private boolean zeroCallNumPrefixAddSetting;
    @Expose
    @SerializedName("displayPresenceType")
    private String displayPresenceType;
    @Expose
    @SerializedName("ibasho")
    private boolean ibasho;
    @Expose
    @SerializedName("androidTransfer")
    private boolean androidTransfer;
    @Expose
    @SerializedName("androidRalviRex")
    private boolean androidRalviRex;
    @Expose
    @SerializedName("forceRequestOperator")
    private boolean forceRequestOperator;
    @Expose
    @SerializedName("bizcardTrimAPIAvailable")
    private boolean bizcardTrimAPIAvailable;
    @Expose
    @SerializedName("groupEditAPIAvailable")
    private boolean groupEditAPIAvailable;
    @Expose
    @SerializedName("bulkMailAvailable")
    private boolean bulkMailAvailable;
    @Expose
    @SerializedName("folderViewAvailable")
    private boolean folderViewAvailable;
    @Expose
    @SerializedName("termsAgreementRequired")
    private boolean termsAgreementRequired;
    @SerializedName("termsOfServiceUrl")
    private String termsOfServiceUrl;
    @Expose
    @SerializedName("callControlMode")
    private String callControlMode;
    @Expose
    @SerializedName("userSettingsAvailable")
    private boolean userSettingsAvailable;
    @Expose
    @SerializedName("userSettings")
    private UserSettings userSettings;
    @Expose
    @SerializedName("motPhone")
    private boolean motPhone;
    @Expose
    @SerializedName("privacyPolicyUrl")
    private String privacyPolicyUrl;
    @Expose
    @SerializedName("maxFileSize")
    private long maxFileSize;
    @Expose
    @SerializedName("anpiAvailable")
    private boolean anpiAvailable;
    @Expose
    @SerializedName("asyncIwkReady")
    private boolean asyncIwkReady;
    /**
     * isIwkAvailable compares this against the exact, case-sensitive strings NONE and QANAT.
     */
    @Expose
    @SerializedName("iwkType")
    private String iwkType;
    @Expose
    @SerializedName("internalDispSettingsReady")
    private boolean internalDispSettingsReady;
    @Expose
    @SerializedName("gotalkSendFileType")
    private String gotalkSendFileType;
    @Expose
    @SerializedName("spCallSettings")
    private boolean spCallSettings;
    @Expose
    @SerializedName("fcmNotificationAvailable")
    private boolean fcmNotificationAvailable;
    @Expose
    @SerializedName("vcfParseReady")
    private boolean vcfParseReady;
    @Expose
    @SerializedName("copyScreenshotInhibit")
    private boolean copyScreenshotInhibit;
    @Expose
    @SerializedName("sansanTabSchemeUri")
    private String sansanTabSchemeUri;
    @SerializedName("registeredUserSearchReady")
    private boolean registeredUserSearchReady;
    @Expose
    @SerializedName("togoEnabled")
    private boolean togoEnabled;
    @Expose
    @SerializedName("o365StatusAvailable")
    private boolean o365StatusAvailable;
    @Expose
    @SerializedName("o365ScheduleAvailable")
    private boolean o365ScheduleAvailable;
    @Expose
    @SerializedName("downloadInternalContactAvailable")
    private boolean downloadInternalContactAvailable;
    @Expose
    @SerializedName("downloadPersonalContactAvailable")
    private boolean downloadPersonalContactAvailable;
    @Expose
    @SerializedName("downloadSharedContactAvailable")
    private boolean downloadSharedContactAvailable;
    @Expose
    @SerializedName("localDownloadMaxCount")
    private int localDownloadMaxCount;
    @Expose
    @SerializedName("localDownloadContactsEnabled")
    private ContactSourceFlags localDownloadContactsEnabled;
    @Expose
    @SerializedName("spProfileAvailable")
    private boolean spProfileAvailable;
    /**
     * Filled from the lower-case key paapiAvailable.
     */
    @Expose
    @SerializedName("paapiAvailable")
    private boolean paApiAvailable;
    @Expose
    @SerializedName("pbxName")
    private String pbxName;
    @Expose
    @SerializedName("useM365ActivityStatus")
    private boolean useM365ActivityStatus;
    @SerializedName("userDestAvailable")
    private boolean userDestAvailable;
    @SerializedName("spProfileEditAvailable")
    private boolean spProfileEditAvailable;
    @SerializedName("dataAnalysisEnabled")
    private boolean dataAnalysisEnabled;
    @Expose
    @SerializedName("gwsScheduleAvailable")
    private boolean gwsScheduleAvailable;
    /**
     * Kept as the raw string. getGroupwareType converts it on every call.
     */
    @Expose
    @SerializedName("groupware")
    private String groupware;
    @Expose
    @SerializedName("pbxApiUserOauth2Available")
    private boolean pbxApiUserOauth2Available;

    @Expose
    @SerializedName("customerNumber")
    private String customerNumber;

    /**
     * Has no Gson annotations. populateMenuItems builds it from tabMenuItems, and addMenuItem
     * keeps it in descending sort-score order. After the no-argument constructor it stays null
     * until populateMenuItems runs. The Parcel constructor restores whatever list was written.
     */
    private List<MenuItem2> menuItems;

    /**
     * Leaves every field at its Java default of false, 0 or null, including tabMenuItems and
     * menuItems. Gson can use this no-argument constructor and then set the fields from JSON.
     */
    public UserInfo(){

    }

    /**
     * Appends the item and then re-sorts the whole list, so menuItems is in descending score order
     * after every call. Collections.sort is stable, so items with equal scores keep the order they
     * were added in. For populateMenuItems that is their order in tabMenuItems. menuItems must
     * already be non-null.
     */
    private void addMenuItem(MenuItem2 menuItem){
        menuItems.add(menuItem);
        Collections.sort(menuItems, (menuItem1, menuItem2) -> compareMenuItemsDesc(menuItem1, menuItem2));
    }

    /**
     * Puts higher scores first. For scores 10 and 3, the item with 10 sorts ahead. Equal scores
     * compare as 0.
     */
    private static int compareMenuItemsDesc(MenuItem2 menu1, MenuItem2 menu2) {
        return menu1.getSortScore() > menu2.getSortScore() ? -1 : (menu1.getSortScore() < menu2.getSortScore() ? 1 : 0);
    }

    /**
     * An exact, case-sensitive match on THANKS, unlike containsTabMenuItem, which ignores case. A
     * tab typed thanks is therefore not removed by populateMenuItems.
     */
    private static boolean isThanksItem(SortedType sortedType)
    {
        return sortedType.getType().equals("THANKS");
    }

    /**
     * Puts higher scores first. Scores 10 and 3 give -1, so the 10 tab sorts ahead. Scores 3 and
     * 10 give 1.
     */
    private static int compareTabItemsDesc(SortedType menu1, SortedType menu2) {
        return menu1.getSortScore() > menu2.getSortScore() ? -1 : 1;
    }

    /**
     * List.remove drops the first element equal to the argument. Because populateMenuItems passes
     * the element it found with findFirst, that same entry goes. tabMenuItems is then re-sorted in
     * place, highest score first. That order persists into the parcel and into containsTabMenuItem
     * scans.
     */
    private void removeTabItem(SortedType menuToRemove)
    {
        tabMenuItems.remove(menuToRemove);
        Collections.sort(tabMenuItems, (menu1, menu2) -> compareTabItemsDesc(menu1, menu2));
    }

    public boolean getBulkMailAvailable() {
        return bulkMailAvailable;
    }

    public String getDisplayPresenceType() {
        return displayPresenceType;
    }

    public boolean getFolderViewAvailable() {
        return folderViewAvailable;
    }

    public boolean getForceRequestOperator() {
        return forceRequestOperator;
    }

    public boolean getDownloadInternalContactAvailable() {
        return downloadInternalContactAvailable;
    }

    public boolean getGroupEditAPIAvailable() {
        return groupEditAPIAvailable;
    }

    public boolean getIbasho() {
        return ibasho;
    }

    public boolean getManualOcr() {
        return manualOcr;
    }

    public boolean getMotPhone() {
        return motPhone;
    }

    public boolean getDownloadPersonalContactAvailable() {
        return downloadPersonalContactAvailable;
    }

    public boolean getDalsaTec() {
        return dalsaTec;
    }

    public boolean getDalsaTecCall() {
        return dalsaTecCall;
    }

    public boolean getDalsaTecCallSetting()
    {
        return dalsaTecCallSetting;
    }

    public boolean getDownloadSharedContactAvailable() {
        return downloadSharedContactAvailable;
    }

    public boolean getDalsaTecPrefixAdd() {
        return dalsaTecPrefixAdd;
    }

    public boolean getPaApiAvailable() {
        return paApiAvailable;
    }

    public boolean getFcmNotificationAvailable() {
        return fcmNotificationAvailable;
    }

    public boolean getPasscode() {
        return passcode;
    }

    public String getGotalkSendFileType() {
        return gotalkSendFileType;
    }

    public boolean getPbxApiAvailable() {
        return pbxApiAvailable;
    }

    public boolean getPbxApiUserOauth2Available() {
        return pbxApiUserOauth2Available;
    }

    public boolean getPbxAvailable() {
        return pbxAvailable;
    }

    /**
     * Converts on each call instead of caching. ProviderType.fromName decides how the raw
     * groupware string, a null one included, maps to a provider.
     */
    public ProviderType getGroupwareType() {
        return ProviderType.fromName(groupware);
    }

    public boolean getScCall() {
        return scCall;
    }

    public boolean getSettingAgePhoneCallVisible() {
        return settingAgePhoneCallVisible;
    }

    public boolean getSettingJabberCallVisible() {
        return settingJabberCallVisible;
    }

    public boolean getSmartPbx() {
        return smartPbx;
    }

    public boolean getSms() {
        return sms;
    }

    public boolean getGwsScheduleAvailable() {
        return gwsScheduleAvailable;
    }

    public boolean getSpProfileAvailable() {
        return spProfileAvailable;
    }

    public String getIwkType() {
        return iwkType;
    }

    public boolean getSt500() {
        return st500;
    }

    public ContactSourceFlags getLocalDownloadContactsEnabled() {
        return localDownloadContactsEnabled;
    }

    public boolean getTermsAgreementRequired() {
        return termsAgreementRequired;
    }

    public int getLocalDownloadMaxCount() {
        return localDownloadMaxCount;
    }

    public boolean getTogoEnabled() {
        return togoEnabled;
    }

    public String getMailUriAndroid(){
        return mailUriAndroid;
    }

    public boolean getUserSettingsAvailable() {
        return userSettingsAvailable;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * Scans linearly and compares types without regard to case. With a tab of type THANKS, both
     * THANKS and thanks return true. An empty list returns false. The scan reflects tabMenuItems
     * as it is now, so once populateMenuItems has dropped the THANKS tab, a query for it returns
     * false.
     */
    public boolean containsTabMenuItem(String item)
    {
        for(SortedType product: tabMenuItems)
        {
            if(product.getType().equalsIgnoreCase(item))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the field itself, so a caller that edits the list changes this object's state and
     * what writeToParcel sends. On a Gson-built instance it is null until populateMenuItems runs.
     */
    public List<MenuItem2> getMenuItems() {
        return menuItems;
    }

    public boolean getZeroCallNumPrefixAddSetting()
    {
        return zeroCallNumPrefixAddSetting;
    }

    public boolean getO365ScheduleAvailable() {
        return o365ScheduleAvailable;
    }

    /**
     * toString prints this value under the label defaultDispSettingReady, so log searches need
     * that name.
     */
    public boolean getInternalDispSettingsReady() {
        return internalDispSettingsReady;
    }

    public boolean getO365StatusAvailable() {
        return o365StatusAvailable;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not the declaration
     * order. For example, menuItems comes right after callControlMode, and
     * pbxApiUserOauth2Available right after paApiAvailable. Adding, removing or moving a field
     * must be done at the same position in both methods, or every later read takes the wrong
     * bytes.
     */
    protected UserInfo(Parcel in) {
        userId = in.readLong();
        contactId = in.readLong();
        // Each boolean travels as one byte. Any non-zero byte reads back as true, matching the 1
        // or 0 that writeToParcel stores.
        passcode = in.readByte() != 0;
        touchId = in.readByte() != 0;
        deviceAuth = in.readByte() != 0;
        manualOcr = in.readByte() != 0;
        mailUriAndroid = in.readString();
        mailAppName = in.readString();
        cacheClearTime = in.readInt();
        passcodeTime = in.readInt();
        dalsaTecCall = in.readByte() != 0;
        dalsaTec = in.readByte() != 0;
        dalsaTecPrefixAdd = in.readByte() != 0;
        dalsaTecPrefixNum = in.readString();
        settingSkypeCallVisible = in.readByte() != 0;
        settingJabberCallVisible = in.readByte() != 0;
        settingAgePhoneCallVisible = in.readByte() != 0;
        agePhonePrefixNum = in.readString();
        skypeCall = in.readByte() != 0;
        // Rebuilds each SortedType through its CREATOR. A list that was written as null comes back
        // as null.
        tabMenuItems = in.createTypedArrayList(SortedType.CREATOR);
        pbxAvailable = in.readByte() != 0;
        pbxApiAvailable = in.readByte() != 0;
        smartPbx = in.readByte() != 0;
        st500 = in.readByte() != 0;
        st500PrefixNum = in.readString();
        // createStringArrayList returns null when a null list was written. Both string lists read
        // here can therefore be null after unparcelling.
        st500SpecialExternalNum = in.createStringArrayList();
        avayaPrefixNum = in.readString();
        specialExternalNum = in.createStringArrayList();
        scCall = in.readByte() != 0;
        sms = in.readByte() != 0;
        dalsaTecCallSetting = in.readByte() != 0;
        zeroCallNumPrefixAddSetting = in.readByte() != 0;
        displayPresenceType = in.readString();
        ibasho = in.readByte() != 0;
        androidTransfer = in.readByte() != 0;
        androidRalviRex = in.readByte() != 0;
        forceRequestOperator = in.readByte() != 0;
        bizcardTrimAPIAvailable = in.readByte() != 0;
        groupEditAPIAvailable = in.readByte() != 0;
        bulkMailAvailable = in.readByte() != 0;
        folderViewAvailable = in.readByte() != 0;
        termsAgreementRequired = in.readByte() != 0;
        termsOfServiceUrl = in.readString();
        callControlMode = in.readString();
        // Read in the middle of the stream, right where writeToParcel puts it. The list keeps the
        // order it had when written, so a sorted menu stays sorted.
        menuItems = in.createTypedArrayList(MenuItem2.CREATOR);
        userSettingsAvailable = in.readByte() != 0;
        // readParcelable needs the nested type's class loader so the platform can find its
        // CREATOR. A null that was written reads back as null.
        userSettings = in.readParcelable(UserSettings.class.getClassLoader());
        motPhone = in.readByte() != 0;
        privacyPolicyUrl = in.readString();
        maxFileSize = in.readLong();
        anpiAvailable = in.readByte() != 0;
        asyncIwkReady = in.readByte() != 0;
        iwkType = in.readString();
        internalDispSettingsReady = in.readByte() != 0;
        gotalkSendFileType = in.readString();
        spCallSettings = in.readByte() != 0;
        fcmNotificationAvailable = in.readByte() != 0;
        vcfParseReady = in.readByte() != 0;
        copyScreenshotInhibit = in.readByte() != 0;
        sansanTabSchemeUri = in.readString();
        registeredUserSearchReady = in.readByte() != 0;
        togoEnabled = in.readByte() != 0;
        o365StatusAvailable = in.readByte() != 0;
        o365ScheduleAvailable = in.readByte() != 0;
        downloadInternalContactAvailable = in.readByte() != 0;
        downloadPersonalContactAvailable = in.readByte() != 0;
        downloadSharedContactAvailable = in.readByte() != 0;
        localDownloadMaxCount = in.readInt();
        localDownloadContactsEnabled = in.readParcelable(ContactSourceFlags.class.getClassLoader());
        spProfileAvailable = in.readByte() != 0;
        paApiAvailable = in.readByte() != 0;
        pbxApiUserOauth2Available = in.readByte() != 0;
        pbxName = in.readString();
        useM365ActivityStatus = in.readByte() != 0;
        userDestAvailable = in.readByte() != 0;
        spProfileEditAvailable = in.readByte() != 0;
        dataAnalysisEnabled = in.readByte() != 0;
        gwsScheduleAvailable = in.readByte() != 0;
        groupware = in.readString();
        customerNumber = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Builds menuItems from tabMenuItems. It creates the list when missing. When
     * AppHelper.checkSessionValid() is true, it drops the first THANKS tab from tabMenuItems. It
     * then maps each remaining tab through MenuItem2.ofType with that tab's type and score. It
     * requires a non-null tabMenuItems.
     */
    public void populateMenuItems()
    {
        // A non-null list is reused as it is. Only a null one is replaced with an empty list,
        // which addMenuItem needs before its first add.
        if (null == menuItems) {
            menuItems = new ArrayList<>();
        }

        // The THANKS tab is removed only when the session check passes. Without a valid session it
        // stays and is handled like any other tab in the loop below.
        if(AppHelper.checkSessionValid()) {
            // Remove the THANKS tab item
            Optional<SortedType> menuToRemove = tabMenuItems.stream().filter(menuItem -> isThanksItem(menuItem)).findFirst();
            // findFirst yields at most one entry, so one call removes a single THANKS tab.
            if(menuToRemove.isPresent())
            {
                removeTabItem(menuToRemove.get());
            }
        }

        // Runs after the removal, so a dropped tab never reaches menuItems. Example with a valid
        // session and tabs HOME score 5, THANKS score 9 and CHAT score 7: tabMenuItems becomes
        // CHAT 7 then HOME 5. If ofType maps both, menuItems ends as CHAT then HOME.
        for (SortedType sortedType : tabMenuItems) {
            MenuItem2 item = MenuItem2.ofType(sortedType.getType(), sortedType.getSortScore());
            // When ofType yields null, the tab is skipped and adds no menu item. The remaining
            // tabs still go through.
            if(null == item)
            {
                continue;
            }

            addMenuItem(item);
        }
    }

    public String getDalsaTecPrefixNum() {
        return dalsaTecPrefixNum;
    }

    public int getPasscodeTime() {
        return passcodeTime;
    }

    public String getPbxName() {
        return pbxName;
    }

    public String getAgePhonePrefixNum() {
        return agePhonePrefixNum;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setLocalDownloadContactsEnabled(ContactSourceFlags localDownloadContactsEnabled) {
        this.localDownloadContactsEnabled = localDownloadContactsEnabled;
    }

    public boolean getRegisteredUserSearchReady() {
        return registeredUserSearchReady;
    }

    public String getSansanTabSchemeUri() {
        return sansanTabSchemeUri;
    }

    public boolean getAnpiAvailable() {
        return anpiAvailable;
    }

    public boolean getSpCallSettings() {
        return spCallSettings;
    }

    public String getAvayaPrefixNum() {
        return avayaPrefixNum;
    }

    public boolean getSpProfileEditAvailable() {
        return spProfileEditAvailable;
    }

    public String getCallControlMode() {
        return callControlMode;
    }

    /**
     * Returns the stored list itself. It is null when neither JSON nor the parcel supplied one.
     */
    public List<String> getSpecialExternalNum() {
        return specialExternalNum;
    }

    public long getContactId() {
        return contactId;
    }

    public String getSt500PrefixNum() {
        return st500PrefixNum;
    }

    public boolean getCopyScreenshotInhibit() {
        return copyScreenshotInhibit;
    }

    public String getTermsOfServiceUrl() {
        return termsOfServiceUrl;
    }

    public boolean getUseM365ActivityStatus() {
        return useM365ActivityStatus;
    }

    /**
     * Never returns null or empty: null or "" gives unknown, while a value such as C123 comes back
     * unchanged. The field itself is not altered, so toString and writeToParcel still use the raw
     * value.
     */
    public String getCustomerNumber() {
        return customerNumber == null || customerNumber.isEmpty() ? "unknown": customerNumber;
    }

    public boolean getUserDestAvailable() {
        return userDestAvailable;
    }

    public long getUserId() {
        return userId;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public boolean getVcfParseReady() {
        return vcfParseReady;
    }

    @Override
    public String toString() {
        // Built from the raw fields, so customerNumber appears as stored, possibly null, rather
        // than through getCustomerNumber's unknown fallback. tabMenuItems and menuItems show their
        // current contents, after any THANKS removal.
        return "UserInfo{" +
                "userId=" + userId +
                ", contactId=" + contactId +
                ", passcode=" + passcode +
                ", touchId=" + touchId +
                ", deviceAuth=" + deviceAuth +
                ", manualOcr=" + manualOcr +
                ", mailUriAndroid='" + mailUriAndroid + '\'' +
                ", mailAppName='" + mailAppName + '\'' +
                ", cacheClearTime=" + cacheClearTime +
                ", passcodeTime=" + passcodeTime +
                ", dalsaTecCall=" + dalsaTecCall +
                ", dalsaTec=" + dalsaTec +
                ", dalsaTecPrefixAdd=" + dalsaTecPrefixAdd +
                ", dalsaTecPrefixNum='" + dalsaTecPrefixNum + '\'' +
                ", settingSkypeCallVisible=" + settingSkypeCallVisible +
                ", settingJabberCallVisible=" + settingJabberCallVisible +
                ", settingAgePhoneCallVisible=" + settingAgePhoneCallVisible +
                ", agePhonePrefixNum='" + agePhonePrefixNum + '\'' +
                ", skypeCall=" + skypeCall +
                ", tabMenuItems=" + tabMenuItems +
                ", pbxAvailable=" + pbxAvailable +
                ", pbxApiAvailable=" + pbxApiAvailable +
                ", smartPbx=" + smartPbx +
                ", st500=" + st500 +
                ", st500PrefixNum='" + st500PrefixNum + '\'' +
                ", st500SpecialExternalNum=" + st500SpecialExternalNum +
                ", specialExternalNum=" + specialExternalNum +
                ", avayaPrefixNum='" + avayaPrefixNum + '\'' +
                ", scCall=" + scCall +
                ", sms=" + sms +
                ", dalsaTecCallSetting=" + dalsaTecCallSetting +
                ", zeroCallNumPrefixAddSetting=" + zeroCallNumPrefixAddSetting +
                ", displayPresenceType='" + displayPresenceType + '\'' +
                ", ibasho=" + ibasho +
                ", androidTransfer=" + androidTransfer +
                ", androidRalviRex=" + androidRalviRex +
                ", forceRequestOperator=" + forceRequestOperator +
                ", bizcardTrimAPIAvailable=" + bizcardTrimAPIAvailable +
                ", groupEditAPIAvailable=" + groupEditAPIAvailable +
                ", bulkMailAvailable=" + bulkMailAvailable +
                ", folderViewAvailable=" + folderViewAvailable +
                ", termsAgreementRequired=" + termsAgreementRequired +
                ", termsOfServiceUrl='" + termsOfServiceUrl + '\'' +
                ", callControlMode='" + callControlMode + '\'' +
                ", userSettingsAvailable=" + userSettingsAvailable +
                ", userSettings=" + userSettings +
                ", motPhone=" + motPhone +
                ", privacyPolicyUrl='" + privacyPolicyUrl + '\'' +
                ", menuItems=" + menuItems +
                ", spCallSettings=" + spCallSettings +
                ", asyncIwkReady=" + asyncIwkReady +
                ", iwkType=" + iwkType +
                ", defaultDispSettingReady=" + internalDispSettingsReady +
                ", vcfParseReady=" + vcfParseReady +
                ", copyScreenshotInhibit=" + copyScreenshotInhibit +
                ", sansanTabSchemeUri=" + sansanTabSchemeUri +
                ", registeredUserSearchReady=" + registeredUserSearchReady +
                ", togoEnabled=" + togoEnabled +
                ", o365StatusAvailable=" + o365StatusAvailable +
                ", o365ScheduleAvailable=" + o365ScheduleAvailable +
                ", downloadInternalContactAvailable=" + downloadInternalContactAvailable +
                ", downloadPersonalContactAvailable=" + downloadPersonalContactAvailable +
                ", downloadSharedContactAvailable=" + downloadSharedContactAvailable +
                ", localDownloadMaxCount=" + localDownloadMaxCount +
                ", localDownloadContactsEnabled=" + localDownloadContactsEnabled +
                ", spProfileAvailable=" + spProfileAvailable +
                ", paApiAvailable=" + paApiAvailable +
                ",pbxApiUserOauth2Available" + pbxApiUserOauth2Available +
                ", pbxName=" + pbxName +
                ", useM365ActivityStatus" + useM365ActivityStatus +
                ", userDestAvailable=" + userDestAvailable +
                ", spProfileEditAvailable=" + spProfileEditAvailable +
                ", dataAnalysisEnabled=" + dataAnalysisEnabled +
                ", gwsScheduleAvailable=" + gwsScheduleAvailable +
                ", groupware='" + groupware +
                ", customerNumber='" + customerNumber + '}';
    }

    public boolean getAndroidRalviRex() { return androidRalviRex; }

    public boolean getAndroidTransfer() {
        return androidTransfer;
    }

    public boolean getAsyncIwkReady() {
        return asyncIwkReady;
    }

    /**
     * Defines the layout the Parcel constructor reads back, and the two must stay in step entry
     * for entry. flags is passed on to the nested parcelables userSettings and
     * localDownloadContactsEnabled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeLong(contactId);
        // Stores 1 for true and 0 for false through a byte cast. The constructor turns any
        // non-zero byte back into true.
        dest.writeByte((byte) (passcode ? 1 : 0));
        dest.writeByte((byte) (touchId ? 1 : 0));
        dest.writeByte((byte) (deviceAuth ? 1 : 0));
        dest.writeByte((byte) (manualOcr ? 1 : 0));
        dest.writeString(mailUriAndroid);
        dest.writeString(mailAppName);
        dest.writeInt(cacheClearTime);
        dest.writeInt(passcodeTime);
        dest.writeByte((byte) (dalsaTecCall ? 1 : 0));
        dest.writeByte((byte) (dalsaTec ? 1 : 0));
        dest.writeByte((byte) (dalsaTecPrefixAdd ? 1 : 0));
        dest.writeString(dalsaTecPrefixNum);
        dest.writeByte((byte) (settingSkypeCallVisible ? 1 : 0));
        dest.writeByte((byte) (settingJabberCallVisible ? 1 : 0));
        dest.writeByte((byte) (settingAgePhoneCallVisible ? 1 : 0));
        dest.writeString(agePhonePrefixNum);
        dest.writeByte((byte) (skypeCall ? 1 : 0));
        // writeTypedList stores a length and then each SortedType through its own writeToParcel. A
        // null list is stored as a null marker, so the read side gets null back.
        dest.writeTypedList(tabMenuItems);
        dest.writeByte((byte) (pbxAvailable ? 1 : 0));
        dest.writeByte((byte) (pbxApiAvailable ? 1 : 0));
        dest.writeByte((byte) (smartPbx ? 1 : 0));
        dest.writeByte((byte) (st500 ? 1 : 0));
        dest.writeString(st500PrefixNum);
        dest.writeStringList(st500SpecialExternalNum);
        dest.writeString(avayaPrefixNum);
        dest.writeStringList(specialExternalNum);
        dest.writeByte((byte) (scCall ? 1 : 0));
        dest.writeByte((byte) (sms ? 1 : 0));
        dest.writeByte((byte) (dalsaTecCallSetting ? 1 : 0));
        dest.writeByte((byte) (zeroCallNumPrefixAddSetting ? 1 : 0));
        dest.writeString(displayPresenceType);
        dest.writeByte((byte) (ibasho ? 1 : 0));
        dest.writeByte((byte) (androidTransfer ? 1 : 0));
        dest.writeByte((byte) (androidRalviRex ? 1 : 0));
        dest.writeByte((byte) (forceRequestOperator ? 1 : 0));
        dest.writeByte((byte) (bizcardTrimAPIAvailable ? 1 : 0));
        dest.writeByte((byte) (groupEditAPIAvailable ? 1 : 0));
        dest.writeByte((byte) (bulkMailAvailable ? 1 : 0));
        dest.writeByte((byte) (folderViewAvailable ? 1 : 0));
        dest.writeByte((byte) (termsAgreementRequired ? 1 : 0));
        dest.writeString(termsOfServiceUrl);
        dest.writeString(callControlMode);
        // Written as it currently stands: null, empty, or as filled by populateMenuItems. The
        // receiver does not need to call populateMenuItems again unless this was null.
        dest.writeTypedList(menuItems);
        dest.writeByte((byte) (userSettingsAvailable ? 1 : 0));
        dest.writeParcelable(userSettings, flags);
        dest.writeByte((byte) (motPhone ? 1 : 0));
        dest.writeString(privacyPolicyUrl);
        dest.writeLong(maxFileSize);
        dest.writeByte((byte) (anpiAvailable ? 1 : 0));
        dest.writeByte((byte) (asyncIwkReady ? 1 : 0));
        dest.writeString(iwkType);
        dest.writeByte((byte) (internalDispSettingsReady ? 1 : 0));
        dest.writeString(gotalkSendFileType);
        dest.writeByte((byte) (spCallSettings ? 1 : 0));
        dest.writeByte((byte) (fcmNotificationAvailable ? 1 : 0));
        dest.writeByte((byte) (vcfParseReady ? 1 : 0));
        dest.writeByte((byte) (copyScreenshotInhibit ? 1 : 0));
        dest.writeString(sansanTabSchemeUri);
        dest.writeByte((byte) (registeredUserSearchReady ? 1 : 0));
        dest.writeByte((byte) (togoEnabled ? 1 : 0));
        dest.writeByte((byte) (o365StatusAvailable ? 1 : 0));
        dest.writeByte((byte) (o365ScheduleAvailable ? 1 : 0));
        dest.writeByte((byte) (downloadInternalContactAvailable ? 1 : 0));
        dest.writeByte((byte) (downloadPersonalContactAvailable ? 1 : 0));
        dest.writeByte((byte) (downloadSharedContactAvailable ? 1 : 0));
        dest.writeInt(localDownloadMaxCount);
        // Carries any value set through setLocalDownloadContactsEnabled, not only what arrived in
        // JSON.
        dest.writeParcelable(localDownloadContactsEnabled, flags);
        dest.writeByte((byte) (spProfileAvailable ? 1 : 0));
        dest.writeByte((byte) (paApiAvailable ? 1 : 0));
        dest.writeByte((byte) (pbxApiUserOauth2Available ? 1 : 0));
        dest.writeString(pbxName);
        dest.writeByte((byte) (useM365ActivityStatus ? 1 : 0));
        dest.writeByte((byte) (userDestAvailable ? 1 : 0));
        dest.writeByte((byte) (spProfileEditAvailable ? 1 : 0));
        dest.writeByte((byte) (dataAnalysisEnabled ? 1 : 0));
        dest.writeByte((byte) (gwsScheduleAvailable ? 1 : 0));
        dest.writeString(groupware);
        dest.writeString(customerNumber);
    }

    /**
     * True only when asyncIwkReady is set and iwkType is exactly NONE or QANAT. If asyncIwkReady
     * is false, iwkType is never read. If it is true, iwkType must be non-null. Example:
     * asyncIwkReady true with iwkType QANAT gives true, while qanat or NONE_X gives false.
     */
    public boolean isIwkAvailable() {
        return asyncIwkReady && (iwkType.equals("NONE") || iwkType.equals("QANAT"));
    }

    /**
     * The factory the platform looks up under the name CREATOR. createFromParcel hands the parcel
     * to the protected constructor, and newArray supplies typed arrays when an array of UserInfo
     * is unparcelled.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public boolean getTouchId() {
        return touchId;
    }

    public boolean getDataAnalysisEnabled() {
        return dataAnalysisEnabled;
    }

    public boolean getBizcardTrimAPIAvailable() {
        return bizcardTrimAPIAvailable;
    }
}
