/*
 * Pads a value's text with trailing spaces to minLength, treating null as empty.
 */
package app.utils

object StringUtils {
    fun padEnd(
        value: Any?,
        minLength: Int
    ): String {
        return if (minLength > 0) {
            String.format("%-" + minLength + "s", value?.toString() ?: "")
        } else {
            value?.toString() ?: ""
        }
    }
}
