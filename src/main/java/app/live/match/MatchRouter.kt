/*
 * Route handlers for matching, each taking a Route2 and returning null at once while the real work
 * happens in callbacks or events. requestMatch asks for microphone and camera permission and then
 * opens the match page, directly if the service already runs, otherwise after a live request.
 * pauseMatch and stopMatch only broadcast state events to whatever listens, and startMatchService
 * starts the service with the application context.
 */
package app.live.match

import android.content.Intent
import app.core.common.utils.AppContext
import app.common.event.EventBusUtils
import app.live.repository.LiveRepository
import app.permission.helper.PermissionHelper
import app.router.Router
import app.router.route.Route2
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.obdavex.live.api.ui.match.MatchLiveService
import live.common.util.LiveAppUtils
import live.config.LiveConfig
import permission.module.CameraMatchPermission
import permission.module.RecordAudioPermission

object MatchRouter {
    private val TAG = "f"
    /**
     * 请求连麦
     * @param route
     */
    fun requestMatch(route: Route2): Any? {
        // On denial nothing happens and the caller is not told.
        PermissionHelper.requestModulePermissions(
            LiveAppUtils.getActivity(),
            arrayOf(RecordAudioPermission.VoiceChat, CameraMatchPermission.VideoMatch)
        ) { granted, _ ->
            if (granted) {
                // Captured after the grant and passed as a string to both the live request and the
                // page.
                val startTime = System.currentTimeMillis()
                if (MatchLiveService.isRunning) {
                    // When the service is already running, the page opens with is_long_internal
                    // true and no comefrom parameter.
                    Router.navigateWithParams(
                        "/live/match",
                        "start_time" to startTime.toString(),
                        "is_long_internal" to true
                    )
                } else {
                    // Used only if the parameter is an Int; if it is missing or of any other type,
                    // the value falls back to 2.
                    val comefrom =  route.getParameter("comefrom") as? Int ?: 2
                    // A failed request opens no page; on success a null bean or a false
                    // match_success gives is_long_internal false.
                    LiveRepository.reqLive(startTime.toString(), 1, 0, comefrom, null) { isSuccess, bean ->
                        if (isSuccess) {
                            val successMatch = bean?.match_success == true
                            Router.navigateWithParams(
                                "/live/match",
                                "start_time" to startTime.toString(),
                                "is_long_internal" to successMatch,
                                "comefrom" to comefrom
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    fun pauseMatch(route: Route2): Any? {
        LiveConfig.logger.info(TAG, "pause:: ")
        EventBusUtils.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_PAUSE))
        return null
    }

    fun stopMatch(route: Route2): Any? {
        LiveConfig.logger.info(TAG, "stop:: ")
        EventBusUtils.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_STOP))
        return null
    }

    fun startMatchService(route: Route2): Any? {
        LiveConfig.logger.info(TAG, "start:: ")
        // The service is started with the application context and null is returned without
        // waiting.
        val intent = Intent(AppContext.getContext(), MatchLiveService::class.java)
        AppContext.getContext().startService(intent)
        return null
    }
}
