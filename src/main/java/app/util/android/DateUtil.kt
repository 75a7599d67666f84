/*
 * Formats dates and durations as strings with SimpleDateFormat, creating a new formatter on every
 * call. formatDate is the base helper: isSameDay and getTodayString build on it, and
 * millisToDateStr uses it to get the current year and day, then drops the matching parts of the
 * formatted timestamp. Failures inside the formatting methods are caught and produce an empty or
 * partial string rather than an exception.
 */
package app.util.android

import android.annotation.SuppressLint
import app.log2.Log2
import app.util.parse.isNullish
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateUtil {

    private val TAG = "p"


    /**
     * 日期格式化
     *
     * @param date    日期
     * @param pattern 日期类型
     * @return 返回日期字符串
     */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String?): String {
        // A null date, or a pattern that SimpleDateFormat rejects (a null pattern included), makes
        // this return an empty string.
        try {
            if (date != null) {
                return SimpleDateFormat(pattern).format(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取当前日期(紧凑型)
     *
     * @return String
     */
    @JvmStatic
    fun getCurrentDateCompact(): String {
        // Timestamp and Date carry the same current millis, so the result is simply today's local
        // date as yyyyMMdd.
        val currTimestamp = Timestamp(System.currentTimeMillis())
        val currDate = Date()
        currDate.time = currTimestamp.time
        return SimpleDateFormat("yyyyMMdd").format(currDate)
    }

    /**
     * 判断时间是否为今天
     */
    @JvmStatic
    fun isSameDay(date: Date?): Boolean {
        try {
            // A null date formats to an empty string, which never equals today's text, so null
            // yields false. The comparison is by local calendar day only.
            return formatDate(date, "yyyy-MM-dd") ==
                    formatDate(Date(), "yyyy-MM-dd")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Formats [millisArg] (scaled up to the length of the current millis when shorter) by [mode]:
     * 0 => year/month/day, 1 => year/month, 3 => hh:mm:ss, 4 => hh:mm, 5 => year/month/day hh:mm.
     * The year is left out in the current year, month and day for today's date.
     * [separatorType]: 1 => "-", 2 => "/", else 年/月/日.
     */
    @JvmStatic
    fun millisToDateStr(millisArg: Long, mode: Int, separatorType: Int): String {
        var millis = millisArg
        val currMillis = System.currentTimeMillis()
        Log2.d(TAG, "millisToDateStr :: currMillis = $currMillis, millis = $millis")
        // Zero means now. Otherwise a value with fewer digits than the current millis is
        // multiplied by 10 once per missing digit, so a 10-digit seconds value gains three digits
        // (times 1000). Values with as many digits or more are left alone.
        if (millis == 0L) {
            millis = currMillis
        } else {
            val length = ("" + currMillis.toString()).length - ("" + millis.toString()).length
            Log2.d(TAG, "millisToDateStr :: length = $length")
            if (length > 0) {
                for (i in 0 until length) {
                    millis *= 10
                }
            }
        }
        Log2.d(TAG, "millisToDateStr :: millis = $millis")
        // Only types 1 and 2 give a real separator; every other type leaves it empty. The empty
        // separator is what switches the branches below to the 年, 月 and 日 suffixes.
        val separator = when (separatorType) {
            0 -> {
                ""
            }
            1 -> {
                "-"
            }
            2 -> {
                "/"
            }
            else -> {
                ""
            }
        }

        var dateStr = StringBuilder()
        try {
            // The fixed pattern yields six dash-separated fields (year, month, day, hour, minute,
            // second), which the split below visits in order by index i.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
            val str = dateFormat.format(millis)

            val year = formatDate(Date(), "yyyy")
            // str starts with this yyyy-MM-dd text exactly when millis falls on today's local
            // date, and that is the test used to drop the month and day.
            val day = formatDate(Date(), "yyyy-MM-dd")

            Log2.d(TAG, "millisToDateStr :: str = $str, year = $year, day = $day")

            var i = 0
            str.split("-").forEach {
                Log2.d(TAG, "millisToDateStr :: i = $i, s = $it, dateStr = $dateStr")
                var s = it
                when (i) {
                    0 -> {
                        // The year appears only when it differs from the current year and mode is
                        // 0, 1 or 5.
                        if (year != s) {
                            if (mode == 5 || mode == 0 || mode == 1) {
                                dateStr.append(s).append(
                                    if ((separator == "")) {
                                        "年"

                                    } else {
                                        separator
                                    }
                                )
                            }
                        }
                    }

                    1 -> {
                        if (!str.startsWith(day)) {
                            if (mode == 5 || mode == 0 || mode == 1) {

                                // Leading zeros on month and day are kept only for the -
                                // separator. With a non-current year YYYY, month 03 and day 07,
                                // type 1 gives YYYY-03-07, type 2 gives YYYY/3/7 and type 0 gives
                                // YYYY年3月7日.
                                if (separator != "-") {
                                    if ((s.length == 2) && s.startsWith("0")) {
                                        s = s.substring(1)
                                    }
                                }

                                dateStr.append(s).append(
                                    if ((separator == "")) {
                                        "月"

                                    } else {
                                        separator
                                    }
                                )
                            }
                        }
                    }

                    2 -> {
                        if (!str.startsWith(day)) {
                            if (mode == 5 || mode == 0) {
                                if (separator != "-") {
                                    if ((s.length == 2) && s.startsWith("0")) {
                                        s = s.substring(1)
                                    }
                                }
                                // With a real separator nothing follows the day, so the date part
                                // ends without a trailing separator before any time.
                                dateStr.append(s).append(
                                    if ((separator == "")) {
                                        "日"

                                    } else {
                                        ""
                                    }
                                )
                            }
                        }
                    }
                    // The hour is shown for modes 3, 4 and 5 with its leading zero removed. A
                    // space goes before it only when isNullish does not accept the date text
                    // already built.
                    3 -> {
                        if (mode == 5 || mode == 3 || mode == 4) {
                            if ((s.length == 2) && s.startsWith("0")) {
                                s = s.substring(1)
                            }
                            dateStr.append(
                                if ((isNullish(
                                        dateStr.toString()
                                    ))
                                ) "" else " "
                            ).append(
                                s
                            )
                        }
                    }
                    4 -> {
                        if (mode == 5 || mode == 3 || mode == 4) {
                            if (s.length == 1) {
                                s = "0$s"
                            }
                            dateStr.append(":")
                                .append(s)
                        }

                    }
                    // Seconds are added only in mode 3, so modes 4 and 5 stop at hours and
                    // minutes.
                    5 -> {
                        if (mode == 3) {
                            if (s.length == 1) {
                                s = "0$s"
                            }
                            dateStr.append(":")
                                .append(s)

                        }

                    }
                    else -> {
                    }
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log2.d(TAG, "millisToDateStr :: dateStr = $dateStr")

        return dateStr.toString()
    }

    @JvmStatic
    fun getTodayString() = formatDate(Date(), "yyyy-MM-dd")

    fun twoDigit(int: Int): String {
        // Pads values below 10 to two digits; any value above 60 becomes 00.
        return if(int<=60) if (int < 10) "0$int" else "$int" else "00"
    }

    fun formatDuration(duration: Int) : String {
        // minute holds the seconds left after whole hours, and second is that remainder modulo 60.
        // For example, 3725 gives hour 1, minute 125 and second 5, which produces the text
        // 01:02:05.
        val hour = duration / 60 / 60
        val minute = duration - hour*60*60
        val second = minute - minute / 60 * 60

        val secondStr = if (second > 0) twoDigit(second) else "00"
        val minuteStr = if (minute > 0) twoDigit(minute / 60) else "00"
        val hourStr = if (hour > 0) twoDigit(hour) else "00"

        return "$hourStr:$minuteStr:$secondStr"
    }

}
