package com.quabevex.conversation

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.quabevex.conversation.adapter.MsgAdapter
import com.garsavo.bean.IllegalImageBean
import com.garsavo.bean.net.IntimacySettingItemBean
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.garsavo.msg.bean.MsgContent
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.msg.MsgManager
import app.msg.helper.IntimacyConfig
import app.conversation.callback.ConversationView
import app.chat.conversation.ChatPresenter
import common.ui.ToastUtils
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding

class ConversationFragment : BaseImmersiveFragment(), ConversationView, UiKitEmojiView.EmojiGifListener {

    private val msgList = ArrayList<MsgBeanImpl>()
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: MsgAdapter? = null
    private var mCurrentLevel = 0
    private var mCurrentFriendShip = 0

    private var emojiView: UiKitEmojiView? = null

    private var binding: MsgFragmentConversationBinding? = null

    private var conversationPresenter: ChatPresenter? = null

    private var conversationId: String? = null

    private var conversation: ConversationBean? = null

    private var needSyncMsg: Boolean? = null

    private var isFromImmediatelyChat: Boolean? = null

    private var mIntimacyEnable = false

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun delayEmojiView() {
        // Created once and added to the panel once; later calls do nothing.
        if (emojiView == null) {
            emojiView = UiKitEmojiView(requireContext(), false, UiKitEmojiView.EmojiSceneType.MESSAGE_INPUT)
            emojiView?.setListener(this@ConversationFragment)
            binding?.layoutPanelEmoji?.addView(emojiView,)
            emojiView?.setUpWithEditText(binding?.inputEditText)
        }
    }

    private fun handleIllegalImage(bean: IllegalImageBean) {
        msgList.forEachIndexed { index, msg ->
            if (msg.getMsgId() == bean?.getMsgId() && msg.getMsgType() == "ImageDef") {
                val image = msg.getImage()
                image?.risk_content = bean.getContent()
                // The risk text is written back into the stored content JSON so a rebind of the
                // row shows it.
                msg.getData().setContent(JsonUtil.instance.toJson(image))
                adapter?.notifyItemChanged(index)
                MsgManager.getLogger().i("mydata", "update riskContent success, msgId:${bean.getMsgId()}")
            }
        }
    }

