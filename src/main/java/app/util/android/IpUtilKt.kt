package app.util.android

fun intToIp(value: Int): String{
    // Lowest byte first: 0x0100A8C0 becomes 192.168.0.1.
    return "${value and 0xff}.${value.shr(8) and 0xff}.${value.shr(16) and 0xff}.${value.shr(24) and 0xff}"
}

fun String?.isIpAddress(): Boolean {
    if (this == null || this.isBlank()){
        return false
    }
    return Regex("\\d+\\.\\d+\\.\\d+\\.\\d+").matches(this)
}
