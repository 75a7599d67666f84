package feature.update.route

import app.router.route.Route2
import app.update.model.UpdateScene
import common.ui.DialogHelper
import feature.update.AppUpdateManager

/**
 * Runs the update check that a route asks for: its "scene" parameter (auto or manual, manual when
 * absent) picks the scene, and a manual check counts as the user's own.
 */
class SceneRouteHandler {

    fun handleRoute(route: Route2) {
        val scene = UpdateScene.parse(route.getString("scene"))
        AppUpdateManager.checkUpdate(DialogHelper.getContext(), scene, scene == UpdateScene.MANUAL)
    }

    companion object {
        val instance = SceneRouteHandler()
    }
}
