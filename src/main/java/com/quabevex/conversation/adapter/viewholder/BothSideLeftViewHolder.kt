/*
 * Shows a call-summary text on the left side using receiver_content. Show types 3 and 4 add a
 * video-call or audio-call icon before the text, and other types clear any icon left from a
 * recycled row.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.uikit.DimenUtil
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemMsgBothSideLeftBinding

class BothSideLeftViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    var binding: MsgItemMsgBothSideLeftBinding? = null

    init {
        binding = MsgItemMsgBothSideLeftBinding.bind(itemView);
    }

    fun bindData(bean: MessageUIBean) {
        val bothSideText = bean.bothSideText
        // When bothSideText is null nothing is updated, so the views keep whatever an earlier bind
        // set.
        if (bothSideText != null) {
            // Show type 3 maps to the left-facing video icon and 4 to the audio icon. Any other
            // value, such as 1, yields null and no icon.
            val cameraLeftSrc = when (bothSideText.show_type) {
                3 -> {
                    R.drawable.msg_ic_txt_video_call_left
                }
                4 -> {
                    R.drawable.msg_ic_txt_audio_call
                }
                else -> null
            }
            binding?.text?.visibility = View.VISIBLE
            // The receiver's wording is used here, while the right-side holder shows content.
            binding?.text?.text = bothSideText.receiver_content
            if (cameraLeftSrc != null) {
                // The icon goes at the start, on the left, with 6 dp between icon and text.
                // Drawables are set here and cleared for other show types.
                binding?.text?.setCompoundDrawablesWithIntrinsicBounds(cameraLeftSrc, 0, 0, 0)
                binding?.text?.compoundDrawablePadding = DimenUtil.dpToPx(6F)
            } else {
                // Resetting both the drawables and the padding keeps a recycled row from keeping
                // an icon or a gap.
                binding?.text?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding?.text?.compoundDrawablePadding = 0
            }
        }
    }

}
