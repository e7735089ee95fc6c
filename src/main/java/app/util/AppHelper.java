/*
 * Static helpers with no state of their own: each call reads the UserDataRepository,
 * AccountRepository, DivisionRepository or DataRepository singletons afresh. Server URLs are built
 * from the stored host and the isLocked() flag, and buildAuthenticatedUrl wraps buildApiUrl with
 * an API key header for Glide. A list tab's sort string comes from getSortParam, which fetches the
 * tab's Sort with getSortSettingsForTab and turns it into a query value with buildSortParam. The
 * fragment helpers all end in commitFragment; the rest handle keyboards, RecyclerView setup,
 * category mappings and country lists read from two parallel string arrays.
 */
package app.util;

import base.BaseActivity;
import app.profile.DividerItemDecoration;
import app.repository.AccountRepository;
import app.repository.DataRepository;
import app.repository.DivisionRepository;
import app.repository.UserDataRepository;
import app.talk.TalkMessage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.v2.data.model.CallLineSettings;
import com.dalmenex.v2.data.model.CallSetting;
import com.dalmenex.v2.data.model.ContactGroup;
import com.dalmenex.v2.data.model.Folders;
import com.dalmenex.v2.data.model.LanguageItem;
import com.dalmenex.v2.data.model.Sort;

