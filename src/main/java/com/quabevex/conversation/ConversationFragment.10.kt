package com.quabevex.conversation

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.msg.event.MsgEvent
import apm.sdk.ApmSdk
import app.log2.Log2
import app.util.android.hideKeyboardForView
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.navigation.NavigationManager
import app.router.Router
import common.ui.SceneManager
import feature.dialog.TextHintDialogs.showTextHintDialog
import feature.config.ConfigManager
import app.msg.MsgManager
import app.conversation.callback.ConversationView
import app.chat.conversation.ChatPresenter
import app.msg.helper.IntimacyConfig
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.net.IntimacySettingItemBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.MsgLiveStatusBean
import com.garsavo.bean.net.ReadMsgBean
import com.garsavo.event.CoinRuleEvent
import com.garsavo.event.TopicEvent
import com.garsavo.event.UpdateHintEvent
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgContent
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationFragment :
    BaseImmersiveFragment(),
    ConversationView,
    UiKitEmojiView.EmojiGifListener {

    private var binding: MsgFragmentConversationBinding? = null
    private val adapter2: MessageAdapter = MessageAdapter()
    private var conversationId: String? = null
    private var isBlack: Boolean = false
    private var conversation: ConversationBean? = null
    private var currentMember: Member? = null
    private var isHasSendMsg: Boolean = false
    private var mCurrentLevel: Int = 0
    private var mCurrentFriendShip: Int = 0
    private var mIntimacyEnable: Boolean = false
    private var mVideoFunction: Boolean = false
    private var mAudioFunction: Boolean = false
    private var mRecordVisible: Boolean = false
    private var mEmojiVisible = false
    private var conversationPresenter: ChatPresenter? = null

    private var removeDuplicateSet: HashSet<String> = HashSet()

    private val mShowVideoTaskRunnable: Runnable = Runnable { showVideoTaskAnim() }
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onResume() {
        super.onResume()
        binding?.apply {
            if (groupExpand.visibility == View.VISIBLE) {
                binding?.svgSelf?.setmLoops(-1)
                binding?.svgSelf?.showEffect("msg_friend_ship_head.svga")
                binding?.svgTarget?.setmLoops(-1)
                binding?.svgTarget?.showEffect("msg_friend_ship_head.svga")
                binding?.svgWave?.setmLoops(-1)
                binding?.svgWave?.showEffect("msg_friend_ship_wave.svga")
            }
        }

        // 神策数据
        val pageViewEvent = TrackEvent("obdavex_page_view")
        pageViewEvent.put("\$is_login_id", true)
        pageViewEvent.put("\$title", "msg_detail_page")
        Analytics.findService(SensorsTracker::class.java)?.track2(pageViewEvent)
        Analytics.findService(SensorsTracker::class.java)
            ?.updateDataStore { it.currentPage = "msg_detail_page" }

        if (mRecordVisible) {
            showRecordUI()
            mRecordVisible = true
            mEmojiVisible = false
        } else if (mEmojiVisible) {
            showEmojiUI()
            mRecordVisible = false
            mEmojiVisible = true
        }
        binding?.apply {
            if (layoutVideoTask.visibility == View.VISIBLE) {
                showVideoTaskAnim()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        SceneManager.instance.setSceneStatus("conversation", true)
    }

    override fun onStop() {
        super.onStop()
        notifyDismiss()
        if (mRecordVisible) {
            binding?.inputAudioButton?.endRecord()
        }
        hideKeyboardForView(binding?.inputEditText)
        SceneManager.instance.removeScene("conversation")
    }

    @Subscribe
    fun onSubscribe(bean: CoinRuleEvent) {
        val url = ConfigManager.getConstantConfig().coinRule.url
        MsgManager.getLogger().info(TAG, "onSubscribe :: coinRule url:$url")
        Router.createRoute("").apply {
            addParameter("", url)
        }.build()
    }

    @Subscribe
    fun onSubscribeTopic(bean: TopicEvent) {
        MsgManager.getLogger().info(TAG, "onSubscribeTopic :: content:${bean.content}")
        conversationPresenter?.sendCustomMsg(
            conversation?.user_id,
            bean.content,
            conversation?.conversation_type,
            conversation?.id ?: "",
            "1"
        )
        msgConsumeDot()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeUpdateHint(bean: UpdateHintEvent) {
        MsgManager.getLogger().info(TAG, "onSubscribeUpdateHint :: ")
        MsgManager.getLogger().info("mydata", "listNew:${bean.listNew?.size}")
        var successNotifyItemCount = 0
        // 遍历UI界面中所有的item
        bean.listNew?.forEach {
            adapter2.messages.forEachIndexed { index, messageUIBean ->
                MsgManager.getLogger()
                    .info("mydata", "messageUIBean.msgId:${messageUIBean.msgId},it.msgId:${it.title}")
                if (messageUIBean.msgId == it.title) {
                    if (messageUIBean.rawMsg?.meta_type == "") {
                        messageUIBean.text?.hint = it.text
                    } else if (messageUIBean.rawMsg?.meta_type == "ImageDef") {
                        messageUIBean.image?.hint = it.text
                    } else if (messageUIBean.rawMsg?.meta_type == "") {
                        messageUIBean.audio?.hint = it.text
                    }
                    adapter2.notifyItemChanged(index)
                    successNotifyItemCount++
                }
            }
        }
        if (bean.listNew == null || bean.listNew?.size != successNotifyItemCount) {
            ApmSdk.getEventTracker().trackParams("/msg/update_hint",
                "listNewSize" to bean.listNew?.size.toString(),
                "successNotifyItemCount" to successNotifyItemCount.toString()
            )
        }
    }

    override fun sendButtonEnable(enable: Boolean) {
        binding?.tvSend?.isEnabled = enable
    }

    // 处理高风险消息
    private fun isHighRisk(stamp: Int): Boolean {
        val riskMaskInt = 1 shl 1
        return (riskMaskInt and stamp) > 0
    }

    @Subscribe
    fun readEvent(readBean: ReadMsgBean) {
        Log2.info(TAG, "readEvent :: ")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        isHasSendMsg = true
        event.msg?.let {
            MsgManager.getLogger().info(TAG, "receiveMsg :: ${it.msgType}")
            if (it.conversationId == conversationId) {
                if (removeDuplicateSet.contains(it.msgId)) {
                    MsgManager.getLogger().info(TAG, " 消息已经存在")
                    return
                }
                removeDuplicateSet.add(it.msgId)

                if (isMeActiveSendMsg(it)) {
                    binding?.msgBottomTopicsRv?.visibility = View.GONE
                }

                showMsgNew(it)
            }
        }
    }

    override fun notifyLiveStatus(liveStatus: MsgLiveStatusBean) {
    }

    fun showBlackDialog() {
        val dialog = showTextHintDialog {
            title(if (isBlack) "" else "确定拉黑该用户？")
            onPositive(if (isBlack) "" else "") {
                if (conversation?.user_id != null) {
                    conversationPresenter?.blockMember(
                        conversation?.user_id ?: return@onPositive,
                        if (isBlack) "cancel" else "block"
                    )
                }
            }
            onNegative("") {}
            negativeBackground2(R.drawable.uikit_ripple_btn_gray_obdavex)
        }

        NavigationManager.showDialog(dialog)
    }

    override fun showQuickSayHello(show: Boolean) {
        if (show) {
            conversationPresenter?.loadTopics(1, currentMember?.sex ?: 0) {
                it.messages?.let { listTopic ->
                    initTopicsRecyclerView(listTopic)
                }
            }
        } else {
            binding?.msgBottomTopicsRv?.visibility = View.GONE
        }
    }

    override fun showVideoTask(mVideoNextSeconds: Long?) {
        mainHandler.postDelayed(mShowVideoTaskRunnable, 0L)
    }

    // 视频好友关系数据
    override fun updateFriendShip(memberStatus: MemberExtendBean.MemberStatusBean?) {
        MsgManager.getLogger().info("mydata", "updateFriendShip :: ")
        mVideoFunction = memberStatus?.member_intimacy?.vidio_phone ?: false
        mAudioFunction = memberStatus?.member_intimacy?.audio_phone ?: false
        mCurrentFriendShip = memberStatus?.member_intimacy?.intimacy ?: 0
        mCurrentLevel = memberStatus?.member_intimacy?.level ?: 0
        val friendShipConfig = IntimacyConfig.instance.loadFriendShipConfig()
        mIntimacyEnable = (friendShipConfig != null)
        if (mCurrentLevel != 0 && mIntimacyEnable) {
            binding?.tvTitle?.visibility = View.INVISIBLE
            val transition = AutoTransition()
            transition.addTarget(R.id.layout_friend_ship_expand)
            transition.addTarget(R.id.iv_target_friend_ship)
            transition.addTarget(R.id.iv_self_friend_ship)
            transition.addTarget(R.id.wave_view)
            transition.addTarget(R.id.svg_wave)
            transition.addTarget(R.id.svg_self)
            transition.addTarget(R.id.view_touch_friend_ship)
            binding?.root?.let { TransitionManager.beginDelayedTransition(it, transition) }
            binding?.groupExpand?.visibility = View.VISIBLE
            binding?.recyclerView?.scrollToPosition(0)

            // 找出最高级、当前级和下一级的配置
            val list = friendShipConfig ?: ArrayList()
            val top = list.size
            var start: IntimacySettingItemBean? = null
            var current: IntimacySettingItemBean? = null
            var next: IntimacySettingItemBean? = null
            list.forEach {
                if (it.level == top) {
                    start = it
                } else if (it.level == mCurrentLevel + 1) {
                    next = it
                } else if (it.level == mCurrentLevel) {
                    current = it
                }
            }

            if (mCurrentLevel == 0) {
                current = IntimacySettingItemBean()
            }

            if (start == null || current == null || next == null) {
                showFriendShipUI(mCurrentFriendShip, mCurrentFriendShip)
            } else {
                // 本级经验
                val currentExperience = mCurrentFriendShip - (current?.intimacy ?: 0)
                // 升级到下一级的最大经验
                val currentExperienceMax = (next?.intimacy ?: 0) - (current?.intimacy ?: 0)
                showFriendShipUI(currentExperience, currentExperienceMax)
            }
        } else {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.groupExpand?.visibility = View.GONE
            MsgManager.getLogger().infoPersist("mydata", "updateFriendShip :: friendShipConfig:$friendShipConfig",
                true)
        }
    }

    override fun updateGuard(guardian: Boolean) {
        adapter2.setGuardian(guardian)
    }

    private fun handleVideoTask(msgContent: MsgContent) {

    }

    private fun initNextUnread() {
    }

    override fun getName(): String {
        return "msg_detail_page"
    }

    companion object {
        val TAG = ConversationFragment::class.java.simpleName

        val REQUEST_CODE_CHOOSE_PHOTO = 1
        val REQ_VIDEO = 11
        val REQ_AUDIO = 22
    }
}
