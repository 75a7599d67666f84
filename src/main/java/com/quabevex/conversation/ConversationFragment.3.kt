package com.quabevex.conversation

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import app.member.MemberManager
import app.msg.MsgManager
import app.conversation.callback.ConversationView
import app.chat.conversation.ChatPresenter
import app.im.handler.MessageStore
import app.msg.helper.IntimacyConfig
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MsgAdapter
import com.quabevex.conversation.gift.GiftController
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgContent
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import java.util.Queue
import msg.msg_api.databinding.MsgFragmentConversationBinding

class ConversationFragment : BaseImmersiveFragment(), ConversationView,
    UiKitEmojiView.EmojiGifListener {

    private var binding: MsgFragmentConversationBinding? = null

    companion object {
        val TAG = ConversationFragment::class.java.simpleName
    }

    private var currentMember: Member? = null
    private var conversationId: String? = null
    private var conversationPresenter: ChatPresenter? = null
    private var adapter: MsgAdapter? = null
    private var conversation: ConversationBean? = null


    private var giftController: GiftController? = null

    private val mUpdateIntimacyHandler: Handler
    private val messageAdapter: MessageAdapter
    private val levelChangeTasksQueue: Queue<MsgContent>
    private val mHandleUpdateIntimacyTask: Runnable


    private fun initData() {
        conversation?.let {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = it.user?.nick_name
        }
        adapter?.setConversation(conversation)
        conversation?.let { messageAdapter.setConversation(it) }

        currentMember = MemberManager.getInstance().getCurrentMember()
        conversationPresenter?.apply {
            readMsg(conversationId, conversation?.user_id, 0)
            loadMessages(conversationId, "0")
        }

        // A null or assistant conversation skips loading the relation and member card. Only an
        // assistant also hides the input, emoji, record and report panels.
        if (conversation == null || conversation!!.isAssistant) {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = conversation?.user?.nick_name
            if (conversation?.isAssistant == true) {
                binding?.ivMore?.visibility = View.GONE
                binding?.also {
                    it.msgBottomTopicsRv?.visibility = View.GONE
                    it.groupEdit?.visibility = View.GONE
                    it.layoutPanelEmoji?.visibility = View.GONE
                    it.layoutPanelRecord?.visibility = View.GONE
                    it.layoutRiskReport?.visibility = View.GONE
                }
            }
        } else {
            conversationPresenter?.loadRelation(conversation?.user_id)
            conversationPresenter?.getMemberCardInfo(conversation?.user_id)
        }

        MsgManager.logger.info(TAG, "initData :: syncUpdateMsgUnread conversationId:$conversationId")
        checkFriendShip()
        MessageStore.updateUnread(conversationId, 0)

        initListener()
        // This must run before showQuickGift, which reads the controller it creates. Without a
        // context the controller stays null and no quick gift is shown.
        initGift()
        giftController?.showQuickGift(
            binding?.quickGift,
            binding?.msgQuickGiftSvga,
            conversation?.gift,
            currentMember
        )

        conversation?.user?.id?.let {
            val key = IntimacyConfig.getIntimacyKey(it)
            // The observer is sticky, so the last value already posted for this key is delivered
            // on subscribe. It is tied to this fragment's lifecycle.
            LifecycleEventBus.get(key).observeSticky(this, object : Observer<MsgContent> {
                override fun onChanged(value: MsgContent) {
                    MsgManager.logger.info("mydata", "observerSticky :" + value)

                    // Each value is queued, so none is lost when several arrive before the task
                    // runs.
                    levelChangeTasksQueue.offer(value)
                    // Clearing pending callbacks before posting means a burst of events triggers
                    // the task once, and that run sees every queued value. This clears every
                    // callback on this handler, not only this task.
                    mUpdateIntimacyHandler.removeCallbacksAndMessages(null)
                    mUpdateIntimacyHandler.post(mHandleUpdateIntimacyTask)
                }
            })

            val videoTaskKey = "video_task_$it"
            MsgManager.logger.info("mydata", "observer :: $videoTaskKey")
            LifecycleEventBus.get(videoTaskKey).observeSticky(this, VideoTaskObserver(videoTaskKey, this))
        }
    }

    private fun initGift() {
        context?.let {
            giftController = GiftController(
                this@ConversationFragment.activity,
                conversation,
                childFragmentManager
            )
            // The assignment just above makes the non-null assertion hold.
            adapter?.giftController = giftController!!
        }
    }

}
