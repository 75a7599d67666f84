package com.quabevex.conversation

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.router.Router
import app.common.event.EventBusUtils
import app.conversation.callback.ConversationView
import app.chat.conversation.ChatPresenter
import app.msg.MsgManager
import app.im.handler.ImClientHolder
import app.im.handler.MessageStore
import app.msg.utils.UriPathUtils
import com.luck.picture.lib.MediaSelectUtil
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MsgAdapter
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.conversation.gift.GiftController
import com.quabevex.conversation.viewmodel.MsgModel
import com.garsavo.bean.MemberCardBean
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.bean.msg.RelationBean
import com.daltavia.core.common.utils.SoftKeyboardHeightProvider
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import msg.msg_api.databinding.MsgFragmentConversationBinding
import java.io.File

class ConversationFragment : BaseImmersiveFragment(), ConversationView,
    UiKitEmojiView.EmojiGifListener {

    private var binding: MsgFragmentConversationBinding? = null
    private var adapter: MsgAdapter? = null
    private var conversation: ConversationBean? = null
    private var mNoMsg: Boolean? = null
    private var imagePaths: String? = null
    private var isBlack = false
    private var giftController: GiftController? = null
    private var targetMember: MemberCardBean? = null
    private var sets: AnimatorSet? = null
    private var mMsgModel: MsgModel? = null
    private var conversationId: String? = null
    private var memberCard: MemberCardBean? = null
    private var conversationPresenter: ChatPresenter? = null
    private var currentMember: Member? = null
    private val msgList = ArrayList<MsgBeanImpl>()
    private var computeVerticalScrollRange = 0
    private var computeVerticalScrollExtent = 0
    private var recyclerHeight = 0
    private lateinit var softKeyboardHeightProvider: SoftKeyboardHeightProvider
    private val mainHandler = Handler(Looper.getMainLooper())
    private val mUpdateIntimacyHandler = Handler(Looper.getMainLooper())

    private val messageAdapter = MessageAdapter()
    private var removeDuplicateSet = HashSet<String>()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so inflating, EventBus registration and initView
        // run only once. The registration is undone in onDestroy.
        if (binding == null) {
            binding = MsgFragmentConversationBinding.inflate(inflater, parent, false)
            // With ADJUST_NOTHING the window is not resized for the keyboard, so the fragment has
            // to handle the keyboard height itself.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            EventBusUtils.register(this)
            initView()
        }
        return binding?.root
    }



    override fun loadMemberCardInfo(member: MemberCardBean) {
        MsgManager.logger.info(TAG, "loadMemberInfo :: $member")
        targetMember = member
        adapter?.memberCard = member
        messageAdapter.member = member
        binding?.tvTitle?.text = member.nickname
        // A null status is treated as 0.
        checkRisk(member.status ?: 0)
    }

    /**
     * 追加分页加载到的新消息，并同步礼物数据
     */
    override fun loadConversationSuccess(needClear: Boolean, list: List<MessageUIBean>?) {
        MsgManager.logger.info(TAG, "loadConversationSuccess :: needClear:$needClear,list:${list?.size}")
        // Only items not already in the adapter are kept, compared with MessageUIBean equality, so
        // a repeated page adds nothing.
        val newMessages = list?.filter {
            !messageAdapter.messages.contains(it)
        }
        newMessages?.let {
            if (it.isNotEmpty()) {
                // 获取当前已有的消息数量
                val previousSize = messageAdapter.messages.size
                // 将新消息添加到现有消息列表
                messageAdapter.messages.addAll(it)
                // 通知适配器从旧的末尾位置刷新
                messageAdapter.notifyItemChanged(previousSize)
            }
            // A page with fewer new items than pageSize is taken as the last page, so the member
            // card is shown. A page made only of repeats also counts as short.
            if(it.size< MessageStore.instance.pageSize){
                messageAdapter.showMemberCard = true
            }
        }
        // Gifts are built from the whole page, including items filtered out above. Items without
        // rawMsg are skipped, and a null list gives an empty gift list.
        val gifts = list?.mapNotNull { it.rawMsg }?.map { MsgBeanImpl(it) }?.toMutableList() ?: mutableListOf()
        giftController?.loadGifts(ArrayList(gifts))
        // A fresh load scrolls to the top and asks for the quick hello, passing "" when the member
        // or conversation id is not known yet.
        if (needClear) {
            binding?.recyclerView?.scrollToPosition(0)
            conversationPresenter?.loadQuickSayHello(currentMember?.id ?: "", conversationId ?: "")
        }
        // The post waits until after layout, so range, extent and height are measured with the new
        // items in place.
        binding?.recyclerView?.post {
            computeVerticalScrollRange = binding?.recyclerView?.computeVerticalScrollRange() ?: 0
            computeVerticalScrollExtent = binding?.recyclerView?.computeVerticalScrollExtent() ?: 0
            recyclerHeight = binding?.recyclerView?.height ?: 0
            MsgManager.logger.info(
                "mydata",
                "recyclerView?.post :: computeVerticalScrollRange :$computeVerticalScrollRange,computeVerticalScrollExtent :$computeVerticalScrollExtent,recyclerHeight:$recyclerHeight"
            )
        }
    }

    /**
     * 加载会话消息并去重；首次加载时若自己未主动发过消息，则拉取话题
     */
    override fun loadConversationMsg(needClear: Boolean, list: List<MsgBeanImpl>?) {
        // msgList is checked before this page is merged, so the 20 counts earlier pages only.
        // mNoMsg is only ever set to true here, never back to false.
        if (list == null || list.isEmpty() || msgList.size < 20) {
            mNoMsg = true
        }
        if (list != null) {
            if (needClear) {
                msgList.clear()
                removeDuplicateSet.clear()
                adapter?.msgIdIndexMap?.clear()
            }
            var hasMeActiveSendMsg = false
            for (msg in list) {
                // msgId is the dedupe key. A message already seen is skipped, along with its
                // footer and active-send checks. Both the set and msgList are emptied on
                // needClear, so a reload starts over.
                if (!removeDuplicateSet.contains(msg.msgId)) {
                    removeDuplicateSet.add(msg.msgId)
                    msgList.add(msg)
                    if (msg.msgId == conversationPresenter?.keyword) {
                        if (conversation != null && !conversation!!.isAssistant) {
                            adapter?.showFooter = true
                        }
                    }
                    // Only a fresh load can set this flag, so later pages never affect whether
                    // topics load.
                    if (needClear && isMeActiveSendMsg(msg)) {
                        hasMeActiveSendMsg = true
                    }
                }
            }
            MsgManager.logger.info(TAG, "loadConversationMsg :: hasMeActiveSendMsg = $hasMeActiveSendMsg")
            // Topics are requested only on a fresh load with no message actively sent by me, and
            // never for an assistant conversation or when conversation is unset.
            if (needClear && !hasMeActiveSendMsg && conversation != null && !conversation!!.isAssistant) {
                conversationPresenter?.loadTopics(1, currentMember?.sex ?: 0) {
                    val messages = it.messages ?: return@loadTopics
                    initTopicsRecyclerView(messages)
                }
            }
            if (msgList.size > 0) {
                // msgList is non-empty here, so this scrolls to the first item of this page. For
                // example, with 30 held and 10 new, 40 - 10 = 30.
                binding?.recyclerView?.scrollToPosition(if (msgList.isNotEmpty()) msgList.size - list.size else msgList.size - 1)
            } else {
                adapter?.showFooter = true
            }
            giftController?.loadGifts(msgList)
            binding?.recyclerView?.post {
                computeVerticalScrollRange = binding?.recyclerView?.computeVerticalScrollRange() ?: 0
                computeVerticalScrollExtent = binding?.recyclerView?.computeVerticalScrollExtent() ?: 0
                recyclerHeight = binding?.recyclerView?.height ?: 0
            }
        }
    }

    override fun notifyBlack(value: String) {
        // Only the exact value "block" sets the flag. Any other value clears it.
        isBlack = value == "block"
    }

    override fun notifyMemberCard(card: MemberCardBean?) {
        memberCard = card
    }

    override fun notifyRelation(relation: RelationBean) {
        // Type 4 sets the flag, but no other type clears it.
        if (relation.type == 4) {
            isBlack = true
        }
    }



    fun msgConsumeDot() {
        // This runs only for a male current member. A null member does nothing.
        if (currentMember?.isMale == true) {
            Router.createRoute("/pay/sensors_scene/update").apply {
                addParameter("scene", "chat")
                addParameter("event", "msg_consume")
            }.build()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_PHOTO -> {
                    // Null data is treated as no selection and logged as an error.
                    val paths = if (data != null) MediaSelectUtil.decodeSelectResult(data) else null
                    paths?.let {
                        MsgManager.logger.debug(TAG, "onActivityResult :: CHOOSE : path = $paths")
                        conversationPresenter?.sendFileMsgs(
                            conversation?.user_id,
                            paths,
                            conversation?.conversation_type,
                            conversation?.id ?: "",
                            "0"
                        )
                        msgConsumeDot()
                    } ?: run {
                        MsgManager.logger.error(TAG, "onActivityResult :: CHOOSE : error, path is null")
                    }
                }
                REQUEST_CODE_CAMERA -> {
                    MsgManager.logger.debug(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")
                    val uri = afterOpenCamera()
                    if (uri != null) {
                        val filePath = uri.toString()
                        val isFile = filePath.startsWith("file://")
                        val imageFile: File = if (isFile) {
                            File(uri.toString().replace("file://", ""))
                        } else {
                            val path = UriPathUtils.getPathFromUri(context, uri)
                            File(path ?: "")
                        }
                        val imageList = ArrayList<String>().apply {
                            add(imageFile.path)
                        }
                        conversationPresenter?.sendFileMsgs(
                            conversation?.user_id,
                            imageList,
                            conversation?.conversation_type,
                            conversation?.id ?: "",
                            "0"
                        )
                        msgConsumeDot()
                    }
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory needs a no-arg MsgModel constructor. The model is scoped to this
        // fragment's viewModelStore.
        mMsgModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            MsgModel::class.java
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // 注销事件注册
        EventBusUtils.unregister(this)
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 2)
        // 中止音频播放器
        adapter?.releaseAudioPlayer()
        // Pending callbacks on both handlers are dropped so none of them run after destroy.
        mainHandler.removeCallbacksAndMessages(null)
        mUpdateIntimacyHandler.removeCallbacksAndMessages(null)
        notifyDismiss()
        binding?.svgFriendShipLevel?.stopEffect()
        binding?.svgSelf?.stopEffect()
        binding?.svgTarget?.stopEffect()
        binding?.svgWave?.stopEffect()
        // softKeyboardHeightProvider must have been assigned by now, because reading an unassigned
        // lateinit throws.
        softKeyboardHeightProvider.dismiss()
        ImClientHolder.releaseClient()
        sets?.cancel()
    }

    companion object {
        private val TAG = ConversationFragment::class.java.simpleName // 获取这个类的简单名称

        /**
         * These codes tell the photo picker and camera results apart in onActivityResult.
         */
        private val REQUEST_CODE_CHOOSE_PHOTO = 2

        private val REQUEST_CODE_CAMERA = 3

        fun getRequestCodeChoosePhoto() = REQUEST_CODE_CHOOSE_PHOTO
        fun getReqVideo() = REQ_VIDEO

        fun getTag() = TAG

        fun getReqAudio() = REQ_AUDIO
    }
}
