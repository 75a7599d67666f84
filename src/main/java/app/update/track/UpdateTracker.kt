/*
 * Reports each stage of the update flow to analytics. Every method writes a verbose log line and
 * then sends one named event that carries the version and a force flag. The three events cover the
 * dialog being shown, the button pressed, and how the download and install ended. Callers decide
 * what force means; the presenter passes status != 0.
 */
package app.update.track

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import feature.update.UpdateLog
import app.update.model.UpdateAction
import app.update.model.UpdateScene

object UpdateTracker {
    private val TAG = UpdateTracker::class.java.simpleName

    @JvmStatic
    fun trackUpdateExpose(scene: UpdateScene, version: String?, force: Boolean) {
        UpdateLog.logger.verbose(TAG, "trackUpdateExpose :: scene = $scene, version = $version, force = $force")
        Analytics.sensorsService.track(
            TrackEvent("android_update_expose")
                .put("android_update_prop_scene", scene.scene)
                .put("android_update_prop_version", version)
                .put("android_update_prop_force", force)
        )
    }

    @JvmStatic
    fun trackUpdateAction(action: UpdateAction, version: String?, force: Boolean) {
        UpdateLog.logger.verbose(TAG, "trackUpdateAction :: action = $action, version = $version, force = $force")
        Analytics.sensorsService.track(
            TrackEvent("android_update_action", false)
                .put("android_update_action_name", action.action)
                .put("android_update_prop_version", version)
                .put("android_update_prop_force", force)
        )
    }

    fun trackUpdateInstall(error: String?, path: String?, duration: Int, version: String?, force: Boolean) {
        UpdateLog.logger.verbose(
            TAG,
            "trackUpdateInstall :: error = $error, path = $path, duration = $duration, version = $version, force = $force"
        )
        Analytics.sensorsService.track(
            TrackEvent("android_update_install")
                .put("android_update_install_error", if (error.isNullOrBlank()) "unknown" else error)
                .put("android_update_install_down_path", if (path.isNullOrBlank()) "unknown" else path)
                .put("android_update_install_down_duration", duration)
                .put("android_update_prop_version", if (version.isNullOrBlank()) "unknown" else version)
                .put("android_update_prop_force", force)
        )
    }

}
