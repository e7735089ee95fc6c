package app.util;

import static app.util.StringUtils.isEmpty2;

import android.content.Context;
import android.content.SharedPreferences;

import app.repository.AccountRepository2;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.v2.data.model.Prefix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Prefix and international prefix settings.
 */
public class PrefixSettings {

    /**
     * Parallel to DEFAULT_COUNTRY_CODES by index. The last four slots are empty, so they can never
     * be active unless a name and number were saved for them.
     */
    private static String[] DEFAULT_COUNTRY_NAMES = {
            "UNITED KINGDOM", "ITALY", "SWITZERLAND", "SPAIN", "GERMANY",
            "PORTUGAL", "NETHERLAND", "FRANCE", "MONACO", "USA", "SWEDEN",
            "AUSTRALIA", "CHINA", "HONG KONG", "TAIWAN", "KOREA", "", "", "", "",
    };

    private static String[] DEFAULT_COUNTRY_CODES = {
            "+44", "+39", "+41", "+34", "+49", "+351", "+31", "+33", "+377",
            "+1", "+46", "+61", "+86", "+852", "+886", "+82", "", "", "", "",
    };

    /**
     * Loads the prefix and international prefix settings from SharedPreferences into the repository,
     * unless they have already been loaded.
     */
    public static void loadPrefixSettings() {

        SharedPreferences prefs = ApplicationManager.getAppContext()
                .getSharedPreferences("Prefix", Context.MODE_PRIVATE);

        AccountRepository2 repository = AccountRepository2.getInstance();

        // Loads only once. Nothing here clears the flag, so resetPrefixes does not cause a reload.
        if(repository.isBool12()) {
            return;
        }

        List<Prefix> betaList = new ArrayList<>();

        // Three local prefixes are stored under keys suffixed 0 to 2. Their ids are 1-based, 1 to
        // 3.
        for(int i = 0; i < 3; i++) {
            String name = prefs.getString("prefix_name_" + i, "");
            String number = prefs.getString("prefix_num_" + i, "");

            Prefix prefix = new Prefix();
            prefix.setId(i + 1);
            prefix.setName(name);
            prefix.setNumber(number);

            boolean shouldEnable;
            // The saved active flag is honoured only when the name and number are non-blank and
            // validatePhone returns an empty result, which means valid.
            if(!isEmpty2(name) && !isEmpty2(number)) {
                // Only a number without validation errors can be active
                shouldEnable = isEmpty2(InputValidator.validatePhone(number));
            } else {
                shouldEnable = false;
            }

            if(!shouldEnable) {
                prefix.setActive(false);
            } else {
                boolean isActive = prefs.getBoolean("prefix_active_" + i, false);
                prefix.setActive(isActive);
            }

            betaList.add(prefix);
        }

        repository.setBetaList(betaList);

        List<Prefix> gammaList = new ArrayList<>();
        // A saved international_name_0 marks that the international list was saved. Without it,
        // all defaults are used and all are inactive.
        if(prefs.contains("international_name_" + 0)) {
            // The count of 20 matches both default arrays, which are indexed by i below.
            for(int i = 0; i < 20; i++) {
                Prefix prefix = new Prefix();
                String name = prefs.getString("international_name_" + i, "");
                String number = prefs.getString("international_num_" + i, "");
                prefix.setId(i + 1);
                if(isEmpty2(name)) {
                    // A blank saved name or number falls back to the default at the same index.
                    // For example, a blank slot 1 becomes "ITALY" / "+39".
                    name = DEFAULT_COUNTRY_NAMES[i];
                }
                prefix.setName(name);
                if(isEmpty2(number)) {
                    number = DEFAULT_COUNTRY_CODES[i];
                }
                prefix.setNumber(number);

                if(isEmpty2(prefix.getName()) || isEmpty2(prefix.getNumber()) || !isEmpty2(InputValidator.validatePhone(prefix.getNumber()))) {
                    prefix.setActive(false);
                } else {
                    prefix.setActive(prefs.getBoolean("international_active_" + i, false));
                }
                gammaList.add(prefix);
            }
            repository.setOmicron(gammaList);
        } else {
            // Nothing saved yet: use the default country codes
            repository.setOmicron(defaultInternationalPrefixes());
        }

        // The key is read exactly as spelled, so renaming it would ignore stored values.
        // International dialling is available when the key is absent.
        boolean availableInternational = prefs.getBoolean("avairable_international_settings", true);
        repository.setEta(availableInternational);
        // Set only after both lists are stored, so an early return never sees half-loaded lists.
        repository.setBool8(true);
    }

