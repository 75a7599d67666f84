/*
 * String helpers for pulling an integer out of mixed text and for shortening text with a trailing
 * "..".
 */
package app.permission.helper

import android.text.TextUtils

object TextUtil {

    @JvmStatic
    fun parseDigitsToInt(str: String?, totalParse: Boolean = true): Int? {
        if (TextUtils.isEmpty(str)) {
            return null
        }

        val builder = StringBuilder()
        for (index in str!!.indices) {
            val c = str[index]
            // With totalParse true, "12a3" gives 123. With false, scanning stops at the first
            // other character, so "12a3" gives 12 and "a1" yields null.
            if ((c in '0'..'9') || c == '-') {
                builder.append(c)
                continue
            } else if (!totalParse) {
                break
            }
        }

        val value = builder.toString()
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            return value.toInt()
        } catch (e: java.lang.NumberFormatException) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun truncateWithEllipsis(text: String?, maxLength: Int): String? {
        if (text.isNullOrEmpty()) return null

        if (maxLength <= 0) return ""

        if (text.length <= maxLength) {
            return text
        }

        // The result is maxLength characters plus "..", so "abcdef" with 3 becomes "abc..".
        return text.substring(0, maxLength) + ".."
    }
}
