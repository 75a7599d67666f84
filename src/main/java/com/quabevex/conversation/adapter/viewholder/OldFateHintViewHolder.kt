/*
 * Writes the old-fate hint's content into the row's text view when the message carries both the
 * hint and its content.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.databinding.MsgItemMsgOldFateHintBinding

class OldFateHintViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    private var binding: MsgItemMsgOldFateHintBinding? =
        MsgItemMsgOldFateHintBinding.bind(itemView)

    fun bindData(data: MessageUIBean) {
        data.oldFateHint?.apply {
            // A null hint or null content leaves the text untouched, so a reused holder keeps the
            // text from its earlier bind.
            content?.let {
                binding?.content?.text = it
            }
        }
    }
}
