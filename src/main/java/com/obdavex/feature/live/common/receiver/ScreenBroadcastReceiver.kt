/*
 * Records screen-off and close-system-dialogs broadcasts so other code can ask whether the app has
 * gone to the background. The companion object owns one shared receiver instance, registers and
 * unregisters it, and keeps the last handled status in currentStatus. When either of those two
 * actions arrives, onReceive stores its status and posts a DesktopEvent on the event bus.
 * isInBackground then reads that stored status.
 */
package com.obdavex.feature.live.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.event.EventBusUtils
import com.obdavex.feature.live.common.data.event.DesktopEvent
import live.common.state.LiveCommonState

/** 定义一个广播接收者来检测手机home键 **/
class ScreenBroadcastReceiver : BroadcastReceiver() {
    fun postDesktopEvent(context: Context) {
        LiveCommonState.logger.debug(
            TAG,
            "handleBgVideo::post Event::RECEIVER_SCREEN_DESKTOP"
        )
        EventBusUtils.post(
            DesktopEvent(false)
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        LiveCommonState.logger.info(
            TAG,
            "onReceive :: action = " + intent.action + "  string   " + intent.extras?.toString()
        )
        LiveCommonState.logger.info(TAG, "onReceive :: packageName = " + context.packageName + " topActivity = ")
        // ACTION_SCREEN_ON and ACTION_USER_PRESENT are registered too but match no branch, so this
        // receiver never sets the status back to STATUS_DEFAULT.
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                currentStatus = STATUS_SCREEN_OFF
                postDesktopEvent(context)
            }

            Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                currentStatus = STATUS_DIALOG_CLOSED
                postDesktopEvent(context)
            }
        }
    }

    companion object ScreenController {
        private val TAG: String = ScreenBroadcastReceiver::class.java.simpleName

        const val STATUS_DEFAULT = 0

        private const val STATUS_DIALOG_CLOSED = 1

        private const val STATUS_SCREEN_OFF = 2

        /**
         * Lets unregister skip a receiver that was never registered or has already been removed.
         */
        private var registered = false

        var currentStatus = STATUS_DEFAULT

        private val receiver = ScreenBroadcastReceiver()

        /**
         * True once a screen-off or close-dialogs broadcast has arrived, and it stays true until
         * currentStatus is set to another value.
         */
        val isInBackground: Boolean
            get() {
                val screenStatu = currentStatus == STATUS_DIALOG_CLOSED || currentStatus == STATUS_SCREEN_OFF
                LiveCommonState.logger.debug(TAG,"hasGoBackground::screenStatu = $screenStatu")
                return screenStatu
            }

        /** 屏幕监听 **/
        fun registerScreenReceiver(context: Context) {
            val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_USER_PRESENT)
            context.registerReceiver(receiver, filter)
            registered = true
        }


        fun unregisterScreenReceiver(context: Context) {
            try {
                if (registered) {
                    // The flag is cleared before the call, so if unregistering throws, it stays
                    // false and the error is only logged.
                    registered = false
                    context.unregisterReceiver(receiver)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LiveCommonState.logger.error(TAG,"unregisterScreenReceiver ::  exception  = $e ")
            }
        }
    }
}
