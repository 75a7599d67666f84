/*
 * Binds each string in topics to a MsgItemTopicViewBinding row. When a row's text is tapped, that
 * string is written into model.message, so whatever observes it receives the chosen topic. The
 * firstBlank spacer shows only on the first row and the lastBlank spacer only on the last row.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.viewmodel.MsgModel
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import msg.msg_api.databinding.MsgItemTopicViewBinding

class MsgTopicsAdapter(private val context: Context, private val topics: MutableList<String>?, private val model: MsgModel?) : RecyclerView.Adapter<MsgTopicsAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val content = topics?.get(position) ?: ""
        holder.binding.firstBlank.visibility = if (position == 0) View.VISIBLE else View.GONE
        // With one topic, position 0 is also the last index, so both spacers show. The -1 fallback
        // applies only when topics is null, and then getItemCount returns 0 and no row binds.
        holder.binding.lastBlank.visibility = if (position == (topics?.lastIndex ?: -1)) View.VISIBLE else View.GONE
        holder.binding.contentText.text = content
        holder.binding.contentText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                model?.message?.value = content
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = MsgItemTopicViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return topics?.size ?: 0
    }

    inner class ItemViewHolder(val binding: MsgItemTopicViewBinding) : RecyclerView.ViewHolder(binding.root)
}
