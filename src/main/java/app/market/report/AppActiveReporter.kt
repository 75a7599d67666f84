/*
 * Sends the app activation report to the repository, gated by two persistent flags, and forwards
 * every response, successful or not, to MarketActiveReporter with the request id, scene, device id
 * and error message. A successful report sets the upload flag, so later calls only log a verbose
 * line. A failure leaves the flag unset, so the next call sends the request again.
 */
package app.market.report

import app.analytics.Analytics
import app.core2.CoreManager
import market.active.report.ActiveReporter as ActiveRepository
import market.active.upload.ActiveScene
import market.active.upload.MarketActiveReporter
import app.log2.Logger
import storage.kv.KvStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppActiveReporter(
    private val repo: ActiveRepository,
    private val logger: Logger
) : ActiveReporter {
    private val tag: String = AppActiveReporter::class.java.simpleName
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun report(scene: ActiveScene) {
        // If is_active_reported is set, it is mirrored into the upload flag, so either flag being
        // true skips the request.
        val isReported = KvStore.getPersistentStore().getBoolean("is_active_reported", false)
        if (isReported) {
            KvStore.getPersistentStore().putBoolean("action_active_upload_imei", true)
        }

        val hasUploadedKey = KvStore.getPersistentStore().getBoolean("action_active_upload_imei", false)
        if (!hasUploadedKey && !isReported) {
            val channel = CoreManager.config.channel
            val appName = CoreManager.config.appName
            val distinctId = Analytics.sensorsService.getDistinctId()

            logger.info(tag, "reportAppActive :: scene = ${scene.value}, channel = $channel, appName = $appName, distinctId = $distinctId")
            repo.reportActive(
                channel,
                appName,
                distinctId
            ) { success, data, errorMessage, requestId, params ->
                if (success) {
                    logger.info(tag, "reportAppActive :: report success, isWx = ${data?.show_wechat_login}")
                    // show_wechat_login equal to 1 records the WeChat-login flag; a null body or
                    // any other value leaves that flag as it was.
                    if ((data?.show_wechat_login ?: 0) == 1) {
                        KvStore.getPersistentStore().putBoolean("action_market_is_wx", true)
                    }
                    KvStore.getPersistentStore().putBoolean("action_active_upload_imei", true)
                }
                
                // device_id falls back to an empty string when the request parameters lack it.
                val deviceId = params.first["device_id"] ?: ""
                MarketActiveReporter.report(
                    requestId, 
                    scene, 
                    deviceId, 
                    params.second, 
                    error = errorMessage
                )
            }
        } else {
            logger.verbose(tag, "reportAppActive :: already reported")
        }
    }
}
