/*
 * Full-screen dialog that shows the intimacy level ladder for one conversation, building one row
 * per configured level and styling each row by how that level compares with the current one.
 * Callers must call bindConversationId and bindLevel before the view is created, because initView
 * reads those fields only once, in onCreateView. A FriendShipRuleStrategy wraps the same adapter
 * and is registered as its item strategy. Scrolling past 50 px or destroying the dialog cancels
 * the strategy's animation. onStart and the insets listener make the window transparent, pinned to
 * the top and drawn under the status bar.
 */
package com.quabevex.conversation

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import app.member.MemberManager
import app.msg.helper.IntimacyConfig
import app.uikit.DimenUtil
import com.quabevex.conversation.adapter.FriendShipRuleStrategy
import com.quabevex.conversation.adapter.FriendsShipUIBean
import com.quabevex.view.NoAlphaItemAnimator
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter

import kotlin.math.abs

import msg.msg_api.R
import msg.msg_api.databinding.MsgUiFriendsShipBinding

class FriendsShipUI : DialogFragment() {
    private var binding: MsgUiFriendsShipBinding? = null
    private var mConversationId: String? = null
    /**
     * True while the list sits at its fixed 300dp height, so the first tap on the bottom cover
     * stretches it to the parent's bottom.
     */
    private var mCollapse = true
    private var friendShipRuleStrategy: FriendShipRuleStrategy? = null
    private var adapter: UiKitBaseStrategyAdapter = UiKitBaseStrategyAdapter()
    private var mCurrentLevel = 0
    private var mCurrentFriendShip = 0
    /**
     * Total absolute scroll distance for the dialog's lifetime; it is never reset, so once past 50
     * every later scroll repeats the cancel call.
     */
    private var mTotalY = 0

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // When the config is null no rows are built, but the click and scroll listeners below are
        // still attached.
        val list = IntimacyConfig.loadFriendShipConfig()
        list?.let {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.itemAnimator = NoAlphaItemAnimator()
            friendShipRuleStrategy = FriendShipRuleStrategy(adapter)
            friendShipRuleStrategy?.onMessage(mConversationId)
            adapter.addItemStrategy(friendShipRuleStrategy!!)
            val data = arrayListOf<FriendsShipUIBean>()
            var index = 0
            var showIndex = 0
            list.forEach {
                val bean = FriendsShipUIBean()
                // State codes feed the IntimacyConfig icon and colour lookups: 1 is below the
                // current level, 2 is current, 3 is the next level and 4 is anything higher. With
                // mCurrentLevel 2, levels 1, 2, 3 and 5 give 1, 2, 3 and 4.
                var state = 0
                var content: String? = ""
                var currentTip: String? = null
                // A null level counts as 0, so with mCurrentLevel 0 such an entry takes the
                // current-level branch.
                when (it.level ?: 0) {
                    mCurrentLevel + 1 -> {
                        state = 3
                        content = "LV.${it.level}  亲密度达到${mCurrentFriendShip}/${it.intimacy} "
                        currentTip = "下1等级"
                    }
                    mCurrentLevel -> {
                        state = 2
                        content = "LV.${it.level}  已解锁 "
                        currentTip = "当前等级"
                        // Remembers the current level's row so the list can open scrolled to it.
                        showIndex = index
                        // The header text and tag come only from the entry matching the current
                        // level; if none matches, they keep their layout values.
                        binding?.tvContent?.text = "当前亲密度为${mCurrentFriendShip}"
                        binding?.tvTag?.text = it.tag.toString()
                    }
                    else -> {
                        // The elvis operator binds tighter than <, so this compares (level or 0)
                        // with mCurrentLevel.
                        if (it.level ?: 0 < mCurrentLevel) {
                            state = 1
                            content = "LV.${it.level}  已解锁 "
                        } else {
                            state = 4
                            content = "LV.${it.level}  亲密度达到${mCurrentFriendShip}/${it.intimacy} "
                        }
                    }
                }

                bean.expand = true
                bean.iconRes = IntimacyConfig.getLevelIcon(state)
                bean.contentBgRes = IntimacyConfig.getLevelBackground(state)
                bean.contentTextColorRes = IntimacyConfig.getLevelBorderColor(state)
                bean.contentTipTextColorRes = IntimacyConfig.getLevelTextColor(state)
                bean.levelBgRes = IntimacyConfig.getLevelCardBackground(state)
                bean.state = state
                bean.content = content
                bean.contentLittle = "获得「${it.tag}」标签"
                bean.levelContent = currentTip
                bean.special = it.special ?: ""
                bean.showWechat = it.wechat_enable ?: false
                // The button is enabled only when the state counts as active and the
                // conversation's WeChat intimacy flag is on; wechatClicked below reflects just the
                // flag.
                bean.wechatEnable = IntimacyConfig.isActiveLevel(state) && IntimacyConfig.getWechatIntimacyEnabled(mConversationId ?: "")
                bean.wechatClicked = IntimacyConfig.getWechatIntimacyEnabled(mConversationId ?: "")
                // Red-packet and points fields are filled only for a female current member;
                // otherwise they keep the bean's defaults.
                if (MemberManager.getMemberStore().getCurrentMember().isFemale()) {
                    if (it.reward_count > 0) {
                        bean.redPackageIcon = IntimacyConfig.getRedPacketIcon(state)
                    }
                    bean.integralTextColorRes = IntimacyConfig.getLevelHighlightColor(state)
                    bean.integral = "消息收益 ${it.integral_count}积分"
                }
                data.add(bean)
                index += 1
            }
            adapter.replaceData(data)
            // An index of 0 needs no scroll, because the list already starts at the top.
            if (showIndex > 0) {
                binding?.recyclerView?.scrollToPosition(showIndex)
            }

        }

