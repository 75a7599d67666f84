/*
 * Turns an incoming gift message into a GiftSend and shows its prepared effect on the panel host's
 * effect fragment, ignoring messages when the room or message is null.
 */
package app.live.gift

import app.gift.effect.GiftEffectHelper
import app.log2.Log2
import com.obdavex.feature.live.common.data.bean.IMCustomMsg
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.live.VideoRoom

internal class GiftEffectPresenter(private var room: VideoRoom?, private val giftPanelHost: GiftPanelHost?) : GiftEffectCallback {

    private val TAG = "VideoGiftView"

    override fun onGiftMessage(data: IMCustomMsg?) {
        Log2.d(TAG, "showEffect:: ")
        if (room == null) {
            return
        }
        if (data == null) {
            return
        }
        showGift(data)
    }

    /**
     * Copies member, target and gift from the message content. Nothing is shown if the host or its
     * effect panel is null.
     */
    fun showGift(msg: IMCustomMsg?) {
        if (room == null || msg == null) {
            return
        }
        val giftSend = GiftSend().apply {
            member= msg?.msg_content?.member
            target=msg?.msg_content?.target
            gift=msg?.msg_content?.gift
        }
        val effect = GiftEffectHelper.prepareEffect(giftSend)
        giftPanelHost?.giftPanel?.show(effect)
    }
}
