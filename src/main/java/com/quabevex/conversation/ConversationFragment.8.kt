package com.quabevex.conversation

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.msg.event.ConversationIdEvent
import app.msg.event.TagEvent
import storage.kv.KvStore
import app.utils.StringUtils
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.common.event.EventBusUtils
import common.ui.ToastUtils
import app.navigation.NavigationManager
import app.router.Router
import app.permission.helper.DateUtils
import app.msg.MsgManager
import app.chat.conversation.ChatPresenter
import app.conversation.callback.ConversationView
import app.im.handler.MemberStatusCache
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.CallbackBean
import com.quabevex.conversation.gift.GiftController
import com.garsavo.bean.MemberCardBean
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationFragment : BaseImmersiveFragment(), ConversationView, UiKitEmojiView.EmojiGifListener {
    private var binding: MsgFragmentConversationBinding? = null
    private val adapter2: MessageAdapter
    private var conversation: ConversationBean? = null
    private var conversationPresenter: ChatPresenter? = null
    private var giftController: GiftController? = null
    private val mainHandler: Handler
    private val mShowVideoTaskRunnable: Runnable

    /**
     * 显示录制语音界面
     */
    private fun showRecordUI() {
        binding?.inputAudioButton?.state = 0
        binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record_selected)
        val layoutParams = binding?.layoutPanelRecord?.layoutParams
        val height = layoutParams?.height ?: 0
        // Moves the helper up by the record panel height. It becomes 0 when layout params are
        // absent.
        binding?.layoutHelper?.setTranslationY(-height.toFloat())
        val fade = Fade()
        fade.duration = 250
        fade.addTarget(R.id.layout_panel_record)
        binding?.root?.let {
            // This must start before the visibility changes below, or they apply without the fade.
            // Only the record panel fades.
            TransitionManager.beginDelayedTransition(it, fade)
        }
        binding?.layoutPanelEmoji?.visibility = View.GONE
        binding?.layoutPanelRecord?.visibility = View.VISIBLE
    }

    private fun showVideoTaskAnim() {
        binding?.ivVideo?.let {
            // Scales between 1.2x and 0.7x around the view centre, 700 ms each way, reversing
            // forever.
            val scaleAnimation = ScaleAnimation(1.2f, 0.7f, 1.2f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 700
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            it.startAnimation(scaleAnimation)
        }
    }

    private fun showVideoTaskUi(userId: String) {
        val status = MemberStatusCache.getStatus(userId)
        if (status != null) {
            // Seconds left until the task ends, using the wall clock in seconds. This goes
            // negative once the end has passed.
            val second = (status.member_intimacy?.dvl_task_end
                    ?: 0L) - System.currentTimeMillis() / 1000
            val total = (status.member_intimacy?.dvl_task_end
                    ?: 0L) - (status.member_intimacy?.dvl_task_start ?: 0L)
            MsgManager.logger.info(TAG, "showVideoTaskUi :: second:$second,total:$total")
            // A missing start or end, or an end not after the start, leaves the UI untouched and
            // schedules nothing.
            if (total <= 0) {
                return
            }
            // Content, scroll, animation and the exposure event run only when the layout goes from
            // hidden to shown. Later calls only refresh the countdown.
            if (binding?.layoutVideoTask?.visibility == View.GONE) {
                binding?.layoutVideoTask?.visibility = View.VISIBLE
                binding?.tvVideoTaskContent?.setText(status.member_intimacy?.dvl_task_content)
                binding?.recyclerView?.scrollToPosition(0)
                showVideoTaskAnim()

                val event = TrackEvent("app_element_expose")
                event.put("\$title", getName())
                // A missing start level is reported as 4.
                event.put("\$element_content", "time_limit_task_${status.member_intimacy?.dvl_start_level
                        ?: 4}")
                conversation?.user?.id?.let {
                    event.put("target_user_id", it)
                }
                val plugin = Analytics.findService(UserPlugin::class.java)
                plugin?.track(event)
            }
            var duration: Float
            binding?.tvVideoTaskTime?.text = DateUtils.formatDuration(second.toInt())
            // Fraction of the last minute used up, clamped to 0..1. With 120 s left, 1 - 120/60 =
            // -1, clamped to 0; with 30 s left it is 0.5; at 0 s or past the end it is 1.
            duration = 1 - second * 1f / (60)
            if (duration >= 1) {
                duration = 1f
            } else if (duration <= 0) {
                duration = 0f
            }
            MsgManager.logger.info(TAG, "showVideoTaskUi :: " + "duration:$duration")
            // The check is rescheduled every 60 s until under a minute remains. At 0 s or after
            // the end, the task UI is hidden instead.
            if (duration >= 0f && duration < 1f) {
                mainHandler.postDelayed(mShowVideoTaskRunnable, 60000)
            } else if (duration >= 1) {
                hideVideoTaskUi()
            }
        }
    }

    private fun updateWechatMsg(msgId: String) {
        // With no conversation the key becomes "wechat_null".
        val key = "wechat_" + conversation?.id
        KvStore.getPrimaryStore().put(key, false)
        MsgManager.logger.info(TAG, "updateWechatMsg :: key:$key")
        // Every message with this id is disabled and redrawn, not only the first.
        adapter2.messages.forEachIndexed { index, any ->
            if (any.msgId == msgId) {
                any.wechatEnable = false
                adapter2.notifyItemChanged(index)
                MsgManager.logger.info(TAG, "updateWechatMsg :: notifyItemChanged index:$index")
            }
        }
    }

    override fun attachConversation(conversation: ConversationBean?) {
        this.conversation = conversation
        // A null conversation only shows a toast. initData is not called.
        if (conversation != null) {
            initData()
        } else {
            ToastUtils.show("会话不存在")
        }
    }

    /**
     * 混合消息接收
     */
    @Subscribe
    fun callback(callbackBean: CallbackBean) {
        when (callbackBean.action) {
            "call" -> {
                // Params that are missing or not an integer are ignored, and no call is started.
                val callType = callbackBean.params?.toString()?.toIntOrNull()
                callType?.let { call(it) }
            }
            "set_wechat" -> {
                EditWechatUI().apply {
                    conversationId = conversation?.id
                    targetId = conversation?.user?.id
                    NavigationManager.showDialog(this, this@ConversationFragment.childFragmentManager)
                }

            }
            "invite_wechat" -> {
                conversationPresenter?.checkMemberStatus(conversation?.user?.id
                        ?: "",
                        conversation?.id) {
                    // The message is updated only inside the member-status callback, using params
                    // as the message id.
                    callbackBean.params?.toString()?.let {
                        MsgManager.logger.info("mydata", "msgId:$it")
                        updateWechatMsg(it)
                    }
                }
            }
            "get_wechat" -> {
                conversationPresenter?.addFriend(conversation?.user?.id ?: "", conversation?.id)
                val event = TrackEvent("AppClickEvent")
                event.put("\$title", "msg_detail_page")
                event.put("\$element_content", "intimacy_wechat")
                // A missing user id is sent as the text "null".
                event.put("target_user_id", conversation?.user?.id.toString())
                val plugin = Analytics.findService(UserPlugin::class.java)
                plugin?.track(event)
            }
            "showGift" -> {
                giftController?.release()
            }
        }
    }

    override fun clearMessageInput() {
        binding?.inputEditText?.text?.clear()
        // Clearing the input re-enables the send button.
        binding?.tvSend?.isEnabled = true
    }

    override fun clickEmojiGif(emoji: String?) {
        // The emoji is sent as a text message. A missing conversation id is sent as an empty
        // string.
        conversationPresenter?.sendTextMsg(conversation?.user_id,
                emoji,
                conversation?.conversation_type,
                conversation?.id ?: "",
                "0")
        msgConsumeDot()
    }

    /**
     * 收藏表情刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectionEmojiRefresh(event: TagEvent?) {
        if (event != null) {
            StringUtils.isNullish(event.tag)
        }
    }

    /**
     * 删除会话
     */
    fun deleteConversation(conversationId: String) {
        // The id is posted before popping, so subscribers learn of the deletion while this page is
        // still on the stack.
        EventBusUtils.post(ConversationIdEvent(conversationId))
        NavigationManager.popBackStack()
    }

    /**
     * 跳转到等待页面
     */
    override fun jumpToLiveWaiting(source: Int, member: MemberCardBean, timestamp: String) {
        val from = NavigationManager.getCurrentFragment()?.tag
        MsgManager.logger.debug(TAG, "jumpToLiveWaiting::topFragmentTag = $from")
        // Skips the route when a waiting page is already on top, so a second one is not stacked. A
        // null tag does not block it.
        if (from?.contains("WaitingForLiveFragment") == true) {
            return
        }
        val route = Router.createRoute("/live/waiting")
        route.addParameter("source", source)
        route.addParameter("member", member)
        route.addParameter("userType", 0)
        route.addParameter("comefrom", 0)
        route.addParameter("timestamp", timestamp)
        route.build()
    }

    companion object {
        private val TAG = ConversationFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun getReqAudio(): Int {
            return REQ_AUDIO
        }

        fun getReqVideo(): Int {
            return REQ_VIDEO
        }

        fun getRequestCodeChoosePhoto(): Int {
            return REQUEST_CODE_CHOOSE_PHOTO
        }
    }
}
