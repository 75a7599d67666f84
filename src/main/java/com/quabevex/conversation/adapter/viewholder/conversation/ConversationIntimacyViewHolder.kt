/*
 * Holds the view binding for an intimacy conversation row, public so binding code can reach its
 * views directly.
 */
package com.quabevex.conversation.adapter.viewholder.conversation

import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.databinding.MsgItemConversationIntimacyBinding

class ConversationIntimacyViewHolder(val binding: MsgItemConversationIntimacyBinding) : RecyclerView.ViewHolder(binding.root) {
}
