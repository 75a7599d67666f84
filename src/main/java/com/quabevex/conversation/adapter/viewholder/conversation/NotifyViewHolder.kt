/*
 * Holds the view binding for a notify switch row, public so binding code can reach its views
 * directly.
 */
package com.quabevex.conversation.adapter.viewholder.conversation

import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.databinding.MsgViewItemNotifySwitchBinding

class NotifyViewHolder(val binding: MsgViewItemNotifySwitchBinding) : RecyclerView.ViewHolder(binding.root) {
}
