/*
 * Entry point for gift events in a room. It builds a GiftPanelManager and a GiftEffectHandler that
 * shares that manager, so effects appear on the host the manager created. Gift messages go to the
 * effect handler, and panel requests open the panel and then hide the keyboard.
 */
package app.live.gift.view

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.gift.face.GiftFaceManager
import app.live.gift.GiftController2
import app.live.gift.GiftEventListener
import app.util.android.hideKeyboard
import com.obdavex.feature.live.common.data.bean.IMCustomMsg
import com.daltavia.core.common.bean.live.VideoRoom
import live.config.LiveConfig

/**
 * 将礼物消息交给特效处理，并负责打开礼物面板
 */
class GiftFacade(private val context: Context?, room: VideoRoom?, fragmentManager: FragmentManager) : GiftEventListener {
    private var panelController: GiftPanelController? = null
    private var msgHandler: GiftMsgHandler? = null
    init {
        // The manager must exist before the handler, because the handler keeps the controller
        // passed to it.
        panelController = GiftPanelManager(room, fragmentManager)
        msgHandler = GiftEffectHandler(room, panelController)
    }

    override fun onGiftMessage(msg: IMCustomMsg?) {
        // For face gifts, the gift id as a string is recorded once in GiftFaceManager.stopGiftIds
        // before the message is handed on. The contains check skips duplicates.
        if (msg?.msg_content?.gift?.face != null && msg != null) {
            msg.msg_content?.gift?.id?.toString()?.let { id ->
                LiveConfig.logger.debug(GiftController2.TAG,
                    "show :: giftSend :: is face gift ::  gift_id is $id")

                val giftIds = GiftFaceManager.stopGiftIds

                if (!giftIds.contains(id)) {
                    giftIds.add(id)
                }
            }
        }
        // This runs for every message, face gift or not, including null, which the handler
        // ignores.
        msgHandler?.handleMsg(msg)
    }

    override fun onGiftPanelAction(roomMode: Int) {
        panelController?.showPanel(roomMode)
        hideKeyboard(context as? Activity, null)
    }

}
