/*
 * Sets up, builds, posts and cancels app notifications through the system NotificationManager.
 * initialize must run first. It applies the caller's block to a shared Config, whose icon every
 * built notification uses, and on Android 8+ registers each ChannelType on the main thread.
 * sendNotification picks the data's channel, registers it again, builds the Notification through
 * createNotification and posts it under the given id, which cancelNotification later removes. Most
 * calls take their context from DialogHelper.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.log2.Log2
import app.log2.Logger
import app.queue.ThreadUtils
import common.ui.DialogHelper
import com.daltavia.core.notification.R

object NotificationHelper {

    private val TAG = "c"

    private val logger: Logger = Log2.createLogger("core:notification")

    /**
     * 必须先初始化否则不能使用
     *
     * @param initBlock initBlock
     */
    @JvmStatic
    fun initialize(context: Context, initBlock: Config.() -> Unit) {
        // The block edits defaultConfig in place, so a later initialize call changes only the
        // fields its block sets.
        initBlock(defaultConfig)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registration is posted to the main thread, so channels may not exist yet when
            // initialize returns. An exception on any type ends the loop and leaves the remaining
            // types unregistered.
            ThreadUtils.runOnMainThread {
                try {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    for (type in ChannelType.ALL) {
                        NotificationChannel(type.id, type.channelName, NotificationManager.IMPORTANCE_HIGH)
                        createChannel(manager, type)
                        logger.info(TAG, "initialize :: create channel : name = ${type.id}, id = ${type.channelName}, enabled = ${isChannelEnabled(type.id)}")
                    }
                } catch (e: Exception) {
                    logger.logException(TAG, e, "unable to create all channels")
                }
            }
        } else {
            logger.info(TAG, "initialize ::")
        }
    }

    /**
     * Shared settings filled by initialize and read by createNotification for the small icon.
     * Until initialize runs, the default drawable is used.
     */
    private val defaultConfig = Config()

    /**
     * 判断 Notification 开关有没有打开，包括 Notification Channel 是否打开
     *
     * @param channelId 渠道 ID
     * @return 开关打开返回 true，其他返回 false
     */
    @JvmStatic
    fun isChannelEnabled(channelId: String?): Boolean {
        // Uses the context from DialogHelper, not a passed one. The app-wide switch is checked
        // first, so when notifications are off the result is false for any id.
        val context = DialogHelper.getContext()
        val areNotificationOn = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (!areNotificationOn) {
            return false
        }

        // Below Android 8, or with a null or blank id, there is no channel to inspect, and the
        // result rests only on the app-wide switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelId.isNullOrBlank()) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = manager.getNotificationChannel(channelId)
            // A channel never created comes back null and counts as off, as does one the user set
            // to importance none.
            return notificationChannel != null && notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            logger.warn(TAG, "isNotificationChannelEnabled :: channel not support or invalid, channelId = $channelId")
        }

        return true
    }

    /**
     * 打开系统的通知设置页面
     *
     * @param context 一般为 Activity 的 Context
     * @return true 打开成功；false 打开失败
     */
    @JvmStatic
    fun openNotificationSettings(context: Context?): Boolean {
        try {
            try {
                val intent = Intent()
                // The app_package and app_uid extras and the standard EXTRA_APP_PACKAGE key are
                // all set, so different system versions can find the package.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context?.packageName)
                intent.putExtra("app_uid", context?.applicationInfo?.uid)

                intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no app notification settings screen exists, the app's general details page
                // is opened instead. A failure there is caught by the outer try and returns false.
                val detailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context?.packageName, null)
                detailsIntent.data = uri
                context?.startActivity(detailsIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 发送通知 API
     *
     * @param notifyId notifyId
     * @param notificationData 用于定义通知内容和样式等的必要信息
     * @param callback 通知发送是否成功
     */
    @JvmStatic
    fun sendNotification(
        notifyId: Int,
        notificationData: NotificationData?,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // A null payload is logged and the method returns without calling the callback.
        if (notificationData == null) {
            logger.errorPersist(TAG, "sendNotification :: notificationData is null, skipped", true)
            return
        }
        logger.info(TAG, "sendNotification :: notifyId = $notifyId, notificationData = $notificationData")
        // Building and posting happen on the main thread, and the callback runs there as well.
        ThreadUtils.runOnMainThread {
            val manager = DialogHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A null channel falls back to SUBSCRIBE, the same value the data class uses by
            // default.
            val channel = notificationData.channel ?: ChannelType.SUBSCRIBE
            // Registering before notify makes sure the channel id exists, because on Android 8+ a
            // notification for an unknown channel is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                logger.verbose(TAG, "sendNotification :: custom channel config : channelId = ${channel.id}, channelName: ${channel.channelName}")
                // 自定义通知类型和通知开关管理
                createChannel(manager, channel)
            }
            val notification = createNotification(notificationData, channel.id)
            // createNotification returns null when building threw, so nothing is posted and the
            // callback gets false. Posting with an id already in use replaces that notification.
            if (notification != null) {
                manager.notify(notifyId, notification)
                callback?.invoke(true)
                logger.verbosePersist(TAG, "sendNotification :: notification sent", true)
            } else {
                logger.errorPersist(TAG, "sendNotification :: error create notification", true)
                callback?.invoke(false)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(manager: NotificationManager, channel: ChannelType): NotificationChannel {
        // Every channel is created at high importance; only sound, lights and vibration differ by
        // type.
        val notificationChannel = NotificationChannel(channel.id, channel.channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableLights(channel.soundEnabled)
        if (!channel.soundEnabled) {
            // Clearing the sound makes the channel silent; otherwise the system default sound
            // stays.
            notificationChannel.setSound(null, null)
        }
        notificationChannel.enableVibration(channel.vibrationEnabled)
        // For an id that already exists, Android keeps the user's changed settings instead of
        // resetting them, so this call can run on every send.
        manager.createNotificationChannel(notificationChannel)
        return notificationChannel
    }

    /**
     * 创建 Notification 通用 API
     *
     * 这个 API 有区别于 @sendNotification(int)，它不会发送通知到通知栏，适合与自定义接收通知的地方，再次基础上再作二次处理
     *
     * @param notificationData 通知数据
     * @param channelId 渠道 ID
     * @return 不为空表明没有异常
     */
    @JvmStatic
    fun createNotification(notificationData: NotificationData?,
                           channelId: String = ChannelType.SUBSCRIBE.id): Notification? {
        logger.verbose(TAG, "createNotification :: channelId = $channelId")
        // Stays null on null input or when building throws; null is the only failure signal
        // callers get.
        var notification: Notification? = null
        val notificationContext = DialogHelper.getContext()
        if (notificationData == null) {
            logger.errorPersist(TAG, "createNotification :: notificationData is null, skipped", true)
            return notification
        }
        val contentPendingIntent = notificationData.contentIntent
        try {
            // Optional fields are set only when non-null; otherwise the builder's defaults are
            // kept.
            notification = NotificationCompat.Builder(notificationContext, channelId)
                    .setAutoCancel(notificationData.autoCancel)
                    // 常驻显示
                    .setOngoing(notificationData.ongoing)
                    // 设置状态栏 icon
                    .setSmallIcon(defaultConfig.notifyIcon)
                    // 设置点击跳转
                    .apply {
                        notificationData.image?.let { setLargeIcon(it) }
                        notificationData.title?.let { setContentTitle(it) }
                        notificationData.content?.let { setContentText(it) }
                        notificationData.contentIntent?.let {
                            setContentIntent(contentPendingIntent)
                        }

                        // 是否发出声音和震动
                        if (notificationData.vibrationEnabled && notificationData.soundEnabled) {
                            setDefaults(Notification.DEFAULT_ALL)
                        } else if (notificationData.vibrationEnabled) {
                            setDefaults(Notification.DEFAULT_VIBRATE)
                        } else if (notificationData.soundEnabled) {
                            setDefaults(Notification.DEFAULT_SOUND)
                        }
                    }
                    .build()
            logger.verbose(TAG, "createNotification :: notification created")

        } catch (e: Exception) {
            // The error is logged and not rethrown, so callers see only the null result.
            logger.errorPersist(TAG, "createNotification :: exception = ${e.message}", true)
            e.printStackTrace()
        }

        return notification
    }

    /**
     * 取消 Notification 通知
     *
     * @param notifyId notifyId
     */
    @JvmStatic
    fun cancelNotification(notifyId: Int) {
        logger.info(TAG, "cancelNotification(notifyId = $notifyId)")
        // The safe cast gives null instead of throwing if the lookup does not return a
        // NotificationManager. Cancelling an id that is not showing has no effect.
        val manager = DialogHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (manager != null) {
            logger.info(TAG, "cancelNotification :: cancelling notification, id = $notifyId")
            manager.cancel(notifyId)
        } else {
            logger.errorPersist(TAG, "cancelNotification :: manager is null, id = $notifyId", true)
        }
    }

    /**
     * Holds the status bar icon resource. initialize's block can set notifyIcon; otherwise the
     * module's default drawable is used.
     */
    data class Config(@DrawableRes var notifyIcon: Int = R.drawable.notification_ic_default_notify)
}
