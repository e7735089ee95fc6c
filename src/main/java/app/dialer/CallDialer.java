/*
 * Chooses how to place an outgoing call for one number and then launches it. showCallOptions picks
 * one of two option builders by the profile's getSpCallSettings flag. Each builder collects
 * DialItem entries from profile flags, account flags, call settings and prefix settings, and then
 * dials at once, runs the only entry, or shows a chooser dialog. Most entries end in a dial method
 * that wraps its Intent in a listener for recordCallHistory, which places the call first and only
 * then may report it. The shared singleton keeps mutable state (context, activity, the last error
 * dialog and skipHistory), and setActivity must run before paths that post through activity.
 */
package app.dialer;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsLogManager;
import app.api.ApiException;
import app.passcode.callbacks.ActionListener;
import intent.IntentFactory;
import app.rx.ApiObserver;
import com.dalmenex.v2.base.permission.PermissionHelper;
import app.repository.AccountRepository2;
import app.repository.ReportRepository;
import app.repository.SettingsRepository;
import app.repository.UserDataRepository;
import app.util.DialogHelper;
import app.util.PbxChecker;
import app.util.PrefixSettings;
import app.util.StringUtils;
import util.TransferDialHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.data.model.CallLineSettings;
import com.dalmenex.v2.data.model.CallSetting;
import com.dalmenex.v2.data.model.Prefix;
import com.dalmenex.v2.data.model.UserInfo;
import com.dalmenex.v2.data.source.remote.request.DialNumberInfo;
import com.dalmenex.v2.data.source.remote.request.CallSettingRequest;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 電話発信処理クラス
 */

@Instrumented
public class CallDialer {
    /**
     * Log tag for most LogInstrumentation calls here; several failure logs in the dial methods
     * pass their own tag strings instead.
     */
    private static final String TAG = "x7.L";

    /**
     * Context for every dialog and Intent. setActivity, showCallOptions and showPrefixList each
     * overwrite it, and dial listeners read the field when they run, so the latest caller's
     * context is the one used.
     */
    private Context context;
    /**
     * Set only by setActivity; used for the TelephonyManager lookup and for posting dialogs with
     * runOnUiThread, so those paths need setActivity to have run first.
     */
    private Activity activity;
    /**
     * ダイアログ
     */
    private AlertDialog dialog;
    /**
     * 発信履歴APIを実行しない場合は true
     */
    private boolean skipHistory;

    /**
     * Eagerly created single instance; every caller shares the fields above, so calls made from
     * different screens overwrite each other's context and skipHistory.
     */
    private static CallDialer INSTANCE = new CallDialer();

    private CallDialer() {
    }

    public static CallDialer getInstance() {
        return INSTANCE;
    }
    /**
     * Kind of number given to showCallOptions; the builders branch on it, with REPRESENT and EXT
     * taking special paths.
     */
    public enum NumberType {
        PHONE,
        MOBILE,
        REPRESENT,
        EXT,
        KEYPAD,
        OTHER
    }

    /**
     * 発信初期化
     *
     * @param activity アクティビティ
     */
    public void setActivity(@NonNull Activity activity) {
        this.activity = activity;
        // Setting context here as well lets dialogs work even before showCallOptions supplies its
        // own context.
        this.context = activity;
    }

    /**
     * Entry point: stores the caller's context for later dialogs and dial listeners, then picks
     * the builder by the profile's getSpCallSettings flag; only the settings path receives
     * isTransferAvailable.
     */
    public void showCallOptions(@NonNull Context context, @NonNull String msisdn, @Nullable String csisdn, @NonNull NumberType numberType, int callStatus, @Nullable ActionListener onDialListener, boolean isTransferAvailable) {
        this.context = context;
        if (UserDataRepository.getInstance().getProfile().getSpCallSettings()) {
            showOptionsWithSettings(context, msisdn, csisdn, numberType, callStatus, onDialListener, isTransferAvailable);
        } else {
            showOptionsDefault(context, msisdn, csisdn, numberType, callStatus, onDialListener);
        }
    }

