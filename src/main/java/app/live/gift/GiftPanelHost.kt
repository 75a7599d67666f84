/*
 * The view a GiftPanel exposes to others: the effect host on which gift effects are shown, and a
 * way to open the gift panel for a room mode.
 */
package app.live.gift

import app.gift.core.effect.GiftEffectHost

internal interface GiftPanelHost {

    val giftPanel: GiftEffectHost?

    /**
     * 显示礼物面板。
     *
     * @param roomMode 调用者所在的房间类型。0-视频直播房间，1-语音直播房间
     */
    fun showGiftPanel(roomMode: Int)
}
