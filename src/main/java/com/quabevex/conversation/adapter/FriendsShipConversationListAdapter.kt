/*
 * Binds friendship-tab conversation beans to rows: nickname, preview, time, unread badge, intimacy
 * value and online mark. The avatar is loaded through ImageLoader, and a tap builds the route to
 * the conversation detail. The adapter only reads the public conversations list, so whoever fills
 * it must also notify the adapter.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.router.Router
import com.quabevex.conversation.adapter.viewholder.conversation.ConversationViewHolder
import com.quabevex.conversation.viewmodel.FriendsShipTabViewModel
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemConversationListBinding

/**
 * The conversations of the friendship tab: one row per conversation, opening it on a tap.
 */
class FriendsShipConversationListAdapter(val context: Context?) : RecyclerView.Adapter<ConversationViewHolder>() {

    val conversations: MutableList<FriendsShipTabViewModel.ConversationUIBean> = ArrayList()

    override fun getItemCount(): Int = conversations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder =
        ConversationViewHolder(MsgViewItemConversationListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val bean = conversations[position]
        holder.binding.apply {
            msgTvNickname.text = bean.nickname
            msgTvPreview.text = bean.preview
            msgTvTime.text = bean.dateStr
            // Zero or fewer unread hides the badge, and above 99 it reads "99+", so 120 shows
            // "99+" and 7 shows "7".
            msgTvUnread.visibility = if (bean.unreadCount > 0) View.VISIBLE else View.GONE
            msgTvUnread.text = if (bean.unreadCount > 99) "99+" else bean.unreadCount.toString()
            // intimacyVisible and online are View visibility constants used as they are, and a
            // null intimacy leaves the text empty.
            layoutFriendShip.visibility = bean.intimacyVisible
            tvFriendShipContent.text = bean.intimacy?.toString()
            ivOnline.visibility = bean.online
            ImageLoader.loadUrlInto(msgIvAvatar, bean.headUrl, R.drawable.msg_icon_avatar_default, true)
            root.setOnClickListener {
                // The id comes from rawBean and is null when rawBean is null.
                Router.createRoute("/msg/conversation_detail").addParameter("conversation_id", bean.rawBean?.id).build()
            }
        }
    }
}
