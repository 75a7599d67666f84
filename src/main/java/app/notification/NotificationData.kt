/*
 * Holds one notification's title, text, large image, click intent and flags. The channel defaults
 * to SUBSCRIBE and may be set to null.
 */
package app.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.widget.RemoteViews

/**
 * 发送的通知数据
 */
class NotificationData(
    notifyId: Int = -1,
    var title: String? = null,
    var content: String? = null,
    var image: Bitmap? = null,
    views: RemoteViews? = null,
    var contentIntent: PendingIntent? = null,
    var autoCancel: Boolean = true,
    var ongoing: Boolean = false,
    var vibrationEnabled: Boolean = false,
    var soundEnabled: Boolean = false,
    var channel: ChannelType? = ChannelType.SUBSCRIBE,
    splitScreen: Boolean = false,
    channelName: String? = null
) {

    /**
     * Logs only the title, the content and the channel's display name, which shows as null when
     * there is no channel. The bitmap and intent are left out.
     */
    override fun toString(): String {
        return "Notification(title=$title,content=$content,channel=${channel?.channelName})"
    }
}
