/*
 * Sends a gift through GiftApi and maps the outcome onto the GiftSender callback. The request is
 * logged as JSON, then the bean's fields go positionally to sendGifts, with target_source reduced
 * to its value.
 */
package app.conversation.gift

import app.core.common.api.request
import app.network.api.ApiClient
import app.gift.common.GiftConstants
import app.msg.MsgManager
import com.obdavex.business.gift.view.panel.bean.GiftSendBean
import com.daltavia.core.common.bean.gift.GiftSend

/**
 * 发送礼物实现
 */
class GiftSenderImpl : GiftSender {

    private val TAG = GiftSenderImpl::class.java.simpleName

    override fun sendGift(
        sendData: GiftSendBean,
        callback: (Boolean, String?, String?, GiftSend?) -> Unit
    ) {
        MsgManager.logger.info(TAG, "sendGift:: sendData=${GiftConstants.gson.toJson(sendData)}")
        ApiClient.createDefaultService(GiftApi::class.java).sendGifts(
            sendData.gift_id,
            sendData.count,
            sendData.target_source?.value,
            sendData.scene_type,
            sendData.scene_id,
            sendData.category,
            sendData.target_id,
            sendData.sku_type
        ).request {
            onSuccess { _, response ->
                callback.invoke(true, null, null, response)
            }
            // Server error: the code is turned into text, so a missing error gives "null" as the
            // code.
            onError { _, error ->
                callback.invoke(false, error?.code.toString(), error?.error, null)
            }
            // Transport failure: no code, only the throwable's message.
            onFailure { _, error ->
                callback.invoke(false, null, error?.message, null)
            }
        }
    }
}
