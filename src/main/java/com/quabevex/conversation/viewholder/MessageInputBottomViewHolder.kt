/*
 * Binds an input bottom item's icon resource and title into the row, and hides the whole row when
 * the item's show flag is false.
 */
package com.quabevex.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsavo.bean.MessageInputBottom
import msg.msg_api.databinding.MsgViewItemMessageInputBottomBinding

class MessageInputBottomViewHolder(val binding: MsgViewItemMessageInputBottomBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: MessageInputBottom) {
        binding.image.setImageResource(data.iconId)
        binding.title.text = data.title
        // Visibility is set only in the false case; a true flag leaves the root's current
        // visibility.
        if (!data.show) {
            binding.root.visibility = View.GONE
        }
    }
}
