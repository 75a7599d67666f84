package app.util.parse

fun String.commonChars(): String {
    // Keeps printable ASCII only, space through tilde; everything else is dropped.
    return filter { it in '\u0020'..'\u007E' }
}

fun String?.isNullish():Boolean{
    return "null" == this || "nul" == this || "nil" == this || this.isNullOrBlank()
}

fun String?.equalsNonNull(oth:String?):Boolean{
    return this != null && oth != null && this == oth
}

/**
 * Printable ASCII only, as in commonChars; a null value gives "".
 */
fun filterPrintableAscii(value: String?): String = value?.commonChars() ?: ""

@JvmName("filterPrintableAsciiOf")
fun String.filterPrintableAscii(): String = commonChars()

/**
 * isNullish for callers that pass the value as an argument.
 */
@JvmName("isNullishValue")
fun isNullish(value: String?): Boolean = value.isNullish()
