/*
 * Text that is null, blank, "null", "nul", "nil" or not a whole number, such as "4.2", gives
 * defaultValue.
 */
package app.util.parse

fun String?.parseLongOrDefault(defaultValue: Long = 0): Long {
    var result: Long = defaultValue
    if (this != null && !isNullish()) {
        try {
            result = this.toLongOrNull()?:defaultValue
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}
