/*
 * Tracks named scenes as on/off flags in one shared in-memory map and logs each change; a scene is
 * active only when stored as true.
 */
package common.ui

import app.core.common.LoggerProvider

object SceneManager {
    private const val TAG = "SceneManager"
    val sceneStatus = hashMapOf<String, Boolean>()

    fun setSceneStatus(scene: String, status: Boolean) {
        sceneStatus[scene] = status
        LoggerProvider.getLogger().i(TAG,"change :: scene:$scene,status:$status")
    }

    fun getSceneStatus(scene: String): Boolean {
        return sceneStatus[scene] == true
    }

    /**
     * Checks every given scene without stopping early; any active one gives true, and no arguments
     * gives false.
     */
    fun inScenes(vararg scene: String): Boolean {
        var result = false

        scene.forEach {
            if (getSceneStatus(it)) {
                result = true
            }
        }
        LoggerProvider.getLogger().i(TAG,"inScenes :: $scene, return result:$result")
        return result
    }

    /**
     * After removal the scene reads as inactive, the same as when set to false.
     */
    fun removeScene(scene: String) {
        sceneStatus.remove(scene)
        LoggerProvider.getLogger().i(TAG,"remove :: $scene")
    }
}
