/*
 * Shows a call-summary text on the right side using the content field. Show type 3 adds a
 * video-call icon and type 4 an audio-call icon after the text, with 6 dp padding. Other types
 * clear the drawables.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.uikit.DimenUtil
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemMsgBothSideRightBinding

class BothSideRightViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    var binding: MsgItemMsgBothSideRightBinding? = null

    init {
        binding = MsgItemMsgBothSideRightBinding.bind(itemView);
    }

    fun bindData(bean: MessageUIBean) {

        val bothSideText = bean.bothSideText
        // A null bothSideText leaves the text view exactly as it was last bound.
        if (bothSideText != null) {
            // Show type 3 maps to the video icon and 4 to the audio icon. Any other value gives
            // null, and the else branch removes the drawables.
            val cameraRightSrc = when (bothSideText.show_type) {
                3 -> {
                    R.drawable.msg_ic_txt_video_call
                }
                4 -> {
                    R.drawable.msg_ic_txt_audio_call
                }
                else -> null
            }
            binding?.text?.visibility = View.VISIBLE
            // The sender-side wording is used here, unlike the left holder's receiver_content.
            binding?.text?.text = bothSideText.content
            if (cameraRightSrc != null) {
                // The icon goes at the end, on the right, with 6 dp padding. Drawables are
                // set here and cleared for any other show type.
                binding?.text?.setCompoundDrawablesWithIntrinsicBounds(0, 0, cameraRightSrc, 0)
                binding?.text?.compoundDrawablePadding = DimenUtil.dpToPx(6F)
            } else {
                binding?.text?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

}
