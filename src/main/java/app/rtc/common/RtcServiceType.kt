package app.rtc.common

/**
 * The RTC engines a room can name: [value] is the room's `rtc_server.which`.
 */
enum class RtcServiceType(val value: String) {
    AGORA("1"),
    ZEGO("2")
}