    private fun handleUpdateIntimacy(content: MsgContent) {
        // 亲密度开关是否打开
        if (!mIntimacyEnable) {
            MsgManager.getLogger().i("mydata", "handleUpdateIntimacy :: getFriendShipConfig is null")
            return
        }
        // Old values are captured first because mCurrentLevel and mCurrentFriendShip are
        // overwritten further down.
        val oldLevel = mCurrentLevel
        val oldLevelProgress = mCurrentFriendShip
        val newLevel = content.getLevel()
        val isUpgrade = newLevel > mCurrentLevel
        // 检测是否升级
        isUpgrade.apply {
            if (this) {
                showFriendShipLevelEffect(newLevel)
                conversation?.getUser()?.getId()?.let { id ->
                    IntimacyConfig.instance.setFriendShipLevel(id, newLevel)
                }
            }
        }
        // 从0拉起
        if (isUpgrade && oldLevel == 0) {
            // Returns before the new level and intimacy are recorded.
            checkFriendShip()
            return
        }
        // 0状态下不拉起
        if (oldLevel == 0 && newLevel == 0) {
            // Both levels 0: the panel is not shown and nothing is recorded.
            return
        }
        // 是否可见
        binding?.groupExpand.also { groupExpand ->
            if (binding == null || groupExpand == null || groupExpand.visibility != View.VISIBLE) {
                MsgManager.getLogger().i("mydata", "handleUpdateIntimacy :: set groupExpand visible")
                binding?.groupExpand?.visibility = View.VISIBLE
            }
        }
        // Animates only when intimacy rises within the same level; a drop or an upgrade skips
        // this, but the new values are still recorded below.
        if (content.getIntimacy() > oldLevelProgress && !(isUpgrade)) {
            run {
                MsgManager.getLogger().i("mydata", "handleUpdate :: 正常改变心形进度")

                if (oldLevelProgress > 0 && oldLevel != 0) {
                    var targetLevel: IntimacySettingItemBean? = null
                    var originLevel: IntimacySettingItemBean? = null
                    var nextLevel: IntimacySettingItemBean? = null
                    // 每次只升一级，因此旧进度都是在originLevel和nextLevel中间的

                    val config = IntimacyConfig.instance.loadFriendShipConfig()
                    // A missing config returns from the whole method, so the new level and
                    // intimacy are not recorded.
                    val mLevelList = config ?: return

                    val lastLevel = mLevelList.size

                    // lastLevel is the list size, so the bean whose level equals it is only ever
                    // taken as targetLevel, never as origin or next.
                    mLevelList.forEach { bean ->
                        if (bean.getLevel() == lastLevel) {
                            targetLevel = bean
                        } else if (oldLevel + 1 == bean.getLevel()) {
                            nextLevel = bean
                        } else if (oldLevel == bean.getLevel()) {
                            originLevel = bean
                        }
                    }

                    // 第一次亲密度level 为低级默认0等级的属性
                    if (oldLevel == 0) {
                        originLevel = IntimacySettingItemBean()
                    }

                    if (targetLevel == null || originLevel == null || nextLevel == null) {
                        // Leaves only the animation; the new level and intimacy are still recorded
                        // below.
                        return@run
                    }

                    // Bar is the share of the current level's span. Example: origin 100, next 300,
                    // intimacy 200 gives range 200, progress 0.5, newValue 500 of 1000.
                    val targetOfCurrentLevelRange = (nextLevel!!.getIntimacy() ?: 0)
                        .minus(originLevel!!.getIntimacy() ?: 0)
                    val progress =
                        (content.getIntimacy()
                            .minus(originLevel!!.getIntimacy() ?: 0)) * 1.0f / targetOfCurrentLevelRange
                    // 进度条走起
                    val oldValue = binding?.waveView?.progress ?: 0
                    binding?.waveView?.setAnimationSpeed(100)
                    val newValue = (progress * 1000).toInt()
                    val newMax = 1000
                    MsgManager.getLogger().i(
                        "mydata",
                        "handleUpdateIntimacy :: oldValue : $oldValue," +
                                "newValue:$newValue，newMax：:$newMax,binding?.waveView?.progress:${binding?.waveView?.progress}"
                    )
                    val anim = ValueAnimator.ofInt(oldValue, newValue)
                    anim.duration = 1000
                    anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(updatedAnimation: ValueAnimator) {
                            val animatorValue = updatedAnimation.animatedValue as Int
                            binding?.waveView?.progress = animatorValue
                            binding?.waveView?.max = newMax
                        }
                    })
                    anim.start()
                } else {
                    checkFriendShip()
                }
            }
        }
        // Must come after the animation branch, which reads the previous values.
        mCurrentFriendShip = content.getIntimacy()
        mCurrentLevel = newLevel
        binding?.tvFriendShip?.text = "亲密度 $mCurrentFriendShip"

        // After an upgrade the bar is rebuilt from the new level's span. Example: origin 300, next
        // 600, intimacy 450 gives showFriendShipUI(150, 300).
        if (isUpgrade) {
            // 从头开始改变心形进度
            MsgManager.getLogger().i("mydata", "handleUpdate :: 从头开始改变心形进度")
            var targetLevel: IntimacySettingItemBean? = null
            var originLevel: IntimacySettingItemBean? = null
            var nextLevel: IntimacySettingItemBean? = null
            // 先获取目前处在哪一级，然后获取下一级，这样可以知道每级的区间
            val config = IntimacyConfig.instance.loadFriendShipConfig()
            config?.also { current ->
                val lastLevel = current.size
                val mLevelList = config
                mLevelList.forEach { bean ->
                    if (bean.getLevel() == lastLevel) {
                        targetLevel = bean
                    } else if (mCurrentLevel + 1 == bean.getLevel()) {
                        nextLevel = bean
                    } else if (mCurrentLevel == bean.getLevel()) {
                        originLevel = bean
                    }
                }
                // 第一次亲密度level 为低级默认0等级的属性
                if (mCurrentLevel == 0) {
                    originLevel = IntimacySettingItemBean()
                }
                // Without a complete level triple the bar is shown full, progress equal to max.
                if (targetLevel == null || originLevel == null || nextLevel == null) {
                    showFriendShipUI(mCurrentFriendShip, mCurrentFriendShip)
                    return@also
                }
                val targetOfCurrentLevelRange =
                    (nextLevel!!.getIntimacy() ?: 0) - (originLevel!!.getIntimacy() ?: 0)
                val curLevelProgress =
                    mCurrentFriendShip - (originLevel!!.getIntimacy() ?: 0)

                showFriendShipUI(
                    curLevelProgress, targetOfCurrentLevelRange
                )
            }
        }
    }

    private fun hideEmojiUI() {
        // Resets the panel offset so the input area returns to its resting place when the panel
        // goes.
        binding?.layoutHelper?.setTranslationY(0F)

        val tr = Fade()
        tr.Z(250)
        tr.b(R.id.layout_panel_record)
        binding?.root?.let {
            // The transition must begin before the visibility change so the change is animated.
            TransitionManager.beginDelayedTransition(it, tr)
        }
        binding?.layoutPanelEmoji?.visibility = View.GONE
    }

    private fun hideRecordUI() {
        binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
        binding?.layoutHelper?.setTranslationY(0F)

        val tr = Fade()
        tr.Z(250)
        tr.b(R.id.layout_panel_record)
        binding?.root?.let {
            // The transition must begin before the visibility change so the change is animated.
            TransitionManager.beginDelayedTransition(it, tr)
        }
        binding?.layoutPanelRecord?.visibility = View.GONE
    }

    internal fun hideVideoTaskUi() {
        MsgManager.getLogger().i("mydata", "hideVideoTaskUi :: ")
        binding?.ivVideo?.clearAnimation()
        binding?.layoutVideoTask?.let { layoutVideoTask ->
            TransitionManager.a(layoutVideoTask)
            layoutVideoTask.visibility = View.GONE
        }
        // Drops any pending show so the task UI is not brought back after being hidden.
        mainHandler.removeCallbacks(mShowVideoTaskRunnable)
    }

    private val mShowVideoTaskRunnable = Runnable {
    }



    private fun initAdapter() {
        // Runs only once, so later calls keep the existing adapter and layout manager.
        if (adapter == null) {
            adapter = MsgAdapter(context)
            adapter?.setMsgs(msgList)
            adapter?.setHandler(mainHandler)
            layoutManager = LinearLayoutManager(context)
            layoutManager?.D2(true)
            layoutManager?.E2(true)
        }

    }

    private fun initConversation() {
        conversationId = arguments?.getString("conversation_id")
        // Left null when the fragment has no arguments.
        needSyncMsg = arguments?.getBoolean("conversation_sync", false)
        isFromImmediatelyChat =
            arguments?.getBoolean("conversation_from_quick_match_immediately_chat", false)

        // The presenter is created even when the id is missing, but then the adapter never
        // receives it.
        conversationPresenter = ChatPresenter(this)

        if (conversationId.isNullish()) {
            ToastUtils.showToast("会话不存在")
            return
        }
        conversationPresenter?.loadConversation(needSyncMsg, conversationId)

        conversationPresenter?.let { p -> adapter?.setPresenter(p) }
    }

    companion object {
        val TAG = "ConversationFragment"
        val REQUEST_CODE_CHOOSE_PHOTO = 1
        val REQ_AUDIO = 1
        val REQ_VIDEO = 3
    }
}
