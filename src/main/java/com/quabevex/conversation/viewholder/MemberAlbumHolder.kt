/*
 * View holder that keeps its generated binding and passes the binding's root to RecyclerView.
 */
package com.quabevex.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.databinding.MsgViewItemMemberAlbumBinding

class MemberAlbumHolder(val binding: MsgViewItemMemberAlbumBinding) :
    RecyclerView.ViewHolder(binding.root)
