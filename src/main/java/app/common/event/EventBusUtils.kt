/*
 * Wraps the process-wide default EventBus so posting, sticky posting and subscription go through
 * one place with logging. Every method uses the same bus from getEventBus, so subscribers
 * registered here receive events posted here. Register and unregister check registration first, so
 * repeated or unmatched calls do nothing.
 */
package app.common.event

import app.log2.Log2
import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    private const val TAG = "e"

    /**
     * post一个事件
     * @param event 所发送的事件
     */
    @JvmStatic
    fun post(event: Any) {
        // The type check only logs an error; an event that is not an EventBaseModel is still
        // posted.
        if (event !is EventBaseModel) {
            Log2.error(TAG, "post :: event = 发送的事件需要继承EventBaseModel基类")
        }
        getEventBus().post(event)
        Log2.info(TAG, "post :: event = $event")
    }

    /**
     * post一个sticky事件
     * @param event 所发送的事件
     */
    @JvmStatic
    fun postSticky(event: Any) {
        if (event !is EventBaseModel) {
            Log2.error(TAG, "post :: event = 发送的事件需要继承EventBaseModel基类")
        }
        getEventBus().postSticky(event)
        Log2.info(TAG, "post sticky:: event = $event")
    }

    /**
     * 注册订阅
     * @param subscriber 订阅者
     */
    @JvmStatic
    fun register(subscriber: Any?) {
        Log2.info(TAG, "register :: subscriber = $subscriber")
        subscriber ?: return
        val instance = EventBusUtils
        // EventBus rejects registering the same subscriber twice, so a repeat call returns here.
        if (instance.getEventBus().isRegistered(subscriber)) {
            return
        }
        instance.getEventBus().register(subscriber)
    }

    /**
     * 取消订阅
     * @param subscriber 订阅者
     */
    @JvmStatic
    fun unregister(subscriber: Any?) {
        Log2.info(TAG, "unregister :: subscriber = $subscriber")
        subscriber ?: return
        val instance = EventBusUtils
        if (!instance.getEventBus().isRegistered(subscriber)) {
            return
        }
        instance.getEventBus().unregister(subscriber)
    }

    /**
     * 获取 EventBus 实例
     */
    fun getEventBus(): EventBus {
        return EventBus.getDefault()
    }
}
