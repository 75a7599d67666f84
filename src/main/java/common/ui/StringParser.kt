/*
 * Parses optional strings to Int, giving the default (0 for parseInt) for nullish, non-numeric or
 * out-of-range input.
 */
package common.ui

import app.util.parse.isNullish

object StringParser {

    fun parseInt(num: String?): Int {
        return parseIntOrDefault(num, 0)
    }

    fun parseIntOrDefault(num: String?, def: Int): Int {
        if (!isNullish(num)) {
            try {
                return num?.toIntOrNull() ?: def
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return def
    }
}
