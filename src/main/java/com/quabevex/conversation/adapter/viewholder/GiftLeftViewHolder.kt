/*
 * Binds a received gift message. It shows the gift's name, a count prefixed with "X " and its
 * icon, and the send button posts a CallbackBean with action "showGift" on the event bus for
 * another component to handle.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.event.EventBusUtils
import app.image.load.ImageLoader
import app.msg.MsgManager
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.CallbackBean
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.databinding.MsgItemMsgGiftLeftBinding

class GiftLeftViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Used as the log tag for image-loading errors.
     */
    val TAG = GiftLeftViewHolder::class.java.simpleName
    var binding: MsgItemMsgGiftLeftBinding? = null

    init {
        binding = MsgItemMsgGiftLeftBinding.bind(itemView)
    }

    fun bindData(bean: MessageUIBean) {
        val gift = bean.gift
        binding?.giftName?.text = gift?.gift?.name
        // A count of 3 is shown as "X 3".
        binding?.giftCount?.text = "X ${gift?.count}"
        // Any exception from the image load is caught and logged, so a bad icon URL does not stop
        // the button from being bound below.
        try {
            ImageLoader.loadUrlInto(binding?.giftPic, gift?.gift?.icon_url)
        } catch (e: Exception) {
            MsgManager.logger.info(TAG, "bindData:: error=${e.message}")
        }
        binding?.giftSend?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A new bean is built on each tap. Its action string is what a subscriber matches
                // to handle the tap.
                val shareBean = CallbackBean()
                shareBean.action = "showGift"
                EventBusUtils.post(shareBean)
            }

        })
    }
}
