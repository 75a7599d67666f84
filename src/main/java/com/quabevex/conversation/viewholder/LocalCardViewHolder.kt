/*
 * Fills a member card row from a MemberCardBean with tag chips, a same-city address line, a topic
 * hint, an auth badge, up to three album pictures and a click that opens member details. setData
 * can run again on a recycled holder, so most sections clear their views or set visibility in
 * every branch. The topic hint is the exception: it is kept in chatHint and is written only when
 * that value is nullish.
 */
package com.quabevex.conversation.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.member2.MemberCommonRouter
import app.msg.send.ChatMsgUtils
import app.util.android.dpToPx
import app.util.parse.isNullish
import app.member.MemberManager
import com.quabevex.conversation.adapter.PictureItemStrategy
import com.garsavo.bean.MemberCardBean
import com.daltavia.core.uikit.view.UiKitUserTagView
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import msg.msg_api.databinding.MsgItemLocalCardBinding

class LocalCardViewHolder(val binding: MsgItemLocalCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Topic hint built in setData; after it holds the lead-in text, setData no longer rebuilds it
     * or rewrites topicsInfo.
     */
    private var chatHint: String = ""

    fun setData(bean: MemberCardBean?) {
        binding.flowLayout.apply {
            setLineFeedMode(false)
            // Clearing first stops chips from an earlier bind from piling up when the holder is
            // recycled.
            removeAllViews()
            // A null bean or null tag list adds no chips, which leaves the flow layout empty.
            bean?.info_tags?.forEach { tag ->
                val flowedView = UiKitUserTagView(binding.root.context).also { tagView ->
                    tagView.setViewContent(tag)
                    tagView.setViewBackgroundStrokeColor(0)
                    tagView.setViewContentColor(Color.parseColor("#3B374E"))
                    tagView.setLayoutParams(LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                rightMargin = 7.dpToPx()
                            })
                }
                this.addView(flowedView)
            }
        }

        MemberManager.getMemberStore().getCurrentMember().also { user ->
            if (bean?.location?.city != null && bean?.location?.city == user.location?.city) {
                binding.address.visibility = View.VISIBLE
                binding.addressInfo.text = "${user.location?.city}"
                // Distance visibility is set in both branches, so a recycled row does not keep a
                // stale distance.
                if (!bean?.location?.distance.isNullish()) {
                    binding.addressDistance.visibility = View.VISIBLE
                    binding.addressDistance.text = "${bean?.location?.distance}]"
                } else {
                    binding.addressDistance.visibility = View.GONE
                }
            } else {
                binding.address.visibility = View.GONE
            }
        }

        // The random topics are appended after the lead-in text, and the result is written to
        // topicsInfo this one time.
        if (chatHint.isNullish()) {
            val chatTags = ChatMsgUtils.randomTopics()
            chatHint = "可以跟他聊聊"
            chatTags.forEachIndexed { index, chatTag ->
                if (index != chatTags.size - 1) {
                    chatHint += "${chatTag}"
                } else {
                    chatHint += chatTag
                }
            }
            binding.topicsInfo.text = chatHint
        }

        // The badge shows when either real_status or trueman_status equals 2; a null bean gives
        // GONE.
        binding.auth.visibility = if (bean?.real_status == 2 || bean?.trueman_status == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // payloads is only tested for emptiness; the picture paths are read again from bean.album
        // below.
        bean?.album?.pictures.let { payloads ->
            if (bean != null && !payloads.isNullOrEmpty()) {
                binding.picturesLayout.visibility = View.VISIBLE
                // A new adapter is created on every bind, with a PictureItemStrategy keyed by the
                // bean id.
                UiKitBaseStrategyAdapter().let { adapter ->
                    adapter.addItemStrategy(PictureItemStrategy(bean.id))
                    // 最多展示前三张图片
                    val paths = ArrayList<String?>()
                    // index <= 2 keeps indices 0, 1 and 2, so five pictures give three paths; null
                    // paths are dropped next, so fewer than three may show.
                    bean.album?.pictures?.forEachIndexed { index, picture ->
                        if (index <= 2) {
                            paths.add(picture.path)
                        }
                    }
                    adapter.replaceData(paths.filterNotNull())
                    // A three-column vertical grid places up to three pictures in one row.
                    binding.picturesView.layoutManager =
                            GridLayoutManager(binding.root.context, 3, GridLayoutManager.VERTICAL, false)
                    binding.picturesView.adapter = adapter
                }
            } else {
                binding.picturesLayout.visibility = View.GONE
            }
        }

        // The listener is replaced on each bind and captures this bean; a null bean passes a null
        // id to the router.
        binding.root.setOnClickListener {
            MemberCommonRouter.jumpToMemberDetail(bean?.id)
        }
    }
}
