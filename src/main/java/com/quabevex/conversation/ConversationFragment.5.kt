package com.quabevex.conversation

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import app.log2.Log2
import app.util.android.hideKeyboardForView
import app.util.parse.isNullish
import app.navigation.NavigationManager
import app.router.Router
import feature.config.ConfigManager
import app.msg.MsgManager
import app.conversation.callback.ConversationView
import app.chat.conversation.ChatPresenter
import app.msg.ui.holder.TimedClickSpan
import com.google.android.material.transition.MaterialElevationScale
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MsgTopicsAdapter
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.conversation.gift.GiftController
import com.quabevex.conversation.viewmodel.MsgModel
import com.quabevex.view.RealPersonTipDialog
import com.garsavo.bean.IllegalImageBean
import com.garsavo.bean.MemberCardBean
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import msg.msg_api.databinding.MsgFragmentConversationBinding

// This file holds part of the ConversationFragment class: its helpers that set up the
// message list, the input area, the risk report and the topics strip, plus its companion.
// Used here, declared in other parts:
//   private const val REQ_VIDEO: Int
//   private const val REQUEST_CODE_CHOOSE_PHOTO: Int
//   private const val REQ_AUDIO: Int
//   private fun handleIllegalImage(bean: IllegalImageBean)
//   private fun hideEmojiUI()
//   private fun hideRecordUI()
//   private fun initAdapter()
//   private fun initConversation()
//   private fun initKeyBoard()
//   private fun openPopupMenu(view: View, bean: ConversationBean?)
//   fun msgConsumeDot()
//   private fun initNextUnread()
//   private fun isHighRisk(status: Int): Boolean
class ConversationFragment : BaseImmersiveFragment(), ConversationView, UiKitEmojiView.EmojiGifListener {

    companion object {
        private val TAG: String
    }

    private var binding: MsgFragmentConversationBinding? = null

    private val adapter2: MessageAdapter

    private var conversationPresenter: ChatPresenter? = null

    private var mEmojiVisible = false

    private var mRecordVisible = false

    private var conversationId: String? = null

    private var mMsgModel: MsgModel? = null

    private var layoutManager: LinearLayoutManager? = null

    private var conversation: ConversationBean? = null

    private var giftController: GiftController? = null

    private var targetMember: MemberCardBean? = null

    private var currentMember: Member? = null

    private val msgList: ArrayList<MsgBeanImpl>

    private fun initListener() {
        // The back handler is registered only while the fragment is attached to a context.
        if (context != null) {
            setOnBackListener { initOnBackListener() }
        }
    }

    private fun initMessageInput() {
        // 助手不展示输入框
        MsgManager.getLogger().info(TAG, "initMessageInput :: type:${conversation?.conversation_type}")
        // Assistant conversations hide the whole input group.
        if (conversation?.isAssistant() == true) {
            binding?.groupEdit?.isVisible = false
        } else {
            binding?.groupEdit?.isVisible = true
        }
    }

