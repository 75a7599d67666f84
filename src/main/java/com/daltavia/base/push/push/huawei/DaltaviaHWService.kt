/*
 * Receives Huawei HMS push callbacks and sends service lifecycle, received messages and new tokens
 * to PushDispatcher under the HUAWEI type. Each received message and each single-argument token is
 * then also handed to Getui's HMS handler. Delivery, send and token errors, and the
 * bundle-carrying token callback, are only logged after calling the superclass.
 */
package com.daltavia.base.push.push.huawei

import android.os.Bundle
import app.push.PushLoggerHolder
import app.push.channel.PushServiceType
import push.dispatch.PushDispatcher
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.igexin.sdk.HmsPushMessageService
import com.daltavia.base.push.bean.PushData

class DaltaviaHWService : HmsMessageService() {

    val tag: String = DaltaviaHWService::class.java.simpleName

    // Getui's HMS handler, also given each message and token
    val hmsPushService: HmsPushMessageService = HmsPushMessageService()

    override fun onCreate() {
        super.onCreate()
        PushLoggerHolder.logger.info(tag, "onCreate()")
        PushDispatcher.instance.dispatchServiceCreate(PushServiceType.HUAWEI)
    }

    override fun onDestroy() {
        super.onDestroy()
        PushLoggerHolder.logger.info(tag, "onDestroy()")
        PushDispatcher.instance.dispatchServiceDestroy(PushServiceType.HUAWEI)
    }

    /**
     * Upstream delivery, send-result and send-error callbacks are logged only and never
     * dispatched.
     */
    override fun onMessageDelivered(msgId: String?, exception: Exception?) {
        super.onMessageDelivered(msgId, exception)
        PushLoggerHolder.logger.info(tag, "onMessageDelivered :: msgId = $msgId\nexception = $exception")
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        PushLoggerHolder.logger.info(tag, "onMessageReceived :: message = ${message?.data}")
        // The message may be null; its nullable data map and id flow straight into PushData.parse,
        // and no task id is given for this channel.
        PushDispatcher.instance.dispatchReceivedPush(PushServiceType.HUAWEI, PushData.parse(message?.data, message?.messageId, null))
        // The Getui handler gets the same message after the app's own dispatch.
        hmsPushService.onMessageReceived(message)
    }

    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
        PushLoggerHolder.logger.info(tag, "onMessageSent :: msgId = $msgId")
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        PushLoggerHolder.logger.info(tag, "onNewToken :: token = $token")
        // A null token is not dispatched, but it is still passed to the Getui handler on the next
        // line.
        if (token != null) PushDispatcher.instance.dispatchClientId(PushServiceType.HUAWEI, token)
        hmsPushService.onNewToken(token)
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
        super.onSendError(msgId, exception)
        PushLoggerHolder.logger.info(tag, "onSendError :: msgId = $msgId\nexception = $exception")
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        PushLoggerHolder.logger.info(tag, "onTokenError ::\nexception = $e")
    }

    /**
     * Token errors, with or without a bundle, end in a log entry and trigger no dispatch.
     */
    override fun onTokenError(e: Exception?, bundle: Bundle?) {
        super.onTokenError(e, bundle)
        PushLoggerHolder.logger.info(tag, "onTokenError ::\nexception = $e\nbundle -> $bundle")
    }

    /**
     * This two-argument variant only logs; it neither dispatches the token nor forwards it to the
     * Getui handler.
     */
    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        PushLoggerHolder.logger.info(tag, "onNewToken :: token = $token\nbundle -> $bundle")
    }

}
