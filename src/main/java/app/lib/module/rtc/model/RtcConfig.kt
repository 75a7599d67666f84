package app.lib.module.rtc.model

/**
 * Settings of the RTC layer. [openLbhq] names the CDN path of the three-seat room's stream:
 * "lbhq" for the high-quality path, "cdn" for the plain one.
 */
object RtcConfig {

    @Volatile
    var pushPath: String = "cdn"

    fun openLbhq(): String = pushPath
}
