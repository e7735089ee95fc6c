package app.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;
import com.ibm.icu.text.Transliterator;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 文字列ユーティリティ。
 */
public class StringUtils {
    // =============================================================================
    // Validation helpers // バリデーション関連のユーティリティ
    // =============================================================================

    public static boolean isDialable(String number) {
        if (number == null) return false;
        // The whole string must be digits or * # , ; + -. Spaces fail, and so does "", because one
        // character is required.
        return Pattern.compile("([0-9]|[*#,;+\\-])+").matcher(number).matches();
    }

    public static int safeLength(String str) {
        return (str == null) ? 0 : str.length();
    }

    // =============================================================================
    // Basic String Manipulation // 基本的な文字列操作
    // =============================================================================

    public static String stripPhoneSymbols(String number) {
        // null throws NullPointerException.
        return number.replace("+", "").replace("-", "").replace(" ", "");
    }

    public static String nullToEmpty(String string) {
        return (string == null) ? "" : string;
    }

    /** Returns the string itself or the second argument if the string is empty. */
    public static String defaultIfEmpty(String string, String defaultString) {
        return isEmpty2(string) ? defaultString : string;
    }

    public static String normalizePlus(String original) {
        if (TextUtils.isEmpty(original)){
            return "";
        }
        // The plus is kept only at index 0. "+81-3" gives "+813", but " +81" gives "81".
        int index = original.indexOf("+");
        boolean containPlus = index == 0;
        original = original.replace("+","").replace("-","");
        return containPlus ? "+" + original : original;
    }

    // =============================================================================
    // Whitespace and Newline Handling // 空白や改行の処理
    // =============================================================================

    public static String trimNewlines(String text) {
        // Only '\n' is trimmed, not '\r'. The same instance is returned when nothing changes.
        int start = 0;
        int end = text.length();

        while (start < end && text.charAt(start) == '\n') {
            start++;
        }
        while (start < end && text.charAt(end - 1) == '\n') {
            end--;
        }

        return (start > 0 || end < text.length()) ? text.substring(start, end) : text;
    }

    /**
     * 文字列の先頭と末尾から改行・半角スペース・全角スペースを取り除きます。
     */
    public static String trimAllWhitespace(String text) {
        if (text == null || text.isEmpty()) return "";

        int size = text.length();
        char first = text.charAt(0);
        char last =  text.charAt(size-1);

        if (first == '\n' || first == ' ' || first == '\u3000'
                || last == '\n' || last == ' ' || last == '\u3000'
                ) {
            String trimmed = trimSpaces(text);
            trimmed = trimNewlines(trimmed);
            // Recurses because spaces and newlines can alternate. " \n x \n " gives "\n x \n",
            // then " x ", then "x". Tabs are never trimmed.
            trimmed =  trimAllWhitespace(trimmed);
            return trimmed;
        }
        return text;
    }

    public static String trimSpaces(String text) {
        int start = 0;
        int end = text.length();

        while (start < end && (text.charAt(start) == ' '|| (text.charAt(start) == '　'))) {
            start++;
        }
        while (start < end && (text.charAt(end - 1) == ' ' || (text.charAt(end - 1)) == '　')) {
            end--;
        }

        return (start > 0 || end < text.length()) ? text.substring(start, end) : text;
    }

    // =============================================================================
    // Case Conversion // 大文字小文字の変換
    // =============================================================================

    public static String capitalize(String str) {
        // "" throws ArrayIndexOutOfBoundsException and null throws NullPointerException.
        char[] arr = str.toCharArray();
        arr[0] = Character.toUpperCase(arr[0]);
        return new String(arr);
    }

    // =============================================================================
    // String Formatting // 文字列のフォーマット
    // =============================================================================

    public static String formatFileSize(long size) {

        // Uses binary steps of 1024. 1536 gives "1.5 KB" and 2048 gives "2 KB". Sizes below 1024,
        // including negative ones, use the localized byte label.
        if (size < 1024L) {
            Resources rs = ApplicationManager.getAppContext().getResources();
            return size + " " + rs.getString(R.string.byte_s);

        } else if (size < 1024L * 1024) {
            return formatDecimal(size / 1024.0) + " KB";

        } else if (size < 1024L * 1024 * 1024) {
            return formatDecimal(size / (1024.0 * 1024)) + " MB";

        } else if (size < 1024L * 1024 * 1024 * 1024) {
            return formatDecimal(size / (1024.0 * 1024 * 1024)) + " GB";

        } else if ((1024L * 1024 * 1024 * 1024) <= size) {
            return formatDecimal(size / (1024.0 * 1024 * 1024 * 1024)) + " TB";
        }

        return String.valueOf(size);
    }

    public static boolean isUnknown(String str) {
        // null throws NullPointerException.
        return str.toUpperCase().equals("UNKNOWN");
    }

    public static String wrapJson(String data) {
        // data is inserted as-is and must already be JSON text. "[1,2]" gives {"data":[1,2]}.
        String result = "{" +
                "\"data\":" + data +
                "}";

        return result;
    }

    // =============================================================================
    // Character Encoding // 文字エンコード関連
    // =============================================================================

    /**
     * 全角文字を半角文字に変換。
     */
    public static String toHalfWidth(String str) {
        Transliterator converter = Transliterator.getInstance("Fullwidth-Halfwidth");
        return converter.transliterate(str);
    }

