/*
 * Feeds a chat RecyclerView: each message in msgs becomes a left or right row, and an optional
 * footer after the last message shows the member card. getItemViewType picks the side by comparing
 * a sender id with the member read once at construction, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder routes each message by its msgType string to a bind helper. The
 * conversation, member card, gift controller and message list come in through setters and are read
 * at bind time, so rows bound before setConversation stay blank after reset. One audio player and
 * one popup menu manager are created lazily and shared by all rows.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.util.android.DateUtil
import app.util.parse.isNullish
import app.member.MemberManager
import app.msg.player.PlayerController
import app.msg.MsgManager
import app.chat.conversation.ChatPresenter
import app.msg.helper.MessageMemberMapper
import app.member2.MemberCommonRouter
import com.quabevex.conversation.gift.GiftController
import com.quabevex.conversation.viewholder.LocalCardViewHolder
import com.quabevex.conversation.viewholder.MsgItemViewHolder
import com.quabevex.manager.MsgPopupMenuManager
import com.garsavo.bean.MemberCardBean
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.daltavia.core.common.bean.member.Member
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemLocalCardBinding
import msg.msg_api.databinding.MsgViewItemMsgLeftBinding
import kotlin.math.abs

class MsgAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = MsgAdapter::class.java.simpleName
    /**
     * Read once when the adapter is built; a later change of the current member is not seen by the
     * side or avatar checks.
     */
    private val selfMember: Member? = MemberManager.getMemberStore().currentMember()
    private var leftViewType = 0
    private val rightViewType = 1
    private val localCardViewType = 2

    /**
     * Maps a message id to the position it was last bound at; it is filled only during binding, so
     * it holds just rows bound so far, and nothing here clears it when the list changes.
     */
    private var msgIdIndexMap = HashMap<String?, Int>()
    private var msgs: List<MsgBeanImpl>? = null
    private var memberCard: MemberCardBean? = null
    private var conversation: ConversationBean? = null

    private var giftController: GiftController? = null
    private var audioPlayer: PlayerController? = null
    private var popupMenuManager: MsgPopupMenuManager? = null

    /**
     * When true, one extra position after the last message holds the member card row.
     */
    private var showFooter = false
    private var itemListener: ((Boolean, Int) -> Unit)? = null

    fun getMsgIdIndexMap(): HashMap<String?, Int> {
        return msgIdIndexMap
    }

    fun setPresenter(presenter: ChatPresenter) {
    }

    private fun bindAudio(holder: MsgItemViewHolder, impl: MsgBeanImpl?, bean: ConversationBean?, position: Int) {
        // One player is shared by all audio rows and created on first use; after
        // releaseAudioPlayer it is rebuilt here on the next audio bind.
        if (audioPlayer == null) {
            audioPlayer = PlayerController(context)
        }
        holder.bindAudio(impl, audioPlayer)
    }

    private fun bindBothSideText(holder: MsgItemViewHolder, impl: MsgBeanImpl?, bean: ConversationBean?, position: Int) {
        holder.bindBothSideText(impl)
    }

    private fun bindVideoAudioCard(holder: MsgItemViewHolder, impl: MsgBeanImpl?, bean: ConversationBean?, position: Int) {
        holder.bindVideoAudioCard(impl)
    }

    private fun bindGiftRecord(holder: MsgItemViewHolder, impl: MsgBeanImpl?, bean: ConversationBean?, position: Int) {
        val giftRecord = impl?.consumeRecord
        // The side is recomputed from the position, so the same rule as getItemViewType decides
        // which gift layout is shown.
        val viewType = getItemViewType(position)
        // Both gift blocks are set on every bind so a recycled holder never keeps the other side's
        // block visible.
        if (viewType == leftViewType) {
            holder.binding?.itemGift?.visibility = View.VISIBLE
            holder.binding?.itemGiftRight?.visibility = View.GONE
            holder.binding?.tvGiftName?.text = giftRecord?.gift?.name
            holder.binding?.tvGiftCount?.text = "X ${giftRecord?.count}"
            ImageLoader.loadUrlInto(holder.binding?.giftPic, giftRecord?.gift?.icon_url)
            // The send button only releases the shared gift controller; with no controller set the
            // click does nothing.
            holder.binding?.tvGiftSend?.setOnClickListener {
                giftController?.release()
            }
        } else {
            holder.binding?.itemGift?.visibility = View.GONE
            holder.binding?.itemGiftRight?.visibility = View.VISIBLE
            holder.binding?.tvGiftNameRight?.text = giftRecord?.gift?.name
            holder.binding?.tvGiftCountRight?.text = "X ${giftRecord?.count}"
            ImageLoader.loadUrlInto(holder.binding?.giftPicRight, giftRecord?.gift?.icon_url)

            // The first tip text is used only when the card's isFemale is true; it is the second
            // when that is false or no card has been set yet.
            val source =
                if (memberCard?.isFemale == true) {
                    "送给她"
                } else {
                    "送给他"
                }
            holder.binding?.tvTipRight?.text = source
            holder.binding?.tvGiftSendRight?.setOnClickListener {
                giftController?.release()
            }
        }
    }

    private fun bindLocalCard(holder: LocalCardViewHolder) {
        holder.setData(memberCard)
    }

    private fun bindLongClickMenu(childView: View?, impl: MsgBeanImpl?, position: Int) {
        // One menu manager serves every row; the last argument tells it whether the row sits on
        // the current member's side.
        if (popupMenuManager == null) {
            popupMenuManager = MsgPopupMenuManager()
        }
        childView?.setOnLongClickListener {
            popupMenuManager?.showPopupMenu(context, childView, impl, conversation, getItemViewType(position) == rightViewType)
            // Returning true consumes the long press so no normal click follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        // Example: three messages with the footer on give four items, positions 0 to 2 for
        // messages and 3 for the card; a null list gives zero items, or one card row when the
        // footer is on.
        return if (showFooter) {
            (msgs?.size ?: 0) + 1
        } else {
            msgs?.size ?: 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position just past the last message is the footer; this check comes first because
        // reading msgs at that index would be out of range.
        if (position == (msgs?.size ?: 0)) {
            return localCardViewType
        }
        val msgBean = msgs?.get(position)
        // Two-sided text and call cards carry their own sender_id, other types use selfMemberId; a
        // match with the current member puts the row on the right.
        return when (msgBean?.msgType) {
            "BothSideTextDef" -> if (selfMember?.id == msgBean?.bothSideText?.sender_id) rightViewType else leftViewType
            "VideoAudioCardDef" -> if (selfMember?.id == msgBean?.videoAudioCard?.sender_id) rightViewType else leftViewType
            else -> if (msgBean?.selfMemberId == selfMember?.id) rightViewType else leftViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MsgItemViewHolder -> if (position >= 0 && position < (msgs?.size ?: 0)) {
                val impl = msgs?.get(position)
                // Written on every bind, so a recycled position overwrites its entry with the
                // latest message id.
                msgIdIndexMap?.set(impl?.msgId, position)
                bindMsgItem(holder, impl, position)
            }
            is LocalCardViewHolder -> bindLocalCard(holder)
        }
    }

    private fun bindMsgItem(holder: MsgItemViewHolder, impl: MsgBeanImpl?, position: Int) {
        // Clearing first matters because holders are reused across message types; the early return
        // below leaves the row in this reset state.
        holder.reset()
        if (conversation?.user == null) {
            return
        }

        MsgManager.logger.info(tag, "initView :: content:${impl?.data?.content}")
        // Hint rows skip avatar, time and long-press setup and are bound from the whole list plus
        // their position.
        if ("HintDef" == impl?.msgType) {
            holder.bindHintText(impl)
            holder.bindHintMsg(msgs, impl, position)
        } else {
            holder.binding?.customAvatarWithRole?.visibility = View.VISIBLE
            val showTime = shouldShowTime(impl, position)
            MsgManager.logger.info(tag, "showTime = $showTime")
            holder.binding?.itemTime?.visibility = if (showTime) View.VISIBLE else View.GONE
            // A missing createdAt is formatted as time 0.
            holder.binding?.itemTime?.text = DateUtil.millisToDateStr(impl?.createdAt?.time ?: 0, 5, 1)

            // Messages whose selfMemberId matches the current member show the current member's
            // avatar; all others show the conversation user's.
            val avatarMember =
                    if (impl?.selfMemberId == selfMember?.id) {
                        selfMember
                    } else {
                        MessageMemberMapper.toMember(conversation?.user)
                    }

            ImageLoader.loadUrlInto(holder.binding?.customAvatarWithRole, avatarMember?.avatar, R.drawable.msg_icon_avatar_default, true)
            holder.binding?.customAvatarWithRole?.setOnClickListener {
                // Avatar taps do nothing in assistant or masked-ball conversations; otherwise they
                // open that member's detail page.
                if (conversation?.isAssistant == true || conversation?.isMaskedBallUser == true) {
                    return@setOnClickListener
                }
                MemberCommonRouter.jumpToMemberDetail(avatarMember!!.id)
            }

            // Only text, image and unknown types get a long-press menu; audio, gift, two-sided
            // text and call card rows do not.
            when (impl?.msgType) {
                "TextDef" -> {
                    holder.bindText(impl)
                    bindLongClickMenu(holder.binding?.itemText, impl, position)
                }
                "ImageDef" -> {
                    holder.bindImage(impl)
                    bindLongClickMenu(holder.binding?.itemImage, impl, position)
                }
                "AudioDef" -> bindAudio(holder, impl, conversation, position)
                "ConsumeRecordDef" -> bindGiftRecord(holder, impl, conversation, position)
                "BothSideTextDef" -> bindBothSideText(holder, impl, conversation, position)
                "VideoAudioCardDef" -> bindVideoAudioCard(holder, impl, conversation, position)
                else -> {
                    holder.binding?.itemText?.visibility = View.VISIBLE
                    // Unknown types fall back to their text content, or to a fixed notice when
                    // that content is nullish.
                    val content = if (!isNullish(impl?.text?.content)) {
                        impl?.text?.content
                    } else {
                        "[此消息类型暂不支持]"
                    }
                    holder.binding?.itemText?.text = content
                    bindLongClickMenu(holder.binding?.itemText, impl, position)
                }
            }
        }
    }

    // 与下一条消息的时间差大于 5 分钟，或已是最后一条消息时，显示时间
    private fun shouldShowTime(impl: MsgBeanImpl?, position: Int): Boolean {
        // Example: 10:00:00 followed by 10:06:00 differ by 360000 ms, above the 300000 ms limit,
        // so the 10:00 row shows its time; abs makes the order of the two times irrelevant.
        return if (position + 1 < (msgs?.size ?: 0)) {
            val nextImpl = msgs?.get(position + 1)
            if (TextUtils.isEmpty("${nextImpl?.createdAt}")) {
                false
            } else {
                // A missing time counts as 0, so a null on either side gives a large gap and the
                // time is shown.
                val nextTime = nextImpl?.createdAt?.time ?: 0L
                val time = impl?.createdAt?.time ?: 0L
                abs(nextTime - time) > 5 * 60 * 1000
            }
        } else {
            true
        }
    }

    fun releaseAudioPlayer() {
        audioPlayer?.release()
        // Nulling the field makes bindAudio create a fresh player on the next audio row.
        audioPlayer = null
    }

    fun setConversation(conversation: ConversationBean?) {
        // Stored only; rows already on screen keep their old binding until they are rebound.
        this.conversation = conversation
    }

    fun setGiftController(giftController: GiftController?) {
        this.giftController = giftController
    }

    fun setHandler(handler: Handler?) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == localCardViewType) {
            // Card rows use their own layout; every message row, left or right, inflates the same
            // layout and gets its side from the holder's Side value.
            val view = MsgItemLocalCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.msg_item_local_card, parent, false))
            val localCardHolder = LocalCardViewHolder(view)
            return localCardHolder
        }

        val view = MsgViewItemMsgLeftBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.msg_view_item_msg_left, parent, false))
        return when (viewType) {
            leftViewType -> MsgItemViewHolder(view, MsgItemViewHolder.Side.Left, itemListener)
            else -> MsgItemViewHolder(view, MsgItemViewHolder.Side.Right, itemListener)
        }
    }

    fun setMemberCard(member: MemberCardBean) {
        memberCard = member
        // The card is drawn in the footer and also read by gift rows, so every row is refreshed.
        notifyDataSetChanged()
    }

    fun setMsgs(msg: List<MsgBeanImpl>?) {
        // Only swaps the reference and calls no notify method, so the shown list changes when
        // something else refreshes, such as setShowFooter or setMemberCard.
        msgs = msg
        if (msgs != null) {
            MsgManager.logger.info(tag, "setMsgs :: size = ${msgs?.size}")
        }
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
        // A full refresh is used because the footer adds or removes the last position.
        notifyDataSetChanged()
    }
}
