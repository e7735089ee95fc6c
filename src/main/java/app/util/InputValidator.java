package app.util;

import app.validation.RegexMatcher;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Returns null for null input and an error message for bad characters or more than 30
     * characters. Returns "" when valid, so callers test the result with isEmpty2.
     */
    public static String validatePhone(String str) {
        if (str == null) {
            return null;
        }

        // Whitespace is allowed, and "" matches.
        if (!matchesPattern(str, "^([\\s0-9,;*#+-]*)$")) {
            return ApplicationManager.getAppContext().getString(R.string.msgE226);
        }

        return validateMax30(str);
    }

    public static int validatePhoneResId(String str) {
        // null throws NullPointerException. A blank value counts as success.
        str = str.trim();

        if (StringUtils.isEmpty2(str)) {
            return R.string.success_msg;
        }

        if (!matchesPattern(str, "^([0-9]*)$")) {
            return R.string.notdigi_msg;
        }

        return R.string.success_msg;
    }

    public static String validateExtension(String str) {
        if (StringUtils.isEmpty2(str)) return null;

        try {

            // The value must be dialable and parse to a number from 1 to 300. "+5" passes as 5.
            // "1-2" fails to parse and gets the same message.
            if (!StringUtils.isDialable(str) || Long.parseLong(str) <= 0 || Long.parseLong(str) > 300)
                return ApplicationManager.getAppContext().getString(R.string.msgE223);


        } catch (NumberFormatException ex) {
            return ApplicationManager.getAppContext().getString(R.string.msgE223);
        }

        return null;
    }

    public static String validateUrlPath(String str) {
        if (str.length() > 256)
            return ApplicationManager.getAppContext().getString(R.string.msgE811);

        if (str.startsWith("https://")) {
            str = str.substring(8);

        } else if (str.startsWith("http://")) {
            str = str.substring(7);
        }

        if (!matchesPattern(str, "^([a-zA-Z0-9-*#.+!$%'/=?^_`{|}~&]*)$")) {
            return ApplicationManager.getAppContext().getString(R.string.msgE227);
        }

        return null;
    }

    public static boolean isValidUrl(String str) {
        // Trims first. Only lowercase http and https with no spaces match.
        str = str.trim();
        String pattern = "^https?://[\\w/:%#\\$&\\?\\(\\)~\\.=\\+\\-]+$";
        return matchesPattern(str, pattern);
    }

    public static String validateShortName(String str) {
        return validateMax16(str);
    }

    private static boolean matchesPattern(String value, String pat) {
        Pattern pattern = compilePattern(pat);
        Matcher matcher = pattern.matcher(value);
        // find() matches anywhere, so each pattern needs its own ^ and $ to check the whole
        // string.
        return matcher.find();
    }

    public static Pattern compilePattern(String pat) {
        return Pattern.compile(pat);
    }

    public static String validateMax150Alias(String str) {
        return validateMax150(str);
    }

    public static boolean isValidHost(String str) {
        if (StringUtils.isEmpty2(str)) {
            return false;
        }
        // Only ASCII spaces are rejected. ':' is allowed, so "host:8080" passes.
        if (str.trim().contains(" ")) {
            return false;
        }
        return matchesPattern(str.trim(), "^([a-zA-Z0-9\\-:.]*)$");
    }

    public static String validateDescriptionLength(String str) {
        return validateMax500(str);
    }

    public static String validateTitleLength(String value) {
        return validateMax200(value);
    }

    public static String validateNameLength(String value) {
        return validateMax256(value);
    }

    public static String validateNotBlank(String str) {
        // null and "" pass. Only strings made solely of spaces fail.
        if (str != null && str.length() > 0 && StringUtils.isBlankIgnoringIdeographic(str)) {
            return ApplicationManager.getAppContext().getString(R.string.space_only_msg);
        }
        return null;
    }

    public static String validateMax100(String str) {
        // This group trims first, returns null on success, and throws on null input.
        str = str.trim();

        if (str.length() > 100)
            return ApplicationManager.getAppContext().getString(R.string.msgE810);

        return null;
    }

    public static String validateMax150(String str) {
        str = str.trim();

        if (str.length() > 150)
            return ApplicationManager.getAppContext().getString(R.string.msgE819);

        return null;
    }

    public static String validateMax16(String str) {
        str = str.trim();

        if (str.length() > 16)
            return ApplicationManager.getAppContext().getString(R.string.msgE819_1);

        return null;
    }

    public static String validateMax200(String str) {
        str = str.trim();

        if (str.length() > 200)
            return ApplicationManager.getAppContext().getString(R.string.msgE820);

        return null;
    }

    public static String validateMax25(String str) {
        // Unlike the other length checks, this one accepts null and returns "" on success.
        if (str == null) {
            return "";
        }

        if (str.trim().length() > 25)
            return ApplicationManager.getAppContext().getString(R.string.msgE821);

        return "";
    }

    public static String validateMax256(String str) {
        str = str.trim();

        if (str.length() > 256)
            return ApplicationManager.getAppContext().getString(R.string.msgE811);

        return null;
    }

    /**
     * Accepts null and returns "" on success. validatePhone relies on this.
     */
    public static String validateMax30(String str) {
        if (str == null) {
            return "";
        }

        if (str.trim().length() > 30)
            return ApplicationManager.getAppContext().getString(R.string.msgE222);

        return "";
    }

    public static String validateMax50(String str) {
        str = str.trim();

        if (str.length() > 50)
            return ApplicationManager.getAppContext().getString(R.string.msgE808);

        return null;
    }

    public static String validateMax500(String str) {
        str = str.trim();

        if (str.length() > 500)
            return ApplicationManager.getAppContext().getString(R.string.msgE822);

        return null;
    }

    public static String validateMax50Alias(String str) {
        return validateMax50(str);
    }

    /**
     * Returns a string resource id, with success_msg meaning valid. Emptiness is checked before
     * the pattern.
     */
    public static int validateWithPattern(String s, String pattern) {
        RegexMatcher matcher = new RegexMatcher(pattern);

        if (s.isEmpty()) {
            return R.string.notblank_msg;
        } else if (!matcher.matches(s)) {
            return R.string.passwordmsg2;
        } else {
            return R.string.success_msg;
        }
    }

    /**
     * s2 is checked for emptiness first, then for an exact match with s.
     */
    public static int validateEquals(String s, String s2) {
        if (s2.isEmpty()) {
            return R.string.notblank_msg;

        } else if (!s2.equals(s)) {
            return R.string.passwordmsg1;

        } else {
            return R.string.success_msg;
        }
    }

    /**
     * Succeeds when oldParam is null or empty, or equals param. Differing values give
     * passwordmsg1. A null param with a non-empty oldParam throws.
     */
    public static int validateNotEqual(String param, String oldParam) {
        if (oldParam == null || oldParam.isEmpty()) {
            return R.string.success_msg;

        } else if (!param.equals(oldParam)) {
            return R.string.passwordmsg1;

        } else {
            return R.string.success_msg;
        }
    }

    public static int validateNotEmpty(String s) {
        if (s.isEmpty()) {
            return R.string.notblank_msg;

        } else {
            return R.string.success_msg;
        }
    }

    /**
     * Blank input gives false. Only ASCII spaces inside the trimmed text count.
     */
    public static boolean hasNoSpace(String value) {
        if (StringUtils.isEmpty2(value)) {
            return false;
        }

        if (value.trim().contains(" ")) {
            return false;
        }

        return true;
    }

    // ===== Validation Helpers //バリデーションヘルパー =====

    public static String validatePhoneFormat(String phone) {
        // Only uppercase P and W are allowed as pause characters. null throws, and the result is
        // limited to 50 characters after trim.
        if (!matchesPattern(phone, "^([\\s0-9-*#,;PW+]*)$")) return ApplicationManager.getAppContext().getString(R.string.msgE225);
        return validateMax50(phone);
    }

    public static String validatePhoneRequired(String phone) {
        return StringUtils.isEmpty2(phone) ? ApplicationManager.getAppContext().getString(R.string.msgE201) : validatePhoneFormat(phone);
    }

    /**
     * Blank input is treated as valid and gives null.
     */
    public static String validatePhoneOptional(String phone) {
        return StringUtils.isEmpty2(phone) ? null : validatePhoneFormat(phone);
    }
}