    /**
     * 発信ダイアログの表示
     *
     * @param context          アクティビティ
     * @param msisdn           電話番号
     * @param csisdn           内線電話番号
     * @param isTransferAvailable 転送会話が可能なユーザーか否か
     */
    private void showOptionsWithSettings(final Context context, @NonNull String msisdn, @Nullable String csisdn, @NonNull NumberType numberType, int callStatus, @Nullable ActionListener onDialListener, boolean isTransferAvailable) {
        // Builds options for the call-settings path: first the status and number-type rules, which
        // may dial or open the transfer dialog and return at once, then line-setting, operator,
        // carrier and international entries, and finally runs or offers what was collected.
        final AccountRepository2 accountRepository = AccountRepository2.getInstance();
        final UserInfo userInfo = UserDataRepository.getInstance().getProfile();

        // These three flags are mutually exclusive and cover every case of (DalsaTecCall,
        // DalsaTecCallSetting): (0,0) is noOfficeCall, (1,0) is officeCallOnly, and (0,1) or
        // (1,1) is officeCallSetting.
        final boolean noOfficeCall = !userInfo.getDalsaTecCall() && !userInfo.getDalsaTecCallSetting();
        final boolean officeCallOnly = userInfo.getDalsaTecCall() && !userInfo.getDalsaTecCallSetting();
        final boolean officeCallSetting = userInfo.getDalsaTecCallSetting();

        // Same partition for (DalsaTecPrefixAdd, ZeroCallNumPrefixAddSetting): exactly one of
        // the three is true. Because of this, an OR of all three office flags ANDed with one
        // prefix flag reduces to that prefix flag alone. An OR of one office flag with all three
        // prefix flags reduces to that office flag.
        final boolean noZeroPrefix = !userInfo.getDalsaTecPrefixAdd() && !userInfo.getZeroCallNumPrefixAddSetting(); // (O, Z) = (0, 0)
        final boolean officePrefixOnly = userInfo.getDalsaTecPrefixAdd() && !userInfo.getZeroCallNumPrefixAddSetting(); // (O, Z) = (1, 0)
        final boolean zeroPrefixSettings = userInfo.getZeroCallNumPrefixAddSetting(); // Z = 1

        // Reset at the start of each build, because dialCall, requestOperatorCall, dialSt500 and
        // dialWithSmartPbx leave their own value in this shared field and nothing else clears it.
        skipHistory = false; // 発信履歴に登録
        // Order matters: entries inserted at index 0 appear first in the dialog, and the
        // single-entry shortcut runs whatever sits at index 0.
        ArrayList<DialItem> itemList = new ArrayList<>();

        // 発信用に番号を整形
        String number = StringUtils.cleanPhoneNumber(msisdn);

        // 発信設定リスト
        List<CallSetting> callSettingList = UserDataRepository.getInstance().getBlockedUsers();

        //発信状態と番号の種別によって表示の内容を変更
        switch (callStatus) {
            // Status 0: REPRESENT numbers only get the office entry and then leave the switch;
            // other types follow the transfer or non-transfer rules below.
            case 0:
                if (numberType == NumberType.REPRESENT) {
                    // By the partition above this is true exactly when DalsaTecPrefixAdd or
                    // ZeroCallNumPrefixAddSetting is set.
                    if (officePrefixOnly || zeroPrefixSettings) {
                        itemList.add(new DialItem(context.getResources().getString(2131820675), view -> onOfficeCallRequest(number, onDialListener, view)));
                    }
                    // This break leaves the callStatus switch, so REPRESENT numbers skip both
                    // transfer branches but still get the line-setting, operator and prefix
                    // entries that follow.
                    break;
                }

                if (isTransferAvailable) {
                    switch (numberType) {
                        case EXT:
                            // With the transfer setting enabled an extension never reaches the
                            // chooser; the transfer dialog replaces every other option.
                            if (SettingsRepository.getInstance().isEnabled()) {
                                // 設定が有効の場合に、入力ダイアログ表示
                                showSendOptions(number);
                                return;
                            }

                            // Reduces to officeCallSetting: with DalsaTecCallSetting set and an
                            // extension present, the extension is dialled directly and nothing
                            // else is offered; otherwise EXT adds no entry here.
                            if (csisdn != null && (officeCallSetting && noZeroPrefix || officeCallSetting && officePrefixOnly || officeCallSetting && zeroPrefixSettings)) {
                                dialPhone(csisdn, onDialListener);
                                return;
                            }
                            break;
                        case PHONE:
                            // Reduces to officePrefixOnly, and the else-if to zeroPrefixSettings:
                            // DalsaTecPrefixAdd alone puts the office entry first, the zero
                            // setting dials with the office prefix at once, and neither adds
                            // nothing.
                            if (noOfficeCall && officePrefixOnly || officeCallOnly && officePrefixOnly || officeCallSetting && officePrefixOnly) {
                                itemList.add(0, new DialItem(context.getResources().getString(2131820675), view -> onPhoneOffice(number, onDialListener, view)));
                            }
                            else if (noOfficeCall && zeroPrefixSettings || officeCallOnly && zeroPrefixSettings || officeCallSetting && zeroPrefixSettings) {
                                dialWithOfficePrefix(number, onDialListener);
                                return;
                            }
                            break;
                        default:
                            // MOBILE, KEYPAD and OTHER land here. With flags (DalsaTecCall,
                            // DalsaTecCallSetting, DalsaTecPrefixAdd,
                            // ZeroCallNumPrefixAddSetting): (0,0,1,0) adds the office entry;
                            // (1,0,x,x) adds a plain call on csisdn or the number; (0,0,x,1) dials
                            // with the office prefix; (x,1,x,x) dials csisdn or the number
                            // directly; (0,0,0,0) adds nothing.
                            if (noOfficeCall && officePrefixOnly) {
                                itemList.add(0, new DialItem(context.getResources().getString(2131820675), view -> onOfficeMobile(number, onDialListener, view)));
                            }
                            else if (officeCallOnly && noZeroPrefix || officeCallOnly && officePrefixOnly || officeCallOnly && zeroPrefixSettings) {
                                itemList.add(0, new DialItem(context.getResources().getString(2131820683), view -> onPhoneCall(csisdn != null ? csisdn : number, onDialListener, view)));
                            }
                            else if (noOfficeCall && zeroPrefixSettings) {
                                dialWithOfficePrefix(number, onDialListener);
                                return;
                            }
                            else if (officeCallSetting && noZeroPrefix || officeCallSetting && officePrefixOnly || officeCallSetting && zeroPrefixSettings) {
                                dialPhone(csisdn != null ? csisdn : number, onDialListener);
                                return;
                            }
                            break;
                    }
                } else {
                    // Without transfer, EXT only checks for the transfer dialog, and the listed
                    // types share one prefix rule that reduces to officePrefixOnly for the front
                    // entry and zeroPrefixSettings for an immediate office-prefix dial.
                    switch (numberType) {
                        case EXT:
                            if (SettingsRepository.getInstance().isEnabled()) {
                                // 設定が有効の場合に、入力ダイアログ表示
                                showSendOptions(number);
                                return;
                            }
                            break;

                        case PHONE:
                        case MOBILE:
                        case KEYPAD:
                        case OTHER:
                            if (noOfficeCall && officePrefixOnly
                                    || officeCallOnly && officePrefixOnly
                                    || officeCallSetting && officePrefixOnly) {
                                //Prefix(オフィス電話番号)を用いて発信を追加
                                itemList.add(0, new DialItem(context.getResources().getString(2131820675), view -> onDirectOffice(number, onDialListener, view)));
                            } else if (noOfficeCall && zeroPrefixSettings
                                    || officeCallOnly && zeroPrefixSettings
                                    || officeCallSetting && zeroPrefixSettings) {
                                //Prefix(オフィス電話番号)を用いて発信
                                dialWithOfficePrefix(number, onDialListener);
                                return;
                            }
                            break;

                        default:
                            break;
                    }
                }
                break;
            // Statuses 1 and 2 ignore the number type: DalsaTecPrefixAdd alone adds the office
            // entry, and the zero setting dials with the office prefix straight away.
            case 1:
            case 2:
                if (officePrefixOnly) {
                    itemList.add(new DialItem(context.getResources().getString(2131820675), view -> onOfficeCall(number, onDialListener, view)));
                } else if (zeroPrefixSettings) {
                    dialWithOfficePrefix(number, onDialListener);
                    return;
                }
                break;
            default:
                // Any other status offers the office entry only for keypad input, and only when
                // either prefix flag is set.
                if (numberType == NumberType.KEYPAD && (officePrefixOnly || zeroPrefixSettings)) {
                    // ダイヤルキーパッドからの発信
                    itemList.add(new DialItem(context.getResources().getString(2131820675), view -> onKeypadCall(number, onDialListener, view)));
                }
                break;
        }

        //発信設定ごとの発信方法を追加
        for (CallSetting callLineSetting: callSettingList) {
            // Decided per setting from the raw msisdn, not the cleaned number: a leading "0" or
            // membership in the profile's special external numbers counts as an outside line.
            boolean isOutsideLine = false;
            if (msisdn.startsWith("0") || userInfo.getSpecialExternalNum().contains(msisdn)) {
                //外線アクセスの場合
                isOutsideLine = true;
            }
            // A setting is offered only when it has settings for the detected line type; that
            // CallLineSettings object is captured in the entry and later supplies the prefix and
            // country-code rule to dialCall.
            if (isOutsideLine && callLineSetting.getOutsideLineSettings() != null ||
                    !isOutsideLine && callLineSetting.getExtensionLineSettings() != null) {
                CallLineSettings callLineSettings;
                if (isOutsideLine) {
                    callLineSettings = callLineSetting.getOutsideLineSettings();
                } else {
                    callLineSettings = callLineSetting.getExtensionLineSettings();
                }
                itemList.add(new DialItem(callLineSetting.getCallSettingLabel(), view -> onCallSettingDial(number, callLineSetting, callLineSettings, onDialListener, view)));
            }
        }

        // The operator entry needs a PBX system per PbxChecker and a non-empty getTau value, which
        // becomes the number the operator request carries.
        if (PbxChecker.isPbxSystem(userInfo.getCallControlMode(), userInfo.getPbxAvailable())) {
            final String representative = accountRepository.getTau();
            if (!StringUtils.isEmpty2(representative)) {
                //オペレーター呼出を追加
                itemList.add(new DialItem(context.getResources().getString(2131820672), view -> onOperatorRequest(representative, number, onDialListener, view)));
            }
        }

        //選択済みのPrefixを追加
        List<Prefix> prefixList = PrefixSettings.getSelectedPrefixes();
        // Each selected carrier prefix becomes its own entry, labelled with its name, in the order
        // PrefixSettings returns them.
        for (Prefix prefix: prefixList) {
            itemList.add(new DialItem(prefix.getName(), view -> onCarrierDial(number, prefix, onDialListener, view)));
        }

        // Adds an entry that dials through dialWithCountryPrefix with "+81" and the leading zero
        // removed, when isBool3 is set.
        if (accountRepository.isBool3()) {
            //海外発信
            itemList.add(new DialItem(context.getResources().getString(2131820674), view -> onInternationalDial(number, onDialListener, view)));
        }

        //国際電話番号リスト
        if (PrefixSettings.isInternationalAvailable()) {
            List<Prefix> prefixList2 = PrefixSettings.getInternationalPrefixes();
            // The list entry opens a second dialog, so it is added only when at least one
            // international prefix exists.
            if (prefixList2.size() != 0) {
                itemList.add(new DialItem(context.getResources().getString(2131820676), view -> onPrefixListDial(number, onDialListener, view)));
            }
        }

        // With no entries nothing happens at all: no call, no dialog and no history. One entry
        // runs directly without the analytics event; several show a dialog titled with the cleaned
        // number.
        if (itemList.size() > 0) {
            // 候補が1件の場合はダイアログを出さずに選択
            if (itemList.size() == 1) {
                // Handlers are called with a null view; every handler in this class ignores its
                // view argument.
                itemList.get(0).getClickListener().onClick(null);
            } else {
                // 候補が複数件の場合はダイアログを出す
                List<String> labelList = new ArrayList<>();
                for (DialItem item: itemList) {
                    labelList.add(item.getLabel());
                }
                String[] labels = labelList.toArray(new String[0]);
                // Uses the stored context field, which showCallOptions set to the same object just
                // before calling this builder.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context, 2131886475);
                builder.setTitle(number);
                // The chosen label is logged before its handler runs; labels and itemList share
                // indexes because the labels were copied in list order.
                builder.setItems(labels, (dialog, which) -> {
                    AnalyticsLogManager.INSTANCE.logWithContent(AnalyticsEvent.SelectCallType, labels[which]);
                    itemList.get(which).getClickListener().onClick(null);
                });
                // The negative button has no listener, so cancelling only closes the dialog, with
                // no call and no history.
                builder.setNegativeButton(2131820702, null);
                builder.create().show();
            }
        }
    }

