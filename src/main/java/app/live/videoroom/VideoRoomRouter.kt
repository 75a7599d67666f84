/*
 * Route handler that starts the flow service for a video room and returns null.
 */
package app.live.videoroom

import app.router.route.Route2
import com.obdavex.live.api.ui.livebackup.LiveFlowService
import com.daltavia.core.common.bean.live.VideoRoom
import live.common.util.LiveAppUtils
import live.config.LiveConfig

object VideoRoomRouter {
    private const val TAG = "a"

    fun startVideoRoom(route: Route2): Any? {
        // Null when the parameter is missing or not a VideoRoom.
        val video = route.getParameter("videoroom") as? VideoRoom
        val triple = LiveAppUtils.getRoomExtInfo()
        LiveConfig.logger.info(TAG, "start :: ")
        // If getRoomExtInfo returns null, all four extra values are passed as null.
        LiveFlowService.startFlowService(
            video,
            triple?.second,
            triple?.first,
            triple?.third,
            triple?.fourth
        )
        return null
    }
}
