/*
 * Null or non-integer text, such as "12a", gives defaultValue.
 */
package app.util.android

fun String?.parseIntOrDefault(defaultValue: Int = 0): Int {
    return this?.toIntOrNull() ?: defaultValue
}
