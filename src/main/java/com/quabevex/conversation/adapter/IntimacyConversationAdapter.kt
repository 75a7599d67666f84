/*
 * Binds intimacy conversation beans to rows with nickname, preview, avatar and unread badge, and
 * makes a tap build the route to the conversation detail. Like the friendship adapter, it only
 * reads the public conversations list, which its owner fills and must announce to the adapter.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.router.Router
import com.quabevex.conversation.adapter.viewholder.conversation.ConversationIntimacyViewHolder
import com.quabevex.conversation.viewmodel.IntimacyConversationViewModel
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemConversationIntimacyBinding

/**
 * The intimacy conversations: one row per conversation, opening it on a tap.
 */
class IntimacyConversationAdapter(val context: Context) : RecyclerView.Adapter<ConversationIntimacyViewHolder>() {

    val conversations: MutableList<IntimacyConversationViewModel.ConversationUIBean> = ArrayList()

    override fun getItemCount(): Int = conversations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationIntimacyViewHolder =
        ConversationIntimacyViewHolder(MsgItemConversationIntimacyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ConversationIntimacyViewHolder, position: Int) {
        val bean = conversations[position]
        val row = holder.binding.root
        // Nickname, preview and avatar are found by id under the row root on every bind, while the
        // badge goes through the binding field.
        row.findViewById<TextView>(R.id.msg_tv_nickname).text = bean.nickname
        row.findViewById<TextView>(R.id.msg_tv_preview).text = bean.preview
        ImageLoader.loadUrlInto(row.findViewById<ImageView>(R.id.msg_iv_avatar), bean.headUrl, R.drawable.msg_icon_avatar_default, true)
        // The badge hides at zero unread and caps its text at "99+", so 150 shows "99+".
        holder.binding.unread.visibility = if (bean.unreadCount > 0) View.VISIBLE else View.GONE
        holder.binding.unread.text = if (bean.unreadCount > 99) "99+" else bean.unreadCount.toString()
        row.setOnClickListener {
            // A null rawBean gives a null conversation id.
            Router.createRoute("/msg/conversation_detail").addParameter("conversation_id", bean.rawBean?.id).build()
        }
    }
}
