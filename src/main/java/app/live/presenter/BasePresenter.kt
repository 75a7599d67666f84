/*
 * Base class that keeps the view, manager and member for a live-room presenter, and reads the room
 * once when it is built.
 */
package app.live.presenter

import android.text.TextUtils
import app.live.view.LiveRoomView
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member

open class BasePresenter(
        var view: LiveRoomView?,
        val presenter: LiveManager?,
        val member: Member?) {

    val room: VideoRoom? = presenter?.getVideoRoom()

    /**
     * True only when the room's member id is non-empty and equals this member's id, so two null
     * ids give false.
     */
    fun isMemberInRoom(): Boolean =
            (!TextUtils.isEmpty(room?.member?.id)
                    && room?.member?.id == member?.id)
}
