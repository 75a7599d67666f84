/*
 * Runs the version check through an UpdateService made by the default API client and passes the
 * asynchronous reply on to the caller's callback.
 */
package feature.update.remote

import app.network.api.ApiClient
import com.obdavex.feature.update.bean.AppVersionResponse

class UpdateCheckerImpl : UpdateChecker {

    override fun checkUpdate(
        version: String, apiKey: String, channel: String, isUserActive: Boolean,
        callback: (success: Boolean, msg: String?, response: AppVersionResponse?) -> Unit
    ) {
        ApiClient.createDefaultService(UpdateService::class.java)
            .checkVersion(version, apiKey, channel, if (isUserActive) 1 else 0)
            .enqueue {
                onSuccess { success, response ->
                    callback(success, response.error, response.data)
                }
                // A failed call reports false, the error's message (null when there is none) and
                // no version.
                onError {
                    callback(false, it?.message, null)
                }
            }
    }
}
