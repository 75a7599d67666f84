/*
 * Callbacks through which room code drives gift UI: opening the gift panel and delivering new gift
 * messages.
 */
package app.live.gift

import com.obdavex.feature.live.common.data.bean.IMCustomMsg

internal interface GiftEventListener {

    /**
     * 礼物面板的动作
     */
    fun onGiftPanelAction(roomMode: Int)

    /**
     * 接收到新的礼物消息
     */
    fun onGiftMessage(msg: IMCustomMsg?)

}