import map.floor.MapFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppHelper {

    /**
     * Takes the first entry of the configuration's locale list, which is the top preference;
     * Configuration.getLocales() needs API 24 or later.
     */
    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Only indices 0 to 7 have a source, and index 5 always yields a fresh Sort. Any other
     * index yields null, which buildSortParam turns into "".
     */
    public static Sort getSortSettingsForTab(int tabIndex) {
        Sort sortOrder = null;
        switch (tabIndex) {
            case 0: sortOrder = AccountRepository.getInstance().getFirst(); break;
            case 1: sortOrder = AccountRepository.getInstance().getCurrent(); break;
            case 2: sortOrder = AccountRepository.getInstance().getCursor(); break;
            case 3: sortOrder = (AccountRepository.getInstance().getHead()); break;
            case 4: sortOrder = (DivisionRepository.getSharedInstance().getSettings()); break;
            case 5: sortOrder = (new Sort()); break;
            case 6: sortOrder = (DataRepository.getInstance().getSelected()); break;
            case 7: sortOrder = (DataRepository.getInstance().getPending()); break;
            default:
                break;
        }
        return sortOrder;
    }

    public static String buildApiUrl(String path) {
        String host = UserDataRepository.getInstance().getHost();
        boolean isSecure = UserDataRepository.getInstance().isLocked();
        if (StringUtils.isEmpty2(host)) return "";
        String scheme = isSecure ? "https://" : "http://";
        return  scheme + host.trim() + path;
    }

    /**
     * The context is cast to AppCompatActivity, so any other non-null context throws
     * ClassCastException; a null context or a missing InputMethodManager just returns.
     */
    public static void hideKeyboardFromActivity(Context context) {
        if(context == null){
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return;
        }

        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * Unlike hideKeyboardFromActivity, this uses the given view's own window token rather than the
     * focused view's, so view must be non-null.
     */
    public static void hideKeyboardFromView(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * True on API 34 and every older release, false from API 35 on.
     */
    public static boolean isSdkUpTo34() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    public static boolean isSdkUpTo34Legacy() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Both conditions must hold: the number matches and the profile's getMotPhone() flag is true.
     * The profile is read before the null check, so it is fetched even for a null number.
     */
    public static boolean isMobileNumber(String phoneNumber) {
        boolean isPremium = UserDataRepository.getInstance().getProfile().getMotPhone()  ;

        // Anchored with ^ and $, so find() acts as a whole-string match: exactly 11 digits, a
        // leading 0, then 6 to 9, then 0, then eight digits. A number starting 080 passes; one
        // starting 050 or holding a hyphen fails.
        String regex = "^0[6-9]0[0-9]{8}$";
        Pattern pattern = Pattern.compile(regex);

        // Match the number

        return phoneNumber != null && pattern.matcher(phoneNumber).find() && isPremium;
    }

    /**
     * Orders by getTalkMessageId() with the larger id first: ids 7 and 3 give Long.compare(3, 7) =
     * -1, so 7 sorts before 3. Long.compare avoids the overflow that subtracting two longs and
     * casting to int could give.
     */
    private static int compareByTimestampDesc(TalkMessage o1, TalkMessage o2) {
        long id1 = o1.getTalkMessageId();
        long id2 = o2.getTalkMessageId();
        return Long.compare(id2, id1);
    }

    /**
     * Fields are tested in a fixed priority order and only the first non-zero one is used, so
     * later fields are ignored even if set. A value of 1 gives the bare column name; any other
     * non-zero value appends ",DESC". For example nameKana 0 and companyName 2 yield
     * "company_name,DESC"; all-zero fields yield "".
     */
    public static String buildSortParam(int tabIndex, Sort sortOrder) {
        String sortParam = "";

        if (sortOrder == null) return "";

        if (sortOrder.getNameKana() != 0) {
            sortParam = sortOrder.getNameKana() == 1
                    ? "name_kana"
                    : "name_kana,DESC";
        } else if (sortOrder.getNameAlphabet() != 0) {
            sortParam = sortOrder.getNameAlphabet() == 1
                    ? "name_alphabet"
                    : "name_alphabet,DESC";
        } else if (sortOrder.getCompanyName() != 0) {
            sortParam = sortOrder.getCompanyName() == 1
                    ? "company_name"
                    : "company_name,DESC";
        } else if (sortOrder.getCompanyNameKana() != 0) {
            sortParam = sortOrder.getCompanyNameKana() == 1
                    ? "company_name_kana"
                    : "company_name_kana,DESC";
        } else if (sortOrder.getRegisteredDate() != 0) {
            // The registered-date sort maps to a different column per tab: tabs 0, 4 and 7 use
            // created_at, tab 6 uses last_exchanged and every other tab uses registered_at, so tab
            // 6 with a value of 1 gives "last_exchanged".
            if (tabIndex == 0 || tabIndex == 4 || tabIndex == 7) {
                sortParam = sortOrder.getRegisteredDate() == 1
                        ? "created_at"
                        : "created_at,DESC";
            } else if (tabIndex == 6) {
                sortParam = sortOrder.getRegisteredDate() == 1
                        ? "last_exchanged"
                        : "last_exchanged,DESC";
            } else {
                sortParam = sortOrder.getRegisteredDate() == 1
                        ? "registered_at"
                        : "registered_at,DESC";
            }
        } else if (sortOrder.getRegisteredBizcardCount() != 0) {
            sortParam = sortOrder.getRegisteredBizcardCount() == 1
                    ? "registered_count"
                    : "registered_count,DESC";
        } else if (sortOrder.getVisibleBizcardCount() != 0) {
            sortParam = sortOrder.getVisibleBizcardCount() == 1
                    ? "visible_count"
                    : "visible_count,DESC";
        } else if (sortOrder.getPosition() != 0) {
            sortParam = sortOrder.getPosition() == 1
                    ? "position"
                    : "position,DESC";
        }

        return sortParam;
    }

    /**
     * The tab's Sort is read from its repository on every call, so a changed setting shows up on
     * the next call.
     */
    public static String getSortParam(int tabIndex) {
        return buildSortParam(tabIndex, getSortSettingsForTab(tabIndex));
    }

    //Vertical list with divider
    public static void setupVerticalRecycler(RecyclerView recyclerView) {
        configureVerticalRecycler(recyclerView, true);
    }

    //Vertical list with/without divider
    public static void configureVerticalRecycler(RecyclerView recyclerView, boolean showDivider) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setItemPrefetchEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        if (showDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 2131230973));
        }
    }

    //Horizontal list with/without divider
    public static void setupHorizontalRecycler(RecyclerView recyclerView, boolean showDivider) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        if (showDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 2131230973));
        }
    }

    /**
     * SHOW_IMPLICIT makes this an implicit request, and focusedView should already hold input
     * focus for the keyboard to attach to it.
     */
    public static void showKeyboard(FragmentActivity activity, View focusedView) {
        InputMethodManager heyBoard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        heyBoard.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sorts in place, so the list must be mutable; the order is by message id, largest first.
     */
    public static void sortContacts(List<TalkMessage> contacts) {
        Collections.sort(contacts, (o1, o2) -> compareByTimestampDesc(o1, o2));
    }

    public static String stripUrlScheme(String input) {
        if (StringUtils.isEmpty2(input))
            return input;

        if (input.startsWith("https://")) {
            return input.substring("https://".length());
        } else if (input.startsWith("http://")) {
            return input.substring("http://".length());
        } else {
            return input;
        }
    }

    /**
     * Opens the system settings page for this app's own package. The intent carries no
     * FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
     */
    public static void openAppDetailsSettings(Context context) {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void addFragmentToBackStack(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        commitFragment(fragmentManager, fragment, containerId, tag, true);
    }

    /**
     * Always adds and never replaces, so a fragment already in the container stays beneath the new
     * one. A back-stack entry named tag is recorded only when tag is non-null, and addToBackStack
     * only chooses the fade transition: replaceMainFragment(a, f, "x") records an entry without
     * fade, while a null tag records none whatever the flag. commit() runs asynchronously and
     * throws IllegalStateException once the host's state is saved.
     */
    public static void commitFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, fragment, tag);
        if (tag != null) {
            fragmentTransaction.addToBackStack(tag);
        }
        if (addToBackStack) {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        fragmentTransaction.commit();
    }

    /**
     * Targets the activity's fixed main container id with the flag false, so there is no fade.
     */
    public static void replaceMainFragment(FragmentActivity activity, Fragment fragment, String tag) {
        AppHelper.replaceMainFragmentOptional(activity, fragment, tag, false);
    }

    public static void replaceMainFragmentOptional(FragmentActivity activity, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        commitFragment(fragmentManager, fragment, 2131296838, tag, addToBackStack);
    }

    /**
     * Targets a second fixed container id with the fade enabled.
     */
    public static void pushFragmentToContainer(FragmentManager fragmentManager, Fragment fragment, String tag) {
        AppHelper.pushFragmentToContainerOptional(fragmentManager, fragment, tag, true);
    }

    public static void pushFragmentToContainerOptional(FragmentManager fragmentManager, Fragment fragment, String tag, boolean addToBackStack) {
        commitFragment(fragmentManager, fragment, 2131296849, tag, addToBackStack);
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Pops down to and including the oldest entry, which empties the whole stack; an empty stack
     * is left alone, since there would be no entry 0 to read.
     */
    public static void clearBackStack(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * An idx of 0 delegates to clearBackStack. Otherwise getBackStackEntryCount() is read once before the loop and
     * popBackStack() is called count - idx times. For example, a count of 5 and idx = 2 gives 3 calls. An idx at
     * or above the count gives no calls.
     */
    public static void popBackStackCount(FragmentManager fragmentManager, int idx) {
        if (idx == 0) {
            clearBackStack(fragmentManager);
        } else {
            int count = fragmentManager.getBackStackEntryCount();
            for (int i = idx; i < count; i++) {
                // popBackStack() only enqueues a pop, so the entry count does not shrink while the
                // loop runs; that is why the count is read once beforehand.
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Scales by densityDpi / 160: at densityDpi 480 the factor is 3, so 8 dp gives 24 px. The
     * result is not rounded, and the application context's display metrics are used rather than an
     * activity's.
     */
    public static float dpToPx(float dp) {
        return dp * (ApplicationManager.getAppContext().getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Copies the id, name and count from the group; the type is always set to 3.
     */
    public static Folders toContactEntity(ContactGroup contactGroup) {
        Folders folders = new Folders();
        folders.setId(contactGroup.getGroupId());
        folders.setFolderName(contactGroup.getGroupName());
        folders.setContactCount(contactGroup.getContactCount());
        folders.setType(3);
        return folders;
    }

    /**
     * Wraps a non-null string as a text body with the multipart/form-data media type; null returns
     * null so the caller can leave the part out.
     */
    public static RequestBody parseUriOrNull(String urlStr) {
        if (urlStr != null) {
            return RequestBody.create(MultipartBody.FORM, urlStr);
        } else {
            return null;
        }
    }

    /**
     * context must be a BaseActivity, or the cast throws; the dialog is shown with MapFragment's
     * class name as its tag.
     */
    public static void showEditDialog(Context context, long contactId, String contactName) {
        MapFragment locationDialog = MapFragment.newInstance(contactId, contactName);
        locationDialog.show(((BaseActivity) context).getSupportFragmentManager(), MapFragment.class.getName());
    }

    public static String getUserAgent() {
        return "People 1.59.0(5) Android " + Build.VERSION.RELEASE;
    }

    /**
     * Pairs the two resource arrays by index, keyed by code with the country as value. Only the
     * shorter length is used, so lengths 250 and 249 give 249 entries, and a repeated code keeps
     * the country from its last position.
     */
    public static Map<String, String> buildCountryCodeMap(Context context) {
        List<String> country = Arrays.asList(context.getResources().getStringArray(2130903047));
        List<String> countryCode = Arrays.asList(context.getResources().getStringArray(2130903048));
        int size = Math.min(country.size(), countryCode.size());
        Map<String, String> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            map.put(countryCode.get(i), country.get(i));
        }
        return map;
    }

    public static boolean checkSessionValid() {
        UserDataRepository.getInstance().getHost();
        return false;
    }

    /**
     * Builds a plain tel: setting labelled with the given text: the extension and outside-line
     * settings are both off with empty values, and call history registration is on.
     */
    public static CallSetting createTelRequest(String macrosSetting) {

        CallSetting callSetting = new CallSetting();
        callSetting.setCallSettingLabel(macrosSetting);
        callSetting.setUrlScheme("tel:");
        callSetting.setExtensionLineSettings(new CallLineSettings(false, ""));
        callSetting.setOutsideLineSettings(new CallLineSettings(false, ""));
        callSetting.setCallHistoryRegistrationEnabled(true);
        return callSetting;
    }

    /**
     * Any unknown key maps to 0, the same as "users"; a null key throws NullPointerException from
     * the string switch.
     */
    public static int getCategoryIndex(String categoryKey) {
        switch (categoryKey) {
            case "commons":
                return 1;
            case "personals":
                return 2;
            case "groups":
                return 3;
            case "depts":
                return 4;
            case "users":
            default:
                return 0;
        }
    }

    /**
     * Inverse of getCategoryIndex for 0 to 4, so the five keys round-trip; any other index gives
     * "".
     */
    public static String getCategoryKey(int categoryIndex) {
        switch (categoryIndex) {
            case 0:
                return "users";
            case 1:
                return "commons";
            case 2:
                return "personals";
            case 3:
                return "groups";
            case 4:
                return "depts";
            default:
                return "";
        }
    }

    /**
     * Uses the same indices as getCategoryKey, but 0, 1 and 2 yield "internal", "common" and
     * "personal" instead of the keys.
     */
    public static String getCategoryLabel(int categoryIndex) {
        switch (categoryIndex) {
            case 0:
                return "internal";
            case 1:
                return "common";
            case 2:
                return "personal";
            case 3:
                return "groups";
            case 4:
                return "depts";
            default:
                return "";
        }
    }

    public static String getBaseUrl() {
        String host = UserDataRepository.getInstance().getHost();
        boolean isSecure = UserDataRepository.getInstance().isLocked();
        return buildBaseUrl(host, isSecure);
    }

    public static String buildBaseUrl(String host, boolean isSecure) {
        if (StringUtils.isEmpty2(host)) return "";
        String scheme = isSecure ? "https://" : "http://";
        return  scheme + host.trim() + "/";
    }

    /**
     * The key header value is read from getApiKey() on each call. When the host is empty, the
     * URL passed on is "".
     */
    public static GlideUrl buildAuthenticatedUrl(String urlStr) {
        String token = UserDataRepository.getInstance().getApiKey();
        return new GlideUrl(buildApiUrl(urlStr), new LazyHeaders.Builder()
                .addHeader("x-pa-api-key", token)
                .build());
    }

    /**
     * Returns an empty list when the two arrays differ in length instead of pairing them.
     * Otherwise each country yields one item, marked selected when its name equals the value from
     * getAvatarUrl(); a null or unmatched value selects none, and duplicate names would each be
     * selected.
     */
    public static List<LanguageItem> getCountryEntries(Context context) {
        List<LanguageItem> languageItemList = new ArrayList<>();
        List<String> country = Arrays.asList(context.getResources().getStringArray(2130903047));
        List<String> countryCode = Arrays.asList(context.getResources().getStringArray(2130903048));
        String selectedCountry = UserDataRepository.getInstance().getAvatarUrl();

        if (country.size() != countryCode.size()) {
            return languageItemList;
        } else {
            for (int i = 0; i < country.size(); i++) {
                if (country.get(i).equals(selectedCountry)) {
                    languageItemList.add(new LanguageItem(country.get(i), countryCode.get(i), true));
                } else {
                    languageItemList.add(new LanguageItem(country.get(i), countryCode.get(i)));
                }
            }
            return languageItemList;
        }
    }

    /**
     * Scans every item and keeps getLanguage() of the last selected one, or "" when none is
     * selected; each call re-reads both arrays and the stored value.
     */
    public static String getSelectedCountry(Context context) {
        String selectedLanguage = "";
        for (LanguageItem item : getCountryEntries(context)) {
            if (item.isSelected()) {
                selectedLanguage = item.getLanguage();
            }
        }
        return selectedLanguage;
    }
}
