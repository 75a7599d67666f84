/*
 * View holder that keeps its generated binding and passes the binding's root to RecyclerView as
 * the item view.
 */
package com.quabevex.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.databinding.MsgViewItemLikedMeBinding

class LikedMeViewHolder(val binding: MsgViewItemLikedMeBinding) :
    RecyclerView.ViewHolder(binding.root)
