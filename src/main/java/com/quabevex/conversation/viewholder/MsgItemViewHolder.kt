package com.quabevex.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.member.MemberManager
import app.msg.player.PlayerController
import com.garsavo.msg.bean.MsgBeanImpl
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemMsgLeftBinding

/**
 * One message row of MsgAdapter: the same layout serves both sides, and [side] tells whose message
 * it shows. Each bind shows the part of the row its message type uses; [reset] hides them all.
 */
class MsgItemViewHolder(
    val binding: MsgViewItemMsgLeftBinding?,
    val side: Side,
    private val itemListener: ((Boolean, Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding!!.root) {

    enum class Side { Left, Right }

    /**
     * The side an audio row draws its icons and duration on.
     */
    enum class Type { Left, Right }

    fun reset() {
        binding?.apply {
            listOf(itemText, itemImage, itemAudio, itemGift, itemGiftRight, itemHintArea, itemHintCoin, hintCard,
                videoAudioCard, itemTime, customAvatarWithRole, line).forEach { it.visibility = View.GONE }
        }
    }

    fun bindHintText(impl: MsgBeanImpl?) {
        val myId = MemberManager.memberStore.getCurrentMember().id
        val text = impl?.hint?.getHintContent(impl.selfMemberId, myId ?: "")
        binding?.itemHintArea?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.itemHint?.text = text
    }

    /**
     * The hint's mark, and a divider above it when the message before is a hint too.
     */
    fun bindHintMsg(msgs: List<MsgBeanImpl>?, impl: MsgBeanImpl?, position: Int) {
        when (impl?.hint?.show_type) {
            1 -> binding?.pickPick?.setImageResource(R.drawable.msg_icon_pick_dang)
            2 -> binding?.pickPick?.setImageResource(R.drawable.msg_icon_pick_pick)
        }
        val previous = msgs?.getOrNull(position + 1)
        binding?.line?.visibility = if (previous?.msgType == "HintDef") View.VISIBLE else View.GONE
    }

    fun bindText(impl: MsgBeanImpl?) {
        binding?.itemText?.visibility = View.VISIBLE
        binding?.itemText?.text = impl?.text?.content
    }

    fun bindImage(impl: MsgBeanImpl?) {
        binding?.itemImage?.visibility = View.VISIBLE
        ImageLoader.loadUrlInto(binding?.itemImage, impl?.image?.url, cornerRadius = 8)
        binding?.itemImage?.setOnClickListener { itemListener?.invoke(side == Side.Right, adapterPosition) }
    }

    fun bindAudio(impl: MsgBeanImpl?, player: PlayerController?) {
        binding?.itemAudio?.apply {
            visibility = View.VISIBLE
            setType(if (side == Side.Left) Type.Left else Type.Right)
            setMediaPlayer(player)
            setUrl(impl?.audio?.content)
            setAudioDuration(impl?.audio?.duration ?: 0)
        }
    }

    /**
     * The sender reads its own text; the other member reads the receiver's text.
     */
    fun bindBothSideText(impl: MsgBeanImpl?) {
        val bothSideText = impl?.bothSideText
        val mine = bothSideText?.sender_id == MemberManager.memberStore.getCurrentMember().id
        binding?.itemText?.visibility = View.VISIBLE
        binding?.itemText?.text = if (mine) bothSideText?.content else bothSideText?.receiver_content
    }

    fun bindVideoAudioCard(impl: MsgBeanImpl?) {
        binding?.videoAudioCard?.visibility = View.VISIBLE
        binding?.videoAudioCard?.setData(impl?.videoAudioCard, itemListener)
    }
}