        binding?.layoutBottomCover?.setOnClickListener {
            binding?.root?.let {
                val set: TransitionSet = AutoTransition()
                binding?.layoutBg?.let { view -> set.addTarget(view) }
                binding?.recyclerView?.let { view -> set.addTarget(view) }
                binding?.ivCoverTip?.let { view -> set.addTarget(view) }
                binding?.layoutBottomCover?.let { view -> set.addTarget(view) }
                // The transition must begin before the layout params change so AutoTransition
                // animates the four targets' new bounds.
                TransitionManager.beginDelayedTransition(it, set)
            }
            if (mCollapse) {
                binding?.ivCoverTip?.setImageResource(R.drawable.msg_icon_collapse)
                (binding?.recyclerView?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Height 0 with bottomToBottom 0 (the parent id) makes the list a
                    // match-constraint view that stretches to the parent's bottom.
                    height = 0
                    bottomToBottom = 0
                    // Assigning the params back triggers a new layout pass with the changed
                    // values.
                    binding?.recyclerView?.layoutParams = this
                }
            } else {
                // 收起
                binding?.ivCoverTip?.setImageResource(R.drawable.msg_icon_expand)
                (binding?.recyclerView?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = DimenUtil.dp2px(300f)
                    // -1 clears the bottom constraint, so the fixed 300dp height applies again.
                    bottomToBottom = -1
                    binding?.recyclerView?.layoutParams = this
                }
            }
            mCollapse = !mCollapse
        }
        // The touch area outside the content dismisses the dialog. State loss is allowed so this
        // still works after the instance state has been saved.
        binding?.viewTouch?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTotalY += abs(dy) //累计y值
                if (mTotalY > 50) {
                    // Stops the strategy's running animation once the user has scrolled more than
                    // 50 px in total.
                    friendShipRuleStrategy?.cancelAnimationAndDismiss()
                }
            }
        })

        binding?.tvIntro?.setOnClickListener {
            FriendShipRuleUI(requireContext()).show()
        }
    }


    /**
     * Must be called before the dialog's view is created, or the WeChat flags are looked up
     * without this id.
     */
    fun bindConversationId(conversationId: String) {
        this.mConversationId = conversationId
    }

    /**
     * Only read while rows are built in initView, so calling it after the first view creation
     * changes nothing on screen.
     */
    fun bindLevel(mCurrentLevel: Int, mCurrentFriendShip: Int) {
        this.mCurrentLevel = mCurrentLevel
        this.mCurrentFriendShip = mCurrentFriendShip
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去除标题栏
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //更换自己的布局
        if (binding == null) {
            binding = MsgUiFriendsShipBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both cancel calls run so the strategy leaves no animation or pending dismissal after the
        // dialog is gone.
        friendShipRuleStrategy?.cancelAnimationAndDismiss()
        friendShipRuleStrategy?.cancelAnimation()
    }

    override fun onStart() {
        super.onStart()
        // The window is resized on every start, so it always fills the screen from the top with a
        // transparent background and status bar.
        val window: Window?
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.TOP
        dialog?.window?.attributes = params
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        // The light status bar flag exists only from API 23, so older versions get just the stable
        // full-screen layout flags.
        val option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        dialog?.window?.decorView?.systemUiVisibility = option
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the status bar spacer down by the top system inset so content starts below the
        // status bar. Returning CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, compat ->
            (binding?.layoutStatusBar?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                (compat.toWindowInsets()?.systemWindowInsetTop ?: 0)
            WindowInsetsCompat.CONSUMED
        }

    }
}
