package app.lib.module.rtc.model

/**
 * The room layouts a no-name-auth watermark is drawn for.
 */
enum class VideoMode {
    MODE_CALL,
    MODE_3_ROOM,
    MODE_7_ROOM
}