    /**
     * 国コードなしの番号に国コードを追加。
     * すでに+で始まる番号には追加しない
     */
    public static String addCountryCode(String number, String countryCode) {
        // Only numbers starting with "0" get the code, and the 0 is kept. For example, "0312" with
        // "+44" gives "+440312". "+..." and other numbers are unchanged.
        if(isEmpty2(number) || isEmpty2(countryCode)) {
            return number;
        }
        if(number.startsWith("0")) {
            return countryCode + number;
        }
        return number;
    }

    /**
     * Prepends the country code when the number starts with 0 or is contained in the given list.
     */
    public static String formatNumber(String number, String countryCode, List<String> belovedLang) {
        // A null or blank number gives "". A blank country code adds nothing.
        if (isEmpty2(number)) {
            return "";
        }

        if (isEmpty2(countryCode)) {
            countryCode = "";
        }

        List<String> belovedLangList = belovedLang == null ? Collections.<String>emptyList() : belovedLang;

        StringBuilder sb = new StringBuilder();

        boolean isDomesticNumber = number.startsWith("0");
        // Matches the whole number exactly against list entries, not a prefix of it.
        boolean isNormalized = belovedLangList.contains(number);

        if (isDomesticNumber || isNormalized) {
            sb.append(countryCode);
        }

        sb.append(number);

        return sb.toString();
    }

    /**
     * Normalize phone numbers - trims and removes '+', '-' and spaces, keeping a leading '+'
     * @param phonesNumber prefixes whose numbers are normalized in place
     */
    public static void normalizeNumbers(final List<Prefix> phonesNumber) {
        // The list must be non-null. Numbers are rewritten in place, and blank ones are left
        // untouched.
        for (Prefix phoneNumber : phonesNumber) {
            String phone = phoneNumber.getNumber();
            if (isEmpty2(phone)) {
                continue;
            }

            phone = StringUtils.normalizePhoneNumber(phone);

            phoneNumber.setNumber(phone);
        }
    }

    /**
     * Three empty prefixes with ids 1 to 3 and no name or number.
     */
    private static List<Prefix> defaultPrefixes() {
        List<Prefix> prefixes = new ArrayList<Prefix>();

        for (int i = 0; i < 3; i++) {
            Prefix prefix = new Prefix();
            prefix.setId(i + 1);
            prefixes.add(prefix);
        }

        return prefixes;
    }

    public static List<Prefix> getSelectedPrefixes() {
        List<Prefix> prefixes = AccountRepository2.getInstance().getBetaList();
        // Filters in place, through the iterator, on the list returned by getPrefixList. That list
        // must support remove.
        for (Iterator<Prefix> iterator = prefixes.iterator(); iterator.hasNext();) {
            Prefix p = iterator.next();
            if(!p.isActive() || isEmpty2(p.getName())) {
                iterator.remove();
            }
        }
        return prefixes;
    }

    private static List<Prefix> defaultInternationalPrefixes() {
        List<Prefix> temp = new ArrayList<Prefix>();
        // Taking the shorter length keeps indexes valid if the two arrays ever differ. Today both
        // hold 20.
        for (int i = 0, size = Math.min(DEFAULT_COUNTRY_NAMES.length, DEFAULT_COUNTRY_CODES.length); i < size; i++) {
            Prefix prefix = new Prefix();
            prefix.setId(i + 1);
            prefix.setName(DEFAULT_COUNTRY_NAMES[i]);
            prefix.setNumber(DEFAULT_COUNTRY_CODES[i]);
            prefix.setActive(false);
            temp.add(prefix);
        }
        return temp;
    }

    /** Active international prefixes that have a name */
    public static List<Prefix> getInternationalPrefixes() {
        List<Prefix> prefixes = AccountRepository2.getInstance().getGammaList();
        for (Iterator<Prefix> iterator = prefixes.iterator(); iterator.hasNext();) {
            Prefix p = iterator.next();
            if(!p.isActive() || isEmpty2(p.getName())) {
                iterator.remove();
            }
        }
        return prefixes;
    }

    public static boolean isInternationalAvailable() {
        return AccountRepository2.getInstance().isBool3();
    }

    /**
     * Leaves the loaded flag and the international-available setting as they are.
     */
    public static void resetPrefixes() {
        AccountRepository2.getInstance().setBetaList(defaultPrefixes());
        AccountRepository2.getInstance().setOmicron(defaultInternationalPrefixes());
    }
}
