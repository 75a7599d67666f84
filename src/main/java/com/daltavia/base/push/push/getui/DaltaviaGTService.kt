/*
 * Receives Getui push SDK callbacks as an intent service and sends the events the app acts on to
 * the shared PushDispatcher under the GETUI type. Service creation and destruction, the client id
 * and transparent messages are dispatched. Notification arrivals and clicks, command results,
 * online state and the service pid are only logged. A transparent message is acknowledged to Getui
 * with a feedback call first. Its byte payload is then turned into a string and parsed into
 * PushData together with the message and task ids.
 */
package com.daltavia.base.push.push.getui

import android.content.Context
import app.push.PushLoggerHolder
import app.push.channel.PushServiceType
import push.dispatch.PushDispatcher
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.daltavia.base.push.bean.PushData

class DaltaviaGTService : GTIntentService() {

    val tag: String = DaltaviaGTService::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        PushLoggerHolder.logger.info(tag, "onCreate()")
        PushDispatcher.instance.dispatchServiceCreate(PushServiceType.GETUI)
    }

    override fun onDestroy() {
        super.onDestroy()
        PushLoggerHolder.logger.info(tag, "onDestroy()")
        PushDispatcher.instance.dispatchServiceDestroy(PushServiceType.GETUI)
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        notificationMessage: GTNotificationMessage?
    ) {
        PushLoggerHolder.logger.info(tag, "onNotificationMessageArrived :: notificationMessage = $notificationMessage")
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        notificationMessage: GTNotificationMessage?
    ) {
        PushLoggerHolder.logger.info(tag, "onNotificationMessageClicked :: notificationMessage = $notificationMessage")
    }

    override fun onReceiveClientId(context: Context?, clientId: String?) {
        // The client id goes through the persistent log variant rather than the plain info call
        // used by most callbacks here.
        PushLoggerHolder.logger.infoPersist(tag, "onReceiveClientId :: clientId = $clientId", true)
        // clientId is passed on as received, null included; the Huawei and Vivo receivers below
        // check for null before dispatching.
        PushDispatcher.instance.dispatchClientId(PushServiceType.GETUI, clientId)
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        PushLoggerHolder.logger.info(tag, "onReceiveCommandResult :: cmdMessage = $cmdMessage")
    }

    override fun onReceiveMessageData(context: Context?, message: GTTransmitMessage?) {
        PushLoggerHolder.logger.info(tag, "onReceiveMessageData()")
        // A null message is ignored entirely: no feedback is sent and nothing is dispatched.
        if (message != null) {
            // Feedback is sent before the payload is checked, so a message with a null payload is
            // still acknowledged; the code 90001 is passed as given.
            val feedback = PushManager.getInstance().sendFeedbackMessage(this, message.taskId, message.messageId, 90001)
            PushLoggerHolder.logger.info(tag, "onReceiveMessageData :: call sendFeedbackMessage result = $feedback")
            if (message.payload != null) {
                // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
                // Android.
                val data = String(message.payload)
                PushLoggerHolder.logger.infoPersist(tag, "onReceiveMessageData :: messageId = ${message.messageId}, taskId = ${message.taskId}, cid = ${message.clientId}, message = $data", true)
                // Both messageId and taskId reach PushData.parse here, whereas the Huawei and Vivo
                // paths pass null for the task id.
                PushDispatcher.instance.dispatchReceivedPush(PushServiceType.GETUI, PushData.parse(data, message.messageId, message.taskId))
            } else {
                // With no payload nothing is dispatched, and the error is persisted with the ids
                // so the message can still be traced.
                PushLoggerHolder.logger.errorPersist(tag, "onReceiveMessageData :: payload is null, messageId = ${message.messageId}, taskId = ${message.taskId}, cid = ${message.clientId}", true)
            }
        }
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        PushLoggerHolder.logger.info(tag, "onReceiveOnlineState :: ${if (online) "online" else "offline"}")
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
        PushLoggerHolder.logger.info(tag, "onReceiveServicePid :: pid = $pid")
    }

}
