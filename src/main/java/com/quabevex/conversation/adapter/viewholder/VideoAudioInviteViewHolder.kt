/*
 * Renders a voice or video call invitation card in the message list and turns a tap on its call
 * button into an event on the event bus. bindData compares the current member's id with the card's
 * sender_id to pick sender-side or receiver-side text, and picks title and icon from the card
 * type. It also captures a numeric call type that the click listener posts as a CallbackBean with
 * action "call".
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.member.MemberManager
import app.common.event.EventBusUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.CallbackBean
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.conversation.bean.VideoAudioCardBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemVideoAudioNewBinding

class VideoAudioInviteViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {

    var binding: MsgItemVideoAudioNewBinding? = MsgItemVideoAudioNewBinding.bind(itemView)

    fun bindData(bean: MessageUIBean) {
        val currentId = MemberManager.getMemberStore().getCurrentMember().id
        val videoAudio=bean.videoAudio
        // A null videoAudio leaves content null on either branch below.
        val isSelfSend = currentId == videoAudio?.sender_id
        binding?.apply {
            val content = if (isSelfSend) videoAudio?.content else videoAudio?.receiver_content
            tvContent.text = content
            // type ends as 1 for audio, 2 for video and 0 for any other card type; the else branch
            // does not set title or icon.
            var type=0
            when {
                videoAudio?.card_type == VideoAudioCardBean.CardTypeAudio -> {
                    tvTitle.text = "语音聊天"
                    ivBtn.setImageResource(R.drawable.msg_ic_card_audio_call)
                    type=1
                }
                videoAudio?.card_type == VideoAudioCardBean.CardTypeVideo -> {
                    tvTitle.text = "视频聊天"
                    ivBtn.setImageResource(R.drawable.msg_ic_card_video_call)
                    type=2
                }
                else -> {
                    type=0
                }
            }
            // A new listener replaces the previous one on each bind, so a reused holder posts the
            // type of the card it shows now.
            btnCall.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    EventBusUtils.post(CallbackBean().apply {
                        this.action="call"
                        this.params=type
                    })
                }
            })
        }
    }
}
