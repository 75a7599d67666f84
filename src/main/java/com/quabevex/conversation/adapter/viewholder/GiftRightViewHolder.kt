/*
 * Binds a gift message item: it shows the gift's name, count and icon, picks a recipient label
 * from the message's sex field, and wires the send button to post a "showGift" CallbackBean on the
 * event bus.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.common.event.EventBusUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.CallbackBean
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.databinding.MsgItemMsgGiftRightBinding

class GiftRightViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    private var binding: MsgItemMsgGiftRightBinding? = null

    init {
        binding = MsgItemMsgGiftRightBinding.bind(itemView)
    }

    fun bindData(bean: MessageUIBean) {
        val giftBean = bean.gift

        binding?.giftName?.text = giftBean?.gift?.name
        // If the gift or its count is null, string concatenation renders the text "X null".
        binding?.giftCount?.text = "X " + giftBean?.count

        ImageLoader.loadUrlInto(binding?.giftPic, giftBean?.gift?.icon_url)
        val sex = bean.sex
        // A sex of 1 selects the first label; any other value, including null, selects the second.
        binding?.tip?.text = if (sex == 1) "送给她" else "送给他"

        // The click listener is replaced on every bind, so a recycled holder never keeps an
        // earlier message's handler.
        binding?.giftSend?.setOnClickListener {
            val bean = CallbackBean()
            bean.action = "showGift"
            EventBusUtils.post(bean)
        }
    }
}
