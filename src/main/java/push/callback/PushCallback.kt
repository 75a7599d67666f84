package push.callback

import app.push.channel.PushServiceType
import com.daltavia.base.push.bean.PushData

/**
 * 推送事件监听
 */
interface PushCallback {
    /**
     * 推送服务创建触发
     * @param serviceType 推送服务类型
     */
    fun onServiceCreate(serviceType: PushServiceType) {}

    /**
     * ClientId 获取触发
     * @param serviceType 推送服务类型
     * @param clientId 推送 ID
     */
    fun onClientIdReceived(serviceType: PushServiceType, clientId: String?) {}

    /**
     * 推送消息到达触发
     * @param serviceType 推送服务类型
     * @param data 推送数据
     */
    fun onPushReceived(serviceType: PushServiceType, data: PushData?) {}

    /**
     * 推送服务销毁触发
     * @param serviceType 推送服务类型
     */
    fun onServiceDestroy(serviceType: PushServiceType) {}
}
