package feature.update.remote

import com.obdavex.feature.update.bean.AppVersionResponse

/**
 * Asks the server whether a version newer than the running one is out.
 */
interface UpdateChecker {
    /**
     * The callback gets whether the check succeeded, the server's message when it did not, and the
     * newer version (null when the running version is the newest).
     */
    fun checkUpdate(
        version: String, apiKey: String, channel: String, isUserActive: Boolean,
        callback: (success: Boolean, msg: String?, response: AppVersionResponse?) -> Unit
    )
}
