/*
 * Maps Android layout resource ids to data binding objects for the data binding runtime.
 * getDataBinder turns a layout id into a local id from 1 to 220 through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the view's tag is exactly "layout/<name>_0" for that layout, and then either calls
 * the binding's constructor or builds it from a class name through bindByName. getLayoutId goes
 * the other way, from such a tag to a layout id, through InnerLayoutIdLookup. convertBrIdToString
 * turns variable ids into names through InnerBrLookup. A layout works only with a put in the
 * static block, a switch case and the same tag in InnerLayoutIdLookup.
 */
package com.dalmenex.pacd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.ContactSummaryItemBinding;
import app.ui.binding.TalkItemBinding;
import app.ui.binding.ConversationSettingsBindingImpl;
import app.ui.binding.ChatRemoveItemBinding;
import app.ui.binding.ChatInTextBinding;
import app.ui.binding.ChatOutgoingContactBinding;
import app.ui.binding.ChatInComingImageBinding2;
import app.ui.binding.ChatIncomingFileBinding;
import app.ui.binding.ChatMessageBinding;
import app.ui.binding.ChatOutContactBinding;
import app.ui.binding.ItemChooseContactBinding;
import app.ui.binding.RefreshListBinding2;
import app.ui.binding.ChatItemInfoBinding;
import app.ui.binding.ScaleImageSelectBinding;
import app.ui.binding.ItemTextBinding2;
import app.ui.binding.FragmentThanksReceivedAndSentCardListBinding;
import app.ui.binding.ItemThanksSearchDivisionBinding;
import app.ui.binding.DialogEditExternalLinkBottomSheetBindingImpl;
import app.ui.binding.DialogVelroMexLockScreenBindingImpl;
import app.ui.binding.RecyclerContainerBinding;
import app.ui.binding.WebViewLayoutBinding;
import app.ui.binding.ItemFooterBinding;
import app.ui.binding.SimpleFrameBinding2;
import app.ui.binding.FragmentContactDetailWrapperBindingImpl;
import app.ui.binding.FragmentDestinationCustomBindingImpl;
import app.ui.binding.ContactEditBinding8;
import app.ui.binding.ContactEditBinding10;
import app.ui.binding.ContactFormBinding2;
import app.ui.binding.ContactEditItemBinding;
import app.ui.binding.BottomNavigationBinding;
import app.ui.binding.FragmentRalviRexBindingImpl;
import app.ui.binding.FragmentNotificationDetailBindingImpl;
import app.ui.binding.FragmentNotificationWrapperBindingImpl;
import app.ui.binding.FrameBinding2;
import app.ui.binding.FragmentDalsatecSettingBindingImpl;
import app.ui.binding.MainNavigationBinding;
import app.ui.binding.FragmentVelroMexBindingImpl;
import app.ui.binding.FragmentCydeRelBindingImpl;
import app.ui.binding.FragmentSettingCallBindingImpl;
import app.ui.binding.FragmentSettingPasyncLabelBindingImpl;
import app.ui.binding.FragmentSettingPrefixBindingImpl;
import app.ui.binding.FragmentSettingPrefixInternationalBindingImpl;
import binding.FragmentSettingUserBindingImpl;
import binding.FragmentTagSearchBindingImpl;
import app.ui.binding.FragmentTalkBindingImpl;
import app.ui.binding.FragmentTalkCreateBindingImpl;
import binding.FragmentTalkListWrapperBindingImpl;
import app.ui.binding.FragmentTalkSearchBindingImpl;
import app.ui.binding.FragmentTalkWrapperBindingImpl;
import binding.FragmentThanksBindingImpl;
import app.ui.binding.FragmentThanksChildScreenWrapperBinding;
import binding.FragmentThanksLikeListBindingImpl;
import app.ui.binding.ContactActionsBinding;
import binding.FragmentThanksReceivedAndSentCardBindingImpl;
import binding.FragmentThanksRefinedSearchBindingImpl;
import binding.FragmentThanksSearchBindingImpl;
import binding.FragmentThanksSendSearchBindingImpl;
import app.ui.binding.FragmentThanksWrapperBindingImpl;
import binding.FragmentUploadContactBindingImpl;
import binding.ItemAddingTagListBindingImpl;
import binding.ItemContactDetailMultiLineBindingImpl;
import app.ui.binding.ItemDialogVelroMexBindingImpl;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.ItemDownloadFolderBindingImpl;
import binding.ItemIntarnalContactDetailLinkChatBindingImpl;
import app.ui.binding.ItemInternalContactDetailBindingImpl;
import app.ui.binding.ItemInternalContactDetailAddressColumnBindingImpl;
import binding.ItemInternalContactDetailForHistoryBindingImpl;
import binding.ItemInternalContactDetailForSmsBindingImpl;
import app.ui.binding.ItemInternalContactDetailForSmsFmcExtensionNumBindingImpl;
import binding.ItemInternalContactDetailMemoBindingImpl;
import binding.ItemInternalContactDetailPlaceBindingImpl;
import binding.ItemInternalContactDetailProfBindingImpl;
import binding.ItemMessageIncomingBindingImpl;
import binding.ItemMessageIncomingContactBindingImpl;
import binding.ItemMessageIncomingTextBindingImpl;
import app.ui.binding.ItemMessageOutcomingBindingImpl;
import app.ui.binding.ChatOutFileBindingImpl;
import binding.ItemNewInternalContactDetailMemoBindingImpl;
import app.ui.binding.ItemPersonalHistoryBindingImpl;
import binding.ItemTagListBindingImpl;
import binding.ItemThanksCardBindingImpl;
import binding.ItemThanksSendSelectBindingImpl;
import binding.ItemThanksToUserBindingImpl;
import binding.TitlebarListBindingImpl;
import binding.ViewBusinessCardCaptureZoomSelectorBindingImpl;
import app.ui.binding.ActionBarBinding;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.ActionRowBinding;
import app.ui.binding.CardSelectBinding;
import app.ui.binding.ChatTextBinding;
import app.ui.binding.ClickableTextBinding;
import app.ui.binding.ContactDetailItemBinding2;
import app.ui.binding.ContactEditBinding;
import app.ui.binding.ContactEditBinding3;
import app.ui.binding.ContactFormBinding3;
import app.ui.binding.ContactFormBinding4;
import app.ui.binding.DateTextBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.DialogEnlargeAvatarBinding;
import app.ui.binding.DialogScheduleBinding;
import app.ui.binding.EditMyProfileBinding;
import app.ui.binding.EmptyFrameBinding;
import app.ui.binding.EmptyViewBinding;
import app.ui.binding.FileSettingBinding;
import app.ui.binding.FilterBinding;
import app.ui.binding.FragmentDownloadClearStatusBinding;
import app.ui.binding.FragmentSearchCompanyBinding;
import app.ui.binding.FragmentTalkListBinding;
import app.ui.binding.ItemAdminCallSettingBinding;
import app.ui.binding.ItemChatIncomingContactBinding;
import app.ui.binding.ItemChatIncomingOtherFileBindingImpl;
import app.ui.binding.ItemClearContactBinding;
import app.ui.binding.ItemCompanyBinding;
import app.ui.binding.ItemContactEditBinding;
import app.ui.binding.ItemContactEditBinding2;
import app.ui.binding.ItemDownloadContactBinding;
import app.ui.binding.ItemInternalContactDetailCallHistoryBinding;
import app.ui.binding.ItemInternalContactDetailTagBinding;
import app.ui.binding.ItemParticipantListBinding;
import app.ui.binding.ItemSelectionBinding;
import app.ui.binding.ItemSettingBinding;
import app.ui.binding.ItemTalkStatsBinding;
import app.ui.binding.ListBinding3;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.ListScreenBinding3;
import app.ui.binding.OpenIdConnectBinding;
import app.ui.binding.PointDetailBinding;
import app.ui.binding.ProfileColumnBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.RadioGroupBinding;
import app.ui.binding.RadioGroupBinding2;
import app.ui.binding.RadioItemBinding6;
import app.ui.binding.RadioSelectItemBinding;
import app.ui.binding.RefreshProgressBinding;
import app.ui.binding.ScreenDetailBinding;
import app.ui.binding.SettingsItemsBinding;
import app.ui.binding.SettingsRowBinding;
import app.ui.binding.SingleTextBinding2;
import app.ui.binding.SortListBinding3;
import app.ui.binding.SwitchItemBinding2;
import app.ui.binding.SwitchRowBinding;
import app.ui.binding.TabbedPagerBindingImpl;
import app.ui.binding.TabsBinding;
import app.ui.binding.ThanksPointBinding2;
import app.ui.binding.ToolbarDetailBinding;
import app.ui.binding.NameCardItemBinding;
import app.ui.binding.ProfileInfoBinding;

