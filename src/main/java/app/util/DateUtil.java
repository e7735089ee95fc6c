/*
 * Compares and formats timestamps and parses date text with SimpleDateFormat, building a new
 * formatter on each call. Most methods use the default locale and time zone; formatDateJapan uses
 * the Japanese locale. isBeforeDay reuses formatDateWithPattern to strip the time of day before it
 * compares.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Compares year and day-of-year with the current time in the default time zone, so 00:01 and
     * 23:59 on today's date both count as the same day.
     */
    public static boolean isSameDay(long dateTimeMs) {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(dateTimeMs);

        return now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Both times are formatted to yyyy-MM-dd and parsed back, which drops the time of day. The
     * result is true only when the first date is strictly earlier, so two times on the same day
     * give false.
     */
    public static boolean isBeforeDay(long dateTime1Ms, long dateTime2Ms) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar before = Calendar.getInstance();
            Calendar after = Calendar.getInstance();
            before.setTime(sdf.parse(formatDateWithPattern(dateTime1Ms, "yyyy-MM-dd")));
            after.setTime(sdf.parse(formatDateWithPattern(dateTime2Ms, "yyyy-MM-dd")));
            return before.before(after);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String formatDateJapan(long dateTime, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.JAPAN);
        Date date = new Date(dateTime);
        return sdf.format(date);
    }

    /**
     * Splits the seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5. The hour and
     * minute parts appear only when above zero, while the seconds part always appears, so 60 gives
     * 1 minute followed by 0 seconds. The labels come from string resources through the
     * application context.
     */
    public static String formatDuration(int second) {
        Context context = ApplicationManager.getAppContext();

        int s = second % 60;

        int m = (second / 60) % 60;

        int h = second / 60 / 60;


        StringBuilder result = new StringBuilder();

        if (h > 0) {
            result.append(h).append(context.getString(R.string.vc_hour));
        }

        if (m > 0) {
            result.append(m).append(context.getString(R.string.vc_minute));
        }

        result.append(s).append(context.getString(R.string.vc_second));

        return result.toString();
    }

    public static String formatDateTime(long dateTime) {
        return formatDateWithPattern(dateTime, "yyyy/MM/dd HH:mm:ss");
    }

    public static String formatDateWithPattern(long dateTime, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date(dateTime);
        return sdf.format(date);
    }

    /**
     * The input is in seconds and is multiplied by 1000 for Date; zero or negative values give an
     * empty string.
     */
    public static String formatUnixDate(long unixTime) {
        if (unixTime <= 0) {
            return "";
        } else {
            Date date = new Date(unixTime * 1000);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            return dateFormat.format(date);
        }
    }

    /**
     * Returns null for empty text or an empty format, and also when parsing fails. parse reads
     * from the start of the text, so characters left after a match are ignored.
     */
    public static Date parseDate(String dateText, String dateFormat, Locale locale) {
        if (TextUtils.isEmpty(dateText) || TextUtils.isEmpty(dateFormat)) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, locale);

        try {
            return sdf.parse(dateText);
        } catch (ParseException e) {
            return null;
        }
    }
}
