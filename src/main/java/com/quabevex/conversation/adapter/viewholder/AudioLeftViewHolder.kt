/*
 * Binds an incoming voice message on the left side. It sets up an AudioView with the IM client as
 * player, the audio URL and a duration in seconds, and shows an optional coin hint whose tap posts
 * a CoinRuleEvent.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.event.EventBusUtils
import app.im.handler.ImClientHolder
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.view.AudioView
import com.garsavo.event.CoinRuleEvent
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import msg.msg_api.databinding.MsgItemMsgAudioLeftBinding

class AudioLeftViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Assigned once in init from the item view, then reused on every bind.
     */
    var binding: MsgItemMsgAudioLeftBinding? = null

    init {
        binding = MsgItemMsgAudioLeftBinding.bind(itemView);
    }

    fun bindData(bean: MessageUIBean) {
        // If the audio or its content is null, the block is skipped and the views keep what an
        // earlier bind set. An empty string returns from bindData itself, because let is inline.
        bean.audio?.content?.let {
            if (TextUtils.isEmpty(it)) {
                return
            }
            binding?.audio?.changeType(AudioView.TYPE_LEFT)
            binding?.audio?.setMediaPlayer(ImClientHolder.getClient())
            binding?.audio?.visibility = View.VISIBLE
            binding?.audio?.setUrl(it)
            // Defaults to true and is cleared only when a positive duration exists.
            binding?.audio?.isOld = true
            val duration: Int
            if ((bean.audio?.duration ?: 0) > 0) {
                binding?.audio?.isOld = false
                // milliseconds shown as seconds, kept within 1..60
                duration = if ((bean.audio?.duration ?: 0) / 1000 == 0) {
                    1
                } else if ((bean.audio?.duration ?: 0) / 1000 > 60) {
                    60
                } else {
                    (bean.audio?.duration ?: 0) / 1000
                }
            } else {
                // A missing, zero or negative duration is passed as 0, and isOld stays true.
                duration = 0
            }
            binding?.audio?.setAudioDuration(duration)
            // Only a non-empty hint shows the coin view and attaches its click listener.
            if (!TextUtils.isEmpty(bean.audio?.hint)) {
                binding?.coinHint?.text = bean.audio?.hint
                binding?.hintCoin?.visibility = View.VISIBLE
                binding?.hintCoin?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        EventBusUtils.post(CoinRuleEvent())
                    }
                })
            } else {
                // Hiding it here stops a recycled row from showing an earlier message's hint.
                binding?.hintCoin?.visibility = View.GONE
            }
        }
    }
}
