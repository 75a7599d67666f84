/*
 * Keeps a single push observer registered with PushCenter and turns each incoming payload into a
 * tracked system notification. register drops any earlier observer before creating a new one, and
 * unregister removes the current one. For each push, PushDataHandler parses the payload into a
 * ConversationAttachment, records a receive event and builds an Intent for the main activity. It
 * then loads the logo bitmap. In the bitmap callback it sends the notification, records a show
 * event when sending succeeded and the subscribe channel is enabled, and sets the badge for
 * conversation pushes.
 */
package app.im.handler

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import app.common.model.attachment.ConversationAttachment
import app.image.load.BitmapCallback
import app.image.load.ImageLoader
import app.notification.ChannelType
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.core.common.context
import app.log2.Log2
import app.log2.Logger
import app.push.PushCenter
import com.daltavia.base.push.bean.PushData
import common.ui.DialogHelper
import push.callback.PushCallback

internal val pushLogger: Logger = Log2.createLogger("msg:push")

object PushRegistry {
    private val TAG: String = ""
    // Holds the current observer, so register can remove it before replacing it and unregister
    // knows what to remove.
    private var registration: PushCallback? = null
    fun register() {
        pushLogger.info(TAG, "register")
        // Unregistering first, as ImMessageHandler does, leaves one observer when a sign-in
        // initializes again what the start initialized.
        registration?.let(PushCenter::unRegisterObserver)
        registration = PushCenter.createCallbackObserver(PushDataHandler::handle)
    }

    fun unregister() {
        // The field keeps its value, so a later register passes this same observer to
        // unRegisterObserver again.
        PushCenter.unRegisterObserver(registration)
        pushLogger.info(TAG, "unRegister")
    }

    private object PushDataHandler {
        fun handle(data: PushData?) {
            // A push with no payload is ignored.
            val messageBody = data?.payload ?: return
            // While a dialog is showing, the push is dropped entirely, with no tracking and no
            // notification, unless DialogHelper reports test mode.
            if (DialogHelper.dialogShowing && !DialogHelper.isTestMode()) return
            val attachment = ConversationAttachment(messageBody)
            pushLogger.info(TAG, "pushMsg:$attachment")
            // Tracking maps the intent type "msg_page" to "msg" and reports every other intent
            // type unchanged.
            val pushType = if ("msg_page" == attachment.intentType) "msg" else attachment.intentType

            Analytics.findService(SensorsTracker::class.java)?.track2(TrackEvent("push_action").apply {
                put("push_content_type", pushType)
                put("push_action_type", "receive")
                put("push_id", attachment.content)
            })

            Intent().apply {
                setClassName(context, "com.obdavex.MainActivity")
                action = "action_push"
                // The intent type serves as the extra key for the content and is also sent under
                // intent_key_push, with tab 1 requested.
                putExtra(attachment.intentType, attachment.content)
                putExtra("intent_params_tab", 1)
                putExtra("intent_key_push", attachment.intentType)
            }.also { intent ->
                ImageLoader.loadUrl(context, attachment.logoUrl, callback = object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        val title = attachment.title
                        val content = attachment.desc
                        // getNotifyId is the request code, so with FLAG_UPDATE_CURRENT a later
                        // push with the same id replaces the extras of the earlier pending intent.
                        val pendingIntent = PendingIntent.getActivity(context, attachment.getNotifyId(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        val notificationData = NotificationData(
                                title = title,
                                content = content,
                                image = bitmap,
                                contentIntent = pendingIntent,
                                autoCancel = true
                        )
                        NotificationHelper.sendNotification(attachment.getNotifyId(), notificationData) { result ->
                            when {
                                result && NotificationHelper.isChannelEnabled(ChannelType.SUBSCRIBE.id) -> {
                                    Analytics.findService(SensorsTracker::class.java)?.track2(TrackEvent("push_action").apply {
                                        put("push_content_type", pushType)
                                        put("push_action_type", "show")
                                        put("push_id", attachment.content)
                                    })
                                }
                            }
                        }
                        if (attachment.isIntentType(ConversationAttachment.TYPE_CONVERSATION)) {
                            // For conversation pushes, a second Notification is built from the
                            // same data only to update the badge.
                            NotificationHelper.createNotification(notificationData)?.let { notification ->
                                BadgeManager.setNotificationBadge(notification)
                            }
                        }
                    }
                })
            }
        }
    }
}
