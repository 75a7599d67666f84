/*
 * Fills a member card inside the message list. The card shows tag chips, an optional shared-city
 * row, a topic hint, status badges, up to three album pictures, and a tap that opens the member's
 * detail. The city row compares the card's location with the current member's profile from
 * MemberManager. The topic hint is cached on the holder, so it is built once per holder rather
 * than once per bind.
 */
package com.quabevex.conversation.adapter.viewholder

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.android.dpToPx
import app.util.parse.isNullish
import app.member.MemberManager
import app.member2.MemberCommonRouter
import app.msg.send.ChatMsgUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.PictureItemStrategy
import com.garsavo.bean.MemberCardBean
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemLocalCardBinding

class MessageCardViewHolder(itemView: View, private val adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    private var binding: MsgItemLocalCardBinding? = MsgItemLocalCardBinding.bind(itemView)
    /**
     * The cached hint text. Once it is no longer nullish, later binds skip rebuilding it.
     */
    private var chatHint: String = ""
    /**
     * The text colour shared by every tag chip.
     */
    private var textColor: Int = Color.parseColor("#3B374E")

    fun bindData(member: MemberCardBean) {
        val flowLayout = binding?.flowLayout
        flowLayout?.setLineFeedMode(false)
        // Old chips are removed first, so a reused holder does not collect tags from earlier
        // cards.
        flowLayout?.removeAllViews()
        // Each tag becomes a bold 12sp TextView with 8/2 dp padding and a 4 dp right margin, added
        // in list order.
        member.info_tags?.forEach { tagStr ->
            val tagView = TextView(adapter.context).apply {
                text = tagStr
                setTextColor(textColor)
                textSize = 12F
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setPadding(8.dpToPx(), 2.dpToPx(), 8.dpToPx(), 2.dpToPx())
                setBackgroundResource(R.drawable.msg_bg_ffe7e7_cor6)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = 4.dpToPx()
                }
            }
            flowLayout?.addView(tagView)
        }
        val profile = MemberManager.memberStore.getMember()
        // The address row shows only when the card has a city and it equals the current member's
        // city.
        if (member.location?.city != null && member.location?.city == profile.location?.city) {
            binding?.address?.visibility = View.VISIBLE
            val city = profile.location?.city
            binding?.addressInfo?.text = "你们都在$city"
            // The distance is shown in brackets only when it is not nullish. Otherwise only the
            // city line remains.
            if (member.location?.distance.isNullish().not()) {
                binding?.addressDistance?.visibility = View.VISIBLE
                binding?.addressDistance?.text = "[距离${member.location?.distance}]"
            } else {
                binding?.addressDistance?.visibility = View.GONE
            }
        } else {
            binding?.address?.visibility = View.GONE
        }
        // The hint is the fixed prefix followed by the random topics, with a separator after every
        // topic except the last. For example, topics A, B and C give the prefix plus "A、B、C". The
        // text view is only set here, so it keeps this first hint on later binds.
        if (chatHint.isNullish()) {
            val topics = ChatMsgUtils.randomTopics()
            chatHint = "可以跟他聊聊"
            topics.forEachIndexed { index, topic ->
                if (index != topics.size - 1) chatHint += "${topic}、"
                else chatHint += topic
            }
            binding?.topicsInfo?.text = chatHint
        }
        binding?.auth?.let {
            // The auth badge shows when either real_status or trueman_status equals 2. realName
            // follows only real_status and avatar follows only trueman_status.
            if (member.real_status == 2) {
                it.visibility = View.VISIBLE
            } else if (member.trueman_status == 2) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        binding?.realName?.run {
            if (member.real_status == 2) visibility = View.VISIBLE
            else visibility = View.GONE
        }
        binding?.avatar?.run {
            if (member.trueman_status == 2) visibility = View.VISIBLE
            else visibility = View.GONE
        }
        if (member.album?.pictures.isNullOrEmpty()) {
            binding?.picturesLayout?.visibility = View.GONE
        } else {
            binding?.picturesLayout?.visibility = View.VISIBLE
            // This local adapter shadows the holder's field, which is why the layout manager below
            // reaches the context through this.adapter.
            val adapter = UiKitBaseStrategyAdapter().apply {
                addItemStrategy(PictureItemStrategy(member.id))
            }
            val list = ArrayList<String>()
            // Only indexes 0 to 2 are taken, so at most three pictures appear in the three-column
            // grid. A null path is added as "" and keeps its slot.
            member.album?.pictures?.forEachIndexed { index, pictureBean ->
                if (index <= 2)
                    list.add(pictureBean.path ?: "")
            }
            adapter.replaceData(list)
            binding?.picturesView?.layoutManager =
                GridLayoutManager(this.adapter.context, 3, RecyclerView.VERTICAL, false)
            binding?.picturesView?.adapter = adapter
        }
        // The click listener is set on every bind, so it always uses the id of the member bound
        // most recently.
        binding?.root?.setOnClickListener {
            MemberCommonRouter.jumpToMemberDetail(member.id)
        }
    }
}
