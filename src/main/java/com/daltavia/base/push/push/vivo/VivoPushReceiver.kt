/*
 * Receives vivo push callbacks and sends the registration id and clicked-notification data to
 * PushDispatcher under the VIVO type. Data reaches the app here only through notification clicks.
 */
package com.daltavia.base.push.push.vivo

import android.content.Context
import app.push.PushLoggerHolder
import app.push.channel.PushServiceType
import push.dispatch.PushDispatcher
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.daltavia.base.push.bean.PushData

class VivoPushReceiver : OpenClientPushMessageReceiver() {

    val tag: String = VivoPushReceiver::class.java.simpleName

    override fun onNotificationMessageClicked(context: Context?, message: UPSNotificationMessage?) {
        PushLoggerHolder.logger.info(tag, "onNotificationMessageClicked :: message = $message")
        // On a click the notification's skipContent is parsed as the push payload, with msgId
        // turned into a string as the message id.
        val extra = message?.skipContent
        // A click without skipContent is logged but dispatches nothing.
        if (message?.skipContent != null) {
            PushDispatcher.instance.dispatchReceivedPush(PushServiceType.VIVO, PushData.parse(extra, message.msgId.toString(), null))
        }
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        PushLoggerHolder.logger.info(tag, "onReceiveRegId :: regId == $regId")
        // A null reg id is logged as an error and never dispatched.
        if (regId != null) PushDispatcher.instance.dispatchClientId(PushServiceType.VIVO, regId)
        else PushLoggerHolder.logger.error(tag, "onReceiveRegId :: regId is null")
    }

}
