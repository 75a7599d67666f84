package app.live.gift

import com.obdavex.feature.live.common.data.bean.IMCustomMsg

/**
 * 显示礼物特效
 */
internal interface GiftEffectCallback {

    /**
     * 显示礼物特效
     *
     * @param data 显示礼物特效消息
     */
    fun onGiftMessage(data: IMCustomMsg?)
}
