package app.rtc.model

/**
 * The kinds of room, with the size of the mixed stream each pushes to the CDN.
 */
enum class LiveMode(val pushWidth: Int, val pushHeight: Int) {
    VIDEO_CALL(720, 560),
    VIDEO_LIVE(720, 768),
    AUDIO_VIDEO_ITEM(360, 408),
    AUDIO_LIVE(16, 16),
    SMALL_TEAM(16, 16),
    MASK_LIVE(16, 16)
}
