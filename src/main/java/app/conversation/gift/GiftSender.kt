/*
 * Sends a gift; callback gets success flag, error code, message, result.
 */
package app.conversation.gift

import com.obdavex.business.gift.view.panel.bean.GiftSendBean
import com.daltavia.core.common.bean.gift.GiftSend

fun interface GiftSender {
    fun sendGift(sendData: GiftSendBean, callback: (Boolean, String?, String?, GiftSend?) -> Unit)
}