    // 発信設定を利用しない場合の発信ダイアログの表示
    private void showOptionsDefault(final Context context, @NonNull String msisdn, @Nullable String csisdn, @NonNull NumberType numberType, int callStatus, @Nullable ActionListener onDialListener) {
        // Builds options without call settings: type-specific office entries plus a plain call
        // entry, then shortcuts that may dial at once, then app-specific and prefix entries.
        // Because the plain entry is always added, the list is never empty when it reaches the
        // end.
        skipHistory = false; // 発信履歴に登録
        final UserInfo userInfo = UserDataRepository.getInstance().getProfile();
        final AccountRepository2 accountRepository = AccountRepository2.getInstance();
        ArrayList<DialItem> itemList = new ArrayList<>();

        // 発信用に番号を整形
        String number = StringUtils.cleanPhoneNumber(msisdn);

        // Keypad input gets the office entry whenever DalsaTecPrefixAdd is set, whatever the
        // zero-prefix setting.
        if (numberType == NumberType.KEYPAD && userInfo.getDalsaTecPrefixAdd()) {
            itemList.add(new DialItem(context.getResources().getString(2131820675), view -> onKeypadOfficeDial(number, onDialListener, view)));
        }
        if (numberType == NumberType.MOBILE) {
            // Mobile entries split on csisdn: DalsaTecCall without DalsaTecCallSetting and a
            // csisdn gives a call on csisdn; no DalsaTecCall or no csisdn gives an office entry if
            // DalsaTecPrefixAdd. Example: DalsaTecCall and DalsaTecCallSetting both set with a
            // csisdn present give neither entry.
            if (userInfo.getDalsaTecCall() && !userInfo.getDalsaTecCallSetting() && !StringUtils.isEmpty2(csisdn)) {
                itemList.add(new DialItem(context.getResources().getString(2131820683), view -> onPhoneCallAlt(csisdn, onDialListener, view)));
            }
            if ((!userInfo.getDalsaTecCall() || StringUtils.isEmpty2(csisdn)) && userInfo.getDalsaTecPrefixAdd()) {
                itemList.add(new DialItem(context.getResources().getString(2131820675), view -> onDirectDial(number, onDialListener, view)));
            }
        }
        // PHONE gets the office entry only while the zero setting is off; with it on, the shortcut
        // below may dial instead.
        if (numberType == NumberType.PHONE && userInfo.getDalsaTecPrefixAdd() && !userInfo.getZeroCallNumPrefixAddSetting()) {
            itemList.add(new DialItem(context.getResources().getString(2131820675), view -> onCallRequest(number, onDialListener, view)));
        }
        if (numberType == NumberType.REPRESENT && userInfo.getDalsaTecPrefixAdd()) {
            itemList.add(new DialItem(context.getResources().getString(2131820675), view -> onRepresentDial(number, onDialListener, view)));
        }
        // Added after any office entry; dials the cleaned number with no prefix.
        itemList.add(new DialItem(context.getResources().getString(2131820673), view -> onDialDefault(number, onDialListener, view)));

        // 条件に合う場合はダイアログを出さずに発信
        if (!SettingsRepository.getInstance().isEnabled()) {
            if (callStatus == 0) {
                if (numberType != NumberType.REPRESENT) {
                    // All four profile flags set. MOBILE, KEYPAD or OTHER with a csisdn dial
                    // csisdn, without one they dial with the office prefix; PHONE always dials
                    // with the office prefix; EXT dials csisdn only when it equals the cleaned
                    // number, otherwise it falls through to the dialog.
                    if (userInfo.getDalsaTecCall() && userInfo.getDalsaTecCallSetting()
                            && userInfo.getDalsaTecPrefixAdd() && userInfo.getZeroCallNumPrefixAddSetting()) {
                        if (numberType != NumberType.PHONE && numberType != NumberType.EXT) {
                            if (!StringUtils.isEmpty2(csisdn)) {
                                dialPhone(csisdn, onDialListener);
                                return;
                            }
                            dialWithOfficePrefix(number, onDialListener);
                            return;
                        }
                        if (numberType == NumberType.PHONE) {
                            dialWithOfficePrefix(number, onDialListener);
                            return;
                        }
                        if (csisdn != null && csisdn.equals(number)) {
                            dialPhone(csisdn, onDialListener);
                            return;
                        }
                    } else if (userInfo.getDalsaTecCall() && userInfo.getDalsaTecCallSetting()) {
                        // Reached with DalsaTecCall and DalsaTecCallSetting but not both prefix
                        // flags. Within this guard only MOBILE with a non-empty csisdn, or EXT
                        // whose csisdn equals the cleaned number, dials directly; anything else
                        // falls through to the dialog.
                        if (userInfo.getDalsaTecPrefixAdd() || numberType != NumberType.PHONE && !StringUtils.isEmpty2(csisdn)) {
                            if (numberType == NumberType.MOBILE && !StringUtils.isEmpty2(csisdn)) {
                                dialPhone(csisdn, onDialListener);
                                return;
                            }
                            if (numberType == NumberType.EXT && csisdn != null && csisdn.equals(number)) {
                                dialPhone(csisdn, onDialListener);
                                return;
                            }
                        }
                    } else if (userInfo.getDalsaTecPrefixAdd() && userInfo.getZeroCallNumPrefixAddSetting()
                            && (numberType == NumberType.PHONE || numberType == NumberType.MOBILE)
                            && (!userInfo.getDalsaTecCall() || StringUtils.isEmpty2(csisdn))) {
                        // Both prefix flags set without the DalsaTecCall pair: PHONE and MOBILE
                        // dial with the office prefix unless DalsaTecCall is set and a csisdn
                        // exists.
                        dialWithOfficePrefix(number, onDialListener);
                        return;
                    }
                }
            } else if ((callStatus == 1 || callStatus == 2) && userInfo.getDalsaTecPrefixAdd() && userInfo.getZeroCallNumPrefixAddSetting()) {
                // Statuses 1 and 2 dial with the office prefix at once when both prefix flags are
                // set; REPRESENT is included here, unlike status 0.
                dialWithOfficePrefix(number, onDialListener);
                return;
            }
        }

        // Same operator rule as the settings path, reached through onOperatorCallAlt.
        if (PbxChecker.isPbxSystem(userInfo.getCallControlMode(), userInfo.getPbxAvailable())) {
            final String representative = accountRepository.getTau();
            if (!StringUtils.isEmpty2(representative)) {
                //オペレーター呼出を追加
                itemList.add(new DialItem(context.getResources().getString(2131820672), view -> onOperatorCallAlt(representative, number, onDialListener, view)));
            }
        }
        // Each entry from here to the carrier prefixes appears only when both its profile flag and
        // its AccountRepository2 flag are true.
        if (userInfo.getSettingJabberCallVisible() && accountRepository.isBool2()) {
            itemList.add(new DialItem(context.getResources().getString(2131820677), view -> onJabberCall(number, onDialListener, view)));
        }
        if (userInfo.getSmartPbx() && accountRepository.isBool13()) {
            itemList.add(new DialItem(context.getResources().getString(2131820679), view -> onSmartPbxCall(number, onDialListener, view)));
        }
        // This entry opens the number as a link through openLink instead of dialing, and records
        // no history.
        if (userInfo.getPbxAvailable() && userInfo.getScCall()) {
            itemList.add(new DialItem(context.getResources().getString(2131820678), view -> onLinkOpen(number, view)));
        }
        if (userInfo.getSt500() && accountRepository.isBool17()) {
            // The profile object captured here supplies the prefix and special external numbers
            // when the entry runs.
            itemList.add(new DialItem(context.getResources().getString(2131820681), view -> onSt500Dial(number, onDialListener, userInfo, view)));
        }
        // The constant is compared first, so a null call-control mode is simply false.
        if ("AVAYA".equals(userInfo.getCallControlMode()) && accountRepository.isBool11()) {
            itemList.add(new DialItem(context.getResources().getString(2131820671), view -> onAvayaDial(number, userInfo, view)));
        }
        if (userInfo.getMotPhone() && accountRepository.isBool5()) {
            itemList.add(new DialItem(context.getResources().getString(2131820680), view -> onAvayaCodeDial(number, view)));
        }
        if (userInfo.getSettingAgePhoneCallVisible() && accountRepository.isNu()) {
            // The country code is added while the list is built, so the entry already carries the
            // converted number.
            String agePhoneNumber = PrefixSettings.addCountryCode(number, userInfo.getAgePhonePrefixNum());
            itemList.add(new DialItem(context.getResources().getString(2131820670), view -> onAgePhoneDial(agePhoneNumber, view)));
        }

        //選択済みのPrefixを追加
        for (Prefix prefix: PrefixSettings.getSelectedPrefixes()) {
            itemList.add(new DialItem(prefix.getName(), view -> onCarrierCall(number, prefix, onDialListener, view)));
        }

        if (accountRepository.isBool3()) {
            //海外発信
            itemList.add(new DialItem(context.getResources().getString(2131820674), view -> onInternationalCall(number, onDialListener, view)));
        }

        //国際電話番号リスト
        if (PrefixSettings.isInternationalAvailable() && PrefixSettings.getInternationalPrefixes().size() != 0) {
            // The list entry opens showPrefixList, which asks for one international prefix before
            // dialing.
            itemList.add(new DialItem(context.getResources().getString(2131820676), view -> onPrefixListCall(number, onDialListener, view)));
        }

        // Checked after the whole list is built: EXT numbers with the transfer setting enabled
        // drop every entry and only open the transfer dialog.
        if (numberType == NumberType.EXT && SettingsRepository.getInstance().isEnabled()) {
            // 設定が有効の場合に、入力ダイアログ表示
            itemList.clear();
            showSendOptions(number);
            return;
        }

        // Example: a PHONE number with no flags and no extra apps leaves only the plain entry,
        // which is run at once through dialPhone without a dialog.
        if (itemList.size() > 0) {
            // 候補が1件の場合はダイアログを出さずに選択
            if (itemList.size() == 1) {
                itemList.get(0).getClickListener().onClick(null);
            } else {
                // 候補が複数件の場合はダイアログを出す
                List<String> labelList = new ArrayList<>();
                for (DialItem item: itemList) {
                    labelList.add(item.getLabel());
                }
                String[] labels = labelList.toArray(new String[0]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context, 2131886475);
                builder.setTitle(number);
                builder.setItems(labels, (dialog, which) -> {
                    AnalyticsLogManager.INSTANCE.logWithContent(AnalyticsEvent.SelectCallType, labels[which]);
                    itemList.get(which).getClickListener().onClick(null);
                });
                builder.setNegativeButton(2131820702, null);
                builder.create().show();
            }
        }
    }

