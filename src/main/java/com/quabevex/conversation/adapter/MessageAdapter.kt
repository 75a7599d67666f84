/*
 * Shows a conversation as a RecyclerView list. Each MessageUIBean in messages is one row, and its
 * itemType picks the view holder and layout; an optional member card row can follow the last
 * message. onCreateViewHolder maps a type number to a holder and inflates its layout, using an
 * inflater taken from the first parent it sees. onBindViewHolder sends the same number to a bindX
 * method; most of these pass the message to the holder and then load the avatar. Message rows then
 * also get their time label, guard icon and bottom margin. The member, showMemberCard and guardian
 * setters send change notifications so the rows stay in step with getItemCount.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.im.handler.MemberStatusCache
import app.image.load.ImageLoader
import app.member2.MemberCommonRouter
import app.msg.ui.holder.MessageViewListener
import app.util.android.dpToPx
import app.util.parse.isNullish
import com.quabevex.conversation.adapter.viewholder.AudioLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.AudioRightViewHolder
import com.quabevex.conversation.adapter.viewholder.BothSideLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.BothSideRightViewHolder
import com.quabevex.conversation.adapter.viewholder.GiftLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.GiftRightViewHolder
import com.quabevex.conversation.adapter.viewholder.HintViewHolder
import com.quabevex.conversation.adapter.viewholder.ImageLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.ImageRightViewHolder
import com.quabevex.conversation.adapter.viewholder.MessageCardViewHolder
import com.quabevex.conversation.adapter.viewholder.OldFateHintViewHolder
import com.quabevex.conversation.adapter.viewholder.TextLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.TextRightViewHolder
import com.quabevex.conversation.adapter.viewholder.UnKnowLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.UnKnowRightViewHolder
import com.quabevex.conversation.adapter.viewholder.VideoAudioInviteViewHolder
import com.quabevex.conversation.adapter.viewholder.VideoMessageCardViewHolder
import com.quabevex.conversation.adapter.viewholder.WechatViewHolder
import com.quabevex.conversation.bean.MessageUIBean
import com.garsavo.bean.MemberCardBean
import com.garsavo.msg.bean.ConversationBean
import msg.msg_api.R

class MessageAdapter(dataList: MutableList<MessageUIBean> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first onCreateViewHolder call, which sets it once from the parent's
     * context.
     */
    var context: Context? = null
        private set

    var conversation: ConversationBean? = null

    /**
     * Controls whether iv_guard is visible in every message row. A new value refreshes all rows;
     * setting the same value does nothing.
     */
    var guardian: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (value != field)
                notifyDataSetChanged()
            field = value
        }

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Created together with context in onCreateViewHolder, so inflate() throws on the !! if it is
     * called before the first holder is created.
     */
    private var inflater: LayoutInflater? = null

    /**
     * A refresh is only asked for while the card is enabled: the card row at messages.size is
     * inserted, removed or changed as member goes from null, to null or between values. The card
     * counts toward getItemCount only when showMemberCard is on and member is non-null.
     */
    var member: MemberCardBean? = null
        set(value) {
            val hadCard = field != null
            field = value
            if (showMemberCard) {
                when {
                    // If both the old and new member are null there was no card row, so nothing is
                    // notified.
                    value == null -> if (hadCard) notifyItemRemoved(messages.size)
                    hadCard -> notifyItemChanged(messages.size)
                    else -> notifyItemInserted(messages.size)
                }
            }
        }

    /**
     * Holds the same list that was passed to the constructor. Code that changes it must notify the
     * adapter itself, and the card row's position moves with its size.
     */
    val messages: MutableList<MessageUIBean> = dataList

    /**
     * Turning it on or off inserts or removes the card row at messages.size, when there is a member.
     */
    var showMemberCard = false
        set(value) {
            val changed = value != field
            field = value
            if (changed && member != null) {
                if (value) notifyItemInserted(messages.size) else notifyItemRemoved(messages.size)
            }
        }

    fun getMemberCardItemCount(): Int = if (showMemberCard && member != null) 1 else 0

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
     */
    fun inflate(resId: Int, viewGroup: ViewGroup): View =
        inflater?.inflate(resId, viewGroup, false)!!

    // types 1 and 18 are the member cards shown after the messages
    fun isRegularItem(position: Int): Boolean {
        // Also returns false for a message whose own itemType is 1 or 18, so such a row skips the
        // time, guard and margin steps in onBindViewHolder.
        return (getItemViewType(position) != 1
                && getItemViewType(position) != 18)
    }

    /**
     * A null anywhere in the member, upload_video, url chain makes the left side null, and null ==
     * false gives false.
     */
    fun hasUploadVideo(): Boolean = member?.upload_video?.url?.isNullish() == false

    fun bindAudioLeft(viewHolder: AudioLeftViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatar(viewHolder, messages[index])
    }

    fun bindAudioRight(viewHolder: AudioRightViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatarWithGuardian(viewHolder, messages[index])
    }

    fun bindBothSideLeft(viewHolder: BothSideLeftViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatar(viewHolder, messages[index])
    }

    fun bindBothSideRight(viewHolder: BothSideRightViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatarWithGuardian(viewHolder, messages[index])
    }

    override fun getItemCount(): Int = messages.size + getMemberCardItemCount()

    /**
     * Message rows use the bean's hashCode, so two beans with equal hash codes get the same id.
     * The card row uses the member's hash code, or 0 when there is no member.
     */
    override fun getItemId(position: Int): Long {
        return if (position < messages.size) {
            messages[position].hashCode().toLong()
        } else {
            member?.hashCode()?.toLong() ?: 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // the slot after the last message holds the member card: 18 with video, 1 without
        return if (member != null && position == messages.size) {
            if (hasUploadVideo()) {
                18
            } else {
                1
            }
        } else {
            // Message rows report their own itemType. It must be one of 1 to 18 to reach a bind
            // branch in onBindViewHolder.
            messages[position].itemType
        }
    }

    /**
     * Binds from member rather than from messages, and ignores index.
     */
    fun bindMessageCard(viewHolder: MessageCardViewHolder, index: Int) {
        if (member != null && viewHolder != null) {
            viewHolder.bindData(member!!)
        }
    }

    fun bindGiftLeft(viewHolder: GiftLeftViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatar(viewHolder, messages[index])
    }

    fun bindGiftRight(viewHolder: GiftRightViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatarWithGuardian(viewHolder, messages[index])
    }

    fun bindHint(viewHolder: HintViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
    }

    fun bindImageLeft(viewHolder: ImageLeftViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatar(viewHolder, messages[index])
    }

    fun bindImageRight(viewHolder: ImageRightViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatarWithGuardian(viewHolder, messages[index])
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        System.currentTimeMillis()
        // Each case casts to the holder class that onCreateViewHolder builds for the same number.
        // If the two mappings differ, the cast throws ClassCastException.
        when (getItemViewType(index)) {
            1 -> bindMessageCard(viewHolder as MessageCardViewHolder, index)
            2 -> bindUnknownLeft(viewHolder as UnKnowLeftViewHolder, index)
            3 -> bindUnknownRight(viewHolder as UnKnowRightViewHolder, index)
            4 -> bindHint(viewHolder as HintViewHolder, index)
            5 -> bindTextLeft(viewHolder as TextLeftViewHolder, index)
            6 -> bindTextRight(viewHolder as TextRightViewHolder, index)
            7 -> bindImageLeft(viewHolder as ImageLeftViewHolder, index)
            8 -> bindImageRight(viewHolder as ImageRightViewHolder, index)
            9 -> bindGiftLeft(viewHolder as GiftLeftViewHolder, index)
            10 -> bindGiftRight(viewHolder as GiftRightViewHolder, index)
            11 -> bindBothSideLeft(viewHolder as BothSideLeftViewHolder, index)
            12 -> bindBothSideRight(viewHolder as BothSideRightViewHolder, index)
            13 -> bindVideoAudioInvite(viewHolder as VideoAudioInviteViewHolder, index)
            14 -> bindAudioLeft(viewHolder as AudioLeftViewHolder, index)
            15 -> bindAudioRight(viewHolder as AudioRightViewHolder, index)
            16 -> bindOldFateHint(viewHolder as OldFateHintViewHolder, index)
            17 -> bindWechat(viewHolder as WechatViewHolder, index)
            18 -> bindVideoMessageCard(viewHolder as VideoMessageCardViewHolder, index)
        }

        // These shared decorations apply only to message rows, so messages[index] is never read at
        // the card position.
        if (isRegularItem(index)) {
            // Display date
            val current = messages[index]
            val dateTextView = viewHolder.itemView.findViewById<TextView>(R.id.msg_item_time)
            // Layouts without msg_item_time skip this step. When it exists, the bean's showTime
            // decides between showing dateStr and GONE.
            if (null != dateTextView) {
                if (current.showTime) {
                    dateTextView.visibility = View.VISIBLE
                    dateTextView.text = current.dateStr
                } else dateTextView.visibility = View.GONE
            }
            val ivGuard = viewHolder.itemView.findViewById<ImageView>(R.id.iv_guard)
            // Layouts without iv_guard are left unchanged. Otherwise the icon follows the
            // adapter-wide guardian flag, not the message.
            if (null != ivGuard) {
                ivGuard.visibility = when (guardian) {
                    false -> View.GONE
                    true -> View.VISIBLE
                }
            }
            // Position 0 gets a 10dp bottom margin and every other row gets 0. The reset is needed
            // because holders are reused, so a view first bound at position 0 would otherwise keep
            // its margin. The cast works because RecyclerView item layout params extend
            // MarginLayoutParams.
            if (index == 0) {
                var params = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, dpToPx(10))
                viewHolder.itemView.layoutParams = params
            } else {
                var params = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                viewHolder.itemView.layoutParams = params
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        // Context and inflater come from the first parent only; later calls reuse them.
        if (null == context) {
            context = parent.context
            inflater = LayoutInflater.from(parent.context)
        }

        System.currentTimeMillis()

        // Must match the type-to-holder mapping in onBindViewHolder. Every holder receives this
        // adapter so it can call back into it.
        when (type) {
            1 -> {
                viewHolder = MessageCardViewHolder(inflate(R.layout.msg_item_local_card, parent), this)
            }
            2 -> {
                viewHolder = UnKnowLeftViewHolder(inflate(R.layout.msg_item_msg_unknow_left, parent), this)
            }
            3 -> {
                viewHolder = UnKnowRightViewHolder(inflate(R.layout.msg_item_msg_unkonw_right, parent), this)
            }
            4 -> {
                viewHolder = HintViewHolder(inflate(R.layout.msg_item_msg_hint_left_right, parent), this)
            }
            5 -> {
                viewHolder = TextLeftViewHolder(inflate(R.layout.msg_item_msg_text_left, parent), this)
            }
            6 -> {
                viewHolder = TextRightViewHolder(inflate(R.layout.msg_item_msg_text_right, parent), this)
            }
            7 -> {
                viewHolder = ImageLeftViewHolder(inflate(R.layout.msg_item_msg_image_left, parent), this)
            }
            8 -> {
                viewHolder = ImageRightViewHolder(inflate(R.layout.msg_item_msg_image_right, parent), this)
            }
            9 -> {
                viewHolder = GiftLeftViewHolder(inflate(R.layout.msg_item_msg_gift_left, parent), this)
            }
            10 -> {
                viewHolder = GiftRightViewHolder(inflate(R.layout.msg_item_msg_gift_right, parent), this)
            }
            11 -> {
                viewHolder = BothSideLeftViewHolder(inflate(R.layout.msg_item_msg_both_side_left, parent), this)
            }
            12 -> {
                viewHolder = BothSideRightViewHolder(inflate(R.layout.msg_item_msg_both_side_right, parent), this)
            }
            13 -> {
                viewHolder = VideoAudioInviteViewHolder(inflate(R.layout.msg_item_video_audio_new, parent), this)
            }
            14 -> {
                viewHolder = AudioLeftViewHolder(inflate(R.layout.msg_item_msg_audio_left, parent), this)
            }
            15 -> {
                viewHolder = AudioRightViewHolder(inflate(R.layout.msg_item_msg_audio_right, parent), this)
            }
            16 -> {
                viewHolder = OldFateHintViewHolder(inflate(R.layout.msg_item_msg_old_fate_hint, parent), this)
            }
            17 -> {
                viewHolder = WechatViewHolder(inflate(R.layout.msg_item_msg_wechat, parent), this)
            }
            18 -> {
                viewHolder = VideoMessageCardViewHolder(inflate(R.layout.msg_item_local_video_card, parent), this)
            }
            else -> {
                viewHolder = UnKnowLeftViewHolder(inflate(R.layout.msg_item_local_card, parent), this)
            }
        }

        return viewHolder
    }

    /**
     * Forwards to holders that implement MessageViewListener; on attach they get onRecycle. Other
     * holders are not touched.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MessageViewListener) {
            holder.onRecycle(holder)
        }
    }

    /**
     * On detach, MessageViewListener holders get onBind.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MessageViewListener) {
            holder.onBind(holder)
        }
    }

    /**
     * When a holder is recycled, MessageViewListener holders get onDetach.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is MessageViewListener) {
            holder.onDetach(holder)
        }
    }

    /**
     * Loads headUrl into customAvatarWithRole, with the default avatar drawable as fallback.
     * Layouts without that view are skipped. The click handler reads conversation when tapped, so
     * a later change to isAssistant applies to rows already bound. For assistant conversations the
     * tap does nothing; otherwise it opens the item's userId.
     */
    fun bindAvatar(holder: RecyclerView.ViewHolder, item: MessageUIBean) {
        val avatarView = holder.itemView.findViewById<ImageView>(R.id.customAvatarWithRole)

        if (avatarView != null) {
            ImageLoader.loadUrlInto(avatarView, item.headUrl, R.drawable.msg_icon_avatar_default, true)
            avatarView.setOnClickListener {
                if (conversation?.isAssistant == true) return@setOnClickListener
                MemberCommonRouter.jumpToMemberDetail(item.userId)
            }
        }
    }

    fun bindOldFateHint(viewHolder: OldFateHintViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
    }

    /**
     * Binds the avatar the same way as bindAvatar and is used for the right-side row types.
     */
    fun bindAvatarWithGuardian(holder: RecyclerView.ViewHolder, item: MessageUIBean) {
        val avatarView = holder.itemView.findViewById<ImageView>(R.id.customAvatarWithRole)

        if (avatarView != null) {
            ImageLoader.loadUrlInto(avatarView, item.headUrl, R.drawable.msg_icon_avatar_default, true)
            avatarView.setOnClickListener {
                if (conversation?.isAssistant == true) return@setOnClickListener
                MemberCommonRouter.jumpToMemberDetail(item.userId)
            }
        }

        val role = MemberStatusCache.getStatus(item.userId)
        val isGuardian = role?.is_guardian ?: false
    }

    fun bindTextLeft(viewHolder: TextLeftViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatar(viewHolder, messages[index])
    }

    fun bindTextRight(viewHolder: TextRightViewHolder, index: Int) {
        viewHolder.bindData(messages[index])
        bindAvatarWithGuardian(viewHolder, messages[index])
    }

    /**
     * Unknown-type rows bind no message content, only the sender's avatar.
     */
    fun bindUnknownLeft(viewHolder: UnKnowLeftViewHolder, index: Int) {
        bindAvatar(viewHolder, messages[index])
    }

    fun bindUnknownRight(viewHolder: UnKnowRightViewHolder, index: Int) {
        bindAvatarWithGuardian(viewHolder, messages[index])
    }

    /**
     * Invite rows get no avatar binding, only the message data.
     */
    fun bindVideoAudioInvite(holder: VideoAudioInviteViewHolder, position: Int) {
        holder.bindData(messages[position])
    }

    /**
     * Unlike the plain card, the video card also receives the adapter position.
     */
    fun bindVideoMessageCard(viewHolder: VideoMessageCardViewHolder, index: Int) {
        if (member != null && viewHolder != null) {
            viewHolder.bindData(member!!, index)
        }
    }

    fun bindWechat(holder: WechatViewHolder, index: Int) {
        holder.bindData(messages[index])
    }

}