    /**
     * Observers are bound to the fragment rather than its view lifecycle, so they can fire while
     * the view is gone. Binding access below is null-safe for that reason.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initObserver() {
        LifecycleEventBus.get<String>("real_person").observe(false, this, Observer<String> {
            RealPersonTipDialog(requireContext()).show()
        })
        LifecycleEventBus.get<String>("msg_illegal").observe(false, this, Observer<String> {
            MsgIllegalTipDialog(requireContext()).apply {
                bindView(this@ConversationFragment)
            }.show()
        })
        LifecycleEventBus.get<IllegalImageBean>("image_illegal").observe(false, this, Observer<IllegalImageBean> {
            // Illegal-image events for other conversations are ignored.
            if (it.conversationId == conversation?.id) {
                handleIllegalImage(it)
            }
        })

        mMsgModel?.msg?.observe(this, Observer<String> {
            Log2.info(TAG, "initObserver :: it = ${it}")
            // Only non-nullish text is sent. A missing conversation id is sent as "". After a send
            // the topics strip is hidden.
            if (it.isNullish().not()) {
                conversationPresenter?.sendCustomMsg(conversation?.user_id, it, conversation?.conversation_type, conversation?.id ?: "", "0")
                binding?.msgBottomTopicsRv?.isVisible = false
                msgConsumeDot()
            }
        })
    }

    private fun initOnBackListener() {
        // Each back press closes one layer only, checked in this order: recorder, emoji panel,
        // gift queue. Only when none is open is the keyboard hidden and the screen popped.
        if (mRecordVisible) {
            hideRecordUI()
            mRecordVisible = false
            return
        }
        if (mEmojiVisible) {
            hideEmojiUI()
            mEmojiVisible = false
            return
        }
        giftController?.dataSource?.giftQueue?.let {
            if (it.isShowing) {
                giftController?.dataSource?.giftQueue?.hide()
                return
            }
        }
        hideKeyboardForView(binding?.inputEditText)
        NavigationManager.popBackStack()
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.itemAnimator = null
        // Setup runs once per view. A repeat call skips adding a second refresh listener and
        // re-attaching the adapter, and only does the scroll below.
        if (binding?.recyclerView?.adapter == null) {
            binding?.swipeRefreshLayout?.setOnRefreshListener {
                if (adapter2.messages.size > 0) {
                    // The last adapter item's msgId is the anchor passed to loadMessages. The cast
                    // fails for any item that is not a MessageUIBean.
                    val messageUIBean = adapter2.messages[adapter2.messages.size - 1] as MessageUIBean
                    conversationPresenter?.loadMessages(conversationId, messageUIBean.msgId)
                }
                binding?.swipeRefreshLayout?.finishRefresh()
            }
            binding?.recyclerView?.layoutManager = layoutManager
            // setHasStableIds throws once the adapter has registered observers, so it must stay
            // before the adapter is attached to the RecyclerView.
            adapter2.setHasStableIds(true)
            binding?.recyclerView?.adapter = adapter2
            // Raises the per-view-type pool limit above RecycledViewPool's default of 5 for these
            // item types.
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(5, 15)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(6, 15)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(7, 10)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(8, 10)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(4, 10)
            adapter2.lifecycleOwner = this
        }

        if (msgList.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    private fun initReportRisk() {
        val configuration = ConfigManager.getModuleConfigPref().get() as AppConfiguration?
        val isRiskTop = configuration?.compliance_risk?.report_risk_top ?: false
        // A missing configuration or flag counts as false, and the banner stays in its layout
        // state.
        if (isRiskTop.not()) {
            return
        }
        binding?.layoutRiskReport?.isVisible = true
        // The "Report" href is a marker that onSpanClick matches. It is not used as a web address.
        val spanned: Spanned = Html.fromHtml("凡提到投资理财、平台漏洞、炒币炒股的都是诈骗，请您避免发生钱财往来并<a href='Report'>立即举报</a>")
        binding?.tvRiskReportTipContent?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvRiskReportTipContent?.autoLinkMask = Linkify.WEB_URLS
        binding?.tvRiskReportTipContent?.linksClickable = true

        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val spans: Array<URLSpan> = spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in spans) {
            MsgManager.getLogger().info(TAG, "setTextViewHTML :: span url = ${span?.url}")
            try {
                val start: Int = spannableStringBuilder.getSpanStart(span)
                val end: Int = spannableStringBuilder.getSpanEnd(span)
                val flags: Int = spannableStringBuilder.getSpanFlags(span)
                val clickable: TimedClickSpan = object : TimedClickSpan(1000) {
                    override fun onSpanClick(view: View) {
                        if (span?.url == "Report") {
                            conversation?.user_id?.let {
                                val route = Router.createRoute("/feedback/report_center")
                                route.addParameter("member_id", it)
                                route.addParameter("report_source", "3")
                                route.addParameter("report_source_id", "")
                                route.build()
                            }
                        }
                    }

                    override fun applyDrawState(paint: TextPaint?) {
                        if (context != null && paint != null) {
                            paint.color = Color.parseColor("#7FC6FF")
                        }
                    }
                }
                // getSpanStart and getSpanEnd return -1 for a span not attached to this builder. A
                // negative or inverted range is skipped, but the URLSpan is still removed.
                if (start >= 0 && end >= 0 && start <= end) {
                    spannableStringBuilder.setSpan(clickable, start, end, flags)
                }
                // Removing the original URLSpan leaves only the TimedClickSpan on that range, so a
                // tap is not also handled by URLSpan's own click with the "Report" marker as its
                // URL.
                spannableStringBuilder.removeSpan(span)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.tvRiskReportTipContent?.setOnClickListener(null)
        binding?.tvRiskReportTipContent?.text = spannableStringBuilder
        binding?.ivRiskReportTipClose?.setOnClickListener {
            val transition = MaterialElevationScale(false)
            binding?.layoutRiskReport?.let {
                transition.addTarget(it)
                TransitionManager.beginDelayedTransition(it, transition)
                it.isVisible = false
            }
        }
    }

    private fun initTitleBar() {
        binding?.ivBack?.setOnClickListener { initOnBackListener() }
        binding?.ivMore?.setOnClickListener { openPopupMenu(it, conversation) }
        conversation?.let { conversationBean ->
            binding?.tvTitle?.text = conversationBean.user?.nick_name
        }
    }

    private fun initTopicsRecyclerView(list: List<String>?) {
        MsgManager.getLogger().info(TAG, "initTopicsRecyclerView :: list size = ${list?.size}")
        // A null or empty list returns without touching visibility, so the strip keeps its current
        // state.
        if (list.isNullOrEmpty()) {
            return
        }
        if (conversation?.isAssistant() == true) {
            binding?.msgBottomTopicsRv?.isVisible = false
            return
        }
        // An unknown target member is treated as status 0 for the risk check.
        val status = targetMember?.status ?: 0
        if (isHighRisk(status)) {
            binding?.msgBottomTopicsRv?.isVisible = false
            return
        }
        // Picks a new random set of up to 3 topics on each call. A list of 2 yields 2.
        val data = list.shuffled().take(3)
        binding?.msgBottomTopicsRv?.apply {
            isVisible = true
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            context?.let {
                // The adapter is only replaced while the strip has a context.
                adapter = MsgTopicsAdapter(it, data, mMsgModel)
            }
            if (adapter2.messages.size > 0) {
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    private fun initView() {
        initKeyBoard()
        // The title is read from conversation at this point, before initConversation runs.
        initTitleBar()
        initAdapter()
        initRecyclerView()
        initMessageInput()
        initConversation()
        initNextUnread()
        initObserver()
        initReportRisk()
    }

    private fun isMeActiveSendMsg(msg: MsgBeanImpl?): Boolean {
        // Sender must be the current member. Then any image or audio message counts, and a text
        // message counts unless it contains the fixed greeting. By Kotlin precedence this reads as
        // (TextDef && no greeting) || ImageDef || AudioDef. Two null ids compare equal here.
        return (msg?.selfMemberId == currentMember?.id && (msg?.msgType == "TextDef" && (msg.text?.content?.contains("你好啊") != true) || msg?.msgType == "ImageDef" || msg?.msgType == "AudioDef"))
    }

}