    // 国際電話番号リストの選択ダイアログ
    private void showPrefixList(Context context, @NonNull String uri, @Nullable ActionListener onDial) {
        // Always shows a dialog, even for a single prefix, and logs no analytics event; labels
        // read "name(number)". The chosen prefix replaces the number's leading zero through
        // dialWithPrefixStripZero. It also overwrites the shared context.
        this.context = context;
        ArrayList<DialItem> itemList = new ArrayList<>();
        for (Prefix prefix: PrefixSettings.getInternationalPrefixes()) {
            itemList.add(new DialItem(prefix.getName() + "(" + prefix.getNumber() + ")", view -> onPrefixedCall(uri, prefix, onDial, view)));
        }
        List<String> labelList = new ArrayList<>();
        for (DialItem item: itemList) {
            labelList.add(item.getLabel());
        }
        String[] labels = labelList.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886475);
        builder.setTitle(uri);
        builder.setItems(labels, (dialog, which) -> runDialItem(itemList, dialog, which));
        // The no-op listener makes the negative button just close the dialog.
        builder.setNegativeButton(2131820702, CallDialer::ignoreDialogClick);
        builder.create().show();
    }

    /**
     * The on* handlers adapt DialItem click listeners to the dial methods; each ignores its view,
     * which is null when called from the dialogs here.
     */
    private void onLinkOpen(@NonNull String uri, View view) {
        openLink(uri);
    }

    /**
     * Only the prefix number is used for dialing; the name served as the label.
     */
    private void onPrefixedCall(@NonNull String uri, Prefix prefix, @Nullable ActionListener onDial, View view) {
        dialWithPrefixStripZero(uri, prefix.getNumber(), onDial);
    }

    /**
     * Runs the entry at the dialog index; labels and entries were built in the same order.
     */
    private static void runDialItem(ArrayList<DialItem> dialItemList, DialogInterface dialog, int which) {
        dialItemList.get(which).getClickListener().onClick(null);
    }

    private void onPhoneCall(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialPhone(uri, onDial);
    }

    /**
     * onCarrierCall and onCarrierDial behave the same: the prefix number goes in front without
     * removing a leading zero.
     */
    private void onCarrierCall(@NonNull String uri, Prefix prefix, @Nullable ActionListener onDial, View view) {
        dialWithCarrierPrefix(uri, prefix.getNumber(), onDial);
    }

    private void onCarrierDial(@NonNull String uri, Prefix prefix, @Nullable ActionListener onDial, View view) {
        dialWithCarrierPrefix(uri, prefix.getNumber(), onDial);
    }

    /**
     * Both international handlers use the fixed "+81" scheme with the leading zero stripped.
     */
    private void onInternationalCall(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithCountryPrefix(uri, "+81", true, onDial);
    }

    private void onInternationalDial(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithCountryPrefix(uri, "+81", true, onDial);
    }

    /**
     * Uses the stored context, which holds the context from the latest showCallOptions or
     * setActivity call.
     */
    private void onPrefixListCall(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        showPrefixList(context, uri, onDial);
    }

    private void onPrefixListDial(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        showPrefixList(context, uri, onDial);
    }

    /**
     * These office handlers all dial through dialWithOfficePrefix; they differ only in which
     * builder rule added them.
     */
    private void onDirectOffice(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onDirectDial(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onRepresentDial(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onKeypadOfficeDial(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onCallRequest(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onPhoneOffice(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onPhoneCallAlt(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialPhone(uri, onDial);
    }

    private void onOfficeCall(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onOfficeMobile(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onKeypadCall(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onOfficeCallRequest(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithOfficePrefix(uri, onDial);
    }

    private void onDialDefault(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialPhone(uri, onDial);
    }

    /**
     * Argument order: the getTau value is the dial number sent in the request, while the cleaned
     * number is what history records.
     */
    private void onOperatorRequest(@NonNull String operator, @NonNull String uri, @Nullable ActionListener onDial, View view) {
        requestOperatorCall(operator, uri, onDial);
    }

    private void onOperatorCallAlt(@NonNull String representative, @NonNull String msisdn, @Nullable ActionListener onDial, View view) {
        requestOperatorCall(representative, msisdn, onDial);
    }

    private void onJabberCall(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialJabber(uri, onDial);
    }

    private void onSmartPbxCall(@NonNull String uri, @Nullable ActionListener onDial, View view) {
        dialWithSmartPbx(uri, onDial);
    }

    private void onSt500Dial(@NonNull String uri, @Nullable ActionListener onDial, @NonNull UserInfo user, View view) {
        dialSt500(uri, onDial, user);
    }

    /**
     * Unpacks the setting: its URL scheme and history flag go to dialCall with the line settings
     * chosen when the entry was built.
     */
    private void onCallSettingDial(@NonNull String uri, @NonNull CallSetting callSetting, @NonNull CallLineSettings lineSettings, @Nullable ActionListener onDial, View view) {
        dialCall(uri, callSetting.getUrlScheme(), lineSettings, callSetting.getCallHistoryRegistrationEnabled(), onDial);
    }


    /**
     * These three handlers reach methods that start their Intent directly, without
     * recordCallHistory.
     */
    private void onAvayaDial(@NonNull  String uri, UserInfo user, View view) {
        dialAvaya(uri, user);
    }

    private void onAvayaCodeDial(@NonNull  String uri, View view) {
        dialAvayaCode(uri);
    }

    private void onAgePhoneDial(@NonNull  String uri, View view) {
        dialAgePhone(uri);
    }

    private static void dismissDialog(DialogInterface dialog, int which ) {
        dialog.dismiss();
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which ) {
    }

    /**
     * Starts the retry Intent from IntentFactory on the stored context; the failed dial is not run
     * again.
     */
    private void retryDial(DialogInterface dialog, int which ) {
        this.context.startActivity(IntentFactory.retryIntent());
    }

    //発信処理
    public void dialWithCountryPrefix(@NonNull String uri, @NonNull String urlScheme, boolean stripFirst0, @Nullable ActionListener onDial) {
        // The dial sits in a listener because recordCallHistory runs it first and only then
        // decides on history; skipHistory is left at its current value.
        String num = uri;
        recordCallHistory(num, new ActionListener() {
            @Override
            public void onAction() {

                String tellNum = uri;

                // Strips one leading zero only for numbers longer than one character. Example:
                // "0312345678" with "+81" becomes "+81312345678", and URL encoding turns the "+"
                // into "%2B"; "0" alone stays "0".
                if (stripFirst0 && tellNum.length() > 1) {
                    String first = tellNum.substring(0, 1);
                    if (first.equals("0")) {
                        tellNum = tellNum.substring(1);
                    }
                }

                Intent i = IntentFactory.phoneCall(urlEncode(urlScheme + tellNum));
                context.startActivity(i);
            }
        });
    }

    private void dialCall(@NonNull String uri, @NonNull String urlScheme, @NonNull CallLineSettings lineSettings, boolean registrationEnabled, @Nullable ActionListener onDial) {
        // History follows the setting's own flag; the value stays in the shared field until the
        // next builder resets it.
        skipHistory = !registrationEnabled;
        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {

                String tellNum = uri;
                String prefixNum = lineSettings.getPrefixNum();

                // With the country-code option one leading zero is dropped, with no length check
                // so "0" becomes empty, and "+81" goes before the line prefix. Example: prefix
                // "123" and number "0901234" give "+81123901234" before encoding.
                if (lineSettings.getJaCountryCodeAvailable()) {
                    // 先頭の0を除去
                    if (tellNum.startsWith("0")){
                        tellNum = tellNum.substring(1);
                    }
                    // Prefixに国番号を付与
                    prefixNum = "+81" + prefixNum;
                }

                // Only prefix and number are encoded; the scheme is added afterwards so its "://"
                // stays literal.
                String encoded = urlEncode(prefixNum + tellNum);
                String u = urlScheme + encoded;
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(u));
                // 架電アプリが存在しない場合は、一覧画面を表示させる
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent.setAction(Intent.ACTION_VIEW);
                }

                // Two schemes need extra setup: this one adds the BROWSABLE category and the next
                // one starts in a new task.
                if (urlScheme.equals("st500://")) {
                    intent.addCategory("android.intent.category.BROWSABLE");
                }

                if (urlScheme.equals("webexcalltel://")) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // If no activity takes the intent, a two-button dialog offers retryDial or plain
                // dismissal.
                try {
                    context.startActivity(intent);
                    LogInstrumentation.d(TAG, "onCallSuccess() " + intent);
                } catch (ActivityNotFoundException e) {
                    LogInstrumentation.e("CALL", "Call failed", e);
                    DialogHelper.createTwoButtonDialog(context,
                            null,
                            context.getString(2131820695),
                            context.getString(2131820574),
                            (dialog, which) -> retryDial(dialog, which),
                            context.getString(2131820566),
                            CallDialer::dismissDialog);
                }
            }

        });
    }


    /**
     * 現在選択中の回線の電話番号を取得
     *
     * @return 取得に失敗した場合は空文字
     */
    public String getLine1Number() {
        // Returns empty without an activity. The number is read when either READ_SMS or
        // READ_PHONE_STATE is granted, returns empty only when both are missing, and a null from
        // TelephonyManager also becomes empty.
        if(activity == null){
            return "";
        }

        TelephonyManager tMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (!PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_SMS) &&
                !PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        } else {
            return StringUtils.nullToEmpty(tMgr.getLine1Number());
        }
    }

    @SuppressLint("CheckResult")
    private void requestOperatorCall(@NonNull String number, @NonNull String msisdn, @Nullable ActionListener onDial) {

        // History is skipped when isPbxType matches the profile's call-control mode.
        skipHistory = isPbxType(UserDataRepository.getInstance().getProfile().getCallControlMode());

        // History records the called number, while the request carries both the dial number and
        // the called number.
        recordCallHistory(msisdn, new ActionListener() {

            @Override
            public void onAction() {
                final UserInfo user = UserDataRepository.getInstance().getProfile();

                // The request depends on the call-control mode: null or "HIENG" uses saveSettings,
                // "PBX_API" wraps the info in CallSettingRequest for submitFeedback, and any other
                // mode uses updateSettings; all three share one observer.
                DialNumberInfo dialNumberInfo = new DialNumberInfo();
                dialNumberInfo.setDialNumber(number);
                dialNumberInfo.setNumber(msisdn);

                (user.getCallControlMode() == null || user.getCallControlMode().equals("HIENG") ? AccountRepository2.getInstance().saveSettings(dialNumberInfo) :
                        user.getCallControlMode().equals("PBX_API") ? AccountRepository2.getInstance().submitFeedback(new CallSettingRequest(dialNumberInfo)) : AccountRepository2.getInstance().updateSettings(dialNumberInfo))
                        .subscribeWith(new ApiObserver<BaseErrorResponse>() {
                    @Override
                    public void onFailure(ApiException error) {
                        // Failure and a false result show the same error dialog, posted through
                        // activity because the callback may arrive off the UI thread.
                        showDialogOnUiThread();
                    }

                    @Override
                    public void onResponse(BaseErrorResponse response) {
                        if (!response.getResult()) {
                            showDialogOnUiThread();
                        }
                    }
                });
            }
        });
    }

    private void showDialogOnUiThread(){
        // Needs activity from setActivity; the dialog itself is built with the shared context.
        activity.runOnUiThread(this::showDialog);
    }

    //リンクを開く
    private void openLink(@NonNull String msisdn) {

        // The whole string is URL-encoded before IntentFactory.linkView; when nothing handles it,
        // an alert is posted to the UI thread.
        try {
            msisdn = urlEncode(msisdn);
            context.startActivity(IntentFactory.linkView(msisdn));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            activity.runOnUiThread(this::showAlert);
        }
    }
    private void showDialog() {
        // The previous error dialog is dismissed first, so repeated failures leave only one of
        // these on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(2131820696)
                .setPositiveButton(2131820725, null)
                .show();
    }

    /**
     * One-button alert that is not stored in the dialog field, so showDialog never dismisses it.
     */
    private void showAlert() {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(2131821528))
                .setPositiveButton(context.getString(2131820567), null)
                .show();
    }

    @Nullable
    private String urlEncode(@Nullable String strToEncode) {
        // Null in gives null out. Input is trimmed and form-encoded as UTF-8, so spaces become "+"
        // and "+" becomes "%2B"; if encoding throws, the original untrimmed string is returned.
        if (strToEncode == null ) {
            return null;
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(strToEncode.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogInstrumentation.e(TAG, "coding error", e);
            encoded = strToEncode;
        }
        return encoded;
    }

    /**
     * The listener runs first and synchronously, so the call is placed even when history is
     * skipped or the request fails. Then there are three early exits: an empty number, skipHistory
     * set, or neither isMu nor getSpCallSettings true.
     */
    private void recordCallHistory(@NonNull String number, @Nullable ActionListener onSuccess) {
        if (onSuccess != null) {
            onSuccess.onAction();
        }
        if (StringUtils.isEmpty2(number)) {
            LogInstrumentation.d(TAG, "Calling number is empty. Skip history registration.");
            return;
        }
        if (skipHistory) {
            return;
        }
        if (!AccountRepository2.getInstance().isMu() && !UserDataRepository.getInstance().getProfile().getSpCallSettings()) {
            return;
        }
        // Sends the number with getLine1Number, which may be empty; the outcome is only logged.
        ReportRepository.getInstance().refreshToken(number, getLine1Number())
                .subscribe(new ApiObserver<BaseErrorResponse>() {
                    @Override
                    public void onFailure(ApiException error) {
                        LogInstrumentation.w(TAG, "sendCallHistory Failed", error);
                    }

                    @Override
                    public void onResponse(BaseErrorResponse response) {
                        LogInstrumentation.d(TAG, "sendCallHistory Success:" + response);
                    }
                });
    }

    private void showSendOptions(@NonNull String extNumber) {
        // Hands the extension number and the transfer settings held by SettingsRepository to
        // TransferDialHelper, with the shared context.
        DalsaTecTransferSettingsResponse dalsaTecTransferSettingsResponse = SettingsRepository.getInstance().getResponse();
            TransferDialHelper.showDialog(context, extNumber, dalsaTecTransferSettingsResponse);
    }

    private void dialSt500(@NonNull String uri, @Nullable ActionListener onDial, @NonNull UserInfo userInfo) {
        // History is always skipped here, and the flag stays set until the next builder resets it.
        skipHistory = true;
        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {
                try {
                    // formatNumber combines the number with the profile's St500 prefix and special
                    // external numbers; if the launch fails, a fallback intent is started instead.
                    String number = PrefixSettings.formatNumber(uri, userInfo.getSt500PrefixNum(), userInfo.getSpecialExternalNum());

                    Intent intent = IntentFactory.st500Call(urlEncode(number));
                    context.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    LogInstrumentation.w(TAG, "ST500 failed", e);
                    context.startActivity(IntentFactory.st500Fallback());
                }
            }

        });
    }

    private void dialWithCarrierPrefix(@NonNull String uri, @NonNull String prefix, @Nullable ActionListener onDial) {

        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {
                // The prefix goes before the trimmed number with no zero removal. Example: prefix
                // "0036" and "0312" give "00360312".
                Intent i = IntentFactory.phoneCall(urlEncode(prefix + uri.trim()));
                context.startActivity(i);
            }

        });
    }

    // 先頭の0を除いてPrefixを付与し発信
    private void dialWithPrefixStripZero(@NonNull String uri, @NonNull String prefix, @Nullable ActionListener onDial) {

        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {
                String tellNum = uri;
                // Example: prefix "+1" and "090" give "+190"; a one-character number keeps its
                // zero.
                String stripped = tellNum.length() > 1 && tellNum.substring(0, 1).equals("0") ? tellNum.substring(1) : tellNum;
                Intent i = IntentFactory.phoneCall(urlEncode(prefix + stripped));
                context.startActivity(i);
            }

        });
    }


    private void dialWithOfficePrefix(@NonNull String uri, @Nullable ActionListener onDial) {

        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {
                // The office prefix is read from the profile when the call is placed, not when the
                // entry was built.
                Intent i = IntentFactory.phoneCall(urlEncode(UserDataRepository.getInstance().getProfile().getDalsaTecPrefixNum()+uri.trim()));
                context.startActivity(i);
            }

        });
    }

    private void dialPhone(@NonNull String uri, @Nullable ActionListener onDial) {

        LogInstrumentation.d(TAG, "onSelectedDialWithPhone(<num=" + uri + ">)");

        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {

                // The number is encoded alone, with no prefix.
                Intent intent = IntentFactory.phoneCall(urlEncode(uri));

                LogInstrumentation.d(TAG, "onCallSuccess() " + intent);
                context.startActivity(intent);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void dialAvaya(@NonNull String uri, UserInfo userInfo) {

        // No history is recorded on this path; the number is formatted with the profile's Avaya
        // prefix and special external numbers.
        String number = PrefixSettings.formatNumber(uri, userInfo.getAvayaPrefixNum(), userInfo.getSpecialExternalNum());

        Intent Avayaintent;
        Avayaintent = IntentFactory.avayaCall(number);
        try {
            context.startActivity(Avayaintent);
        } catch (ActivityNotFoundException e) {
            LogInstrumentation.w(TAG, "Avaya not found.", e);
            context.startActivity(IntentFactory.avayaFallback());
        }

    }

    @SuppressLint("CheckResult")
    private void dialAvayaCode(@NonNull String uri) {

        Intent Avayaintent;
        // Passes the number unencoded and without prefix formatting, with no history.
        Avayaintent = IntentFactory.avayaCodeCall(uri);
        try {
            context.startActivity(Avayaintent);
        } catch (ActivityNotFoundException e) {
            LogInstrumentation.w(TAG, "Avaya not found.", e);
            context.startActivity(IntentFactory.avayaCodeFallback());
        }

    }

    private void dialAgePhone(@NonNull String uri) {
        try {

            // The number arrives already country-coded from showOptionsDefault; nothing is encoded
            // and no history is recorded.
            Intent intent = IntentFactory.agePhoneCall(uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogInstrumentation.e("AGEPHONE CALL", "AGEphone failed", e);
            context.startActivity(IntentFactory.agePhoneFallback());
        }
    }

    private void dialJabber(@NonNull String uri, @Nullable ActionListener onDial) {

        LogInstrumentation.d(TAG, "onSelectedDialWithJabberCalling(<num=" + uri + ">).");
        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {

                // History here follows whatever skipHistory currently holds.
                try {
                    Intent intent = IntentFactory.jabberCall(urlEncode(uri));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogInstrumentation.e("JABBER CALL", "Jabber failed", e);
                    context.startActivity(IntentFactory.jabberFallback());
                }
            }
        });
    }

    private void dialWithSmartPbx(@NonNull String uri, @Nullable ActionListener onDial) {

        LogInstrumentation.d(TAG, "onSelectedDialWithSmartPCalling(<num=" + uri + ">).");

        // History is always skipped; the flag stays set until the next builder resets it.
        skipHistory = true;
        recordCallHistory(uri, new ActionListener() {
            @Override
            public void onAction() {
                try {
                    Intent intent = IntentFactory.smartPbxCall(urlEncode(uri));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogInstrumentation.e("SmartPBX CALL", "SmartPBX failed", e);
                    context.startActivity(IntentFactory.smartPbxFallback());
                }
            }
        });
    }

    private boolean isPbxType(String callControlMode) {
        // A null mode is treated as not a PBX type.
        return callControlMode != null && (callControlMode.equals("CUCM") || callControlMode.equals("PBX_API"));
    }

    /**
     * Pairs a label with its action; builders keep items and labels in the same order, so a dialog
     * index selects the right listener.
     */
    public static class DialItem {
        private String label;
        private View.OnClickListener clickListener;

        DialItem(String label, View.OnClickListener clickListener) {
            this.label = label;
            this.clickListener = clickListener;
        }

        View.OnClickListener getClickListener() {
            return clickListener;
        }

        String getLabel() {
            return label;
        }
    }
}
