package app.rtc.config

import com.daltavia.core.common.bean.live.VideoRoom

/**
 * The video a member pushes in a room. [width] is the pushed width; frame rate and bitrate are
 * not given by the room, so the engine's defaults apply.
 */
class VideoConfig(val rtcServer: VideoRoom.RtcServer?) {
    var width: Int? = null

    fun dimension(): Int? = width

    fun frameRate(): Int? = null

    fun bitrate(): Int? = null
}
