/*
 * View holder for a conversation list row that binds the generated view binding to the item view
 * once, at construction.
 */
package com.quabevex.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.databinding.MsgViewItemConversationListBinding

/**
 * 会话列表项的 ViewHolder。
 */
class ConversationListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = MsgViewItemConversationListBinding.bind(itemView)
}
