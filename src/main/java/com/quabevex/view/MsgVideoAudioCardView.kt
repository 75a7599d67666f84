/*
 * Binds a VideoAudioCard into an inflated call card and hides itself for a null card. It shows the
 * sender's or the receiver's text depending on whether sender_id matches the current member id. It
 * then sets a title and a call type, and the call button passes that type to the caller's
 * callback.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.member.MemberManager
import com.garsavo.msg.bean.VideoAudioCard
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemVideoAudioNewBinding

class MsgVideoAudioCardView : LinearLayout {
    private var binding: MsgItemVideoAudioNewBinding? = null
    private val TAG = MsgVideoAudioCardView::class.java.simpleName

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The layout is inflated without a root and then added, so the binding points at that
        // single child.
        val view = inflate(context, R.layout.msg_item_video_audio_new, null)
        addView(view)
        binding= MsgItemVideoAudioNewBinding.bind(view)
    }

    fun setData(card: VideoAudioCard?, callback: ((Boolean, Int) -> Unit)? = null) {
        if (card == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // With no sender id and no member id, both sides are null and the card counts as the user's
        // own.
        val isMine = card?.sender_id == MemberManager.getMemberStore()?.getMember()?.id
        binding?.tvContent?.text = if (isMine) card?.content else card?.receiver_content
        // The type is 1 for audio, 2 for video and 0 for any other card_type. In the last case the
        // title keeps whatever text it already had.
        var type = 0
        if (card?.card_type == VideoAudioCard.CardTypeAudio) {
            binding?.tvTitle?.text = "语音聊天"
            type = 1
        } else if (card?.card_type == VideoAudioCard.CardTypeVideo) {
            binding?.tvTitle?.text = "视频聊天"
            type = 2
        }
        binding?.btnCall?.setOnClickListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View?) {
                // The first argument is always true here.
                callback?.invoke(true, type)
            }
        })
    }
}
