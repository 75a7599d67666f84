/*
 * Holds the current VideoRoom for one LiveManager and merges later replies into it.
 * updateVideoRoom refuses a room whose room_id differs from the held one. refreshVideoRoom then
 * replaces the held room and first copies over RTC server data that the new room lacks.
 */
package app.live.presenter

import android.text.TextUtils
import live.config.LiveConfig
import com.daltavia.core.common.bean.live.VideoRoom

/**
 * 直播间数据
 */
class VideoRoomHolder {

    private val tag: String = VideoRoomHolder::class.java.simpleName

    private var room: VideoRoom? = null

    fun getVideoRoom(): VideoRoom? = room

    fun onAudioChanged(on: Boolean) {
    }

    fun onVideoChanged(on: Boolean) {
    }

    fun updateVideoRoom(room: VideoRoom?) {
        // The check passes a first room, a null on either side, or a room with the same id; a null
        // room then falls through to refreshVideoRoom, which ignores it.
        if (this.room != null && room != null) {
            if (this.room!!.room_id != room.room_id) {
                LiveConfig.logger.info(tag, "setVideoRoomWithSame ----------------------- return")
                return
            }
        }
        refreshVideoRoom(room)
    }

    fun refreshVideoRoom(room: VideoRoom?) {
        if (room == null) {
            return
        }
        LiveConfig.logger.info(tag, "refreshVideoRoom-----------before=$room")
        val fromRoom = this.room
        if (fromRoom != null) {
            // A held room with a null room_id accepts any new room. Different non-null ids return
            // without any change.
            if (fromRoom.room_id == null || fromRoom.room_id == room.room_id) {
                if (room.rtc_server == null) {
                    if (fromRoom.rtc_server != null) {
                        // For example, a held room "a" with an rtc_server and a new room "a"
                        // without one: the new room takes the old rtc_server object.
                        room.rtc_server = fromRoom.rtc_server
                    }
                }
                // The token is copied only if the new room has an rtc_server of its own.
                if (TextUtils.isEmpty(room.rtc_server?.access_token)) {
                    if (!TextUtils.isEmpty(fromRoom.rtc_server?.access_token)) {
                        room.rtc_server?.access_token = fromRoom.rtc_server?.access_token
                    }
                }
            } else return
        }
        this.room = room
        LiveConfig.logger.info(tag, "refreshVideoRoom ----------- after = ${this.room}")
    }
}
