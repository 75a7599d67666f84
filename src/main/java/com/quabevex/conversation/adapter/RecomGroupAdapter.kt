/*
 * Reuses the conversation-list row layout to show RecomCoverFaceBean entries. Each row shows the
 * avatar from avatar_url with a default avatar drawable, the title as the nickname and sub_title
 * as the preview text, and hides the time view. Tapping a row forwards its position and bean to
 * listener.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.garsavo.msg.bean.RecomCoverFaceBean
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemConversationListBinding

class RecomGroupAdapter(context: Context, private var beans: MutableList<RecomCoverFaceBean>?) : RecyclerView.Adapter<RecomGroupAdapter.RecomGroupViewHolder>() {

    var listener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecomGroupViewHolder, position: Int) {
        // A null bean at a position skips binding, so the recycled row keeps whatever the previous
        // bean wrote into it.
        beans?.get(position)?.let { bean ->
            holder.binding.apply {
                // The time view belongs to the shared layout and gets no value from this bean, so
                // it is hidden on every bind.
                msgTvTime.visibility = View.GONE
                ImageLoader.loadUrlInto(msgIvAvatar, bean.avatar_url, R.drawable.msg_icon_avatar_default, true)
                msgTvNickname.text = bean?.title
                msgTvPreview.text = bean?.sub_title

                root.setOnClickListener {
                    listener?.onItemClick(position, bean)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecomGroupViewHolder {
        val binding = MsgViewItemConversationListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.msg_view_item_conversation_list, parent, false))
        return RecomGroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return beans?.size ?: 0
    }

    class RecomGroupViewHolder(var binding: MsgViewItemConversationListBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int, entity: RecomCoverFaceBean?)
    }
}
