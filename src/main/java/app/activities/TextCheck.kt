/*
 * Null-safe String checks that return false for null instead of throwing.
 */
package app.activities

fun String?.isDigits(): Boolean {
    return this?.matches("\\d+".toRegex()) ?: false
}

fun String?.isNotBlank(): Boolean {
    return if (this == null) false
    else !isBlank()
}
