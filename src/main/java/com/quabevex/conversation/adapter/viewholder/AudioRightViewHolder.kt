/*
 * Binds an outgoing voice message on the right side. It sets the AudioView type, the IM client as
 * player and the URL, then a duration in seconds clamped to 1..60, with 0 when the duration is
 * missing.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.handler.ImClientHolder
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.view.AudioView
import msg.msg_api.databinding.MsgItemMsgAudioRightBinding

class AudioRightViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    var binding: MsgItemMsgAudioRightBinding? = null

    init {
        binding = MsgItemMsgAudioRightBinding.bind(itemView);
    }

    fun bindData(bean: MessageUIBean) {
        // Null or empty content returns before any view is touched, so a recycled view keeps its
        // earlier state.
        if (TextUtils.isEmpty(bean.audio?.content)) {
            return
        }
        binding?.audio?.changeType(AudioView.TYPE_RIGHT)
        binding?.audio?.setMediaPlayer(ImClientHolder.getClient())
        binding?.audio?.visibility = View.VISIBLE
        binding?.audio?.setUrl(bean.audio?.content)
        // Stays true unless a positive duration follows, which marks the message as one without a
        // recorded length.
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
            // This also covers a null audio, because the elvis operator turns a missing duration
            // into 0.
            duration = 0
        }
        binding?.audio?.setAudioDuration(duration)
    }

}
