/*
 * Turns a millisecond timestamp string into a chat label: HH:mm for today, 昨天 for yesterday, M月d日
 * for another day this year and yyyy/M/d for other years. formatTime tries the four formatters in
 * that order and returns the first non-empty result; each formatter returns "" when its case does
 * not apply or the string is not a number.
 */
package app.msg.data

import app.util.android.DateUtil
import app.util.parse.isNullish
import java.util.Calendar
import java.util.Date

object ChatTimeFormatter {
    /**
     * 按时间远近格式化：今天 HH:mm、昨天、今年 M月d日、往年 yyyy/M/d
     */
    fun formatTime(timestamp: String?): String {
        // A timestamp of "0" counts as absent and yields "" instead of a label for the epoch.
        if (timestamp.isNullish() || timestamp == "0") {
            return ""
        }
        var ret = formatClock(timestamp)
        if (!ret.isNullish()) {
            return ret
        }
        // Checked before the year tests, so a timestamp from the day before today reads 昨天 even
        // when that day falls in the previous year.
        ret = formatYesterday(timestamp)
        if (!ret.isNullish()) {
            return ret
        }
        ret = formatMonthDay(timestamp)
        if (!ret.isNullish()) {
            return ret
        }
        ret = ChatTimeFormatter.formatFullDate(timestamp)
        if (!ret.isNullish()) {
            return ret
        }
        return ret
    }


    /**
     * Compares only the four-digit year text of the timestamp with the current year and returns ""
     * for this year, leaving that case to formatMonthDay, so between the two both cases are
     * covered.
     */
    fun formatFullDate(timestamp: String?): String {
        try {
            timestamp?.toLongOrNull()?.let {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                val requestYear = Date(it)
                if(DateUtil.formatDate(requestYear, "yyyy") != currentYear) {
                    //返回年月日
                    return DateUtil.formatDate(requestYear, "yyyy/M/d")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 今年内："M月d日"格式，如：7月3日、11月6日
     */
    fun formatMonthDay(timestamp: String?): String {
        try {
            timestamp?.toLongOrNull()?.let {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                val requestYear = Date(it)
                if(DateUtil.formatDate(requestYear, "yyyy") == currentYear) {
                    //返回月日
                    return DateUtil.formatDate(requestYear, "M月d日")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 今天："HH:mm"格式，如：12:05、10:16
     */
    fun formatClock(timestamp: String?): String {
        try {
            timestamp?.toLongOrNull()?.let {
                val requestDate = Date(it)
                //处理时间戳为 今天 的情况
                if (DateUtil.isSameDay(requestDate)) {
                    return DateUtil.formatDate(requestDate, "HH:mm")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 昨天：返回"昨天"
     */
    fun formatYesterday(timestamp: String?): String {
        try {
            timestamp?.toLongOrNull()?.let {
                //处理时间戳为 昨天>>>返回昨天 的情况
                //获取昨天的时间
                val calendar = Calendar.getInstance()
                // 减去一天 获取 昨天
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val requestDate = Date(it)
                if (DateUtil.formatDate(requestDate, "yyyy-MM-dd") == DateUtil.formatDate(calendar.time, "yyyy-MM-dd")) {
                    return "昨天"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

}
