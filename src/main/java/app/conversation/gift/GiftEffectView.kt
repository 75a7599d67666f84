/*
 * Contract through which a conversation screen plays gift effects from messages and sends quick
 * gifts.
 */
package app.conversation.gift

import com.garsavo.msg.bean.MsgBeanImpl
import com.garsavo.msg.bean.QuickGift
import java.util.ArrayList

interface GiftEffectView {

    fun showEffects(pendingList: ArrayList<MsgBeanImpl>?)

    fun sendQuickGift(quickGift: QuickGift?, callback: ((Boolean) -> Unit)?)

}
