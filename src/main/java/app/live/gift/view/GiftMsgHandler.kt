/*
 * Contract for receiving gift IM messages, which may be null.
 */
package app.live.gift.view

import com.obdavex.feature.live.common.data.bean.IMCustomMsg

interface GiftMsgHandler {
    fun handleMsg(msg: IMCustomMsg?)
}