    public static String normalizeJapanesePhone(String number) {
        if (isEmpty2(number)) {
            return number;
        }
        // A bare "81" is converted only when the number has at least 10 characters: "819012345678"
        // gives "09012345678". "+81" is checked before the generic "+".
        if (number.startsWith("81") && number.length() >= 10) {
            number = "0" + number.substring(2);
        } else if (number.startsWith("+81")) {
            number = "0" + number.substring(3);
        } else if (number.startsWith("+")) {
            number = number.substring(1);
        }

        return number;
    }

    public static String normalizeToHalfWidth(String str) {
        String temp = str;
        // \p{Z} removes every Unicode separator, including inner spaces, before width conversion.
        temp = temp.replaceAll("\\p{Z}", "");
        return toHalfWidth(temp);
    }

    public static String randomDigits(int length) {
        if (length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(length);
        Random r = new Random();
        for (int i = 0; i < length; i++) {
            sb.append(r.nextInt(10)); // 0〜9
        }
        return sb.toString();
    }

    public static boolean isBlankIgnoringIdeographic(String str) {
        if (isEmpty2(str)) {
            return true;
        }

        String value = str.replaceAll("　", "");    // 全角スペース

        return isEmpty2(value);
    }

    public static String urlDecode(String url) {
        if (isEmpty2(url)) {
            return url;
        }
        // On a caught exception the input is returned unchanged. Malformed escapes such as "%zz"
        // throw IllegalArgumentException, which propagates.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String substringBeforeSlash(String str) {
        if (str == null) return null;

        int index = str.indexOf("/");

        return (index == -1) ? str : str.substring(0, index);
    }

    public static String urlEncode(String url) {
        // null reaches URLEncoder, the NullPointerException is caught, and null is returned. Blank
        // input is returned unencoded, so "  " stays "  ".
        try {
            String encodeURL = URLEncoder.encode(url, "UTF-8");
            if (!isEmpty2(url)) {
                url = encodeURL;
            }
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static boolean equalsText(String str1, String str2) {
        return TextUtils.equals(str1, str2);
    }

    public static boolean equalsIgnoreCaseNullSafe(String str1, String str2) {
        // both are null as well return TRUE
        if (str1 == null && str2 == null) {
            return true;
        }

        // str2 is null while str1 is not
        if (str1 != null && str2 == null) {
            return false;
        }

        // handle the NULL case for the str1...
        if (str1 == null) {
            return false;
        }

        // equality case without case
        return (str1.equalsIgnoreCase(str2));
    }

    /**
     * null and space-only strings count as equal. Non-blank values are compared exactly, so "a"
     * and "a " differ.
     */
    public static boolean equalsNullSafe(String value1, String value2) {
        // both blank: true; otherwise the first must not be blank and equal the second
        return isEmpty2(value1) && isEmpty2(value2) || !isEmpty2(value1) && value1.equals(value2);
    }

    public static String cleanPhoneNumber(String number) {
        if(number == null){
            return null;
        }
        boolean hasPlus = number.startsWith("+");   // '+' の有無を記録
        // Spaces are kept. "+1 (555)-0100" gives "+1 5550100".
        String temp = number.replaceAll("[+()\\-]", "");  // '+', '(', ')', '-' を削除
        temp = hasPlus ? "+" + temp : temp;       // '+' を戻す
        return temp;
    }

    public static String formatDecimal(double value) {

        // Rounds the exact binary value of the double HALF_UP to 2 places. 1.256 gives "1.26" and
        // 2.0 gives "2".
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        String strVal = String.valueOf(bigDecimal.doubleValue());
        // Drop the fraction when it is zero
        String[] valArr = strVal.split("\\.");
        // Callers must pass values below 1e7. From 1e7 on, Double.toString uses exponent form, and
        // parsing the fraction then throws NumberFormatException.
        int scaleNum = Integer.parseInt(valArr[1]);
        if (scaleNum == 0) {
            strVal = valArr[0];
        }

        return strVal;
    }

    public static String normalizePhoneNumber(String number) {
        if (isEmpty2(number)) {
            return "";
        }
        // Trims first, so a leading plus after spaces is kept: " +81 3" gives "+813".
        number = number.trim();
        boolean startsWithPlus = number.startsWith("+");
        if (startsWithPlus) {
            number = "+" + stripPhoneSymbols(number);
        } else {
            number = stripPhoneSymbols(number);
        }
        return number;
    }

    // Method to generate contact key
    public static String buildContactKey(long accountId, long contactId) {
        return "dalmenex" + "_" + accountId + "_" + contactId;
    }

    // Method to generate suffix pattern
    public static String buildSuffixPattern(long accountId) {
        // Returns SQL LIKE patterns (read with ESCAPE '\', so "_" stands for itself). Their layout must stay in step with buildContactKey.
        return "%\\_" + accountId;
    }

    // Method to generate prefix pattern
    public static String buildPrefixPattern(long accountId) {
        return "dalmenex" + "\\_" + accountId + "\\_%";
    }

    // Method to generate contact table name
    public static String getContactTableName() {
        return "Dalmenex" + "_" + "Contact";
    }

    public static boolean isEmpty2(String value) {
        return (value == null || trimSpaces(value).isEmpty());
    }

    public static boolean isBlankOrNull(String value) {
        return value == null || value.trim().isEmpty() || value.trim().equals("null");
    }

    public static boolean notEmpty(String value) {
        return !isEmpty2(value);
    }

    public static boolean notBlankOrNull(String value) {
        return !isBlankOrNull(value);
    }

    public static boolean isDigits(String str) {
        if (str == null) {
            return false;
        }

        // ASCII 0 to 9 only. "" is false.
        return Pattern.compile("([0-9])+").matcher(str).matches();
    }
}
