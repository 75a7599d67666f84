/*
 * Turns an incoming gift IM message into an on-screen effect. The member, target and gift of the
 * message content are copied into a GiftSend, prepared by GiftEffectHelper, and shown on the
 * effect host that the panel controller holds.
 */
package app.live.gift.view

import app.gift.effect.GiftEffectHelper
import app.log2.Log2
import com.obdavex.feature.live.common.data.bean.IMCustomMsg
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.live.VideoRoom

internal class GiftEffectHandler(private var room: VideoRoom?, private val panelController: GiftPanelController?) :
    GiftMsgHandler{
    private val TAG = "VideoGiftView"
    override fun handleMsg(msg: IMCustomMsg?) {
        Log2.debug(TAG, "showEffect:: ")
        if (room != null && msg != null) {
            showEffect(msg)
        }
    }

    private fun showEffect(msg: IMCustomMsg?) {
        // These checks repeat the ones in handleMsg, so the method also stays safe if it is called
        // directly.
        room ?: return
        msg ?: return
        val giftSend = GiftSend().apply {
            this.member = msg.msg_content?.member
            this.target = msg.msg_content?.target
            this.gift = msg.msg_content?.gift
        }
        val preparedGiftSend = GiftEffectHelper.prepareEffect(giftSend)
        // Nothing is shown when the controller is null or has no effect host.
        panelController?.getFragment()?.show(preparedGiftSend)
    }
}
