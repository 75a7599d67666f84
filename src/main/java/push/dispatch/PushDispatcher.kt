/*
 * Fans push lifecycle events out to every observer registered in PushCenter.observers, logging
 * each event first through PushLoggerHolder.logger. Each method calls the observers one after
 * another on the caller's thread, in the collection's iteration order, and returns after the last
 * one.
 */
package push.dispatch

import app.push.PushCenter
import app.push.PushLoggerHolder
import app.push.channel.PushServiceType
import com.daltavia.base.push.bean.PushData

/**
 * 触发推送事件
 */
object PushDispatcher {
    /**
     * Exposes the object itself as a static getter so Java callers can write
     * PushDispatcher.getInstance().
     */
    @JvmStatic
    val instance: PushDispatcher get() = this
    private val TAG = PushDispatcher::class.java.simpleName

    /**
     * 触发推送服务创建事件
     */
    fun dispatchServiceCreate(serviceType: PushServiceType) {
        PushLoggerHolder.logger.info(TAG, "dispatchServiceCreate :: serviceType = $serviceType")
        PushCenter.observers.forEach { it.onServiceCreate(serviceType) }
    }

    /**
     * 触发获取到推送 ID 事件
     */
    fun dispatchClientId(serviceType: PushServiceType, clientId: String?) {
        PushLoggerHolder.logger.infoPersist(TAG, "dispatchClientId :: serviceType = $serviceType, clientId = $clientId", true)
        PushCenter.observers.forEach { it.onClientIdReceived(serviceType, clientId) }
    }

    /**
     * 触发获取到推送事件
     */
    fun dispatchReceivedPush(serviceType: PushServiceType, data: PushData?) {
        // A null data is still forwarded to every observer; the log line then shows pushData =
        // null.
        PushLoggerHolder.logger.infoPersist(TAG, "dispatchReceivedPush :: serviceType = $serviceType, pushData = ${data?.toJson()}", true)
        PushCenter.observers.forEach { it.onPushReceived(serviceType, data) }
    }

    /**
     * 触发推送服务销毁事件
     */
    fun dispatchServiceDestroy(serviceType: PushServiceType) {
        PushLoggerHolder.logger.info(TAG, "dispatchServiceDestroy :: serviceType = $serviceType")
        PushCenter.observers.forEach { it.onServiceDestroy(serviceType) }
    }
}
