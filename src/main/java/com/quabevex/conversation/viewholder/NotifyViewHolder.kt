/*
 * View holder that keeps its generated binding and passes the binding's root to RecyclerView.
 */
package com.quabevex.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.databinding.MsgViewItemNotifySwitchBinding

class NotifyViewHolder(val binding: MsgViewItemNotifySwitchBinding) :
    RecyclerView.ViewHolder(binding.root)
