/*
 * Holds the view binding for a conversation list row, public so binding code can set its views
 * directly.
 */
package com.quabevex.conversation.adapter.viewholder.conversation

import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.databinding.MsgViewItemConversationListBinding

class ConversationViewHolder(val binding: MsgViewItemConversationListBinding) : RecyclerView.ViewHolder(binding.root) {
}
