/*
 * Formats and parses dates with a new SimpleDateFormat on every call, and splits a duration in
 * seconds into an HH:mm string. Bad patterns or bad input are printed and mapped to "" or null
 * rather than thrown.
 */
package app.permission.helper;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    static {
        new SimpleDateFormat("HH:mm");
    }

    public static String formatDate(Date date, String format) {
        try {
            return date != null ? new SimpleDateFormat(format).format(date) : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Pads to two digits: 5 gives "05", 42 gives "42", and anything above 60 gives "00".
     */
    public static String twoDigits(int n) {
        return n <= 60 ? (n < 10 ? "0" + n : n + "") : "00";
    }

    /**
     * 时间显示
     */
    public static String formatDuration(int duration) {
        // Example: 3725 gives hour 1 and minute (3725 - 3600) / 60 = 2, so "01:02"; leftover
        // seconds are dropped.
        int hour = duration / 60 / 60;
        int minute = (duration - hour * 60 * 60) / 60;
        String minStr = "00";
        if (minute > 0) {
            minStr = twoDigits(minute);
        }
        String hourStr = "00";
        if (hour > 0) {
            hourStr = twoDigits(hour);
        }
        return hourStr + ":" + minStr ;
    }

    /**
     * Null, empty or unparseable input yields null.
     */
    public static Date parseDate(String dateStr, String format) {
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                return new SimpleDateFormat(format).parse(dateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String today() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }
}
