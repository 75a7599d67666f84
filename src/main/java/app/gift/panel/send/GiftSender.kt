/*
 * Defines the single call for sending a gift; GiftSendPresenter implements it and ignores a null
 * gift.
 */
package app.gift.panel.send

import android.content.Context
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.daltavia.core.common.bean.gift.Gift

interface GiftSender {
    fun <T:Gift> sendGift(context: Context?, gift: T?, position: Int,count: Int,subPanel: IGiftSubPanel?)
}