/**
 * Holds no instance state: every override reads the static tables below, so any number of
 * instances behave the same. The runtime reaches it only through the DataBinderMapper methods it
 * overrides.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for a layout it does not hold, and
   * getDataBinder reads 0 as "not a layout of this mapper"; a layout given id 0 would be
   * unreachable. The ids run without gaps up to 220, and each one is used once as a key in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYLIST = 1;

  private static final int LAYOUT_ACTIVITYSETTINGPASSCODE = 2;

  private static final int LAYOUT_CUSTOMFILTER = 3;

  private static final int LAYOUT_CUSTOMRECYCLERVIEW = 4;

  private static final int LAYOUT_CUSTOMSORT = 5;

  private static final int LAYOUT_DIALOGADDANDEDITEXTERNALLINKBOTTOMSHEET = 6;

  private static final int LAYOUT_DIALOGADDANDEDITPERSONALHISTORYBOTTOMSHEET = 7;

  private static final int LAYOUT_DIALOGADDTAGBOTTOMSHEET = 8;

  private static final int LAYOUT_DIALOGEDITEXTERNALLINKBOTTOMSHEET = 9;

  private static final int LAYOUT_DIALOGEDITPERSONALHISTORYBOTTOMSHEET = 10;

  private static final int LAYOUT_DIALOGEDITTAGBOTTOMSHEET = 11;

  private static final int LAYOUT_DIALOGEDITTEXTBOTTOMSHEET = 12;

  private static final int LAYOUT_DIALOGENLARGEAVATAR = 13;

  private static final int LAYOUT_DIALOGINTERNALCONTACTDETAILPLACE = 14;

  private static final int LAYOUT_DIALOGMAPPLACE = 15;

  private static final int LAYOUT_DIALOGMENUPARTICIPANT = 16;

  private static final int LAYOUT_DIALOGQUICKDIALLOCKSCREEN = 17;

  private static final int LAYOUT_DIALOGSCHEDULE = 18;

  private static final int LAYOUT_DIALOGSELECTCALLEDPOPUP = 19;

  private static final int LAYOUT_DIALOGSELECTDELAYTIME = 20;

  private static final int LAYOUT_DIALOGSELECTEDITGROUP = 21;

  private static final int LAYOUT_DIALOGSELECTHOLDTIME = 22;

  private static final int LAYOUT_DIALOGSELECTPHONEBOOKWRAPPER = 23;

  private static final int LAYOUT_DIALOGSELECTREACTION = 24;

  private static final int LAYOUT_DIALOGSELECTREADINGMETHOD = 25;

  private static final int LAYOUT_DIALOGTALKCHANGENAME = 26;

  private static final int LAYOUT_DIALOGTALKMENU = 27;

  private static final int LAYOUT_DIALOGTERMUSE = 28;

  private static final int LAYOUT_DIALOGTRANSFERLIST = 29;

  /**
   * Ids 1 to 30 hold the activity_, custom_, dialog_ and empty_view layouts; fragment layouts run
   * from 31 to 119, header_inter_prefix_setting is 120, item layouts run from 121 to 209, then
   * come titlebar_list and view_business_card_capture_zoom_selector. Nothing relies on this
   * grouping; a switch on int accepts the constants in any order.
   */
  private static final int LAYOUT_EMPTYVIEW = 30;

  private static final int LAYOUT_FRAGMENTADDPERSONAL = 31;

  private static final int LAYOUT_FRAGMENTCALLINGHISTORYWRAPPER = 32;

  private static final int LAYOUT_FRAGMENTCLEARDIRECTORYSELECT = 33;

  private static final int LAYOUT_FRAGMENTCLEARFOLDERCONTACTS = 34;

  private static final int LAYOUT_FRAGMENTCLEARGROUPCONTACTS = 35;

  private static final int LAYOUT_FRAGMENTCOMPANYLIST = 36;

  private static final int LAYOUT_FRAGMENTCOMPANYWAPPER = 37;

  private static final int LAYOUT_FRAGMENTCONFIRMCLEAR = 38;

  private static final int LAYOUT_FRAGMENTCONFIRMDOWNLOAD = 39;

  private static final int LAYOUT_FRAGMENTCONTACT = 40;

  private static final int LAYOUT_FRAGMENTCONTACTADDEDIT = 41;

  private static final int LAYOUT_FRAGMENTCONTACTDETAIL = 42;

  private static final int LAYOUT_FRAGMENTCONTACTDETAILWRAPPER = 43;

  private static final int LAYOUT_FRAGMENTCONTACTLISTDIRECTORY = 44;

  private static final int LAYOUT_FRAGMENTCONTACTLISTINTERNAL = 45;

  private static final int LAYOUT_FRAGMENTCONTACTLISTWRAPPER = 46;

  private static final int LAYOUT_FRAGMENTCONTACTREAD = 47;

  private static final int LAYOUT_FRAGMENTDESTINATIONCUSTOM = 48;

  private static final int LAYOUT_FRAGMENTDESTINATIONSELECT = 49;

  private static final int LAYOUT_FRAGMENTDIRECTORYLIST = 50;

  private static final int LAYOUT_FRAGMENTDIVISION = 51;

  private static final int LAYOUT_FRAGMENTDIVISIONCONTACTLIST = 52;

  private static final int LAYOUT_FRAGMENTDIVISIONWRAPPER = 53;

  private static final int LAYOUT_FRAGMENTDOWNLOADCLEARSELECT = 54;

  private static final int LAYOUT_FRAGMENTDOWNLOADCLEARSTATUS = 55;

  private static final int LAYOUT_FRAGMENTDOWNLOADDIRECTORYSELECT = 56;

  private static final int LAYOUT_FRAGMENTDOWNLOADFOLDERCONTACTS = 57;

  private static final int LAYOUT_FRAGMENTDOWNLOADGROUPCONTACTS = 58;

  private static final int LAYOUT_FRAGMENTEDITMYPROFILE = 59;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 60;

  private static final int LAYOUT_FRAGMENTINITIALPASSWORD = 61;

  private static final int LAYOUT_FRAGMENTINTERNALCONTACTDETAIL = 62;

  private static final int LAYOUT_FRAGMENTKEYPAD = 63;

  private static final int LAYOUT_FRAGMENTLOGINAUTHENTICATE = 64;

  private static final int LAYOUT_FRAGMENTLOGINIDP = 65;

  private static final int LAYOUT_FRAGMENTLOGINNORMAL = 66;

  private static final int LAYOUT_FRAGMENTLOGINSSO = 67;

  private static final int LAYOUT_FRAGMENTMAINWRAPPER = 68;

  private static final int LAYOUT_FRAGMENTMOBILECONNECT = 69;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 70;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONWRAPPER = 71;

  private static final int LAYOUT_FRAGMENTOFFICELINK = 72;

  private static final int LAYOUT_FRAGMENTOFFICELINKWRAPPER = 73;

  /**
   * Despite its name, this id is paired only with the resource fragment_dalsatec_setting; no
   * layout named fragment_office_link_setting appears in any table of this class.
   */
  private static final int LAYOUT_FRAGMENTOFFICELINKSETTING = 74;

  private static final int LAYOUT_FRAGMENTOTHERMENU = 75;

  private static final int LAYOUT_FRAGMENTPARTICIPANTLIST = 76;

  private static final int LAYOUT_FRAGMENTPASSCODESETTING = 77;

  private static final int LAYOUT_FRAGMENTPASSWORDCHANGE = 78;

  private static final int LAYOUT_FRAGMENTPBXINTEGRATION = 79;

  private static final int LAYOUT_FRAGMENTQUICKDIAL = 80;

  private static final int LAYOUT_FRAGMENTQUICKDIALADDOREDIT = 81;

  private static final int LAYOUT_FRAGMENTREGISTERHISTORY = 82;

  private static final int LAYOUT_FRAGMENTREGISTEREDPERSONSEARCH = 83;

  private static final int LAYOUT_FRAGMENTSEARCHCOMPANY = 84;

  private static final int LAYOUT_FRAGMENTSEARCHCONTACTDIVISION = 85;

  private static final int LAYOUT_FRAGMENTSEARCHPARENT = 86;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 87;

  private static final int LAYOUT_FRAGMENTSELECTPHONEBOOK = 88;

  private static final int LAYOUT_FRAGMENTSERVICECONNECTIONKEYS = 89;

  private static final int LAYOUT_FRAGMENTSETTING = 90;

  private static final int LAYOUT_FRAGMENTSETTINGCALL = 91;

  private static final int LAYOUT_FRAGMENTSETTINGCALLBACK = 92;

  private static final int LAYOUT_FRAGMENTSETTINGINFORMATION = 93;

  private static final int LAYOUT_FRAGMENTSETTINGMAP = 94;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATION = 95;

  private static final int LAYOUT_FRAGMENTSETTINGPASYNCLABEL = 96;

  private static final int LAYOUT_FRAGMENTSETTINGPREFIX = 97;

  private static final int LAYOUT_FRAGMENTSETTINGPREFIXINTERNATIONAL = 98;

  private static final int LAYOUT_FRAGMENTSETTINGSERVER = 99;

  private static final int LAYOUT_FRAGMENTSETTINGTRANSFER = 100;

  private static final int LAYOUT_FRAGMENTSETTINGUSER = 101;

  private static final int LAYOUT_FRAGMENTTAGSEARCH = 102;

  private static final int LAYOUT_FRAGMENTTALK = 103;

  private static final int LAYOUT_FRAGMENTTALKCREATE = 104;

  private static final int LAYOUT_FRAGMENTTALKLIST = 105;

  private static final int LAYOUT_FRAGMENTTALKLISTWRAPPER = 106;

  private static final int LAYOUT_FRAGMENTTALKSEARCH = 107;

  private static final int LAYOUT_FRAGMENTTALKWRAPPER = 108;

  private static final int LAYOUT_FRAGMENTTHANKS = 109;

  private static final int LAYOUT_FRAGMENTTHANKSCHILDSCREENWRAPPER = 110;

  private static final int LAYOUT_FRAGMENTTHANKSLIKELIST = 111;

  private static final int LAYOUT_FRAGMENTTHANKSPOST = 112;

  private static final int LAYOUT_FRAGMENTTHANKSRECEIVEDANDSENTCARD = 113;

  private static final int LAYOUT_FRAGMENTTHANKSRECEIVEDANDSENTCARDLIST = 114;

  private static final int LAYOUT_FRAGMENTTHANKSREFINEDSEARCH = 115;

  private static final int LAYOUT_FRAGMENTTHANKSSEARCH = 116;

  private static final int LAYOUT_FRAGMENTTHANKSSENDSEARCH = 117;

  private static final int LAYOUT_FRAGMENTTHANKSWRAPPER = 118;

  private static final int LAYOUT_FRAGMENTUPLOADCONTACT = 119;

  private static final int LAYOUT_HEADERINTERPREFIXSETTING = 120;

  private static final int LAYOUT_ITEMADDINGTAGLIST = 121;

  private static final int LAYOUT_ITEMADMINCALLSETTING = 122;

  private static final int LAYOUT_ITEMCHATINCOMINGCONTACT = 123;

  private static final int LAYOUT_ITEMCHATINCOMINGIMAGE = 124;

  private static final int LAYOUT_ITEMCHATINCOMINGOTHERFILE = 125;

  private static final int LAYOUT_ITEMCHATINCOMINGREMOVE = 126;

  private static final int LAYOUT_ITEMCHATINCOMINGTEXT = 127;

  private static final int LAYOUT_ITEMCHATOUTCOMINGCONTACT = 128;

  private static final int LAYOUT_ITEMCHATOUTCOMINGIMAGE = 129;

  private static final int LAYOUT_ITEMCHATOUTCOMINGOTHERFILE = 130;

  private static final int LAYOUT_ITEMCHATOUTCOMINGREMOVE = 131;

  private static final int LAYOUT_ITEMCHATOUTCOMINGTEXT = 132;

  private static final int LAYOUT_ITEMCHOOSECONTACT = 133;

  private static final int LAYOUT_ITEMCLEARCONTACT = 134;

  private static final int LAYOUT_ITEMCLEARFOLDER = 135;

  private static final int LAYOUT_ITEMCOMPANY = 136;

  private static final int LAYOUT_ITEMCONTACTDETAIL = 137;

  private static final int LAYOUT_ITEMCONTACTDETAILMULTIDATA = 138;

  private static final int LAYOUT_ITEMCONTACTDETAILMULTILINE = 139;

  private static final int LAYOUT_ITEMCONTACTEDIT = 140;

  private static final int LAYOUT_ITEMCONTACTLIST = 141;

  private static final int LAYOUT_ITEMCUSTOMIZEDESTINATION = 142;

  private static final int LAYOUT_ITEMDEFAULTDESTINATION = 143;

  private static final int LAYOUT_ITEMDIALOGQUICKDIAL = 144;

  private static final int LAYOUT_ITEMDIRECTORYCONTACTLIST = 145;

  private static final int LAYOUT_ITEMDIVISION = 146;

  private static final int LAYOUT_ITEMDOWNLOADCLEARDIRECTORYSECTION = 147;

  private static final int LAYOUT_ITEMDOWNLOADCLEARFOLDERSECTION = 148;

  private static final int LAYOUT_ITEMDOWNLOADCONTACT = 149;

  private static final int LAYOUT_ITEMDOWNLOADFILE = 150;

  private static final int LAYOUT_ITEMDOWNLOADFOLDER = 151;

  private static final int LAYOUT_ITEMEDITMYPROFILEVIEW = 152;

  private static final int LAYOUT_ITEMINTARNALCONTACTDETAILLINKCHAT = 153;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAIL = 154;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILACCORDIONVIEW = 155;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILADDRESSCOLUMN = 156;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILCALLHISTORY = 157;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILFORHISTORY = 158;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILFORSMS = 159;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILFORSMSFMCEXTENSIONNUM = 160;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILHISTORY = 161;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILLINK = 162;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILMEMO = 163;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILPLACE = 164;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILPROF = 165;

  private static final int LAYOUT_ITEMINTERNALCONTACTDETAILTAG = 166;

  private static final int LAYOUT_ITEMLISTCHOOSECONTACT = 167;

  private static final int LAYOUT_ITEMMESSAGEINCOMING = 168;

  private static final int LAYOUT_ITEMMESSAGEINCOMINGCONTACT = 169;

  private static final int LAYOUT_ITEMMESSAGEINCOMINGIMAGE = 170;

  private static final int LAYOUT_ITEMMESSAGEINCOMINGOTHERFILE = 171;

  private static final int LAYOUT_ITEMMESSAGEINCOMINGREMOVE = 172;

  private static final int LAYOUT_ITEMMESSAGEINCOMINGTEXT = 173;

  private static final int LAYOUT_ITEMMESSAGEOUTCOMING = 174;

  private static final int LAYOUT_ITEMMESSAGEOUTCOMINGCONTACT = 175;

  private static final int LAYOUT_ITEMMESSAGEOUTCOMINGIMAGE = 176;

  private static final int LAYOUT_ITEMMESSAGEOUTCOMINGOTHERFILE = 177;

  private static final int LAYOUT_ITEMMESSAGEOUTCOMINGREMOVE = 178;

  private static final int LAYOUT_ITEMMESSAGEOUTCOMINGTEXT = 179;

  private static final int LAYOUT_ITEMNEWINTERNALCONTACTDETAILMEMO = 180;

  private static final int LAYOUT_ITEMPARTICIPANTLIST = 181;

  private static final int LAYOUT_ITEMPERSONALHISTORY = 182;

  private static final int LAYOUT_ITEMPREFIX = 183;

  private static final int LAYOUT_ITEMQUICKDIALFRAGMENT = 184;

  private static final int LAYOUT_ITEMREGISTERHISTORY = 185;

  private static final int LAYOUT_ITEMREGISTEREDUSERLIST = 186;

  private static final int LAYOUT_ITEMSCHEDULE = 187;

  private static final int LAYOUT_ITEMSELECTCLEARDIRECTORY = 188;

  private static final int LAYOUT_ITEMSELECTDOWNLOADDIRECTORY = 189;

  private static final int LAYOUT_ITEMSELECTEDITGROUP = 190;

  private static final int LAYOUT_ITEMSELECTLANGUAGE = 191;

  private static final int LAYOUT_ITEMSELECTPHONEBOOK = 192;

  private static final int LAYOUT_ITEMSERVICECONNECTIONKEY = 193;

  private static final int LAYOUT_ITEMSETTING = 194;

  private static final int LAYOUT_ITEMTAGLIST = 195;

  private static final int LAYOUT_ITEMTAGSUGGESTIONLIST = 196;

  private static final int LAYOUT_ITEMTALKCREATESEARCH = 197;

  private static final int LAYOUT_ITEMTHANKSADDDESTINATIONUSER = 198;

  private static final int LAYOUT_ITEMTHANKSCARD = 199;

  private static final int LAYOUT_ITEMTHANKSLIKELIST = 200;

  private static final int LAYOUT_ITEMTHANKSPOINT = 201;

  private static final int LAYOUT_ITEMTHANKSREACTION = 202;

  private static final int LAYOUT_ITEMTHANKSSEARCHDIVISION = 203;

  private static final int LAYOUT_ITEMTHANKSSEARCHUSER = 204;

  private static final int LAYOUT_ITEMTHANKSSENDSEARCH = 205;

  private static final int LAYOUT_ITEMTHANKSSENDSELECT = 206;

  private static final int LAYOUT_ITEMTHANKSSTAMP = 207;

  private static final int LAYOUT_ITEMTHANKSTOUSER = 208;

  private static final int LAYOUT_ITEMUPLOADNAMECARD = 209;

  private static final int LAYOUT_TITLEBARLIST = 210;

  /**
   * 211 is the last id of the first run and also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys; the nine ids after it bring both
   * tables to 220 entries, which both containers absorb by growing, so the number only affects the
   * first allocation.
   */
  private static final int LAYOUT_VIEWBUSINESSCARDCAPTUREZOOMSELECTOR = 211;

  // Layouts whose bindings inflate them by inflateInternal but which the first mapper did not list.
  private static final int LAYOUT_ITEMCHATINCOMINGCONTACT1 = 212;
  /**
   * Like every id from 212 to 220, this one has one of the last nine puts in the static block, one
   * of the last nine cases in the switch and one of the last nine tags in InnerLayoutIdLookup; the
   * cases for these ids write the binding's package in full in the constructor call instead of
   * relying on an import.
   */
  private static final int LAYOUT_IMAGEITEM = 213;
  private static final int LAYOUT_ITEMPROFILENOTE = 214;
  private static final int LAYOUT_SETTINGITEMTOGGLE = 215;
  private static final int LAYOUT_PROFILEHEADER = 216;
  private static final int LAYOUT_ACTIONITEM = 217;
  private static final int LAYOUT_ITEMLABEL = 218;
  private static final int LAYOUT_DIVIDERITEM = 219;
  /**
   * The highest local id; a layout added later would take 221 and need the same three entries as
   * every other layout.
   */
  private static final int LAYOUT_FRAGMENTHISTORYBOTTOMSHEETCONTENT = 220;

  /**
   * Keys are R.layout values and values are the LAYOUT_ constants above; 211 is only the starting
   * capacity, and the array grows to hold all 220 puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(211);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Each put
    // pairs one layout with one local id. Two layouts sharing an id would reach the same case and
    // fail its tag check for one of them: if item_label were put with LAYOUT_IMAGEITEM, a view
    // tagged "layout/item_label_0" would land on that case, fail against "layout/image_item_0" and
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pass_code, LAYOUT_ACTIVITYSETTINGPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_filter, LAYOUT_CUSTOMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_recyclerview, LAYOUT_CUSTOMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sort, LAYOUT_CUSTOMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_and_edit_external_link_bottom_sheet, LAYOUT_DIALOGADDANDEDITEXTERNALLINKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_and_edit_personal_history_bottom_sheet, LAYOUT_DIALOGADDANDEDITPERSONALHISTORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_tag_bottom_sheet, LAYOUT_DIALOGADDTAGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_external_link_bottom_sheet, LAYOUT_DIALOGEDITEXTERNALLINKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_personal_history_bottom_sheet, LAYOUT_DIALOGEDITPERSONALHISTORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_tag_bottom_sheet, LAYOUT_DIALOGEDITTAGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_text_bottom_sheet, LAYOUT_DIALOGEDITTEXTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enlarge_avatar, LAYOUT_DIALOGENLARGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_internal_contact_detail_place, LAYOUT_DIALOGINTERNALCONTACTDETAILPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map_place, LAYOUT_DIALOGMAPPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_participant, LAYOUT_DIALOGMENUPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_dial_lock_screen, LAYOUT_DIALOGQUICKDIALLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_schedule, LAYOUT_DIALOGSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_called_popup, LAYOUT_DIALOGSELECTCALLEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_delay_time, LAYOUT_DIALOGSELECTDELAYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_edit_group, LAYOUT_DIALOGSELECTEDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_hold_time, LAYOUT_DIALOGSELECTHOLDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_phone_book_wrapper, LAYOUT_DIALOGSELECTPHONEBOOKWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_reaction, LAYOUT_DIALOGSELECTREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_reading_method, LAYOUT_DIALOGSELECTREADINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_talk_change_name, LAYOUT_DIALOGTALKCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_talk_menu, LAYOUT_DIALOGTALKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_term_use, LAYOUT_DIALOGTERMUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_list, LAYOUT_DIALOGTRANSFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_personal, LAYOUT_FRAGMENTADDPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calling_history_wrapper, LAYOUT_FRAGMENTCALLINGHISTORYWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clear_directory_select, LAYOUT_FRAGMENTCLEARDIRECTORYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clear_folder_contacts, LAYOUT_FRAGMENTCLEARFOLDERCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clear_group_contacts, LAYOUT_FRAGMENTCLEARGROUPCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_list, LAYOUT_FRAGMENTCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_wapper, LAYOUT_FRAGMENTCOMPANYWAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_clear, LAYOUT_FRAGMENTCONFIRMCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_download, LAYOUT_FRAGMENTCONFIRMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_add_edit, LAYOUT_FRAGMENTCONTACTADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_detail, LAYOUT_FRAGMENTCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_detail_wrapper, LAYOUT_FRAGMENTCONTACTDETAILWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list_directory, LAYOUT_FRAGMENTCONTACTLISTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list_internal, LAYOUT_FRAGMENTCONTACTLISTINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list_wrapper, LAYOUT_FRAGMENTCONTACTLISTWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_read, LAYOUT_FRAGMENTCONTACTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destination_custom, LAYOUT_FRAGMENTDESTINATIONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destination_select, LAYOUT_FRAGMENTDESTINATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_directory_list, LAYOUT_FRAGMENTDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_division, LAYOUT_FRAGMENTDIVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_division_contact_list, LAYOUT_FRAGMENTDIVISIONCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_division_wrapper, LAYOUT_FRAGMENTDIVISIONWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_clear_select, LAYOUT_FRAGMENTDOWNLOADCLEARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_clear_status, LAYOUT_FRAGMENTDOWNLOADCLEARSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_directory_select, LAYOUT_FRAGMENTDOWNLOADDIRECTORYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_folder_contacts, LAYOUT_FRAGMENTDOWNLOADFOLDERCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_group_contacts, LAYOUT_FRAGMENTDOWNLOADGROUPCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_my_profile, LAYOUT_FRAGMENTEDITMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_password, LAYOUT_FRAGMENTINITIALPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_contact_detail, LAYOUT_FRAGMENTINTERNALCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad, LAYOUT_FRAGMENTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_authenticate, LAYOUT_FRAGMENTLOGINAUTHENTICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_idp, LAYOUT_FRAGMENTLOGINIDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_normal, LAYOUT_FRAGMENTLOGINNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_sso, LAYOUT_FRAGMENTLOGINSSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_wrapper, LAYOUT_FRAGMENTMAINWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_connect, LAYOUT_FRAGMENTMOBILECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_wrapper, LAYOUT_FRAGMENTNOTIFICATIONWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office_link, LAYOUT_FRAGMENTOFFICELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office_link_wrapper, LAYOUT_FRAGMENTOFFICELINKWRAPPER);
    // This put pairs fragment_dalsatec_setting with id 74, the constant named for office link
    // settings; the switch case and InnerLayoutIdLookup use the same dalsatec resource name, so
    // the three places agree with each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dalsatec_setting, LAYOUT_FRAGMENTOFFICELINKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_menu, LAYOUT_FRAGMENTOTHERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_participant_list, LAYOUT_FRAGMENTPARTICIPANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_code_setting, LAYOUT_FRAGMENTPASSCODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_change, LAYOUT_FRAGMENTPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pbx_integration, LAYOUT_FRAGMENTPBXINTEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_dial, LAYOUT_FRAGMENTQUICKDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_dial_add_or_edit, LAYOUT_FRAGMENTQUICKDIALADDOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_history, LAYOUT_FRAGMENTREGISTERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registered_person_search, LAYOUT_FRAGMENTREGISTEREDPERSONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_company, LAYOUT_FRAGMENTSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_contact_division, LAYOUT_FRAGMENTSEARCHCONTACTDIVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_parent, LAYOUT_FRAGMENTSEARCHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_phone_book, LAYOUT_FRAGMENTSELECTPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_connection_keys, LAYOUT_FRAGMENTSERVICECONNECTIONKEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_call, LAYOUT_FRAGMENTSETTINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_call_back, LAYOUT_FRAGMENTSETTINGCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_information, LAYOUT_FRAGMENTSETTINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_map, LAYOUT_FRAGMENTSETTINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_notification, LAYOUT_FRAGMENTSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_pasync_label, LAYOUT_FRAGMENTSETTINGPASYNCLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_prefix, LAYOUT_FRAGMENTSETTINGPREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_prefix_international, LAYOUT_FRAGMENTSETTINGPREFIXINTERNATIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_server, LAYOUT_FRAGMENTSETTINGSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_transfer, LAYOUT_FRAGMENTSETTINGTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user, LAYOUT_FRAGMENTSETTINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_search, LAYOUT_FRAGMENTTAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk, LAYOUT_FRAGMENTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_create, LAYOUT_FRAGMENTTALKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_list, LAYOUT_FRAGMENTTALKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_list_wrapper, LAYOUT_FRAGMENTTALKLISTWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_search, LAYOUT_FRAGMENTTALKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_wrapper, LAYOUT_FRAGMENTTALKWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks, LAYOUT_FRAGMENTTHANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_child_screen_wrapper, LAYOUT_FRAGMENTTHANKSCHILDSCREENWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_like_list, LAYOUT_FRAGMENTTHANKSLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_post, LAYOUT_FRAGMENTTHANKSPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_received_and_sent_card, LAYOUT_FRAGMENTTHANKSRECEIVEDANDSENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_received_and_sent_card_list, LAYOUT_FRAGMENTTHANKSRECEIVEDANDSENTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_refined_search, LAYOUT_FRAGMENTTHANKSREFINEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_search, LAYOUT_FRAGMENTTHANKSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_send_search, LAYOUT_FRAGMENTTHANKSSENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_wrapper, LAYOUT_FRAGMENTTHANKSWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_contact, LAYOUT_FRAGMENTUPLOADCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_inter_prefix_setting, LAYOUT_HEADERINTERPREFIXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adding_tag_list, LAYOUT_ITEMADDINGTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_call_setting, LAYOUT_ITEMADMINCALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_incoming_contact, LAYOUT_ITEMCHATINCOMINGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_incoming_image, LAYOUT_ITEMCHATINCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_incoming_other_file, LAYOUT_ITEMCHATINCOMINGOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_incoming_remove, LAYOUT_ITEMCHATINCOMINGREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_incoming_text, LAYOUT_ITEMCHATINCOMINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_outcoming_contact, LAYOUT_ITEMCHATOUTCOMINGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_outcoming_image, LAYOUT_ITEMCHATOUTCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_outcoming_other_file, LAYOUT_ITEMCHATOUTCOMINGOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_outcoming_remove, LAYOUT_ITEMCHATOUTCOMINGREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_outcoming_text, LAYOUT_ITEMCHATOUTCOMINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_contact, LAYOUT_ITEMCHOOSECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clear_contact, LAYOUT_ITEMCLEARCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clear_folder, LAYOUT_ITEMCLEARFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company, LAYOUT_ITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_detail, LAYOUT_ITEMCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_detail_multi_data, LAYOUT_ITEMCONTACTDETAILMULTIDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_detail_multi_line, LAYOUT_ITEMCONTACTDETAILMULTILINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_edit, LAYOUT_ITEMCONTACTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customize_destination, LAYOUT_ITEMCUSTOMIZEDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_destination, LAYOUT_ITEMDEFAULTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_quick_dial, LAYOUT_ITEMDIALOGQUICKDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_contact_list, LAYOUT_ITEMDIRECTORYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_division, LAYOUT_ITEMDIVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_clear_directory_section, LAYOUT_ITEMDOWNLOADCLEARDIRECTORYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_clear_folder_section, LAYOUT_ITEMDOWNLOADCLEARFOLDERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_contact, LAYOUT_ITEMDOWNLOADCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_file, LAYOUT_ITEMDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_folder, LAYOUT_ITEMDOWNLOADFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_my_profile_view, LAYOUT_ITEMEDITMYPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intarnal_contact_detail_link_chat, LAYOUT_ITEMINTARNALCONTACTDETAILLINKCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail, LAYOUT_ITEMINTERNALCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_accordion_view, LAYOUT_ITEMINTERNALCONTACTDETAILACCORDIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_address_column, LAYOUT_ITEMINTERNALCONTACTDETAILADDRESSCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_call_history, LAYOUT_ITEMINTERNALCONTACTDETAILCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_for_history, LAYOUT_ITEMINTERNALCONTACTDETAILFORHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_for_sms, LAYOUT_ITEMINTERNALCONTACTDETAILFORSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_for_sms_fmc_extension_num, LAYOUT_ITEMINTERNALCONTACTDETAILFORSMSFMCEXTENSIONNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_history, LAYOUT_ITEMINTERNALCONTACTDETAILHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_link, LAYOUT_ITEMINTERNALCONTACTDETAILLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_memo, LAYOUT_ITEMINTERNALCONTACTDETAILMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_place, LAYOUT_ITEMINTERNALCONTACTDETAILPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_prof, LAYOUT_ITEMINTERNALCONTACTDETAILPROF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_contact_detail_tag, LAYOUT_ITEMINTERNALCONTACTDETAILTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_choose_contact, LAYOUT_ITEMLISTCHOOSECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_incoming, LAYOUT_ITEMMESSAGEINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_incoming_contact, LAYOUT_ITEMMESSAGEINCOMINGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_incoming_image, LAYOUT_ITEMMESSAGEINCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_incoming_other_file, LAYOUT_ITEMMESSAGEINCOMINGOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_incoming_remove, LAYOUT_ITEMMESSAGEINCOMINGREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_incoming_text, LAYOUT_ITEMMESSAGEINCOMINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_outcoming, LAYOUT_ITEMMESSAGEOUTCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_outcoming_contact, LAYOUT_ITEMMESSAGEOUTCOMINGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_outcoming_image, LAYOUT_ITEMMESSAGEOUTCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_outcoming_other_file, LAYOUT_ITEMMESSAGEOUTCOMINGOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_outcoming_remove, LAYOUT_ITEMMESSAGEOUTCOMINGREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_outcoming_text, LAYOUT_ITEMMESSAGEOUTCOMINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_internal_contact_detail_memo, LAYOUT_ITEMNEWINTERNALCONTACTDETAILMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant_list, LAYOUT_ITEMPARTICIPANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_history, LAYOUT_ITEMPERSONALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prefix, LAYOUT_ITEMPREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_dial_fragment, LAYOUT_ITEMQUICKDIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_history, LAYOUT_ITEMREGISTERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registered_user_list, LAYOUT_ITEMREGISTEREDUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_clear_directory, LAYOUT_ITEMSELECTCLEARDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_download_directory, LAYOUT_ITEMSELECTDOWNLOADDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_edit_group, LAYOUT_ITEMSELECTEDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_language, LAYOUT_ITEMSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_phone_book, LAYOUT_ITEMSELECTPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_connection_key, LAYOUT_ITEMSERVICECONNECTIONKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_list, LAYOUT_ITEMTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_suggestion_list, LAYOUT_ITEMTAGSUGGESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_create_search, LAYOUT_ITEMTALKCREATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_add_destination_user, LAYOUT_ITEMTHANKSADDDESTINATIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_card, LAYOUT_ITEMTHANKSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_like_list, LAYOUT_ITEMTHANKSLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_point, LAYOUT_ITEMTHANKSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_reaction, LAYOUT_ITEMTHANKSREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_search_division, LAYOUT_ITEMTHANKSSEARCHDIVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_search_user, LAYOUT_ITEMTHANKSSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_send_search, LAYOUT_ITEMTHANKSSENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_send_select, LAYOUT_ITEMTHANKSSENDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_stamp, LAYOUT_ITEMTHANKSSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks_to_user, LAYOUT_ITEMTHANKSTOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_name_card, LAYOUT_ITEMUPLOADNAMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_list, LAYOUT_TITLEBARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_business_card_capture_zoom_selector, LAYOUT_VIEWBUSINESSCARDCAPTUREZOOMSELECTOR);
    // From here on the puts cover ids 212 to 220. item_chat_in_coming_contact differs from
    // item_chat_incoming_contact above by one underscore and is a separate resource with its own
    // id, 212 rather than 123.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_in_coming_contact, LAYOUT_ITEMCHATINCOMINGCONTACT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_note, LAYOUT_ITEMPROFILENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_toggle, LAYOUT_SETTINGITEMTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_header, LAYOUT_PROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_item, LAYOUT_ACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_item, LAYOUT_DIVIDERITEM);
    // The last put; the table now holds 220 keys, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_bottom_sheet_content, LAYOUT_FRAGMENTHISTORYBOTTOMSHEETCONTENT);
  }

  /**
   * Returns a new one-element list on every call, holding a new base adapters mapper from the data
   * binding library so that mapper is consulted as well; this class keeps no reference to the
   * list, so changes a caller makes to it do not reach later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. An unknown layout returns null without touching the
   * view; a known one requires the view's tag to equal the "_0" tag of the same layout, or the
   * call throws. Traced: layoutId R.layout.custom_sort gives local id 5, the tag
   * "layout/custom_sort_0" matches, and a ProfileBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId has no entry, for example a layout from another
    // module or one without data binding; that 0 skips the whole switch and leads to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of other layouts
      // need no tag. It is compared by equals against a String, so a tag of any other type fails
      // every case and throws IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose view carries no tag throws RuntimeException here, before any case is
      // tried; a wrong but present tag throws IllegalArgumentException inside the case instead, so
      // the two failures can be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the one accepted string, return a
      // binding on a match, otherwise throw with the layout name and the received tag. Each case
      // returns or throws, so none falls into the next; a local id with no case would leave the
      // switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIST: {
          // Only the "layout/…_0" form is accepted; a tag from another resource folder, such as
          // "layout-land/activity_list_0", or with another suffix such as "_1", fails this test
          // and reaches the throw below.
          if ("layout/activity_list_0".equals(tag)) {
            // Reached by class name through bindByName, so if
            // app.ui.binding.UploadNameCardListBinding cannot be loaded or has no public
            // (DataBindingComponent, View) constructor, the caller gets a RuntimeException when
            // this layout is bound, not a compile error.
            return bindByName("app.ui.binding.UploadNameCardListBinding", component, view);
          }
          // The message carries the received tag, so a view tagged "layout/custom_sort_0" but
          // passed with R.layout.activity_list reports exactly that mismatch, and no binding is
          // built.
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPASSCODE: {
          if ("layout/activity_setting_pass_code_0".equals(tag)) {
            // Traced: R.layout.activity_setting_pass_code maps to local id 2, the tag
            // "layout/activity_setting_pass_code_0" matches, and bindByName loads
            // app.ui.binding.PassCodeSettingBinding and casts the new instance to ViewDataBinding.
            return bindByName("app.ui.binding.PassCodeSettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_pass_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFILTER: {
          if ("layout/custom_filter_0".equals(tag)) {
            // A direct constructor call: the FilterBinding import must resolve when this class
            // compiles, so renaming that class breaks the build here instead of failing at run
            // time as the bindByName cases do.
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMRECYCLERVIEW: {
          if ("layout/custom_recyclerview_0".equals(tag)) {
            // custom_recyclerview (4) is bound with FragmentTalkListBinding; the binding class is
            // chosen in this case and not derived from the layout name, so moving the layout to
            // another binding means changing this return.
            return new FragmentTalkListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSORT: {
          if ("layout/custom_sort_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDANDEDITEXTERNALLINKBOTTOMSHEET: {
          if ("layout/dialog_add_and_edit_external_link_bottom_sheet_0".equals(tag)) {
            // Local id 6 reaches app.ui.binding.FormBinding by name;
            // dialog_edit_external_link_bottom_sheet (9) is a separate layout whose case
            // constructs DialogEditExternalLinkBottomSheetBindingImpl directly, and each case
            // accepts only its own tag.
            return bindByName("app.ui.binding.FormBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_and_edit_external_link_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDANDEDITPERSONALHISTORYBOTTOMSHEET: {
          if ("layout/dialog_add_and_edit_personal_history_bottom_sheet_0".equals(tag)) {
            // Class.forName matches the string exactly, case included, so
            // "app.ui.binding.FormContentBinding" must give the package and class name just as
            // they are declared.
            return bindByName("app.ui.binding.FormContentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_and_edit_personal_history_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDTAGBOTTOMSHEET: {
          if ("layout/dialog_add_tag_bottom_sheet_0".equals(tag)) {
            // Any ReflectiveOperationException while loading or constructing
            // app.ui.binding.SearchFormBinding comes back wrapped in a RuntimeException whose
            // message holds this class name.
            return bindByName("app.ui.binding.SearchFormBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_tag_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITEXTERNALLINKBOTTOMSHEET: {
          if ("layout/dialog_edit_external_link_bottom_sheet_0".equals(tag)) {
            // Trace: R.layout.dialog_edit_external_link_bottom_sheet reads 9 from the table; with
            // tag "layout/dialog_edit_external_link_bottom_sheet_0" the view becomes a
            // DialogEditExternalLinkBottomSheetBindingImpl, while the tag of layout 6 would throw
            // just below.
            return new DialogEditExternalLinkBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_external_link_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPERSONALHISTORYBOTTOMSHEET: {
          if ("layout/dialog_edit_personal_history_bottom_sheet_0".equals(tag)) {
            // Local id 10. bindByName repeats the class lookup and the constructor search on every
            // call for this layout rather than keeping the constructor from an earlier call.
            return bindByName("app.ui.binding.DetailBinding3", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_personal_history_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTAGBOTTOMSHEET: {
          if ("layout/dialog_edit_tag_bottom_sheet_0".equals(tag)) {
            // dialog_edit_tag_bottom_sheet (11) resolves to app.ui.binding.ContentDetailBinding by
            // name; if that class exists but does not extend ViewDataBinding, the cast in
            // bindByName throws ClassCastException, which its catch does not cover.
            return bindByName("app.ui.binding.ContentDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_tag_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTEXTBOTTOMSHEET: {
          if ("layout/dialog_edit_text_bottom_sheet_0".equals(tag)) {
            // dialog_edit_text_bottom_sheet (12) loads app.ui.binding.ProfileBinding2 by name,
            // while custom_sort (5) constructs ProfileBindingImpl; the two similarly named classes
            // are reached on different paths.
            return bindByName("app.ui.binding.ProfileBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_text_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENLARGEAVATAR: {
          if ("layout/dialog_enlarge_avatar_0".equals(tag)) {
            // Local id 13. This mapper never checks component for null; as in every case, it is
            // passed on to the binding exactly as the caller gave it.
            return new DialogEnlargeAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enlarge_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERNALCONTACTDETAILPLACE: {
          if ("layout/dialog_internal_contact_detail_place_0".equals(tag)) {
            // dialog_internal_contact_detail_place (14) is not the same layout as
            // item_internal_contact_detail_place (164): they have different tags and different
            // bindings, ContactDetailBinding by name here and
            // ItemInternalContactDetailPlaceBindingImpl by constructor there.
            return bindByName("app.ui.binding.ContactDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_internal_contact_detail_place is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAPPLACE: {
          if ("layout/dialog_map_place_0".equals(tag)) {
            // getDataBinder(c, v, R.layout.dialog_map_place) with v tagged
            // "layout/dialog_map_place_0" reads 15 and returns a new ScaleImageSelectBinding; the
            // same v passed with R.layout.dialog_schedule would read 18 and throw in that case.
            return new ScaleImageSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_map_place is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENUPARTICIPANT: {
          if ("layout/dialog_menu_participant_0".equals(tag)) {
            // dialog_menu_participant (16) builds ClickableTextBinding; fragment_participant_list
            // (76) and item_participant_list (181) each have their own case, tag and binding.
            return new ClickableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUICKDIALLOCKSCREEN: {
          if ("layout/dialog_quick_dial_lock_screen_0".equals(tag)) {
            // dialog_quick_dial_lock_screen (17) builds DialogVelroMexLockScreenBindingImpl; the
            // layout and binding names share nothing, so a text search for one does not find the
            // other, and this case is where they meet.
            return new DialogVelroMexLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_dial_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCHEDULE: {
          if ("layout/dialog_schedule_0".equals(tag)) {
            return new DialogScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCALLEDPOPUP: {
          if ("layout/dialog_select_called_popup_0".equals(tag)) {
            // dialog_select_called_popup (19) uses SwitchItemBinding2, while
            // dialog_select_delay_time (20) and dialog_select_hold_time (22) use
            // RadioSelectItemBinding and RadioGroupBinding, so these three dialogs do not share a
            // binding type.
            return new SwitchItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_called_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDELAYTIME: {
          if ("layout/dialog_select_delay_time_0".equals(tag)) {
            return new RadioSelectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_delay_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTEDITGROUP: {
          if ("layout/dialog_select_edit_group_0".equals(tag)) {
            // dialog_select_edit_group (21) builds ListScreenBinding2, while
            // item_select_edit_group (190), a separate layout, goes through bindByName as
            // app.ui.binding.CheckBoxItemBinding.
            return new ListScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_edit_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTHOLDTIME: {
          if ("layout/dialog_select_hold_time_0".equals(tag)) {
            return new RadioGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_hold_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPHONEBOOKWRAPPER: {
          if ("layout/dialog_select_phone_book_wrapper_0".equals(tag)) {
            // dialog_select_phone_book_wrapper (23) reaches app.ui.binding.TabbedPagerBinding by
            // name, while fragment_calling_history_wrapper (32) constructs TabbedPagerBindingImpl
            // directly; the two cases name different classes.
            return bindByName("app.ui.binding.TabbedPagerBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_phone_book_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTREACTION: {
          if ("layout/dialog_select_reaction_0".equals(tag)) {
            // dialog_select_reaction (24) builds RecyclerContainerBinding directly, while
            // item_thanks_reaction (202) loads app.ui.binding.ItemThanksReactionBinding by name.
            return new RecyclerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_reaction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTREADINGMETHOD: {
          if ("layout/dialog_select_reading_method_0".equals(tag)) {
            // Local id 25. ConversationSettingsBindingImpl is one of the imported bindings, so
            // this path involves no reflection and cannot fail in bindByName.
            return new ConversationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_reading_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTALKCHANGENAME: {
          if ("layout/dialog_talk_change_name_0".equals(tag)) {
            // This reflective name ends in "Impl" and must match the declared class exactly;
            // "app.ui.binding.SearchBarBinding" would be a different name to Class.forName and
            // would not load this class.
            return bindByName("app.ui.binding.SearchBarBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_talk_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTALKMENU: {
          if ("layout/dialog_talk_menu_0".equals(tag)) {
            // dialog_talk_menu (27) builds NameCardItemBinding; nothing but this case links the
            // layout to that class.
            return new NameCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_talk_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTERMUSE: {
          if ("layout/dialog_term_use_0".equals(tag)) {
            // dialog_term_use (28) gets WebViewLayoutBinding by constructor; a view tagged
            // "layout/dialog_term_use_0" but passed with R.layout.dialog_transfer_list would
            // instead fail the check of case 29 and throw there.
            return new WebViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_term_use is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSFERLIST: {
          if ("layout/dialog_transfer_list_0".equals(tag)) {
            // dialog_transfer_list (29) and dialog_select_hold_time (22) use RadioGroupBinding2
            // and RadioGroupBinding, two different imported classes.
            return new RadioGroupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transfer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            // empty_view (30) maps to ItemFooterBinding, while fragment_division_wrapper (53) maps
            // to EmptyViewBinding; the names cross, so a binding's class name is no guide to the
            // layout it serves.
            return new ItemFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPERSONAL: {
          if ("layout/fragment_add_personal_0".equals(tag)) {
            // The first fragment case. A bad class name here fails only when getDataBinder is
            // first called with R.layout.fragment_add_personal, so a run that never binds this
            // layout shows no error.
            return bindByName("app.ui.binding.ContactEditBinding6", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLINGHISTORYWRAPPER: {
          if ("layout/fragment_calling_history_wrapper_0".equals(tag)) {
            return new TabbedPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calling_history_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEARDIRECTORYSELECT: {
          if ("layout/fragment_clear_directory_select_0".equals(tag)) {
            // fragment_clear_directory_select (33), fragment_clear_folder_contacts (34) and
            // fragment_clear_group_contacts (35) are all reached by name, so none of their three
            // bindings is checked when this class compiles.
            return bindByName("app.ui.binding.SimpleListBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clear_directory_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEARFOLDERCONTACTS: {
          if ("layout/fragment_clear_folder_contacts_0".equals(tag)) {
            return bindByName("app.ui.binding.ButtonBarBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clear_folder_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEARGROUPCONTACTS: {
          if ("layout/fragment_clear_group_contacts_0".equals(tag)) {
            return bindByName("app.ui.binding.FragmentClearGroupContactsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clear_group_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYLIST: {
          if ("layout/fragment_company_list_0".equals(tag)) {
            // fragment_company_list (36) uses SortListBinding3 by constructor and
            // fragment_division_contact_list (52) uses SortListBinding2 by name; adjacent digits
            // in class names do not mean related layouts.
            return new SortListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYWAPPER: {
          if ("layout/fragment_company_wapper_0".equals(tag)) {
            // The spelling "wapper" is shared by the constant, the resource, this tag and
            // InnerLayoutIdLookup; all of them must stay the same for the lookup and this check to
            // meet.
            return new SimpleFrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_wapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMCLEAR: {
          if ("layout/fragment_confirm_clear_0".equals(tag)) {
            return bindByName("app.ui.binding.ToolbarBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMDOWNLOAD: {
          if ("layout/fragment_confirm_download_0".equals(tag)) {
            // fragment_confirm_download (39) loads app.ui.binding.ListScreenBinding by name,
            // whereas dialog_select_edit_group (21) and fragment_division (51) construct
            // ListScreenBinding2 and ListScreenBinding3; the unsuffixed class is the only
            // reflective one of the three.
            return bindByName("app.ui.binding.ListScreenBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            // fragment_contact (40) and fragment_search_result (87) go by name to
            // ContactListBinding2 and ContactListBinding3; the suffix digit is part of the class
            // name, and a typo in it surfaces only at run time as a RuntimeException from
            // bindByName.
            return bindByName("app.ui.binding.ContactListBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTADDEDIT: {
          if ("layout/fragment_contact_add_edit_0".equals(tag)) {
            // Local id 41. One family can use both paths: ContactFormBinding is reached by name
            // here, while ContactFormBinding2, 3 and 4 are constructed for fragment_login_normal
            // (66), fragment_setting_server (99) and fragment_quick_dial_add_or_edit (81).
            return bindByName("app.ui.binding.ContactFormBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAIL: {
          if ("layout/fragment_contact_detail_0".equals(tag)) {
            // The ContactEdit bindings spread over many layouts: fragment_contact_detail (42) gets
            // ContactEditBinding2 here by name, fragment_setting_call_back (92)
            // ContactEditBinding, fragment_password_change (78) ContactEditBinding3,
            // fragment_add_personal (31) ContactEditBinding6 by name, fragment_initial_password
            // (61) ContactEditBinding8 and fragment_login_authenticate (64) ContactEditBinding10.
            return bindByName("app.ui.binding.ContactEditBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAILWRAPPER: {
          if ("layout/fragment_contact_detail_wrapper_0".equals(tag)) {
            // fragment_contact_detail_wrapper (43) is constructed directly, while
            // fragment_contact_detail (42) just above goes by name; the two cases fail in
            // different ways if their class is absent.
            return new FragmentContactDetailWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_detail_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLISTDIRECTORY: {
          if ("layout/fragment_contact_list_directory_0".equals(tag)) {
            return bindByName("app.ui.binding.SearchSortBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLISTINTERNAL: {
          if ("layout/fragment_contact_list_internal_0".equals(tag)) {
            return new RefreshProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list_internal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLISTWRAPPER: {
          if ("layout/fragment_contact_list_wrapper_0".equals(tag)) {
            return new EmptyFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTREAD: {
          if ("layout/fragment_contact_read_0".equals(tag)) {
            // fragment_contact_read (47) builds DetailBinding, and
            // dialog_edit_personal_history_bottom_sheet (10) loads DetailBinding3 by name; neither
            // class name says which layout it serves.
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_read is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESTINATIONCUSTOM: {
          if ("layout/fragment_destination_custom_0".equals(tag)) {
            return new FragmentDestinationCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_destination_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESTINATIONSELECT: {
          if ("layout/fragment_destination_select_0".equals(tag)) {
            // fragment_destination_custom (48) and fragment_destination_select (49) use
            // FragmentDestinationCustomBindingImpl and ScreenDetailBinding by constructor, while
            // item_customize_destination (142) and item_default_destination (143) are both reached
            // by name.
            return new ScreenDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_destination_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORYLIST: {
          if ("layout/fragment_directory_list_0".equals(tag)) {
            // fragment_directory_list (50) and fragment_history_list (60) resolve by name to
            // ProgressListBinding and ProgressListBinding2; each call fails on its own if its
            // class cannot be loaded, while the other keeps working.
            return bindByName("app.ui.binding.ProgressListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIVISION: {
          if ("layout/fragment_division_0".equals(tag)) {
            return new ListScreenBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_division is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIVISIONCONTACTLIST: {
          if ("layout/fragment_division_contact_list_0".equals(tag)) {
            return bindByName("app.ui.binding.SortListBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_division_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIVISIONWRAPPER: {
          if ("layout/fragment_division_wrapper_0".equals(tag)) {
            return new EmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_division_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADCLEARSELECT: {
          if ("layout/fragment_download_clear_select_0".equals(tag)) {
            return new ActionBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_clear_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADCLEARSTATUS: {
          if ("layout/fragment_download_clear_status_0".equals(tag)) {
            // fragment_download_clear_status (55) is constructed directly, while
            // fragment_download_directory_select (56), fragment_download_folder_contacts (57) and
            // fragment_download_group_contacts (58) all go by name, so of these four only this
            // binding is checked by the compiler.
            return new FragmentDownloadClearStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_clear_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADDIRECTORYSELECT: {
          if ("layout/fragment_download_directory_select_0".equals(tag)) {
            return bindByName("app.ui.binding.FragmentDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_directory_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADFOLDERCONTACTS: {
          if ("layout/fragment_download_folder_contacts_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemSummaryBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_folder_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADGROUPCONTACTS: {
          if ("layout/fragment_download_group_contacts_0".equals(tag)) {
            return bindByName("app.ui.binding.RecyclerToolbarBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_group_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMYPROFILE: {
          if ("layout/fragment_edit_my_profile_0".equals(tag)) {
            // fragment_edit_my_profile (59) builds EditMyProfileBinding, and
            // item_edit_my_profile_view (152) builds ProfileColumnBinding; both are direct
            // constructor calls.
            return new EditMyProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYLIST: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return bindByName("app.ui.binding.ProgressListBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALPASSWORD: {
          if ("layout/fragment_initial_password_0".equals(tag)) {
            return new ContactEditBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERNALCONTACTDETAIL: {
          if ("layout/fragment_internal_contact_detail_0".equals(tag)) {
            // fragment_internal_contact_detail (62) reaches app.ui.binding.CallHistoryItemBinding2
            // by name. Among the layouts named item_internal_contact_detail… from 154 to 166, only
            // the accordion view (155) and the link (162) are reflective; the rest are
            // constructed.
            return bindByName("app.ui.binding.CallHistoryItemBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPAD: {
          if ("layout/fragment_keypad_0".equals(tag)) {
            // fragment_keypad (63) is reached by name as app.ui.binding.KeypadFragmentBinding; the
            // word order in the class name differs from the layout name, so a search for
            // FragmentKeypad does not find it.
            return bindByName("app.ui.binding.KeypadFragmentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINAUTHENTICATE: {
          if ("layout/fragment_login_authenticate_0".equals(tag)) {
            return new ContactEditBinding10(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_authenticate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINIDP: {
          if ("layout/fragment_login_idp_0".equals(tag)) {
            // The four login layouts, fragment_login_authenticate (64), fragment_login_idp (65),
            // fragment_login_normal (66) and fragment_login_sso (67), are all built by
            // constructor, each with a different binding class.
            return new OpenIdConnectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_idp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNORMAL: {
          if ("layout/fragment_login_normal_0".equals(tag)) {
            return new ContactFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSSO: {
          if ("layout/fragment_login_sso_0".equals(tag)) {
            return new ContactEditItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_sso is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWRAPPER: {
          if ("layout/fragment_main_wrapper_0".equals(tag)) {
            return new BottomNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILECONNECT: {
          if ("layout/fragment_mobile_connect_0".equals(tag)) {
            return new FragmentRalviRexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONWRAPPER: {
          if ("layout/fragment_notification_wrapper_0".equals(tag)) {
            // fragment_notification_detail (70) and fragment_notification_wrapper (71) both build
            // Impl classes whose names follow the layout names, both by constructor.
            return new FragmentNotificationWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICELINK: {
          if ("layout/fragment_office_link_0".equals(tag)) {
            return new ToolbarDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_office_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICELINKWRAPPER: {
          if ("layout/fragment_office_link_wrapper_0".equals(tag)) {
            // fragment_office_link_wrapper (73) builds FrameBinding2, and fragment_company_wapper
            // (37) builds SimpleFrameBinding2; two wrapper layouts, two separate classes.
            return new FrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_office_link_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICELINKSETTING: {
          if ("layout/fragment_dalsatec_setting_0".equals(tag)) {
            // The failure message names fragment_dalsatec_setting, matching the tag, so an error
            // for local id 74 is reported under the resource name rather than the constant name.
            return new FragmentDalsatecSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dalsatec_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERMENU: {
          if ("layout/fragment_other_menu_0".equals(tag)) {
            return new MainNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTICIPANTLIST: {
          if ("layout/fragment_participant_list_0".equals(tag)) {
            return new RefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_participant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSCODESETTING: {
          if ("layout/fragment_pass_code_setting_0".equals(tag)) {
            return new SettingsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_code_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDCHANGE: {
          if ("layout/fragment_password_change_0".equals(tag)) {
            return new ContactEditBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPBXINTEGRATION: {
          if ("layout/fragment_pbx_integration_0".equals(tag)) {
            return new CardSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pbx_integration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKDIAL: {
          if ("layout/fragment_quick_dial_0".equals(tag)) {
            // fragment_quick_dial (80) builds FragmentVelroMexBindingImpl and
            // item_dialog_quick_dial (144) builds ItemDialogVelroMexBindingImpl; those two share a
            // name part, and dialog_quick_dial_lock_screen (17) uses a third class,
            // DialogVelroMexLockScreenBindingImpl.
            return new FragmentVelroMexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKDIALADDOREDIT: {
          if ("layout/fragment_quick_dial_add_or_edit_0".equals(tag)) {
            return new ContactFormBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_dial_add_or_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERHISTORY: {
          if ("layout/fragment_register_history_0".equals(tag)) {
            // fragment_register_history (82) builds FragmentCydeRelBindingImpl, while
            // item_register_history (185) builds ItemTalkStatsBinding; the two register history
            // layouts share no binding.
            return new FragmentCydeRelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTEREDPERSONSEARCH: {
          if ("layout/fragment_registered_person_search_0".equals(tag)) {
            // fragment_registered_person_search (83) and fragment_search_contact_division (85)
            // load SearchListBinding3 and SearchListBinding6 by name, while
            // fragment_search_company (84) between them is built directly.
            return bindByName("app.ui.binding.SearchListBinding3", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registered_person_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCOMPANY: {
          if ("layout/fragment_search_company_0".equals(tag)) {
            return new FragmentSearchCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCONTACTDIVISION: {
          if ("layout/fragment_search_contact_division_0".equals(tag)) {
            return bindByName("app.ui.binding.SearchListBinding6", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_contact_division is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPARENT: {
          if ("layout/fragment_search_parent_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return bindByName("app.ui.binding.ContactListBinding3", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPHONEBOOK: {
          if ("layout/fragment_select_phone_book_0".equals(tag)) {
            // fragment_select_phone_book (88) builds ListBinding3,
            // dialog_select_phone_book_wrapper (23) goes by name to TabbedPagerBinding, and
            // item_select_phone_book (192) by name to ItemSelectPhoneBookBinding; the phone book
            // layouts use three unrelated classes.
            return new ListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_phone_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICECONNECTIONKEYS: {
          if ("layout/fragment_service_connection_keys_0".equals(tag)) {
            return bindByName("app.ui.binding.SortableListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_connection_keys is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCALL: {
          if ("layout/fragment_setting_call_0".equals(tag)) {
            // The settings fragments from 90 to 101 are constructor calls except
            // fragment_setting_notification (95), the only one of the twelve reached by name.
            return new FragmentSettingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCALLBACK: {
          if ("layout/fragment_setting_call_back_0".equals(tag)) {
            return new ContactEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_call_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGINFORMATION: {
          if ("layout/fragment_setting_information_0".equals(tag)) {
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMAP: {
          if ("layout/fragment_setting_map_0".equals(tag)) {
            return new ActionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTIFICATION: {
          if ("layout/fragment_setting_notification_0".equals(tag)) {
            // Because this path is reflective, removing or renaming
            // app.ui.binding.NotificationSettingsBinding2 still compiles; the first getDataBinder
            // call for fragment_setting_notification then throws RuntimeException from bindByName.
            return bindByName("app.ui.binding.NotificationSettingsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPASYNCLABEL: {
          if ("layout/fragment_setting_pasync_label_0".equals(tag)) {
            return new FragmentSettingPasyncLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_pasync_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPREFIX: {
          if ("layout/fragment_setting_prefix_0".equals(tag)) {
            // fragment_setting_prefix (97) and fragment_setting_prefix_international (98) have
            // separate cases and tags; a view tagged "layout/fragment_setting_prefix_0" passed
            // with the international layout id fails the check of case 98 and throws.
            return new FragmentSettingPrefixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_prefix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPREFIXINTERNATIONAL: {
          if ("layout/fragment_setting_prefix_international_0".equals(tag)) {
            return new FragmentSettingPrefixInternationalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_prefix_international is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSERVER: {
          if ("layout/fragment_setting_server_0".equals(tag)) {
            return new ContactFormBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTRANSFER: {
          if ("layout/fragment_setting_transfer_0".equals(tag)) {
            // fragment_setting_transfer (100) builds ProfileEditBinding; dialog_transfer_list (29)
            // is a separate layout bound with RadioGroupBinding2.
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGUSER: {
          if ("layout/fragment_setting_user_0".equals(tag)) {
            // FragmentSettingUserBindingImpl is imported from the package named binding, not
            // app.ui.binding; the imported bindings are spread over those two packages, and each
            // import must name the right one.
            return new FragmentSettingUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGSEARCH: {
          if ("layout/fragment_tag_search_0".equals(tag)) {
            // fragment_tag_search (102) is constructed from the binding package; the tag check is
            // the same as for app.ui.binding classes, only the constructor's package differs.
            return new FragmentTagSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALK: {
          if ("layout/fragment_talk_0".equals(tag)) {
            return new FragmentTalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALKCREATE: {
          if ("layout/fragment_talk_create_0".equals(tag)) {
            return new FragmentTalkCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALKLIST: {
          if ("layout/fragment_talk_list_0".equals(tag)) {
            // fragment_talk_list (105) is the only talk fragment from 103 to 108 reached by name;
            // fragment_talk_list_wrapper (106) is constructed from the binding package and the
            // other four from app.ui.binding.
            return bindByName("app.ui.binding.TalkListToolbarBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALKLISTWRAPPER: {
          if ("layout/fragment_talk_list_wrapper_0".equals(tag)) {
            return new FragmentTalkListWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk_list_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALKSEARCH: {
          if ("layout/fragment_talk_search_0".equals(tag)) {
            return new FragmentTalkSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALKWRAPPER: {
          if ("layout/fragment_talk_wrapper_0".equals(tag)) {
            return new FragmentTalkWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKS: {
          if ("layout/fragment_thanks_0".equals(tag)) {
            return new FragmentThanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSCHILDSCREENWRAPPER: {
          if ("layout/fragment_thanks_child_screen_wrapper_0".equals(tag)) {
            // The thanks fragments from 109 to 118 are all constructor calls; this class, like
            // ContactActionsBinding (112) and FragmentThanksReceivedAndSentCardListBinding (114),
            // lacks the Impl suffix that the other seven carry.
            return new FragmentThanksChildScreenWrapperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_child_screen_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSLIKELIST: {
          if ("layout/fragment_thanks_like_list_0".equals(tag)) {
            return new FragmentThanksLikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_like_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSPOST: {
          if ("layout/fragment_thanks_post_0".equals(tag)) {
            return new ContactActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSRECEIVEDANDSENTCARD: {
          if ("layout/fragment_thanks_received_and_sent_card_0".equals(tag)) {
            return new FragmentThanksReceivedAndSentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_received_and_sent_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSRECEIVEDANDSENTCARDLIST: {
          if ("layout/fragment_thanks_received_and_sent_card_list_0".equals(tag)) {
            return new FragmentThanksReceivedAndSentCardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_received_and_sent_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSREFINEDSEARCH: {
          if ("layout/fragment_thanks_refined_search_0".equals(tag)) {
            return new FragmentThanksRefinedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_refined_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSSEARCH: {
          if ("layout/fragment_thanks_search_0".equals(tag)) {
            return new FragmentThanksSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSSENDSEARCH: {
          if ("layout/fragment_thanks_send_search_0".equals(tag)) {
            return new FragmentThanksSendSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_send_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSWRAPPER: {
          if ("layout/fragment_thanks_wrapper_0".equals(tag)) {
            return new FragmentThanksWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADCONTACT: {
          if ("layout/fragment_upload_contact_0".equals(tag)) {
            // fragment_upload_contact (119), the last fragment id, is built from the binding
            // package.
            return new FragmentUploadContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERINTERPREFIXSETTING: {
          if ("layout/header_inter_prefix_setting_0".equals(tag)) {
            // header_inter_prefix_setting (120) is the single case between the fragment and item
            // ranges and builds SwitchRowBinding directly.
            return new SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_inter_prefix_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDINGTAGLIST: {
          if ("layout/item_adding_tag_list_0".equals(tag)) {
            // The first item case; ids 121 to 209 all belong to item_ layouts, and this one builds
            // a binding-package class.
            return new ItemAddingTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adding_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMINCALLSETTING: {
          if ("layout/item_admin_call_setting_0".equals(tag)) {
            return new ItemAdminCallSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_admin_call_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINCOMINGCONTACT: {
          if ("layout/item_chat_incoming_contact_0".equals(tag)) {
            // item_chat_incoming_contact (123) builds ItemChatIncomingContactBinding; the similar
            // item_chat_in_coming_contact (212) builds ChatInComingContactBinding in its own case,
            // and a view of one passed with the other's layout id throws.
            return new ItemChatIncomingContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINCOMINGIMAGE: {
          if ("layout/item_chat_incoming_image_0".equals(tag)) {
            // The incoming chat items from 123 to 127 are constructor calls except the image
            // layout (124), which goes by name; the outgoing ones from 128 to 132 are the reverse,
            // with only the contact layout (128) built directly.
            return bindByName("app.ui.binding.ItemChatIncomingImageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINCOMINGOTHERFILE: {
          if ("layout/item_chat_incoming_other_file_0".equals(tag)) {
            return new ItemChatIncomingOtherFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINCOMINGREMOVE: {
          if ("layout/item_chat_incoming_remove_0".equals(tag)) {
            return new ChatRemoveItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINCOMINGTEXT: {
          if ("layout/item_chat_incoming_text_0".equals(tag)) {
            return new ChatInTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATOUTCOMINGCONTACT: {
          if ("layout/item_chat_outcoming_contact_0".equals(tag)) {
            return new ChatOutgoingContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outcoming_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATOUTCOMINGIMAGE: {
          if ("layout/item_chat_outcoming_image_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemChatOutcomingImageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outcoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATOUTCOMINGOTHERFILE: {
          if ("layout/item_chat_outcoming_other_file_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemChatOutcomingOtherFileBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outcoming_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATOUTCOMINGREMOVE: {
          if ("layout/item_chat_outcoming_remove_0".equals(tag)) {
            // The class name has a capital C in "OutComing", unlike the neighbouring "Outcoming"
            // names; Class.forName is case-sensitive, so the string must keep that exact spelling.
            return bindByName("app.ui.binding.ItemChatOutComingRemoveBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outcoming_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATOUTCOMINGTEXT: {
          if ("layout/item_chat_outcoming_text_0".equals(tag)) {
            // Unlike the other reflective names, this one is in the binding package rather than
            // app.ui.binding; item_select_clear_directory (188) is the only other such case.
            return bindByName("binding.ItemChatOutcomingTextBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outcoming_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECONTACT: {
          if ("layout/item_choose_contact_0".equals(tag)) {
            // item_choose_contact (133) builds ItemChooseContactBinding, while
            // item_list_choose_contact (167) builds ItemSelectionBinding; the two tags differ only
            // by "list_", and equals tells them apart.
            return new ItemChooseContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLEARCONTACT: {
          if ("layout/item_clear_contact_0".equals(tag)) {
            return new ItemClearContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clear_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLEARFOLDER: {
          if ("layout/item_clear_folder_0".equals(tag)) {
            // item_clear_folder (135) loads app.ui.binding.SettingItemBinding, a name unrelated to
            // the layout; item_setting (194) uses the imported ItemSettingBinding instead.
            return bindByName("app.ui.binding.SettingItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_clear_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANY: {
          if ("layout/item_company_0".equals(tag)) {
            return new ItemCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company is invalid. Received: " + tag);
        }
        // The only case before id 212 that writes the binding's package in full in the constructor
        // call instead of using an import.
        case  LAYOUT_ITEMCONTACTDETAIL: {
          if ("layout/item_contact_detail_0".equals(tag)) {
            // ItemContactDetail casts its row binding to ContactDetailBinding3.
            return new app.ui.binding.ContactDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTDETAILMULTIDATA: {
          if ("layout/item_contact_detail_multi_data_0".equals(tag)) {
            return new ContactDetailItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_detail_multi_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTDETAILMULTILINE: {
          if ("layout/item_contact_detail_multi_line_0".equals(tag)) {
            return new ItemContactDetailMultiLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_detail_multi_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTEDIT: {
          if ("layout/item_contact_edit_0".equals(tag)) {
            // item_contact_edit (140) builds ItemContactEditBinding2, while item_prefix (183)
            // builds ItemContactEditBinding; the unsuffixed class belongs to the other layout.
            return new ItemContactEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLIST: {
          if ("layout/item_contact_list_0".equals(tag)) {
            return bindByName("app.ui.binding.ProductDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZEDESTINATION: {
          if ("layout/item_customize_destination_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemDestinationBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_customize_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTDESTINATION: {
          if ("layout/item_default_destination_0".equals(tag)) {
            // item_default_destination (143) loads app.ui.binding.SingleTextBinding by name, and
            // item_download_clear_directory_section (147) constructs SingleTextBinding2; if its
            // class is absent the first fails with a RuntimeException at run time, the second at
            // compile time.
            return bindByName("app.ui.binding.SingleTextBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGQUICKDIAL: {
          if ("layout/item_dialog_quick_dial_0".equals(tag)) {
            return new ItemDialogVelroMexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_quick_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYCONTACTLIST: {
          if ("layout/item_directory_contact_list_0".equals(tag)) {
            // item_directory_contact_list (145) builds HeaderItemBinding, while
            // fragment_contact_list_directory (44) loads SearchSortBinding by name.
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVISION: {
          if ("layout/item_division_0".equals(tag)) {
            return new ProfileInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_division is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCLEARDIRECTORYSECTION: {
          if ("layout/item_download_clear_directory_section_0".equals(tag)) {
            return new SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_clear_directory_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCLEARFOLDERSECTION: {
          if ("layout/item_download_clear_folder_section_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemDownloadClearFolderSectionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_clear_folder_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCONTACT: {
          if ("layout/item_download_contact_0".equals(tag)) {
            // item_download_contact (149) and item_download_folder (151) are constructor calls;
            // item_download_file (150) between them loads app.ui.binding.ItemDownloadFileBinding
            // by name.
            return new ItemDownloadContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADFILE: {
          if ("layout/item_download_file_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemDownloadFileBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADFOLDER: {
          if ("layout/item_download_folder_0".equals(tag)) {
            return new ItemDownloadFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITMYPROFILEVIEW: {
          if ("layout/item_edit_my_profile_view_0".equals(tag)) {
            return new ProfileColumnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_my_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTARNALCONTACTDETAILLINKCHAT: {
          if ("layout/item_intarnal_contact_detail_link_chat_0".equals(tag)) {
            // The spelling "intarnal" is shared by the resource, this tag and the binding class;
            // all three must stay identical for the lookup, the check and the constructor to line
            // up.
            return new ItemIntarnalContactDetailLinkChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intarnal_contact_detail_link_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAIL: {
          if ("layout/item_internal_contact_detail_0".equals(tag)) {
            return new ItemInternalContactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILACCORDIONVIEW: {
          if ("layout/item_internal_contact_detail_accordion_view_0".equals(tag)) {
            return bindByName("app.ui.binding.ExpandableSectionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_accordion_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILADDRESSCOLUMN: {
          if ("layout/item_internal_contact_detail_address_column_0".equals(tag)) {
            return new ItemInternalContactDetailAddressColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_address_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILCALLHISTORY: {
          if ("layout/item_internal_contact_detail_call_history_0".equals(tag)) {
            return new ItemInternalContactDetailCallHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_call_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILFORHISTORY: {
          if ("layout/item_internal_contact_detail_for_history_0".equals(tag)) {
            return new ItemInternalContactDetailForHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_for_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILFORSMS: {
          if ("layout/item_internal_contact_detail_for_sms_0".equals(tag)) {
            return new ItemInternalContactDetailForSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_for_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILFORSMSFMCEXTENSIONNUM: {
          if ("layout/item_internal_contact_detail_for_sms_fmc_extension_num_0".equals(tag)) {
            // The longest tag in the switch; equals compares it in full, so a tag that differs in
            // any one character does not match and the call throws.
            return new ItemInternalContactDetailForSmsFmcExtensionNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_for_sms_fmc_extension_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILHISTORY: {
          if ("layout/item_internal_contact_detail_history_0".equals(tag)) {
            // item_internal_contact_detail_history (161) and
            // item_internal_contact_detail_for_history (158) are distinct layouts: this one builds
            // DateTextBinding, the other ItemInternalContactDetailForHistoryBindingImpl from the
            // binding package.
            return new DateTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILLINK: {
          if ("layout/item_internal_contact_detail_link_0".equals(tag)) {
            // item_internal_contact_detail_link (162) loads its binding by name, while
            // item_intarnal_contact_detail_link_chat (153), spelled differently, is constructed
            // directly.
            return bindByName("app.ui.binding.ItemInternalContactDetailLinkBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILMEMO: {
          if ("layout/item_internal_contact_detail_memo_0".equals(tag)) {
            return new ItemInternalContactDetailMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILPLACE: {
          if ("layout/item_internal_contact_detail_place_0".equals(tag)) {
            return new ItemInternalContactDetailPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILPROF: {
          if ("layout/item_internal_contact_detail_prof_0".equals(tag)) {
            return new ItemInternalContactDetailProfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_prof is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERNALCONTACTDETAILTAG: {
          if ("layout/item_internal_contact_detail_tag_0".equals(tag)) {
            return new ItemInternalContactDetailTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_internal_contact_detail_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHOOSECONTACT: {
          if ("layout/item_list_choose_contact_0".equals(tag)) {
            return new ItemSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_choose_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEINCOMING: {
          if ("layout/item_message_incoming_0".equals(tag)) {
            return new ItemMessageIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_incoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEINCOMINGCONTACT: {
          if ("layout/item_message_incoming_contact_0".equals(tag)) {
            return new ItemMessageIncomingContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_incoming_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEINCOMINGIMAGE: {
          if ("layout/item_message_incoming_image_0".equals(tag)) {
            // The incoming message items from 168 to 173 are all constructor calls, while among
            // the outgoing ones from 174 to 179 the image (176), remove (178) and text (179)
            // layouts go by name.
            return new ChatInComingImageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_incoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEINCOMINGOTHERFILE: {
          if ("layout/item_message_incoming_other_file_0".equals(tag)) {
            return new ChatIncomingFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_incoming_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEINCOMINGREMOVE: {
          if ("layout/item_message_incoming_remove_0".equals(tag)) {
            return new ChatMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_incoming_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEINCOMINGTEXT: {
          if ("layout/item_message_incoming_text_0".equals(tag)) {
            return new ItemMessageIncomingTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_incoming_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEOUTCOMING: {
          if ("layout/item_message_outcoming_0".equals(tag)) {
            // item_message_outcoming (174) and item_message_incoming (168) are both constructed
            // directly, the first from app.ui.binding and the second from the binding package.
            return new ItemMessageOutcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_outcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEOUTCOMINGCONTACT: {
          if ("layout/item_message_outcoming_contact_0".equals(tag)) {
            return new ChatOutContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_outcoming_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEOUTCOMINGIMAGE: {
          if ("layout/item_message_outcoming_image_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemMessageOutcomingImageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_outcoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEOUTCOMINGOTHERFILE: {
          if ("layout/item_message_outcoming_other_file_0".equals(tag)) {
            return new ChatOutFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_outcoming_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEOUTCOMINGREMOVE: {
          if ("layout/item_message_outcoming_remove_0".equals(tag)) {
            return bindByName("app.ui.binding.ChatOutRemoveBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_outcoming_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEOUTCOMINGTEXT: {
          if ("layout/item_message_outcoming_text_0".equals(tag)) {
            return bindByName("app.ui.binding.ChatOutTextBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_outcoming_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWINTERNALCONTACTDETAILMEMO: {
          if ("layout/item_new_internal_contact_detail_memo_0".equals(tag)) {
            // item_new_internal_contact_detail_memo (180) and item_internal_contact_detail_memo
            // (163) are separate layouts with separate bindings, both imported from the binding
            // package.
            return new ItemNewInternalContactDetailMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_internal_contact_detail_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPANTLIST: {
          if ("layout/item_participant_list_0".equals(tag)) {
            return new ItemParticipantListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALHISTORY: {
          if ("layout/item_personal_history_0".equals(tag)) {
            // item_personal_history (182) builds ItemPersonalHistoryBindingImpl directly, while
            // the personal history bottom sheets, 7 and 10, load their bindings by name.
            return new ItemPersonalHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFIX: {
          if ("layout/item_prefix_0".equals(tag)) {
            return new ItemContactEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prefix is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKDIALFRAGMENT: {
          if ("layout/item_quick_dial_fragment_0".equals(tag)) {
            return new ItemTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_dial_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERHISTORY: {
          if ("layout/item_register_history_0".equals(tag)) {
            return new ItemTalkStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTEREDUSERLIST: {
          if ("layout/item_registered_user_list_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemRegisteredUserListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_registered_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULE: {
          if ("layout/item_schedule_0".equals(tag)) {
            // item_schedule (187) builds PointDetailBinding and dialog_schedule (18) builds
            // DialogScheduleBinding; the two schedule layouts have separate cases and tags.
            return new PointDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCLEARDIRECTORY: {
          if ("layout/item_select_clear_directory_0".equals(tag)) {
            return bindByName("binding.ItemSelectClearDirectoryBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_clear_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTDOWNLOADDIRECTORY: {
          if ("layout/item_select_download_directory_0".equals(tag)) {
            // The select items from 188 to 192 mix both paths: 188, 189, 190 and 192 go by name,
            // and only item_select_language (191) is a constructor call.
            return bindByName("app.ui.binding.RadioItemBinding4", component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_download_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDITGROUP: {
          if ("layout/item_select_edit_group_0".equals(tag)) {
            return bindByName("app.ui.binding.CheckBoxItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_edit_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTLANGUAGE: {
          if ("layout/item_select_language_0".equals(tag)) {
            // item_select_language (191) builds RadioItemBinding6, and
            // item_select_download_directory (189) loads RadioItemBinding4 by name; the two radio
            // item classes take different paths.
            return new RadioItemBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPHONEBOOK: {
          if ("layout/item_select_phone_book_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemSelectPhoneBookBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_phone_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICECONNECTIONKEY: {
          if ("layout/item_service_connection_key_0".equals(tag)) {
            // item_service_connection_key (193) loads ItemLabelBinding3 by name, while item_label
            // (218), a different layout, constructs ChatTextItemBinding; the "Label" in this class
            // name does not point at that layout.
            return bindByName("app.ui.binding.ItemLabelBinding3", component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_connection_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGLIST: {
          if ("layout/item_tag_list_0".equals(tag)) {
            return new ItemTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGSUGGESTIONLIST: {
          if ("layout/item_tag_suggestion_list_0".equals(tag)) {
            // item_tag_suggestion_list (196) builds ChatTextBinding, while item_tag_list (195) and
            // item_adding_tag_list (121) use binding-package Impl classes, so the three tag
            // layouts have three distinct bindings.
            return new ChatTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_suggestion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTALKCREATESEARCH: {
          if ("layout/item_talk_create_search_0".equals(tag)) {
            // item_talk_create_search (197) loads ContactSelectItemBinding by name, while
            // fragment_talk_create (104) is constructed directly.
            return bindByName("app.ui.binding.ContactSelectItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_talk_create_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSADDDESTINATIONUSER: {
          if ("layout/item_thanks_add_destination_user_0".equals(tag)) {
            return bindByName("app.ui.binding.ItemThanksAddDestinationUserBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_add_destination_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSCARD: {
          if ("layout/item_thanks_card_0".equals(tag)) {
            return new ItemThanksCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSLIKELIST: {
          if ("layout/item_thanks_like_list_0".equals(tag)) {
            // item_thanks_like_list (200) builds TalkItemBinding, while fragment_thanks_like_list
            // (111) builds FragmentThanksLikeListBindingImpl.
            return new TalkItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_like_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSPOINT: {
          if ("layout/item_thanks_point_0".equals(tag)) {
            return new ThanksPointBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSREACTION: {
          if ("layout/item_thanks_reaction_0".equals(tag)) {
            // Among the thanks items from 198 to 208, the add-destination user (198), reaction
            // (202) and send-search (205) layouts go by name; the other eight are constructor
            // calls.
            return bindByName("app.ui.binding.ItemThanksReactionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_reaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSSEARCHDIVISION: {
          if ("layout/item_thanks_search_division_0".equals(tag)) {
            return new ItemThanksSearchDivisionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_search_division is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSSEARCHUSER: {
          if ("layout/item_thanks_search_user_0".equals(tag)) {
            // item_thanks_search_user (204) builds ChatItemInfoBinding and
            // item_thanks_search_division (203) builds ItemThanksSearchDivisionBinding; both are
            // constructor calls.
            return new ChatItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSSENDSEARCH: {
          if ("layout/item_thanks_send_search_0".equals(tag)) {
            return bindByName("app.ui.binding.ContactItemBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_send_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSSENDSELECT: {
          if ("layout/item_thanks_send_select_0".equals(tag)) {
            return new ItemThanksSendSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_send_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSSTAMP: {
          if ("layout/item_thanks_stamp_0".equals(tag)) {
            return new ContactSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_stamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKSTOUSER: {
          if ("layout/item_thanks_to_user_0".equals(tag)) {
            return new ItemThanksToUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks_to_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADNAMECARD: {
          if ("layout/item_upload_name_card_0".equals(tag)) {
            // item_upload_name_card (209) closes the item range with FileSettingBinding, while
            // activity_list (1) reaches UploadNameCardListBinding by name; the two classes sit on
            // separate paths.
            return new FileSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_name_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARLIST: {
          if ("layout/titlebar_list_0".equals(tag)) {
            return new TitlebarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUSINESSCARDCAPTUREZOOMSELECTOR: {
          if ("layout/view_business_card_capture_zoom_selector_0".equals(tag)) {
            // Local id 211, the last case of the first run; its constructor comes from the binding
            // package.
            return new ViewBusinessCardCaptureZoomSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_business_card_capture_zoom_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINCOMINGCONTACT1: {
          if ("layout/item_chat_in_coming_contact_0".equals(tag)) {
            // Local id 212; this tag must equal the string put in InnerLayoutIdLookup for
            // R.layout.item_chat_in_coming_contact, or getLayoutId and this check would disagree.
            return new app.ui.binding.ChatInComingContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_in_coming_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEM: {
          if ("layout/image_item_0".equals(tag)) {
            // image_item (213) is bound by a constructor with its package written out; an absent
            // class here is a compile error, not the RuntimeException bindByName raises.
            return new app.ui.binding.ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILENOTE: {
          if ("layout/item_profile_note_0".equals(tag)) {
            // item_profile_note (214) builds app.ui.binding.SkillCommentBinding and profile_header
            // (216) builds app.ui.binding.ProfileHeaderBindingImpl; both names are written in full
            // in their calls.
            return new app.ui.binding.SkillCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_note is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEMTOGGLE: {
          if ("layout/setting_item_toggle_0".equals(tag)) {
            // setting_item_toggle (215) builds ContactNameBinding; here too the binding's name
            // gives no hint of the layout.
            return new app.ui.binding.ContactNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEHEADER: {
          if ("layout/profile_header_0".equals(tag)) {
            return new app.ui.binding.ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONITEM: {
          if ("layout/action_item_0".equals(tag)) {
            // action_item (217) builds ToolbarItemBinding, while fragment_setting_information (93)
            // builds ActionItemBinding; the class named like action_item belongs to the other
            // layout.
            return new app.ui.binding.ToolbarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new app.ui.binding.ChatTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_DIVIDERITEM: {
          if ("layout/divider_item_0".equals(tag)) {
            // divider_item (219) is the only one of ids 212 to 220 built from the binding package;
            // the other eight come from app.ui.binding.
            return new binding.DividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYBOTTOMSHEETCONTENT: {
          if ("layout/fragment_history_bottom_sheet_content_0".equals(tag)) {
            // Local id 220, the last case; a view tagged for any other layout but passed with
            // R.layout.fragment_history_bottom_sheet_content throws just below.
            return new app.ui.binding.ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_bottom_sheet_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local id has no case;
    // null tells the caller this mapper has no binding for the layout, and the view is left
    // untouched.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. Null or empty views give null at
   * once; otherwise only views[0] is read, and for a layout of this mapper its tag must be set.
   * Every path that does not throw returns null, so no binding is ever built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as in the single-view method; an unknown layout gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown for a known layout whose first view has no tag, e.g. R.layout.item_label with an
        // untagged views[0]; with any tag at all, the method goes on to return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds to multiple root views.
    return null;
  }

  /**
   * Turns a layout tag back into a layout resource id, the reverse of the check in getDataBinder:
   * "layout/fragment_talk_0" gives R.layout.fragment_talk. A null tag or one absent from
   * InnerLayoutIdLookup gives 0, meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because HashMap.get would accept a null key and just miss; returning here
    // gives the same 0 without touching InnerLayoutIdLookup, so a null tag does not load that
    // nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the tag map is built on the first call with a non-null tag, not when this mapper
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer; a tag absent from the map, such as "layout/custom_filter_1", gives 0,
    // the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * Turns a data binding variable id back into its name, for error messages. The ids are those of
   * app.BR; an id no variable has gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key: ids 2, 22 and 44 have no put and come back
    // null, while 64 gives "name" and 0 gives "_all". The first call loads InnerBrLookup and fills
    // its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested class holding the id-to-name table, so the 75 strings are created only when
   * convertBrIdToString first runs; the JVM runs the static block once and completes it before any
   * thread can read sKeys.
   */
  private static class InnerBrLookup {
    /**
     * 75 is exactly the number of puts below, so the array need not grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(75);

    static {
      // Keys ascend but skip values: 2, 22, 44, 49, 50, 52 to 59, 61, 70, 75 to 80, 88, 89 and 93
      // have no entry; only the listed ids resolve to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapterItem");
      sKeys.put(3, "comment");
      sKeys.put(4, "commentEncoded");
      // Most names come in pairs, a plain one and one ending in Encoded on the next id, e.g.
      // companyAddress1 at 5 and companyAddress1Encoded at 6; each id resolves on its own.
      sKeys.put(5, "companyAddress1");
      sKeys.put(6, "companyAddress1Encoded");
      sKeys.put(7, "companyAddress2");
      sKeys.put(8, "companyAddress2Encoded");
      sKeys.put(9, "companyMobileNum");
      sKeys.put(10, "companyMobileNumEncoded");
      sKeys.put(11, "companyName");
      sKeys.put(12, "companyNameEncoded");
      sKeys.put(13, "companyNameKana");
      sKeys.put(14, "companyNameKanaEncoded");
      sKeys.put(15, "companyPhoneNum");
      sKeys.put(16, "companyPhoneNumEncoded");
      sKeys.put(17, "companyUrl");
      sKeys.put(18, "companyUrlEncoded");
      sKeys.put(19, "companyZipCode");
      sKeys.put(20, "companyZipCodeEncoded");
      sKeys.put(21, "contact");
      sKeys.put(23, "newRecord");
      sKeys.put(24, "firstValue");
      sKeys.put(25, "dialog");
      sKeys.put(26, "divisionAddress1");
      sKeys.put(27, "divisionAddress1Encoded");
      sKeys.put(28, "divisionAddress2");
      sKeys.put(29, "divisionAddress2Encoded");
      sKeys.put(30, "divisionName");
      sKeys.put(31, "divisionNameEncoded");
      sKeys.put(32, "divisionNameKana");
      sKeys.put(33, "divisionNameKanaEncoded");
      sKeys.put(34, "divisionPhoneNum");
      sKeys.put(35, "divisionPhoneNumEncoded");
      sKeys.put(36, "divisionUrl");
      sKeys.put(37, "divisionUrlEncoded");
      sKeys.put(38, "divisionZipCode");
      sKeys.put(39, "divisionZipCodeEncoded");
      sKeys.put(40, "email1");
      sKeys.put(41, "email1Encoded");
      sKeys.put(42, "email2");
      sKeys.put(43, "email2Encoded");
      sKeys.put(45, "faxNum");
      sKeys.put(46, "faxNumEncoded");
      sKeys.put(47, "fileItem");
      sKeys.put(48, "switchRow");
      sKeys.put(51, "customerNumber");
      sKeys.put(60, "item");
      sKeys.put(62, "mobileNum");
      sKeys.put(63, "mobileNumEncoded");
      sKeys.put(64, "name");
      sKeys.put(65, "nameAlphabet");
      sKeys.put(66, "nameAlphabetEncoded");
      sKeys.put(67, "nameEncoded");
      sKeys.put(68, "nameKana");
      sKeys.put(69, "nameKanaEncoded");
      sKeys.put(71, "personalMobileNum");
      sKeys.put(72, "personalMobileNumEncoded");
      sKeys.put(73, "phoneNum");
      sKeys.put(74, "phoneNumEncoded");
      sKeys.put(81, "position");
      sKeys.put(82, "positionEncoded");
      sKeys.put(83, "presenter");
      sKeys.put(84, "remarks");
      sKeys.put(85, "remarksEncoded");
      sKeys.put(86, "accountLinked");
      sKeys.put(87, "existingRecord");
      sKeys.put(90, "stamp");
      sKeys.put(91, "text");
      sKeys.put(92, "secondValue");
      sKeys.put(94, "viewModel");
      sKeys.put(95, "viewHolder");
      sKeys.put(96, "detail");
      sKeys.put(97, "webUrl");
      sKeys.put(98, "webUrlEncoded");
    }
  }


  /**
   * Tag-to-layout table for getLayoutId, built on first use like InnerBrLookup. Every key is also
   * the string the matching case compares with in getDataBinder, so a tag changed in one place
   * must change in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Starts at capacity 211 and grows, since 220 tags are put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(211);

    static {
      // Each key is the "_0" tag and each value the layout id that the outer static block maps to
      // a local id; e.g. "layout/activity_list_0" yields R.layout.activity_list, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_setting_pass_code_0", R.layout.activity_setting_pass_code);
      sKeys.put("layout/custom_filter_0", R.layout.custom_filter);
      sKeys.put("layout/custom_recyclerview_0", R.layout.custom_recyclerview);
      sKeys.put("layout/custom_sort_0", R.layout.custom_sort);
      sKeys.put("layout/dialog_add_and_edit_external_link_bottom_sheet_0", R.layout.dialog_add_and_edit_external_link_bottom_sheet);
      sKeys.put("layout/dialog_add_and_edit_personal_history_bottom_sheet_0", R.layout.dialog_add_and_edit_personal_history_bottom_sheet);
      sKeys.put("layout/dialog_add_tag_bottom_sheet_0", R.layout.dialog_add_tag_bottom_sheet);
      sKeys.put("layout/dialog_edit_external_link_bottom_sheet_0", R.layout.dialog_edit_external_link_bottom_sheet);
      sKeys.put("layout/dialog_edit_personal_history_bottom_sheet_0", R.layout.dialog_edit_personal_history_bottom_sheet);
      sKeys.put("layout/dialog_edit_tag_bottom_sheet_0", R.layout.dialog_edit_tag_bottom_sheet);
      sKeys.put("layout/dialog_edit_text_bottom_sheet_0", R.layout.dialog_edit_text_bottom_sheet);
      sKeys.put("layout/dialog_enlarge_avatar_0", R.layout.dialog_enlarge_avatar);
      sKeys.put("layout/dialog_internal_contact_detail_place_0", R.layout.dialog_internal_contact_detail_place);
      sKeys.put("layout/dialog_map_place_0", R.layout.dialog_map_place);
      sKeys.put("layout/dialog_menu_participant_0", R.layout.dialog_menu_participant);
      sKeys.put("layout/dialog_quick_dial_lock_screen_0", R.layout.dialog_quick_dial_lock_screen);
      sKeys.put("layout/dialog_schedule_0", R.layout.dialog_schedule);
      sKeys.put("layout/dialog_select_called_popup_0", R.layout.dialog_select_called_popup);
      sKeys.put("layout/dialog_select_delay_time_0", R.layout.dialog_select_delay_time);
      sKeys.put("layout/dialog_select_edit_group_0", R.layout.dialog_select_edit_group);
      sKeys.put("layout/dialog_select_hold_time_0", R.layout.dialog_select_hold_time);
      sKeys.put("layout/dialog_select_phone_book_wrapper_0", R.layout.dialog_select_phone_book_wrapper);
      sKeys.put("layout/dialog_select_reaction_0", R.layout.dialog_select_reaction);
      sKeys.put("layout/dialog_select_reading_method_0", R.layout.dialog_select_reading_method);
      sKeys.put("layout/dialog_talk_change_name_0", R.layout.dialog_talk_change_name);
      sKeys.put("layout/dialog_talk_menu_0", R.layout.dialog_talk_menu);
      sKeys.put("layout/dialog_term_use_0", R.layout.dialog_term_use);
      sKeys.put("layout/dialog_transfer_list_0", R.layout.dialog_transfer_list);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragment_add_personal_0", R.layout.fragment_add_personal);
      sKeys.put("layout/fragment_calling_history_wrapper_0", R.layout.fragment_calling_history_wrapper);
      sKeys.put("layout/fragment_clear_directory_select_0", R.layout.fragment_clear_directory_select);
      sKeys.put("layout/fragment_clear_folder_contacts_0", R.layout.fragment_clear_folder_contacts);
      sKeys.put("layout/fragment_clear_group_contacts_0", R.layout.fragment_clear_group_contacts);
      sKeys.put("layout/fragment_company_list_0", R.layout.fragment_company_list);
      sKeys.put("layout/fragment_company_wapper_0", R.layout.fragment_company_wapper);
      sKeys.put("layout/fragment_confirm_clear_0", R.layout.fragment_confirm_clear);
      sKeys.put("layout/fragment_confirm_download_0", R.layout.fragment_confirm_download);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_add_edit_0", R.layout.fragment_contact_add_edit);
      sKeys.put("layout/fragment_contact_detail_0", R.layout.fragment_contact_detail);
      sKeys.put("layout/fragment_contact_detail_wrapper_0", R.layout.fragment_contact_detail_wrapper);
      sKeys.put("layout/fragment_contact_list_directory_0", R.layout.fragment_contact_list_directory);
      sKeys.put("layout/fragment_contact_list_internal_0", R.layout.fragment_contact_list_internal);
      sKeys.put("layout/fragment_contact_list_wrapper_0", R.layout.fragment_contact_list_wrapper);
      sKeys.put("layout/fragment_contact_read_0", R.layout.fragment_contact_read);
      sKeys.put("layout/fragment_destination_custom_0", R.layout.fragment_destination_custom);
      sKeys.put("layout/fragment_destination_select_0", R.layout.fragment_destination_select);
      sKeys.put("layout/fragment_directory_list_0", R.layout.fragment_directory_list);
      sKeys.put("layout/fragment_division_0", R.layout.fragment_division);
      sKeys.put("layout/fragment_division_contact_list_0", R.layout.fragment_division_contact_list);
      sKeys.put("layout/fragment_division_wrapper_0", R.layout.fragment_division_wrapper);
      sKeys.put("layout/fragment_download_clear_select_0", R.layout.fragment_download_clear_select);
      sKeys.put("layout/fragment_download_clear_status_0", R.layout.fragment_download_clear_status);
      sKeys.put("layout/fragment_download_directory_select_0", R.layout.fragment_download_directory_select);
      sKeys.put("layout/fragment_download_folder_contacts_0", R.layout.fragment_download_folder_contacts);
      sKeys.put("layout/fragment_download_group_contacts_0", R.layout.fragment_download_group_contacts);
      sKeys.put("layout/fragment_edit_my_profile_0", R.layout.fragment_edit_my_profile);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_initial_password_0", R.layout.fragment_initial_password);
      sKeys.put("layout/fragment_internal_contact_detail_0", R.layout.fragment_internal_contact_detail);
      sKeys.put("layout/fragment_keypad_0", R.layout.fragment_keypad);
      sKeys.put("layout/fragment_login_authenticate_0", R.layout.fragment_login_authenticate);
      sKeys.put("layout/fragment_login_idp_0", R.layout.fragment_login_idp);
      sKeys.put("layout/fragment_login_normal_0", R.layout.fragment_login_normal);
      sKeys.put("layout/fragment_login_sso_0", R.layout.fragment_login_sso);
      sKeys.put("layout/fragment_main_wrapper_0", R.layout.fragment_main_wrapper);
      sKeys.put("layout/fragment_mobile_connect_0", R.layout.fragment_mobile_connect);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_notification_wrapper_0", R.layout.fragment_notification_wrapper);
      sKeys.put("layout/fragment_office_link_0", R.layout.fragment_office_link);
      sKeys.put("layout/fragment_office_link_wrapper_0", R.layout.fragment_office_link_wrapper);
      // Sits between fragment_office_link_wrapper and fragment_other_menu, where the outer table
      // places LAYOUT_FRAGMENTOFFICELINKSETTING; key and value both name
      // fragment_dalsatec_setting.
      sKeys.put("layout/fragment_dalsatec_setting_0", R.layout.fragment_dalsatec_setting);
      sKeys.put("layout/fragment_other_menu_0", R.layout.fragment_other_menu);
      sKeys.put("layout/fragment_participant_list_0", R.layout.fragment_participant_list);
      sKeys.put("layout/fragment_pass_code_setting_0", R.layout.fragment_pass_code_setting);
      sKeys.put("layout/fragment_password_change_0", R.layout.fragment_password_change);
      sKeys.put("layout/fragment_pbx_integration_0", R.layout.fragment_pbx_integration);
      sKeys.put("layout/fragment_quick_dial_0", R.layout.fragment_quick_dial);
      sKeys.put("layout/fragment_quick_dial_add_or_edit_0", R.layout.fragment_quick_dial_add_or_edit);
      sKeys.put("layout/fragment_register_history_0", R.layout.fragment_register_history);
      sKeys.put("layout/fragment_registered_person_search_0", R.layout.fragment_registered_person_search);
      sKeys.put("layout/fragment_search_company_0", R.layout.fragment_search_company);
      sKeys.put("layout/fragment_search_contact_division_0", R.layout.fragment_search_contact_division);
      sKeys.put("layout/fragment_search_parent_0", R.layout.fragment_search_parent);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_select_phone_book_0", R.layout.fragment_select_phone_book);
      sKeys.put("layout/fragment_service_connection_keys_0", R.layout.fragment_service_connection_keys);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_call_0", R.layout.fragment_setting_call);
      sKeys.put("layout/fragment_setting_call_back_0", R.layout.fragment_setting_call_back);
      sKeys.put("layout/fragment_setting_information_0", R.layout.fragment_setting_information);
      sKeys.put("layout/fragment_setting_map_0", R.layout.fragment_setting_map);
      sKeys.put("layout/fragment_setting_notification_0", R.layout.fragment_setting_notification);
      sKeys.put("layout/fragment_setting_pasync_label_0", R.layout.fragment_setting_pasync_label);
      sKeys.put("layout/fragment_setting_prefix_0", R.layout.fragment_setting_prefix);
      sKeys.put("layout/fragment_setting_prefix_international_0", R.layout.fragment_setting_prefix_international);
      sKeys.put("layout/fragment_setting_server_0", R.layout.fragment_setting_server);
      sKeys.put("layout/fragment_setting_transfer_0", R.layout.fragment_setting_transfer);
      sKeys.put("layout/fragment_setting_user_0", R.layout.fragment_setting_user);
      sKeys.put("layout/fragment_tag_search_0", R.layout.fragment_tag_search);
      sKeys.put("layout/fragment_talk_0", R.layout.fragment_talk);
      sKeys.put("layout/fragment_talk_create_0", R.layout.fragment_talk_create);
      sKeys.put("layout/fragment_talk_list_0", R.layout.fragment_talk_list);
      sKeys.put("layout/fragment_talk_list_wrapper_0", R.layout.fragment_talk_list_wrapper);
      sKeys.put("layout/fragment_talk_search_0", R.layout.fragment_talk_search);
      sKeys.put("layout/fragment_talk_wrapper_0", R.layout.fragment_talk_wrapper);
      sKeys.put("layout/fragment_thanks_0", R.layout.fragment_thanks);
      sKeys.put("layout/fragment_thanks_child_screen_wrapper_0", R.layout.fragment_thanks_child_screen_wrapper);
      sKeys.put("layout/fragment_thanks_like_list_0", R.layout.fragment_thanks_like_list);
      sKeys.put("layout/fragment_thanks_post_0", R.layout.fragment_thanks_post);
      sKeys.put("layout/fragment_thanks_received_and_sent_card_0", R.layout.fragment_thanks_received_and_sent_card);
      sKeys.put("layout/fragment_thanks_received_and_sent_card_list_0", R.layout.fragment_thanks_received_and_sent_card_list);
      sKeys.put("layout/fragment_thanks_refined_search_0", R.layout.fragment_thanks_refined_search);
      sKeys.put("layout/fragment_thanks_search_0", R.layout.fragment_thanks_search);
      sKeys.put("layout/fragment_thanks_send_search_0", R.layout.fragment_thanks_send_search);
      sKeys.put("layout/fragment_thanks_wrapper_0", R.layout.fragment_thanks_wrapper);
      sKeys.put("layout/fragment_upload_contact_0", R.layout.fragment_upload_contact);
      sKeys.put("layout/header_inter_prefix_setting_0", R.layout.header_inter_prefix_setting);
      sKeys.put("layout/item_adding_tag_list_0", R.layout.item_adding_tag_list);
      sKeys.put("layout/item_admin_call_setting_0", R.layout.item_admin_call_setting);
      sKeys.put("layout/item_chat_incoming_contact_0", R.layout.item_chat_incoming_contact);
      sKeys.put("layout/item_chat_incoming_image_0", R.layout.item_chat_incoming_image);
      sKeys.put("layout/item_chat_incoming_other_file_0", R.layout.item_chat_incoming_other_file);
      sKeys.put("layout/item_chat_incoming_remove_0", R.layout.item_chat_incoming_remove);
      sKeys.put("layout/item_chat_incoming_text_0", R.layout.item_chat_incoming_text);
      sKeys.put("layout/item_chat_outcoming_contact_0", R.layout.item_chat_outcoming_contact);
      sKeys.put("layout/item_chat_outcoming_image_0", R.layout.item_chat_outcoming_image);
      sKeys.put("layout/item_chat_outcoming_other_file_0", R.layout.item_chat_outcoming_other_file);
      sKeys.put("layout/item_chat_outcoming_remove_0", R.layout.item_chat_outcoming_remove);
      sKeys.put("layout/item_chat_outcoming_text_0", R.layout.item_chat_outcoming_text);
      sKeys.put("layout/item_choose_contact_0", R.layout.item_choose_contact);
      sKeys.put("layout/item_clear_contact_0", R.layout.item_clear_contact);
      sKeys.put("layout/item_clear_folder_0", R.layout.item_clear_folder);
      sKeys.put("layout/item_company_0", R.layout.item_company);
      sKeys.put("layout/item_contact_detail_0", R.layout.item_contact_detail);
      sKeys.put("layout/item_contact_detail_multi_data_0", R.layout.item_contact_detail_multi_data);
      sKeys.put("layout/item_contact_detail_multi_line_0", R.layout.item_contact_detail_multi_line);
      sKeys.put("layout/item_contact_edit_0", R.layout.item_contact_edit);
      sKeys.put("layout/item_contact_list_0", R.layout.item_contact_list);
      sKeys.put("layout/item_customize_destination_0", R.layout.item_customize_destination);
      sKeys.put("layout/item_default_destination_0", R.layout.item_default_destination);
      sKeys.put("layout/item_dialog_quick_dial_0", R.layout.item_dialog_quick_dial);
      sKeys.put("layout/item_directory_contact_list_0", R.layout.item_directory_contact_list);
      sKeys.put("layout/item_division_0", R.layout.item_division);
      sKeys.put("layout/item_download_clear_directory_section_0", R.layout.item_download_clear_directory_section);
      sKeys.put("layout/item_download_clear_folder_section_0", R.layout.item_download_clear_folder_section);
      sKeys.put("layout/item_download_contact_0", R.layout.item_download_contact);
      sKeys.put("layout/item_download_file_0", R.layout.item_download_file);
      sKeys.put("layout/item_download_folder_0", R.layout.item_download_folder);
      sKeys.put("layout/item_edit_my_profile_view_0", R.layout.item_edit_my_profile_view);
      sKeys.put("layout/item_intarnal_contact_detail_link_chat_0", R.layout.item_intarnal_contact_detail_link_chat);
      sKeys.put("layout/item_internal_contact_detail_0", R.layout.item_internal_contact_detail);
      sKeys.put("layout/item_internal_contact_detail_accordion_view_0", R.layout.item_internal_contact_detail_accordion_view);
      sKeys.put("layout/item_internal_contact_detail_address_column_0", R.layout.item_internal_contact_detail_address_column);
      sKeys.put("layout/item_internal_contact_detail_call_history_0", R.layout.item_internal_contact_detail_call_history);
      sKeys.put("layout/item_internal_contact_detail_for_history_0", R.layout.item_internal_contact_detail_for_history);
      sKeys.put("layout/item_internal_contact_detail_for_sms_0", R.layout.item_internal_contact_detail_for_sms);
      sKeys.put("layout/item_internal_contact_detail_for_sms_fmc_extension_num_0", R.layout.item_internal_contact_detail_for_sms_fmc_extension_num);
      sKeys.put("layout/item_internal_contact_detail_history_0", R.layout.item_internal_contact_detail_history);
      sKeys.put("layout/item_internal_contact_detail_link_0", R.layout.item_internal_contact_detail_link);
      sKeys.put("layout/item_internal_contact_detail_memo_0", R.layout.item_internal_contact_detail_memo);
      sKeys.put("layout/item_internal_contact_detail_place_0", R.layout.item_internal_contact_detail_place);
      sKeys.put("layout/item_internal_contact_detail_prof_0", R.layout.item_internal_contact_detail_prof);
      sKeys.put("layout/item_internal_contact_detail_tag_0", R.layout.item_internal_contact_detail_tag);
      sKeys.put("layout/item_list_choose_contact_0", R.layout.item_list_choose_contact);
      sKeys.put("layout/item_message_incoming_0", R.layout.item_message_incoming);
      sKeys.put("layout/item_message_incoming_contact_0", R.layout.item_message_incoming_contact);
      sKeys.put("layout/item_message_incoming_image_0", R.layout.item_message_incoming_image);
      sKeys.put("layout/item_message_incoming_other_file_0", R.layout.item_message_incoming_other_file);
      sKeys.put("layout/item_message_incoming_remove_0", R.layout.item_message_incoming_remove);
      sKeys.put("layout/item_message_incoming_text_0", R.layout.item_message_incoming_text);
      sKeys.put("layout/item_message_outcoming_0", R.layout.item_message_outcoming);
      sKeys.put("layout/item_message_outcoming_contact_0", R.layout.item_message_outcoming_contact);
      sKeys.put("layout/item_message_outcoming_image_0", R.layout.item_message_outcoming_image);
      sKeys.put("layout/item_message_outcoming_other_file_0", R.layout.item_message_outcoming_other_file);
      sKeys.put("layout/item_message_outcoming_remove_0", R.layout.item_message_outcoming_remove);
      sKeys.put("layout/item_message_outcoming_text_0", R.layout.item_message_outcoming_text);
      sKeys.put("layout/item_new_internal_contact_detail_memo_0", R.layout.item_new_internal_contact_detail_memo);
      sKeys.put("layout/item_participant_list_0", R.layout.item_participant_list);
      sKeys.put("layout/item_personal_history_0", R.layout.item_personal_history);
      sKeys.put("layout/item_prefix_0", R.layout.item_prefix);
      sKeys.put("layout/item_quick_dial_fragment_0", R.layout.item_quick_dial_fragment);
      sKeys.put("layout/item_register_history_0", R.layout.item_register_history);
      sKeys.put("layout/item_registered_user_list_0", R.layout.item_registered_user_list);
      sKeys.put("layout/item_schedule_0", R.layout.item_schedule);
      sKeys.put("layout/item_select_clear_directory_0", R.layout.item_select_clear_directory);
      sKeys.put("layout/item_select_download_directory_0", R.layout.item_select_download_directory);
      sKeys.put("layout/item_select_edit_group_0", R.layout.item_select_edit_group);
      sKeys.put("layout/item_select_language_0", R.layout.item_select_language);
      sKeys.put("layout/item_select_phone_book_0", R.layout.item_select_phone_book);
      sKeys.put("layout/item_service_connection_key_0", R.layout.item_service_connection_key);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_tag_list_0", R.layout.item_tag_list);
      sKeys.put("layout/item_tag_suggestion_list_0", R.layout.item_tag_suggestion_list);
      sKeys.put("layout/item_talk_create_search_0", R.layout.item_talk_create_search);
      sKeys.put("layout/item_thanks_add_destination_user_0", R.layout.item_thanks_add_destination_user);
      sKeys.put("layout/item_thanks_card_0", R.layout.item_thanks_card);
      sKeys.put("layout/item_thanks_like_list_0", R.layout.item_thanks_like_list);
      sKeys.put("layout/item_thanks_point_0", R.layout.item_thanks_point);
      sKeys.put("layout/item_thanks_reaction_0", R.layout.item_thanks_reaction);
      sKeys.put("layout/item_thanks_search_division_0", R.layout.item_thanks_search_division);
      sKeys.put("layout/item_thanks_search_user_0", R.layout.item_thanks_search_user);
      sKeys.put("layout/item_thanks_send_search_0", R.layout.item_thanks_send_search);
      sKeys.put("layout/item_thanks_send_select_0", R.layout.item_thanks_send_select);
      sKeys.put("layout/item_thanks_stamp_0", R.layout.item_thanks_stamp);
      sKeys.put("layout/item_thanks_to_user_0", R.layout.item_thanks_to_user);
      sKeys.put("layout/item_upload_name_card_0", R.layout.item_upload_name_card);
      sKeys.put("layout/titlebar_list_0", R.layout.titlebar_list);
      sKeys.put("layout/view_business_card_capture_zoom_selector_0", R.layout.view_business_card_capture_zoom_selector);
      // The nine tags from here to the end match the local ids 212 to 220, in the same order as
      // the outer static block.
      sKeys.put("layout/item_chat_in_coming_contact_0", R.layout.item_chat_in_coming_contact);
      sKeys.put("layout/image_item_0", R.layout.image_item);
      sKeys.put("layout/item_profile_note_0", R.layout.item_profile_note);
      sKeys.put("layout/setting_item_toggle_0", R.layout.setting_item_toggle);
      sKeys.put("layout/profile_header_0", R.layout.profile_header);
      sKeys.put("layout/action_item_0", R.layout.action_item);
      sKeys.put("layout/item_label_0", R.layout.item_label);
      sKeys.put("layout/divider_item_0", R.layout.divider_item);
      sKeys.put("layout/fragment_history_bottom_sheet_content_0", R.layout.fragment_history_bottom_sheet_content);
    }
  }

  /**
   * The binding classes that are not in the build yet are reached by name, so this mapper compiles
   * without them; a layout whose binding is missing or cannot be built throws, as getDataBinder
   * promises for a known layout.
   */
  private static ViewDataBinding bindByName(String className, DataBindingComponent component, View view) {
    // Class.forName uses this class's loader and runs the target's static initialisers on first
    // load; getConstructor sees public constructors only, so a binding whose
    // (DataBindingComponent, View) constructor is not public fails with NoSuchMethodException.
    try {
      // newInstance returns Object; the cast throws ClassCastException, which the catch below does
      // not cover, if the named class is not a ViewDataBinding.
      return (ViewDataBinding) Class.forName(className)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      // ClassNotFoundException, NoSuchMethodException, InstantiationException,
      // IllegalAccessException and InvocationTargetException all extend
      // ReflectiveOperationException and land here; an exception thrown inside the binding's own
      // constructor arrives wrapped in InvocationTargetException, so its real cause is two levels
      // down in getCause().
      throw new RuntimeException("Cannot create binding " + className, e);
    }
  }
}
