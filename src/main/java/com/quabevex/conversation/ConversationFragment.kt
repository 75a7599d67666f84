/*
 * Drives a one-to-one chat screen. It loads a conversation through ChatPresenter and shows its
 * messages in a bottom-anchored list. The user can send text, emoji, photos, camera shots and
 * voice clips, or start audio and video calls after permission checks. The presenter reports back
 * through the ConversationView overrides such as attachConversation, loadConversationMsg,
 * loadConversationSuccess and updateFriendShip, while pushed messages and UI commands arrive
 * through EventBus subscribers and LifecycleEventBus keys. Two message stores run side by side:
 * msgList holds raw beans for MsgAdapter, gifts and deduplication, and messageAdapter.messages
 * holds the UI beans the RecyclerView displays. Intimacy changes are queued and handled one per
 * handler run, and three flags track whether the keyboard, emoji panel or record panel is open.
 */
package com.quabevex.conversation

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.transition.MaterialElevationScale
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.gift.GiftController
import com.quabevex.conversation.viewmodel.MsgModel
import com.quabevex.view.AudioRecordButton
import com.garsavo.bean.MemberCardBean
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.garsavo.msg.bean.MsgContent
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.utils.SoftKeyboardHeightProvider
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.chat.conversation.ChatPresenter
import app.conversation.callback.ConversationView
import app.log2.Log2
import app.msg.MsgManager
import app.msg.helper.ImageCompressor
import app.util.parse.isNullish
import common.ui.PathUtils
import common.ui.ToastUtils
import core.permission.PermissionModule
import core.permission.PermissionRequester
import feature.config.ConfigManager
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding
import java.io.File
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import android.animation.ValueAnimator
import android.os.Looper
import androidx.transition.Fade
import com.quabevex.conversation.adapter.MsgAdapter
import com.garsavo.bean.IllegalImageBean
import com.garsavo.bean.net.IntimacySettingItemBean
import app.util.android.JsonUtil
import app.msg.helper.IntimacyConfig
import androidx.lifecycle.Observer
import app.member.MemberManager
import app.im.handler.MessageStore
import app.im.handler.MessageSyncManager
import app.im.handler.ConversationParams
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.util.android.hideKeyboardForView
import app.common.core.ui.emoji.EmojiCache
import app.core.common.emoji.cache.data.EmojiData
import permission.module.StorageSpacePermission
import app.router.Router
import com.obdavex.member.common.sensors.listener.SensorAppClickListener
import com.luck.picture.lib.MediaSelectUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.core.view.isVisible
import app.navigation.NavigationManager
import app.msg.ui.holder.TimedClickSpan
import com.quabevex.conversation.adapter.MsgTopicsAdapter
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.view.RealPersonTipDialog
import app.permission.module.ModulePermission
import permission.module.RecordAudioPermission
import permission.module.CameraMatchPermission
import app.msg.helper.PopupMenuFactory
import com.quabevex.manager.RecyclerPoolManager
import com.garsavo.bean.PopupMenuModel
import com.opensource.svgaplayer.SVGACallback
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.load.ImageLoader
import app.uikit.DimenUtil
import app.msg.helper.MessageUiMapper
import com.garsavo.database.AppDatabase
import java.util.ArrayList
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.msg.event.ConversationIdEvent
import app.msg.event.TagEvent
import storage.kv.KvStore
import app.utils.StringUtils
import app.analytics.sensors.UserPlugin
import app.common.event.EventBusUtils
import app.permission.helper.DateUtils
import app.im.handler.MemberStatusCache
import com.quabevex.conversation.bean.CallbackBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.im.handler.ImClientHolder
import app.msg.utils.UriPathUtils
import com.daltavia.core.common.bean.msg.RelationBean
import app.msg.event.MsgEvent
import apm.sdk.ApmSdk
import common.ui.SceneManager
import feature.dialog.TextHintDialogs.showTextHintDialog
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.MsgLiveStatusBean
import com.garsavo.bean.net.ReadMsgBean
import com.garsavo.event.CoinRuleEvent
import com.garsavo.event.TopicEvent
import com.garsavo.event.UpdateHintEvent

/**
 * The fragment is the presenter's ConversationView and the emoji panel's GIF listener. The
 * NotifyDataSetChanged lint is silenced because several paths refresh a whole adapter instead of
 * single rows.
 */
@SuppressLint("NotifyDataSetChanged")
class ConversationFragment : BaseImmersiveFragment(), ConversationView,
    UiKitEmojiView.EmojiGifListener {
    /**
     * Created once in onCreateView and kept for the fragment's life, so every access goes through
     * ?. and quietly does nothing before inflation.
     */
    private var binding: MsgFragmentConversationBinding? = null

    /**
     * Filled together with the extent and recyclerHeight in a recyclerView.post after each load or
     * new message, once layout has measured the list. lookMode reads them.
     */
    private var computeVerticalScrollRange = 0

    private var computeVerticalScrollExtent = 0

    /**
     * Built in initAdapter and attached to the RecyclerView in initRecyclerView, so initAdapter
     * must run first or the list gets a null layout manager.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * This is the adapter actually attached to the RecyclerView. Newly received messages go in at
     * index 0 and older pages are appended at the end.
     */
    private val messageAdapter = MessageAdapter()

    /**
     * Set by loadMemberCardInfo and null until then; reqPermission fetches a card on demand when
     * this is still missing.
     */
    private var targetMember: MemberCardBean? = null

    /**
     * Shared by reference with MsgAdapter through setMsgs and passed to giftController.loadGifts,
     * so clearing or adding here changes what both of them see.
     */
    private val msgList = ArrayList<MsgBeanImpl>()

    private var adapter: com.quabevex.conversation.adapter.MsgAdapter? = null

    /**
     * Set to true by loadConversationMsg when a page is null or empty, or fewer than 20 raw
     * messages are held.
     */
    private var mNoMsg: Boolean? = false

    /**
     * Read from the conversation_sync argument and forwarded to loadConversation.
     */
    private var needSyncMsg: Boolean? = false

    /**
     * Path of the camera capture that afterOpenCamera compresses. A nullish value makes that
     * method return null without touching the disk.
     */
    private var imagePaths: String? = null

    /**
     * Holds the total intimacy points with the partner, not the progress inside the current level.
     * updateFriendShip and handleUpdateIntimacy overwrite it.
     */
    private var mCurrentFriendShip: Int = 0

    /**
     * Timestamp of the last permission dialog, used by showNoPermissionHint to suppress repeats
     * within 500 ms.
     */
    private var mDialogShowTime: Long = 0L

    /**
     * Set on every MsgEvent, before the check that the message belongs to this conversation.
     */
    private var isHasSendMsg = false

    /**
     * The measured height of the list; lookMode uses half of it as the threshold against the
     * visible extent.
     */
    private var recyclerHeight = 0

    /**
     * Created in onCreate, handed to the topics adapter, and its message LiveData is observed in
     * initObserver to send the chosen text.
     */
    private var mMsgModel: MsgModel? = null

    /**
     * Holds the msgIds already shown. loadConversationMsg, loadConversationSuccess and receiveMsg
     * consult it so a message that arrives both by page load and by push appears once. Only a
     * needClear reload empties it.
     */
    private var removeDuplicateSet = HashSet<String?>()

    /**
     * Log tag used only by lookMode.
     */
    private val TAG_KEYBOARD = "message_keyboard"
    /**
     * Created in initConversation before the id check, so later ?. calls still reach a presenter
     * even when no conversation was loaded.
     */
    private var conversationPresenter: ChatPresenter? = null

    /**
     * Loaded in initData and used to tell own messages from the partner's, to pass sex to topic
     * loading, and for the male-only check in msgConsumeDot.
     */
    private var currentMember: Member? = null

    /**
     * Set by attachConversation. Sends read user_id, id and conversation_type from it, falling
     * back to an empty id when it is null.
     */
    private var conversation: ConversationBean? = null

    /**
     * Taken from the fragment arguments. It keys page loads, read reports, the unread reset and
     * the filter on incoming MsgEvents.
     */
    private var conversationId: String? = null

    private var memberCard: MemberCardBean? = null

    private var animatorSet: AnimatorSet? = null

    /**
     * Bobbing animation of the intimacy tip popup. notifyDismiss cancels and clears it before a
     * new popup or level effect.
     */
    private var anim: ObjectAnimator? = null

    private var animX: ObjectAnimator? = null

    private var animY: ObjectAnimator? = null

    /**
     * Set by notifyBlack, and set true by notifyRelation for relation type 4. It picks the menu
     * label and whether showBlackDialog sends block or cancel.
     */
    private var isBlack = false

    /**
     * Created by initGift from initData. Until then every giftController?. call is a no-op, and
     * each attachConversation replaces it.
     */
    private var giftController: GiftController? = null

    /**
     * Each handler that opens one of the three surfaces clears the other two flags. The keyboard
     * listener ignores a zero height while a panel flag is set, so a panel keeps the input raised.
     */
    private var mEmojiVisible = false

    private var mKeyBoardVisible = false

    private var mRecordVisible = false

    /**
     * Copied from member_intimacy in updateFriendShip, defaulting to false.
     */
    private var mAudioFunction = false

    private var mVideoFunction = false

    /**
     * Built lazily by delayEmojiView the first time the emoji panel opens.
     */
    private var emojiView: UiKitEmojiView? = null

    /**
     * The current intimacy tip popup; showPopupWindow replaces it and notifyDismiss closes it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Created in initKeyBoard and dismissed in onDestroy.
     */
    private var softKeyboardHeightProvider: SoftKeyboardHeightProvider? = null

    /**
     * 最大能够输入的消息长度
     */
    private val maxWordsCount = 200

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * carries the video-task refresh, and onDestroy clears it.
     */
    private val mainHandler = Handler()

    /**
     * Kept separate from mainHandler so the intimacy observer can remove all its own pending
     * callbacks without cancelling the video-task refresh.
     */
    private val mUpdateIntimacyHandler = Handler()

    /**
     * Returns a file Uri to a compressed copy of the camera capture, or null when no path is set,
     * when compression throws, or when memory runs out.
     */
    private fun afterOpenCamera(): Uri? {
        Log2.info(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
        if (isNullish(imagePaths)) {
            return null
        }
        try {
            val compressDir = PathUtils.getAppDirPath() + "compress/"
            val dir = File(compressDir)
            // Creates the compress folder and any missing parents on first use.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Naming by the current millisecond gives each capture its own output file.
            val fileName = "${System.currentTimeMillis()}.jpg"
            Log2.info(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
            Log2.info(TAG, "afterOpenCamera :: compressPath = $compressDir$fileName")
            // The inner catch exists because OutOfMemoryError is an Error, not an Exception, so
            // the outer catch would not stop it. Only that case shows the disk-space toast.
            try {
                val compressPath =
                    ImageCompressor.compressImage(null, imagePaths, "$compressDir$fileName", 80)
                return Uri.fromFile(compressPath)
            } catch (error: OutOfMemoryError) {
                ToastUtils.show("您的磁盘空间不足，暂时无法使用该功能!")
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return null
    }

    /**
     * Status 1 asks for audio permissions and 2 for audio plus camera, each followed by a click
     * event with the partner id; any other value is ignored. These numbers differ from REQ_AUDIO
     * (1) and REQ_VIDEO (0), which are what reqPermission receives.
     */
    private fun call(videoStatus: Int) {
        when (videoStatus) {
            1 -> {
                reqPermission(REQ_AUDIO)
                val trackEvent = TrackEvent("AppClickEvent").apply {
                    put("\$title", "msg_detail_page")
                    put("\$element_content", "voice_chat")
                    put("target_user_id", targetMember?.id)
                }
                Analytics.findService(SensorsTracker::class.java)?.track2(trackEvent)
            }

            2 -> {
                reqPermission(REQ_VIDEO)
                val trackEvent = TrackEvent("AppClickEvent").apply {
                    put("\$title", "msg_detail_page")
                    put("\$element_content", "video_chat")
                    put("target_user_id", targetMember?.id)
                }
                Analytics.findService(SensorsTracker::class.java)?.track2(trackEvent)
            }

            else -> {}
        }
    }

    // 根据输入内容切换发送按钮的显示
    private fun changeButtonModel(content: String?) {

        // The 200 ms AutoTransition animates the send button appearing or disappearing. The list
        // and the edit text are excluded so they do not animate with it. Callers pass trimmed
        // text, so input made only of spaces also hides the button.
        val mTransitionSet: TransitionSet = AutoTransition()

        mTransitionSet.setDuration(200L)
        mTransitionSet.excludeTarget(R.id.layout_list, true)
        mTransitionSet.excludeTarget(R.id.input_edit_text, true)

        binding?.root?.let {
            TransitionManager.beginDelayedTransition(it, mTransitionSet)
        }

        if (TextUtils.isEmpty(content)) {
            binding?.tvSend?.visibility = View.GONE
        } else {
            binding?.tvSend?.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the presenter for intimacy data, which comes back through updateFriendShip. Nothing is
     * requested while the partner id is unknown.
     */
    private fun checkFriendShip() {
        MsgManager.logger.i("mydata", "checkFriendShip :: ")
        val conversation = conversation
        val targetUserId = conversation?.user?.id
        if (targetUserId != null)
            conversationPresenter?.loadFriendShip(targetUserId)
    }

    // 风控玩法
    private fun checkRisk(level: Int) {
        MsgManager.logger.i("mydata", "status\uff1a:$level")
        // High risk shows the warning banner with the configured text or the built-in default. It
        // also hides the topic suggestions and the report banner; any other status just hides the
        // warning banner.
        if (isHighRisk(level)) {
            val configuration =
                ConfigManager.getModuleConfig().get()
            val highRiskTxt =
                configuration?.high_risk_config?.content
                    ?: "对方账号可能存在异常，请谨慎交谈，警惕添加微信、QQ外部软件，拒绝一切钱财往来！"
            //高风险提示语
            binding?.tvRiskTipContent?.text = highRiskTxt
            binding?.layoutRisk?.visibility = View.VISIBLE
            binding?.msgBottomTopicsRv?.visibility = View.GONE
            // The close button shrinks the banner out with MaterialElevationScale and leaves it
            // gone until checkRisk runs again.
            binding?.ivRiskTipClose?.setOnClickListener {
                val fadeTransition: Transition = MaterialElevationScale(false)
                binding?.layoutRisk?.let { view ->
                    fadeTransition.addTarget(view)
                    TransitionManager.beginDelayedTransition(view, fadeTransition)
                    view.visibility = View.GONE
                }
            }
            binding?.layoutRiskReport?.visibility = View.GONE
        } else {
            binding?.layoutRisk?.visibility = View.GONE
        }
    }

    /**
     * Builds a go-to-settings dialog, or returns null when no permissions are given. Without a
     * message, the content names the permissions still denied; the positive button opens this
     * app's settings page.
     */
    private fun createPermissionDialog(
        context: Context,
        title: String?,
        message: String?,
        permissions: Array<String>?,
    ): UiKitTextHintDialog? {
        Log2.info(TAG, "createPermissionDialog :: permissions size = ${permissions?.size}")

        if (permissions.isNullOrEmpty()) {
            return null
        }

        var dialogConfirmed = false

        // The activity's local class name is cut to its last dot segment, so "ui.ChatActivity"
        // becomes "ChatActivity"; a non-activity context gives an empty title. The value is only
        // logged.
        var className = ""
        if (context is Activity) {
            className = context.localClassName
        }
        val eventTitle = if (className.contains(".")) {
            className.split(".").last()
        } else {
            className
        }
        Log2.info(TAG, "createPermissionDialog :: eventTitle = $eventTitle")

        val dialogTitle = if (TextUtils.isEmpty(title)) {
            "权限设置提醒"
        } else
            title

        val dialogContent = if (isNullish(message)) {

            val deniedPermissions = mutableListOf<String>()
            // Joins names with a comma-style separator and puts a different joiner before the last
            // one. ["A","B","C"] gives "A、B和C", ["A","B"] gives "A和B", and ["A"] gives "A" because
            // index 0 is matched before maxIndex.
            fun formatPermissions(list: List<String?>?): String {
                if (list.isNullOrEmpty()) {
                    return ""
                }
                val maxIndex = list.lastIndex
                var formatText = ""
                list.forEachIndexed { index, value ->
                    Log2.info(
                        TAG,
                        "createPermissionDialog :: OnShowListener -> onShow :: maxIndex = $maxIndex, index = $index, permissionName = $value"
                    )
                    formatText += when (index) {
                        0 -> {
                            value
                        }

                        maxIndex -> {
                            "和$value"
                        }

                        else -> {
                            "、$value"
                        }
                    }
                }
                return formatText
            }

            // Below API 23 there are no runtime grants, so every requested permission counts as
            // denied. From 23 on, only those not currently granted are kept.
            permissions.forEach {
                val sdkInt = Build.VERSION.SDK_INT
                Log2.info(TAG, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = $sdkInt")
                val deniedPermission = if (sdkInt < Build.VERSION_CODES.M) {
                    it
                } else {
                    val checkResult = ContextCompat.checkSelfPermission(context, it)
                    Log2.info(
                        TAG,
                        "createPermissionDialog :: OnShowListener -> onShow ::" +
                                "\ncheckResult = $checkResult, permission = $it"
                    )
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        it
                    } else {
                        null
                    }
                }
                if (deniedPermission != null) {
                    deniedPermissions.add(deniedPermission)
                }
            }

            // The denied list passes through PermissionModule.requests.filterPermissions before
            // formatting, and the same text is placed twice in the message.
            val filterPermissions =
                PermissionModule.requests.filterPermissions(deniedPermissions).let { permissions1 ->
                    formatPermissions(permissions1)
                }
            "当前未开启${filterPermissions}权限：请前往设置应用中开启${filterPermissions}权限"
        } else {
            message
        }

        val dialog = UiKitTextHintDialog(context).setTitleText(dialogTitle ?: "").setContentText(
            dialogContent ?: ""
        ).setNegativeText("取消").setPositiveText("前往设置").setOnClickListener(object :
            UiKitTextHintDialog.OnClickListener {
            override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {

            }

            // A brand-string match sends the user straight to the application-details settings
            // screen for this package in a new task. Every other device uses PermissionModule's
            // openSettings.
            override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                dialogConfirmed = true
                val brand = Build.BRAND
                if (brand.lowercase(Locale.getDefault()).contains("vivo")) {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                } else {
                    PermissionModule.requests.openSettings(requireContext())
                }
            }
        })
        dialog.setOnShowListener { }
        dialog.setOnDismissListener { }
        return dialog
    }

    /**
     * Zero means no level yet. Several branches below treat a move up from 0 differently from
     * other level changes.
     */
    private var mCurrentLevel: Int = 0 // 当前的亲密度

    /**
     * Turns true only after updateFriendShip finds a friendship config. Until then,
     * handleUpdateIntimacy drops every update.
     */
    private var mIntimacyEnable: Boolean = false

    private var isFromImmediatelyChat: Boolean? = false

    /**
     * A first-in-first-out queue of intimacy changes from this partner's LifecycleEventBus key.
     * Each run of mHandleUpdateIntimacyTask removes and handles one item.
     */
    private val levelChangeTasksQueue: Queue<MsgContent> = LinkedList()

    // 取出队列中下一个亲密度变化任务并处理
    private val mHandleUpdateIntimacyTask = Runnable {
        // poll returns null on an empty queue, so surplus runs do nothing, such as the one posted
        // after a level effect finishes.
        val content = levelChangeTasksQueue.poll()
        content?.let {
            handleUpdateIntimacy(it)
        }
    }

    // 展示视频任务进度框
    private val mShowVideoTaskRunnable = Runnable {
        // Reads the cached member status afresh on each run; showVideoTaskUi decides whether to
        // post this again.
        conversation?.user?.id?.let { showVideoTaskUi(it) }
    }

    /**
     * When a recording finishes, its Uri becomes a File and is sent as an audio message with the
     * seconds as a string. A null Uri sends nothing.
     */
    private val audioRecordListener = object : AudioRecordButton.RecordListener {
        override fun onTouchAction(touchAction: AudioRecordButton.TouchAction?) = run {
        }

        override fun onRecordFinished(audioUri: Uri?, seconds: Int) {
            audioUri?.let {
                val file = if (it.toString().contains("file://")) {
                    File(it.toString().replace("file://", ""))
                } else {
                    File(it.path)
                }

                conversationPresenter?.sendAudioMsg(
                    conversation?.user_id,
                    file,
                    seconds.toString(),
                    conversation?.conversation_type,
                    conversation?.id ?: "", "0"
                )

                msgConsumeDot()
            }
        }
    }

    /**
     * Creates the emoji view only once, adds it to the emoji panel and binds it to the input box.
     * Its listener is this fragment, so GIF taps arrive in clickEmojiGif.
     */
    private fun delayEmojiView() {
        if (emojiView == null) {
            emojiView = UiKitEmojiView(requireContext(), false, UiKitEmojiView.EmojiSceneType.MESSAGE_INPUT)
            emojiView?.setListener(this@ConversationFragment)
            binding?.layoutPanelEmoji?.addView(emojiView,)
            emojiView?.setUpWithEditText(binding?.inputEditText)
        }
    }

    /**
     * Every image message in msgList with the flagged msgId gets the risk content. It is written
     * into the image bean and serialized back into data.content so the stored JSON carries it, and
     * then that MsgAdapter row is refreshed.
     */
    private fun handleIllegalImage(bean: IllegalImageBean) {
        msgList.forEachIndexed { index, msg ->
            if (msg.msgId == bean?.msgId && msg.msgType == "ImageDef") {
                val image = msg.image
                image?.risk_content = bean.content
                msg.data.content = JsonUtil.toJson(image)
                adapter?.notifyItemChanged(index)
                MsgManager.logger.i("mydata", "update riskContent success, msgId:${bean.msgId}")
            }
        }
    }

    /**
     * Applies one intimacy change. A higher level plays the level effect and stores it. A first
     * rise from level 0 only reloads the full data; otherwise it shows the header, animates the
     * wave for gains within a level, saves the totals, and redraws from the new level's bounds
     * after a level-up.
     */
    private fun handleUpdateIntimacy(content: MsgContent) {
        // 亲密度开关是否打开
        if (!mIntimacyEnable) {
            MsgManager.logger.i("mydata", "handleUpdateIntimacy :: getFriendShipConfig is null")
            return
        }
        val oldLevel = mCurrentLevel
        val oldLevelProgress = mCurrentFriendShip
        val newLevel = content.level
        val isUpgrade = newLevel > mCurrentLevel
        // 检测是否升级
        isUpgrade.apply {
            if (this) {
                showFriendShipLevelEffect(newLevel)
                conversation?.user?.id?.let { id ->
                    IntimacyConfig.setFriendShipLevel(id, newLevel)
                }
            }
        }
        // 从0拉起
        if (isUpgrade && oldLevel == 0) {
            checkFriendShip()
            return
        }
        // 0状态下不拉起
        if (oldLevel == 0 && newLevel == 0) {
            return
        }
        // 是否可见
        binding?.groupExpand.also { groupExpand ->
            if (binding == null || groupExpand == null || groupExpand.visibility != View.VISIBLE) {
                MsgManager.logger.i("mydata", "handleUpdateIntimacy :: set groupExpand visible")
                binding?.groupExpand?.visibility = View.VISIBLE
            }
        }
        // A gain without a level change animates the wave from its current progress to the new
        // share of this level.
        if (content.intimacy > oldLevelProgress && !(isUpgrade)) {
            run {
                MsgManager.logger.i("mydata", "handleUpdate :: 正常改变心形进度")

                // This path needs a known level and positive earlier points; otherwise
                // checkFriendShip reloads everything.
                if (oldLevelProgress > 0 && oldLevel != 0) {
                    var targetLevel: IntimacySettingItemBean? = null
                    var originLevel: IntimacySettingItemBean? = null
                    var nextLevel: IntimacySettingItemBean? = null
                    // 每次只升一级，因此旧进度都是在originLevel和nextLevel中间的

                    val config = IntimacyConfig.loadFriendShipConfig()
                    val mLevelList = config ?: return

                    // The top level is taken to be the entry count, so with five entries level 5
                    // is the top. Because the branches are exclusive, the top entry lands in
                    // targetLevel and never in nextLevel.
                    val lastLevel = mLevelList.size

                    mLevelList.forEach { bean ->
                        if (bean.level == lastLevel) {
                            targetLevel = bean
                        } else if (oldLevel + 1 == bean.level) {
                            nextLevel = bean
                        } else if (oldLevel == bean.level) {
                            originLevel = bean
                        }
                    }

                    // 第一次亲密度level 为低级默认0等级的属性
                    if (oldLevel == 0) {
                        originLevel = IntimacySettingItemBean()
                    }

                    // A missing bound skips only the animation, via return@run; the totals below
                    // are still saved.
                    if (targetLevel == null || originLevel == null || nextLevel == null) {
                        return@run
                    }

                    // With origin 100, next 300 and new intimacy 200, the range is 200 and
                    // progress is (200 - 100) / 200 = 0.5, so the wave animates to 500 of a max of
                    // 1000.
                    val targetOfCurrentLevelRange = (nextLevel!!.intimacy ?: 0)
                        .minus(originLevel!!.intimacy ?: 0)
                    val progress =
                        (content.intimacy
                            .minus(originLevel!!.intimacy ?: 0)) * 1.0f / targetOfCurrentLevelRange
                    // 进度条走起
                    val oldValue = binding?.waveView?.progress ?: 0
                    binding?.waveView?.setAnimationSpeed(100)
                    val newValue = (progress * 1000).toInt()
                    val newMax = 1000
                    MsgManager.logger.i(
                        "mydata",
                        "handleUpdateIntimacy :: oldValue : $oldValue," +
                                "newValue:$newValue，newMax：:$newMax,binding?.waveView?.progress:${binding?.waveView?.progress}"
                    )
                    // The wave runs over 1000 ms, and its max is set to 1000 on every frame so the
                    // animated value reads as a share of 1000.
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
        // Saved after the animation starts; the animation works on local values, so this order
        // does not change it.
        mCurrentFriendShip = content.intimacy
        mCurrentLevel = newLevel
        binding?.tvFriendShip?.text = "亲密度 $mCurrentFriendShip"

        // After a level-up, the header is rebuilt from the new level's range. If any bound is
        // missing, the total is passed as both current and max, which fills the wave.
        if (isUpgrade) {
            // 从头开始改变心形进度
            MsgManager.logger.i("mydata", "handleUpdate :: 从头开始改变心形进度")
            var targetLevel: IntimacySettingItemBean? = null
            var originLevel: IntimacySettingItemBean? = null
            var nextLevel: IntimacySettingItemBean? = null
            // 先获取目前处在哪一级，然后获取下一级，这样可以知道每级的区间
            val config = IntimacyConfig.loadFriendShipConfig()
            config?.also { current ->
                val lastLevel = current.size
                val mLevelList = config
                mLevelList.forEach { bean ->
                    if (bean.level == lastLevel) {
                        targetLevel = bean
                    } else if (mCurrentLevel + 1 == bean.level) {
                        nextLevel = bean
                    } else if (mCurrentLevel == bean.level) {
                        originLevel = bean
                    }
                }
                // 第一次亲密度level 为低级默认0等级的属性
                if (mCurrentLevel == 0) {
                    originLevel = IntimacySettingItemBean()
                }
                if (targetLevel == null || originLevel == null || nextLevel == null) {
                    showFriendShipUI(mCurrentFriendShip, mCurrentFriendShip)
                    return@also
                }
                // At level 2 with thresholds 100 and 300 and a total of 180, the header gets 80 of
                // 200.
                val targetOfCurrentLevelRange =
                    (nextLevel!!.intimacy ?: 0) - (originLevel!!.intimacy ?: 0)
                val curLevelProgress =
                    mCurrentFriendShip - (originLevel!!.intimacy ?: 0)

                showFriendShipUI(
                    curLevelProgress, targetOfCurrentLevelRange
                )
            }
        }
    }

    /**
     * Drops the input back to rest before fading the emoji panel out. Callers reset mEmojiVisible
     * themselves.
     */
    private fun hideEmojiUI() {
        binding?.layoutHelper?.setTranslationY(0F)

        val fade = Fade()
        fade.setDuration(250)
        fade.addTarget(R.id.layout_panel_record)
        binding?.root?.let {
            TransitionManager.beginDelayedTransition(it, fade)
        }
        binding?.layoutPanelEmoji?.visibility = View.GONE
    }

    /**
     * Restores the idle record icon and lowers the input; callers reset mRecordVisible.
     */
    private fun hideRecordUI() {
        binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
        binding?.layoutHelper?.setTranslationY(0F)

        val fade = Fade()
        fade.setDuration(250)
        fade.addTarget(R.id.layout_panel_record)
        binding?.root?.let {
            TransitionManager.beginDelayedTransition(it, fade)
        }
        binding?.layoutPanelRecord?.visibility = View.GONE
    }

    /**
     * Stops the pulse, fades the task bar out, and removes any pending refresh so a queued run
     * cannot bring the bar back.
     */
    internal fun hideVideoTaskUi() {
        MsgManager.logger.i("mydata", "hideVideoTaskUi :: ")
        binding?.ivVideo?.clearAnimation()
        binding?.layoutVideoTask?.let { layoutVideoTask ->
            TransitionManager.beginDelayedTransition(layoutVideoTask)
            layoutVideoTask.visibility = View.GONE
        }
        mainHandler.removeCallbacks(mShowVideoTaskRunnable)
    }

    /**
     * Runs only once. With reverse layout plus stackFromEnd, position 0 is drawn at the bottom, so
     * messages inserted at index 0 appear next to the input and scrollToPosition(0) shows the
     * newest.
     */
    private fun initAdapter() {
        if (adapter == null) {
            adapter = MsgAdapter(context)
            adapter?.setMsgs(msgList)
            adapter?.setHandler(mainHandler)
            layoutManager = LinearLayoutManager(context)
            layoutManager?.setReverseLayout(true)
            layoutManager?.setStackFromEnd(true)
        }

    }

    /**
     * Reads the conversation arguments and starts the load. A missing id shows a toast and loads
     * nothing; otherwise the result comes back through attachConversation.
     */
    private fun initConversation() {
        conversationId = arguments?.getString("conversation_id")
        needSyncMsg = arguments?.getBoolean("conversation_sync", false)
        isFromImmediatelyChat =
            arguments?.getBoolean("conversation_from_quick_match_immediately_chat", false)

        conversationPresenter = ChatPresenter(this)

        if (conversationId.isNullish()) {
            ToastUtils.show("会话不存在")
            return
        }
        conversationPresenter?.loadConversation(needSyncMsg, conversationId)

        // MsgAdapter already exists here because initView calls initAdapter earlier.
        conversationPresenter?.let { p -> adapter?.setPresenter(p) }
    }

    /**
     * Runs from attachConversation once the conversation is set. It marks the chat read, loads the
     * first page with anchor "0", and loads relation and card data for normal chats. Then it wires
     * friendship data, the unread reset, back handling, gifts, and the per-partner intimacy and
     * video-task observers.
     */
    private fun initData() {
        conversation?.let {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = it.user?.nick_name
        }
        adapter?.setConversation(conversation)
        conversation?.let { messageAdapter.conversation = it }

        currentMember = MemberManager.memberStore.getCurrentMember()
        conversationPresenter?.apply {
            readMsg(conversationId, conversation?.user_id, 0)
            loadMessages(conversationId, "0")
        }

        // A null or assistant conversation skips the relation and card loads. An assistant chat
        // also hides the more menu, topics, input, both panels and the report banner.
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
        initGift()
        giftController?.showQuickGift(
            binding?.quickGift,
            binding?.msgQuickGiftSvga,
            conversation?.gift,
            currentMember
        )

        conversation?.user?.id?.let {
            val key = IntimacyConfig.getIntimacyKey(it)
            // The key comes from IntimacyConfig for this partner's id, so only that partner's
            // intimacy changes reach this queue.
            LifecycleEventBus.get<MsgContent>(key).observe(true, this, object : Observer<MsgContent> {
                override fun onChanged(value: MsgContent) {
                    MsgManager.logger.info("mydata", "observerSticky :" + value)

                    levelChangeTasksQueue.offer(value)
                    // Pending callbacks are cleared, then one run is posted per queued value, so
                    // every queued value is handled. This clears every callback on this handler,
                    // not only this task.
                    mUpdateIntimacyHandler.removeCallbacksAndMessages(null)
                    repeat(levelChangeTasksQueue.size) {
                        mUpdateIntimacyHandler.post(mHandleUpdateIntimacyTask)
                    }
                }
            })

            // The video-task key is built per partner id; the observer gets this fragment so it
            // can drive the task bar.
            val videoTaskKey = "video_task_$it"
            MsgManager.logger.info("mydata", "observer :: $videoTaskKey")
            LifecycleEventBus.get<MsgContent>(videoTaskKey).observe(true, this, VideoTaskObserver(videoTaskKey, this))
        }
    }

    /**
     * Needs a context. It builds the gift controller from the current activity, conversation and
     * child fragment manager, and hands it to MsgAdapter.
     */
    private fun initGift() {
        context?.let {
            giftController = GiftController(
                this@ConversationFragment.activity,
                conversation,
                childFragmentManager
            )
            adapter?.setGiftController(giftController!!)
        }
    }

    /**
     * Wires the keyboard height listener, the record and emoji toggles, the input watcher and the
     * action buttons. The accessibility lint is silenced for the list's touch listener, which does
     * not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initKeyBoard() {
        //软键盘监听
        softKeyboardHeightProvider = SoftKeyboardHeightProvider(requireActivity())
        softKeyboardHeightProvider?.setListener(object : SoftKeyboardHeightProvider.OnKeyboardHeightListener {
            override fun onKeyboardHeightChanged(height: Int) {
                // Height 0 means the keyboard closed. If a panel is open, its own translation
                // stays in place and the flags are left alone.
                if (height == 0) {
                    if (mRecordVisible || mEmojiVisible) {
                        return
                    }
                    binding?.layoutHelper?.translationY = 0f
                    mKeyBoardVisible = false
                    MsgManager.logger.info("mydata", "隐藏键盘")
                } else {
                    //显示键盘
                    binding?.layoutHelper?.translationY = -height.toFloat()
                    mKeyBoardVisible = true
                    mRecordVisible = false
                    binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
                    binding?.layoutPanelRecord?.visibility = View.GONE
                    mEmojiVisible = false
                    binding?.layoutPanelEmoji?.visibility = View.GONE
                    binding?.recyclerView?.scrollToPosition(0)
                    MsgManager.logger.info("mydata", "显示键盘:${height.toFloat()}")
                }
            }
        })

        softKeyboardHeightProvider?.init()

        // After the microphone permission: if nothing is open, the record panel opens and any
        // emoji panel closes; if the record panel is open, it closes; if the keyboard is open, it
        // is hidden and the record panel opens.
        binding?.layoutRecord?.setOnClickListener {
            PermissionModule.requests.requestModules(requireContext(), arrayOf(RecordAudioPermission.VoiceMessage)) {
                onGranted {
                    Log2.debug(TAG, "checkLocation :: request permission : permission granted")
                    if (!mRecordVisible && !mKeyBoardVisible) {
                        showRecordUI()
                        mRecordVisible = true
                        if (mEmojiVisible) {
                            binding?.layoutPanelEmoji?.visibility = View.GONE
                            mEmojiVisible = false
                        }
                    } else if (mRecordVisible && !mKeyBoardVisible) {
                        hideRecordUI()
                        mRecordVisible = false
                    } else if (!mRecordVisible && mKeyBoardVisible) {
                        // mRecordVisible is already true when the keyboard's zero-height callback
                        // arrives, so that callback returns early and leaves the record panel
                        // raised.
                        hideKeyboardForView(binding?.inputEditText)
                        showRecordUI()
                        mKeyBoardVisible = false
                        mRecordVisible = true
                    }
                }
                onDenied {
                    Log2.debug(TAG, "checkLocation :: request permission : permission denied")
                    // Denial shows the throttled settings dialog, whose text lists the microphone
                    // permission only if it is still ungranted.
                    showNoPermissionHint(arrayOf(Manifest.permission.RECORD_AUDIO));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // If nothing is open, the emoji panel opens and closes the record panel. If the emoji
        // panel is open, it closes. If the keyboard is open, it is hidden and the emoji panel
        // opens.
        binding?.layoutEmoji?.setOnClickListener {
            if (!mEmojiVisible && !mKeyBoardVisible) {
                showEmojiUI()
                mEmojiVisible = true

                if (mRecordVisible) {
                    binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
                    binding?.layoutPanelRecord?.visibility = View.GONE
                    mRecordVisible = false
                }
                MsgManager.logger.info("mydata", "show emoji panel")
            } else if (mEmojiVisible && !mKeyBoardVisible) {
                hideEmojiUI()
                mEmojiVisible = false
                MsgManager.logger.info("mydata", "hide emoji panel")
            } else if (!mRecordVisible && mKeyBoardVisible) {
                // 关闭键盘开启emoji ui
                hideKeyboardForView(binding?.inputEditText)
                showEmojiUI()
                mKeyBoardVisible = false
                mEmojiVisible = true
                MsgManager.logger.info("mydata", "show emoji panel from keyboard mode")
            }

            MsgManager.logger.info("mydata", "click emoji button")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.inputEditText?.addTextChangedListener(object : TextWatcher {
            // Text is trimmed before it is measured, and only over-long text is rewritten. For
            // example, 198 plain characters plus the four-character tag "[ab]" make 202; if the
            // tail is a known tag it is removed, leaving 198, and anything still over 200 is cut
            // to 200.
            override fun afterTextChanged(editTextEdt: Editable) {
                var contentStr = editTextEdt.toString()
                contentStr = contentStr.trim()
                if (!TextUtils.isEmpty(contentStr) && maxWordsCount > 0 && contentStr.length > maxWordsCount) {
                    // The tail is taken from the first '[' and must match a whole entry of
                    // EmojiData.NEW_DATA. An earlier '[' in the text makes the tail longer, so it
                    // does not match and only the plain cut applies.
                    if (contentStr.endsWith("]") && contentStr.contains("[")) {
                        //如果当前处理字符为Emoji图标，则直接删除
                        val startIndex = contentStr.indexOf("[")
                        MsgManager.logger.info(TAG, "checkEditTextWithLength :: startIndex = $startIndex")
                        if (startIndex < contentStr.lastIndex) {
                            val emojiText = contentStr.substring(startIndex)
                            MsgManager.logger.info(TAG, "checkEditTextWithLength :: emojiText = $emojiText")
                            if (EmojiData.NEW_DATA.contains(emojiText)) {
                                contentStr = contentStr.substring(0, startIndex)
                                ToastUtils.show(R.string.input_toast_beyond_words_limit)
                            }
                        }
                    }
                    if (contentStr.length > maxWordsCount) {
                        contentStr = contentStr.substring(0, maxWordsCount)
                    }
                    // setText fires this watcher again, but the text is now at most 200 characters
                    // and skips the block. The cursor is then put at the end.
                    binding?.inputEditText?.setText(contentStr)
                    binding?.inputEditText?.setSelection(contentStr.length)
                }
                // The trimmed text decides the send button, so whitespace alone hides it.
                changeButtonModel(contentStr)
            }

            // Runs before every change, including the setText above and clearMessageInput, so
            // startEditTime holds the time of the latest edit.
            override fun beforeTextChanged(editTextEdt: CharSequence, start: Int, count: Int, after: Int) {
                // 记录文字开始输入时间
                binding?.inputEditText?.startEditTime = System.currentTimeMillis()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding?.inputAudioButton?.listener = audioRecordListener
        // After the storage permission, it opens the photo picker with REQUEST_CODE_CHOOSE_PHOTO;
        // the chosen paths arrive in onActivityResult.
        binding?.layoutPictures?.setOnClickListener {
            context?.let { ctx ->
                PermissionModule.requests.requestModules(ctx, arrayOf(StorageSpacePermission.AlbumShare)) {
                    onGranted {
                        Log2.debug(TAG, "checkLocation :: request permission : permission granted")
                        MediaSelectUtil.selectSinglePhoto(
                                this@ConversationFragment,
                                REQUEST_CODE_CHOOSE_PHOTO,
                                9,
                                R.drawable.bg_photo_selected,
                                R.drawable.msg_dialog_check
                        )
                    }
                    onDenied {
                        Log2.debug(TAG, "checkLocation :: request permission : permission denied")
                        showNoPermissionHint(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE));
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The topics sheet gets sex 0 when the partner is female, and 1 otherwise, including when
        // no card is loaded yet.
        binding?.layoutTopics?.setOnClickListener {
            val ui = TopicsUI()
            val bundle = Bundle()
            if (targetMember?.isFemale == true) bundle.putInt("sex", 0) else bundle.putInt("sex", 1)
            bundle.putSerializable("conversation", conversation)
            ui.arguments = bundle
            ui.show(childFragmentManager, "TopicsUI")

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Requests call permissions for video and posts a scene update through the router. The
        // listener base class takes the page title from name and the target id from targetMember.
        binding?.layoutVideo?.setOnClickListener(object : SensorAppClickListener(title = this@ConversationFragment.name ?: "", ele_content = "video_chat") {
            override fun click(v: View?) {
                reqPermission(REQ_VIDEO)
                Router.createRoute("/pay/sensors_scene/update").apply {
                    addParameter("scene", "video")
                    addParameter("event", "voice_chat")
                }.build()
            }

            override fun getTargetId(): String? {
                return targetMember?.id
            }
        })
        binding?.layoutAudio?.setOnClickListener(object : SensorAppClickListener(title = this@ConversationFragment.name ?: "", ele_content = "voice_chat") {
            override fun click(v: View?) {
                reqPermission(REQ_AUDIO)
                Router.createRoute("/pay/sensors_scene/update").apply {
                    addParameter("scene", "voice")
                    addParameter("event", "voice_chat")
                }.build()
            }

            override fun getTargetId(): String? {
                return targetMember?.id
            }
        })
        // When the whole text equals an emoji tag known to EmojiCache, that emoji's GIF goes out
        // through sendTextMsg. Any other non-blank text goes through sendCustomMsg.
        binding?.tvSend?.setOnClickListener {
            val msgContent = binding?.inputEditText?.text.toString()
            if (!isNullish(msgContent.trim())) {
                val emoji = EmojiCache.getEmojiByTag(msgContent)
                //判断是否含表情
                if (emoji != null) conversationPresenter?.sendTextMsg(conversation?.user_id, emoji.gif, conversation?.conversation_type, conversation?.id?:"", "0")
                else conversationPresenter?.sendCustomMsg(conversation?.user_id, msgContent, conversation?.conversation_type, conversation?.id?:"", "0")
                // The button stays disabled until the presenter calls sendButtonEnable or
                // clearMessageInput, which blocks double sends.
                sendButtonEnable(false)
                msgConsumeDot()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A touch on the list collapses one open surface, in the order record panel, emoji panel,
        // keyboard.
        binding?.recyclerView?.setOnTouchListener { _, _ ->
            if (mRecordVisible) {
                //收起录音面板
                hideRecordUI()
                mRecordVisible = false
            } else if (mEmojiVisible) {
                //收起emoji面板
                hideEmojiUI()
                mEmojiVisible = false
            } else if (mKeyBoardVisible) {
                hideKeyboardForView(binding?.inputEditText)
                mKeyBoardVisible = false
            }

            // Returning false leaves the touch to the RecyclerView, so scrolling still works.
            false
        }
        binding?.layoutGift?.setOnClickListener {
            giftController?.release()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The back handler is installed only while the fragment has a context.
     */
    private fun initListener() {
        if (context != null) {
            setOnBackListener { initOnBackListener() }
        }
    }

    /**
     * The input group is shown for every conversation type except the assistant.
     */
    private fun initMessageInput() {
        // 助手不展示输入框
        MsgManager.logger.info(TAG, "initMessageInput :: type:${conversation?.conversation_type}")
        if (conversation?.isAssistant == true) {
            binding?.groupEdit?.isVisible = false
        } else {
            binding?.groupEdit?.isVisible = true
        }
    }

    /**
     * These LiveData sources are observed with the fragment as owner, which the lint warns about.
     * The binding and this setup are created once per fragment, so each observer is registered
     * once.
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
        // Illegal-image notices are handled only when they name this conversation's id.
        LifecycleEventBus.get<IllegalImageBean>("image_illegal").observe(false, this, Observer<IllegalImageBean> {
            if (it.conversationId == conversation?.id) {
                handleIllegalImage(it)
            }
        })

        // Any non-empty value posted to the shared model is sent as a custom message and hides the
        // topic row.
        mMsgModel?.message?.observe(this, Observer<String> {
            Log2.info(TAG, "initObserver :: it = ${it}")
            if (it.isNullish().not()) {
                conversationPresenter?.sendCustomMsg(conversation?.user_id, it, conversation?.conversation_type, conversation?.id ?: "", "0")
                binding?.msgBottomTopicsRv?.isVisible = false
                msgConsumeDot()
            }
        })
    }

    /**
     * Each back press closes one thing in order: the record panel, the emoji panel, the open gift
     * queue. Only when none is open does it hide the keyboard and pop the screen.
     */
    private fun initOnBackListener() {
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
        giftController?.dataSource?.getGiftQueue()?.let {
            if (it.isShowing()) {
                giftController?.dataSource?.getGiftQueue()?.hide()
                return
            }
        }
        hideKeyboardForView(binding?.inputEditText)
        NavigationManager.popBackStack()
    }

    /**
     * Sets up the list once: no item animator, the pull-to-load handler, the layout manager, the
     * adapter with stable ids, and larger recycled pools for view types 4 to 8.
     */
    private fun initRecyclerView() {
        // With no item animator, inserts and row changes redraw immediately, without a fade or
        // move.
        binding?.recyclerView?.itemAnimator = null
        if (binding?.recyclerView?.adapter == null) {
            // Pulling at the top loads older messages. finishRefresh runs at once rather than when
            // the page arrives, and an empty list loads nothing.
            binding?.swipeRefreshLayout?.setOnRefreshListener {
                if (messageAdapter.messages.size > 0) {
                    // The last adapter item's msgId is the anchor passed to loadMessages.
                    val messageUIBean = messageAdapter.messages[messageAdapter.messages.size - 1]
                    conversationPresenter?.loadMessages(conversationId, messageUIBean.msgId)
                }
                binding?.swipeRefreshLayout?.finishRefresh()
            }
            binding?.recyclerView?.layoutManager = layoutManager
            // Stable ids rely on messageAdapter returning a fixed id for each item.
            messageAdapter.setHasStableIds(true)
            binding?.recyclerView?.adapter = messageAdapter
            // These per-type pool caps match the types that recyclerRecycler later moves into
            // RecyclerPoolManager.
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(5, 15)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(6, 15)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(7, 10)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(8, 10)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(4, 10)
            messageAdapter.lifecycleOwner = this
        }

        // Shows the newest message at position 0 when raw messages are already held.
        if (msgList.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Does nothing unless the compliance config turns the banner on. Otherwise it shows the
     * anti-fraud text with a tappable report link and a close button.
     */
    private fun initReportRisk() {
        val configuration = ConfigManager.getModuleConfig().get()
        val isRiskTop = configuration?.compliance_risk?.report_risk_top ?: false
        if (isRiskTop.not()) {
            return
        }
        binding?.layoutRiskReport?.isVisible = true
        val spanned: Spanned = Html.fromHtml("凡提到投资理财、平台漏洞、炒币炒股的都是诈骗，请您避免发生钱财往来并<a href='Report'>立即举报</a>")
        // A LinkMovementMethod is needed for ClickableSpans in a TextView to receive taps.
        binding?.tvRiskReportTipContent?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvRiskReportTipContent?.autoLinkMask = Linkify.WEB_URLS
        binding?.tvRiskReportTipContent?.linksClickable = true

        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val spans: Array<URLSpan> = spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in spans) {
            MsgManager.logger.info(TAG, "setTextViewHTML :: span url = ${span?.url}")
            try {
                val start: Int = spannableStringBuilder.getSpanStart(span)
                val end: Int = spannableStringBuilder.getSpanEnd(span)
                val flags: Int = spannableStringBuilder.getSpanFlags(span)
                // Each URLSpan is swapped for a TimedClickSpan over the same range and flags. Only
                // the href "Report" acts, opening the report center for the partner with source
                // "3".
                val clickable: TimedClickSpan = object : TimedClickSpan(1000) {
                    override fun onSpanClick(view: View?) {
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
                // getSpanStart and getSpanEnd return -1 for a span that is not attached, so the
                // new span is only set for a valid range.
                if (start >= 0 && end >= 0 && start <= end) {
                    spannableStringBuilder.setSpan(clickable, start, end, flags)
                }
                // Removing the original URLSpan keeps LinkMovementMethod from treating the link as
                // a URL to open.
                spannableStringBuilder.removeSpan(span)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The TextView gets no click listener of its own, so taps reach only the spans.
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

    /**
     * initView runs before any conversation loads, so the title is usually filled later by
     * initData or loadMemberCardInfo. The more button does nothing until a conversation is set.
     */
    private fun initTitleBar() {
        binding?.ivBack?.setOnClickListener { initOnBackListener() }
        binding?.ivMore?.setOnClickListener { view -> conversation?.let { openPopupMenu(view, it) } }
        conversation?.let { conversationBean ->
            binding?.tvTitle?.text = conversationBean.user?.nick_name
        }
    }

    /**
     * Shows up to three random suggested topics. The row stays untouched for an empty list and is
     * hidden for assistant chats and high-risk partners.
     */
    private fun initTopicsRecyclerView(list: List<String>?) {
        MsgManager.logger.info(TAG, "initTopicsRecyclerView :: list size = ${list?.size}")
        if (list.isNullOrEmpty()) {
            return
        }
        if (conversation?.isAssistant == true) {
            binding?.msgBottomTopicsRv?.isVisible = false
            return
        }
        val status = targetMember?.status ?: 0
        if (isHighRisk(status)) {
            binding?.msgBottomTopicsRv?.isVisible = false
            return
        }
        // take(3) returns the whole shuffled list when it has fewer than three items.
        val data = list.shuffled().take(3)
        binding?.msgBottomTopicsRv?.apply {
            isVisible = true
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            context?.let {
                adapter = MsgTopicsAdapter(it, data.toMutableList(), mMsgModel)
            }
            if (messageAdapter.messages.size > 0) {
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    /**
     * The order matters. initAdapter builds the layout manager that initRecyclerView attaches, and
     * initConversation passes the presenter to the adapter made earlier and starts the load that
     * ends in initData.
     */
    private fun initView() {
        initKeyBoard()
        initTitleBar()
        initAdapter()
        initRecyclerView()
        initMessageInput()
        initConversation()
        initNextUnread()
        initObserver()
        initReportRisk()
    }

    /**
     * True only for the user's own messages that are text without the fixed greeting phrase, or
     * that are images or voice clips. Because && binds tighter than ||, the greeting check applies
     * only to text.
     */
    private fun isMeActiveSendMsg(msg: MsgBeanImpl?): Boolean {
        return (msg?.selfMemberId == currentMember?.id && (msg?.msgType == "TextDef" && (msg.text?.content?.contains("你好啊") != true) || msg?.msgType == "ImageDef" || msg?.msgType == "AudioDef"))
    }

    /**
     * If the visible extent is under half the list height, the list is removed from the helper
     * layout; otherwise it is added. With a height of 1000, the threshold is 500.
     */
    private fun lookMode() {
        val height = recyclerHeight * 1 / 2
        if (computeVerticalScrollExtent < height) {
            binding?.layoutHelper?.removeView(binding?.layoutList)
            MsgManager.logger.i(TAG_KEYBOARD, "onHeightChanged :: recyclerView doesn't scroll ")
        } else {
            binding?.layoutHelper?.addView(binding?.layoutList)
            MsgManager.logger.i(TAG_KEYBOARD, "onHeightChanged :: recyclerView could scroll ")
        }
        binding?.layoutHelper?.initData()
    }

    /**
     * Stops the tip's bobbing animation and closes the tip popup; it is safe to call when neither
     * exists.
     */
    private fun notifyDismiss() {
        anim?.cancel()
        anim = null
        popupWindow?.dismiss()
    }

    /**
     * A 130 dp popup with item 1, block or unblock depending on isBlack, and item 2, report.
     * Report opens the report center for the partner with source "3" and an empty source id.
     */
    private fun openPopupMenu(anchorView: View, bean: ConversationBean) {
        val data = ArrayList<PopupMenuModel>()
        val blackTxt = if (isBlack) "取消拉黑" else "拉黑"
        data.add(PopupMenuModel(1, blackTxt))
        data.add(PopupMenuModel(2, "举报"))
        // The x offset is anchor width + 8 dp - 100 dp, so a 40 dp anchor shifts the menu 52 dp to
        // the left of the anchor's start.
        PopupMenuFactory.createPopupMenu(
            context,
            data,
            DimenUtil.dp2px(130f)
        ) { position, menuModel ->
            when (menuModel?.itemId) {
                1 -> {
                    showBlackDialog()
                }
                2 -> {
                    val reportFromID = conversation?.user_id
                    reportFromID?.let {
                        val router = Router.createRoute("/feedback/report_center")
                        router.addParameter("member_id", "$it")
                        router.addParameter("report_source", "3") // 举报来源
                        router.addParameter("report_source_id", "") // 举报来源id
                        router.build()
                    }
                }
            }
        }.showAsDropDown(
            anchorView,
            -DimenUtil.dpToPx(100f) + anchorView.width + DimenUtil.dpToPx(8f),
            0
        )
    }

    /**
     * 回收缓存池
     */
    private fun recyclerRecycler() {
        // The counts are taken before the loops because getRecycledView removes the holder it
        // returns, so the pool shrinks while the loops run.
        val itemTextLeft = binding?.recyclerView?.recycledViewPool?.getRecycledViewCount(5)
            ?: 0
        val itemTextRight = binding?.recyclerView?.recycledViewPool?.getRecycledViewCount(6)
            ?: 0
        val itemImageLeft = binding?.recyclerView?.recycledViewPool?.getRecycledViewCount(7)
            ?: 0
        val itemImageRight = binding?.recyclerView?.recycledViewPool?.getRecycledViewCount(8)
            ?: 0
        val itemHint = binding?.recyclerView?.recycledViewPool?.getRecycledViewCount(4)
            ?: 0

        MsgManager.logger.i("mydata", "itemTextLeft:$itemTextLeft,itemTextRight:$itemTextRight")

        // Each pass takes one holder out of the RecyclerView's pool and hands its itemView to
        // RecyclerPoolManager under the same view type.
        for (i in 0 until itemTextLeft) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(5)
            viewHolder?.itemView?.let {
                MsgManager.logger.i("mydata", "保存ITEM_TYPE_TEXT_LEFT:$it")
                RecyclerPoolManager.recycleView(5, it)
            }
        }

        for (i in 0 until itemTextRight) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(6)
            viewHolder?.itemView?.let {
                MsgManager.logger.i("mydata", "保存ITEM_TYPE_TEXT_RIGHT:$it")
                RecyclerPoolManager.recycleView(6, it)
            }
        }

        for (i in 0 until itemImageLeft) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(7)
            viewHolder?.itemView?.let {
                MsgManager.logger.i("mydata", "保存ITEM_TYPE_IMAGE_LEFT:$it")
                RecyclerPoolManager.recycleView(7, it)
            }
        }

        for (i in 0 until itemImageRight) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(8)
            viewHolder?.itemView?.let {
                MsgManager.logger.i("mydata", "保存ITEM_TYPE_IMAGE_RIGHT:$it")
                RecyclerPoolManager.recycleView(8, it)
            }
        }

        for (i in 0 until itemHint) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(4)
            viewHolder?.itemView?.let {
                MsgManager.logger.i("mydata", "保存ITEM_TYPE_HINT:$it")
                RecyclerPoolManager.recycleView(4, it)
            }
        }

        for (i in 0 until itemHint) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(8)
            viewHolder?.itemView?.let {
                MsgManager.logger.i("mydata", "保存ITEM_TYPE_TEXT_RIGHT:$it")
                RecyclerPoolManager.recycleView(8, it)
            }
        }
    }

    /**
     * Builds the emoji view if needed and raises the input by the panel's layout-params height. It
     * closes the record panel and then shows the emoji panel.
     */
    private fun showEmojiUI() {
        delayEmojiView()
        val emojiHeight = binding?.layoutPanelEmoji?.layoutParams?.height ?: 0
        binding?.layoutHelper?.translationY = -emojiHeight.toFloat()
        val scene: Transition = Fade()
        scene.setDuration(250).addTarget(R.id.layout_panel_record)
        binding?.root?.let {
            TransitionManager.beginDelayedTransition(it, scene)
        }
        binding?.layoutPanelRecord?.setVisibility(View.GONE)
        binding?.layoutPanelEmoji?.setVisibility(View.VISIBLE)
    }

    /**
     * 请求权限（麦克风|相机）
     */
    private fun reqPermission(type: Int) {
        // Without an attached activity it returns at once, since requireContext below would throw.
        if (activity == null) return
        // Video needs both the microphone and the camera, and any other type needs only the
        // microphone.
        val needReqPermission = if (type == REQ_VIDEO) {
            arrayOf<PermissionRequester>(RecordAudioPermission.VoiceChat, CameraMatchPermission.VideoMatch)
        } else {
            arrayOf<PermissionRequester>(RecordAudioPermission.VoiceChat)
        }
        PermissionModule.requests.requestModules(
            this.requireContext(),
            needReqPermission
        ) {
            onGranted {
                Log2.d(
                    TAG,
                    "checkLocation :: request permission : permission granted"
                )

                // Without a loaded partner card, it fetches one first and starts the call in the
                // callback. Each call request is tagged with the current milliseconds as a string.
                if (targetMember == null || targetMember?.id.isNullOrEmpty()) {
                    conversationPresenter?.getMemberCardInfo(conversation?.user_id) { memberCardBean ->
                        val tag = System.currentTimeMillis().toString()
                        memberCardBean?.let { conversationPresenter?.requestLive(tag, it, type) }
                    }
                } else {
                    val tag = System.currentTimeMillis().toString()
                    conversationPresenter?.requestLive(tag, targetMember!!, type)
                }
            }
            onDenied {
                Log2.d(
                    TAG,
                    "checkLocation :: request permission : permission denied"
                )

                // Denial always passes both the microphone and camera permissions;
                // createPermissionDialog then names only those still ungranted.
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                showNoPermissionHint(permissions)
            }
        }
    }

    private fun showExpandTip() {
        MsgManager.logger.i("mydata", "showExpandTip :: ")
    }

    /**
     * Closes the tip popup and plays the level-up animation once, with the partner's avatar, the
     * user's own avatar and the text "LV.n" filled in. When it finishes, it drains the next queued
     * intimacy change and reloads the partner's status.
     */
    private fun showFriendShipLevelEffect(nextLevel: Int) {

        MsgManager.logger.i("mydata", "showFriendShipLevelEffect :: nextLevel:$nextLevel")

        notifyDismiss()
        binding?.svgFriendShipLevel?.setVisibility(View.VISIBLE)

        // These keys pair by index with image_set and image_type, so all three arrays must stay
        // the same length and order.
        val placeholder = arrayOf("img_26", "img_28", "img_211")
        val image_set = arrayOf("${conversation?.user?.avatar_url ?: ""}", "${currentMember?.avatar ?: ""}", "LV.$nextLevel")
        val image_type = intArrayOf(UiKitSVGAImageView.imageType, UiKitSVGAImageView.imageType, UiKitSVGAImageView.textType)

        binding?.svgFriendShipLevel?.setmLoops(1)
        binding?.svgFriendShipLevel?.setTextSize(R.dimen.msg_text_size_8)
        binding?.svgFriendShipLevel?.callback = (object : SVGACallback {

            override fun onFinished() {
                MsgManager.logger.i("mydata", "onFinished ::")
                showExpandTip()
                // This extra run handles the next queued change, if any; with an empty queue it
                // does nothing.
                mUpdateIntimacyHandler.post(mHandleUpdateIntimacyTask)
                targetMember?.id?.let { conversationPresenter?.loadMemberStatus(it) }
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
        binding?.svgFriendShipLevel?.showEffectTo(
            "msg_friend_ship_level.svga",
            placeholder,
            image_set,
            true,
            image_type,
            null
        )
    }

    /**
     * Dialogs are limited to one per 500 ms: a second denial 300 ms after the first shows nothing,
     * while one 600 ms later shows again.
     */
    private fun showNoPermissionHint(permissions: Array<String>) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - mDialogShowTime > 500) {
            createPermissionDialog(requireActivity(), null, null, permissions)?.show()
            mDialogShowTime = nowTime
        }
    }

    /**
     * 展示亲密度提示弹窗
     */
    private fun showPopupWindow(targetView: View) {
        // The tip is measured against the screen width and centered under the target: a 200 px
        // target with a 120 px tip gives offsetX (200 - 120) / 2 = 40.
        notifyDismiss()
        context?.let {
            val contentView: View = LayoutInflater.from(it)
                .inflate(R.layout.msg_ui_friend_ship_tip, null)
            popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val measureWidth: Int
            val width: Int
            width = targetView.width
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(it), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(it), View.MeasureSpec.AT_MOST)
            )
            measureWidth = contentView.measuredWidth
            val offsetX = (width - measureWidth) / 2
            MsgManager.logger
                .info(
                    "mydata",
                    "width:$width,measureWidth:$measureWidth,offsetX:$offsetX"
                )
            popupWindow?.showAsDropDown(targetView, offsetX, 16)
            // The tip bobs 8 px down and back every 600 ms until it is cancelled.
            anim = ObjectAnimator.ofFloat(contentView, "translationY", *floatArrayOf(8f))
                .setDuration(600)
            anim?.repeatCount = ValueAnimator.INFINITE
            anim?.repeatMode = ValueAnimator.REVERSE
            anim?.start()
            // The tip closes itself after five seconds; a tap closes it sooner.
            contentView.postDelayed({
                anim?.cancel()
                popupWindow?.dismiss()
            }, 5000)
            contentView.setOnClickListener {
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * Shows the intimacy header with both avatars and animates the wave to current/max after 600
     * ms. If the stored level for the partner is lower than mCurrentLevel, it also plays the
     * level-up effect; the first time it only stores the level.
     */
    @SuppressLint("SetTextI18n")
    private fun showFriendShipUI(current: Int, max: Int) {
        MsgManager.logger
            .info("mydata", "showFriendShipUI :: ")
        binding?.tvTitle?.visibility = View.INVISIBLE
        binding?.groupExpand?.visibility = View.VISIBLE
        currentMember?.avatar?.let {
            ImageLoader.loadUrlInto(binding?.ivSelfFriendShip, it, circleCrop = true)
        }
        conversation?.user?.avatar_url?.let {
            ImageLoader.loadUrlInto(binding?.ivTargetFriendShip, it, circleCrop = true)
        }

        binding?.tvFriendShip?.text = "亲密度 ${current}"
        MsgManager.logger
            .info("mydata", "maxFriendShip : $max,currentFriendShip:$current")
        // Starts from 0 each time. With current 50 and max 200, progress is 0.25 and the wave
        // animates to 250 of 1000. Equal current and max fill it completely.
        binding?.waveView?.postDelayed({
            binding?.waveView?.animationSpeed = 100
            val progress = current * 1.0f / max
            val newCurrent = (1000*progress).toInt()
            val newMax = 1000
            MsgManager.logger
                .info("mydata", "progress : $progress,newCurrent:$newCurrent，newMax：:$newMax")
            // 创建 ValueAnimator，定义动画的起始和结束值
            val valueAnimator = ValueAnimator.ofInt(0, newCurrent)
            valueAnimator.duration = 1000
            // 设置动画更新监听器
            valueAnimator.addUpdateListener { animation ->
                // 获取动画的当前值
                val animatedValue = animation.animatedValue as Int
                // 更新 WaveView 的进度属性
                binding?.waveView?.progress = animatedValue
                binding?.waveView?.max = newMax
            }
            valueAnimator.start()
        }, 600)

        // This overwrites the label set above, so the label shows the total intimacy rather than
        // the in-level value.
        binding?.tvFriendShip?.text = "亲密度 ${mCurrentFriendShip}"
        // A tap opens the intimacy sheet with the current level, total and conversation id, closes
        // the tip, and sends a click event.
        binding?.viewTouchFriendShip?.setOnClickListener {
            FriendsShipUI().also { ui ->
                ui.bindLevel(mCurrentLevel, mCurrentFriendShip)
                val id = conversation?.id ?: ""
                ui.bindConversationId(id)
                ui.show(childFragmentManager, "FriendsShipUI")
            }
            notifyDismiss()
            val event = TrackEvent("AppClickEvent")
            event.put("\$title", "msg_detail_page")
            event.put("\$element_content", "intimacy")
            event.put("target_user_id", targetMember?.id)
            Analytics.findService(SensorsTracker::class.java)
                ?.track2(event)
        }
        // 亲密度等级提升时展示升级特效，并记录新的等级
        val userId = conversation?.user?.id ?: return
        val instance = IntimacyConfig
        val oldLevel = instance.getFriendShipLevel(userId)
        // -1 means no level is stored yet. The current level is then saved silently so no effect
        // plays on the first view.
        if (oldLevel == -1) {
            instance.setFriendShipLevel(userId, mCurrentLevel)
            return
        }
        if (mCurrentLevel > oldLevel) {
            showFriendShipLevelEffect(mCurrentLevel)
            instance.setFriendShipLevel(userId, mCurrentLevel)
        }
    }

    /**
     * Skips ids already in MsgAdapter's id map and the three control-command types. Otherwise it
     * inserts at index 0, records the valid rounds, saves messages that have a real id and
     * conversation, redraws and scrolls to the newest.
     */
    private fun showMsg(message: MsgBeanImpl) {
        if (adapter?.getMsgIdIndexMap()?.containsKey(message.msgId) == true) {
            MsgManager.logger
                .info(TAG, "onNewMsg :: id map contains key new msg id!")
            return
        }
        if (message.msgType == "ControlCommandMsgDef" ||
            message.msgType == "ControlCommandMsgFee" ||
            message.msgType == "ControlCommandUpdateContent"
        ) {
            return
        }
        msgList.add(0, message)

        conversation?.valid_rounds = message.validRounds ?: 0
        msgList.reverse()
        adapter?.getMsgIdIndexMap()?.put(message.msgId, 0)
        if (!message.msgId.isNullish() && message.msgId != "0" &&
            message.msgType != "ControlCommandMsgDef" && message.data != null && message.data.conversation != null
        ) {
            AppDatabase.execute(InsertMsgAction(message))
        }
        adapter?.notifyDataSetChanged()
        (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            0,
            0
        )
        if (message.msgType == "ConsumeRecordDef") {
            giftController?.loadGifts(msgList)
        }
    }

    /**
     * Handles a pushed message. Control commands are dropped, the quick gift is refreshed, and the
     * raw bean goes into msgList at 0 and into the database when it has a real id and a
     * conversation. A UI bean is added to messageAdapter and the list re-sorted.
     */
    private fun showMsgNew(message: MsgBeanImpl) {
        if (message.msgType == "ControlCommandMsgDef" ||
            message.msgType == "ControlCommandMsgFee" ||
            message.msgType == "ControlCommandUpdateContent"
        ) {
            return
        }
        MsgManager.logger.info(TAG, "showMsgNew :: normal message ")
        showQuickGift(message)
        msgList.add(0, message)
        conversation?.valid_rounds = message.validRounds ?: 0
        if (!message.msgId.isNullish() && message.msgId != "0") {
            MsgManager.logger.info(TAG, "showMsgNew :: normal message insert db")
            if (message.data.conversation != null) {
                AppDatabase.execute(InsertMsgAction(message))
            }
        }
        // 消息列表更新
        currentMember?.let {
            val messageUIBean = MessageUiMapper.toMessageUI(message.data, it)
            // For the partner's messages, avatar, sex and id are copied from the message's own
            // conversation user onto the UI bean.
            if (!MessageUiMapper.isSameMember(message.data.member_id, it.id)) {
                messageUIBean.headUrl =
                    message.data.conversation?.user?.avatar_url ?: ""
                messageUIBean.sex = message.data.conversation?.user?.sex ?: 0
                messageUIBean.msgId = message.data.id
                MsgManager.logger.info(TAG, "showMsgNew :: normal message is not right")
            }
            messageAdapter.messages.add(0, messageUIBean)
            val messages = messageAdapter.messages
            if (messages.size > 1) {
                // The whole list is re-sorted with DateTimeComparator after the insert, so a
                // message that arrives late still lands at its time position.
                messages.sortWith(DateTimeComparator())
            }
            messageAdapter.notifyDataSetChanged()
            MsgManager.logger
                .info(TAG, "showMsgNew :: normal message insert recycler and notifyItemInserted(0):$messageUIBean")
        }

        if (message.msgType == "ConsumeRecordDef") {
            giftController?.loadGifts(msgList)
        }

        // Measured in a post so the values come from the layout that includes the new message.
        binding?.recyclerView?.post {
            computeVerticalScrollRange = binding?.recyclerView?.computeVerticalScrollRange() ?: 0
            computeVerticalScrollExtent = binding?.recyclerView?.computeVerticalScrollExtent() ?: 0
            recyclerHeight = binding?.recyclerView?.height ?: 0
            MsgManager.logger
                .info(
                    "mydata",
                    "recyclerView?.post :: computeVerticalScrollRange :$computeVerticalScrollRange,computeVerticalScrollExtent :$computeVerticalScrollExtent,recyclerHeight:$recyclerHeight"
                )
        }
    }

    /**
     * Hint, fee-command, both-side text and call-card messages leave the quick gift as is. Every
     * other type re-shows it in a post, after the list has updated.
     */
    private fun showQuickGift(message: MsgBeanImpl) {
        when (message.msgType) {
            "HintDef",
            "ControlCommandMsgFee",
            "BothSideTextDef",
            "VideoAudioCardDef" -> {
                MsgManager.logger.info(TAG, "showQuickGift:: ignore type=${message.msgType}")
            }
            else -> {
                binding?.recyclerView?.post {
                    giftController?.showQuickGift(
                        btn = binding?.quickGift,
                        view = binding?.msgQuickGiftSvga,
                        gift = message.data.conversation?.gift,
                        member = currentMember
                    )
                }
            }
        }

    }

    /**
     * 显示录制语音界面
     */
    private fun showRecordUI() {
        binding?.inputAudioButton?.setState(0)
        binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record_selected)
        // The raise uses the record panel's layout-params height, the same way showEmojiUI uses
        // the emoji panel's.
        val layoutParams = binding?.layoutPanelRecord?.layoutParams
        val height = layoutParams?.height ?: 0
        binding?.layoutHelper?.setTranslationY(-height.toFloat())
        val fade = Fade()
        fade.duration = 250
        fade.addTarget(R.id.layout_panel_record)
        binding?.root?.let {
            TransitionManager.beginDelayedTransition(it, fade)
        }
        binding?.layoutPanelEmoji?.visibility = View.GONE
        binding?.layoutPanelRecord?.visibility = View.VISIBLE
    }

    /**
     * Pulses the video icon between 1.2x and 0.7x around its center every 700 ms, reversing
     * forever until hideVideoTaskUi clears it.
     */
    private fun showVideoTaskAnim() {
        binding?.ivVideo?.let {
            val scaleAnimation = ScaleAnimation(1.2f, 0.7f, 1.2f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 700
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            it.startAnimation(scaleAnimation)
        }
    }

    /**
     * Uses the cached status: seconds left is dvl_task_end minus the current Unix seconds, and
     * total is end minus start. A null status or a total of zero or less does nothing.
     */
    private fun showVideoTaskUi(userId: String) {
        val status = MemberStatusCache.getStatus(userId)
        if (status != null) {
            val second = (status.member_intimacy?.dvl_task_end
                    ?: 0L) - System.currentTimeMillis() / 1000
            val total = (status.member_intimacy?.dvl_task_end
                    ?: 0L) - (status.member_intimacy?.dvl_task_start ?: 0L)
            MsgManager.logger.info(TAG, "showVideoTaskUi :: second:$second,total:$total")
            if (total <= 0) {
                return
            }
            // The task bar, its text, the pulse and the exposure event are set up only when the
            // bar is GONE, so the event fires once per appearance.
            if (binding?.layoutVideoTask?.visibility == View.GONE) {
                binding?.layoutVideoTask?.visibility = View.VISIBLE
                binding?.tvVideoTaskContent?.setText(status.member_intimacy?.dvl_task_content)
                binding?.recyclerView?.scrollToPosition(0)
                showVideoTaskAnim()

                val event = TrackEvent("app_element_expose")
                event.put("\$title", name)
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
            // With 30 s left, duration is 1 - 30/60 = 0.5, so the bar refreshes again in 60 s.
            // With 0 or fewer seconds it reaches 1 and the bar hides. With 600 s it is clamped to
            // 0 and also refreshes.
            duration = 1 - second * 1f / (60)
            if (duration >= 1) {
                duration = 1f
            } else if (duration <= 0) {
                duration = 0f
            }
            MsgManager.logger.info(TAG, "showVideoTaskUi :: " + "duration:$duration")
            if (duration >= 0f && duration < 1f) {
                mainHandler.postDelayed(mShowVideoTaskRunnable, 60000)
            } else if (duration >= 1) {
                hideVideoTaskUi()
            }
        }
    }

    /**
     * Stores false under the prefix-plus-conversation-id key, then clears wechatEnable on each UI
     * message whose msgId matches and refreshes that row.
     */
    private fun updateWechatMsg(msgId: String) {
        val key = "wechat_" + conversation?.id
        KvStore.getPrimaryStore().putBoolean(key, false)
        MsgManager.logger.info(TAG, "updateWechatMsg :: key:$key")
        messageAdapter.messages.forEachIndexed { index, message ->
            if (message.msgId == msgId) {
                message.wechatEnable = false
                messageAdapter.notifyItemChanged(index)
                MsgManager.logger.info(TAG, "updateWechatMsg :: notifyItemChanged index:$index")
            }
        }
    }

    /**
     * The presenter's load result: a non-null conversation starts initData, and null only shows a
     * toast.
     */
    override fun attachConversation(conversation: ConversationBean?) {
        this.conversation = conversation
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
        // Dispatches UI commands sent over EventBus by action name. Without a threadMode, it runs
        // on the thread that posted the event.
        when (callbackBean.action) {
            "call" -> {
                // A params value that is not an integer is ignored. Status 1 starts audio and 2
                // starts video through call.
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
                // After the presenter's member-status check succeeds, params is read as the msgId
                // whose invite card is switched off.
                conversationPresenter?.checkMemberStatus(conversation?.user?.id
                        ?: "",
                        conversation?.id) {
                    callbackBean.params?.toString()?.let {
                        MsgManager.logger.info("mydata", "msgId:$it")
                        updateWechatMsg(it)
                    }
                }
            }
            "get_wechat" -> {
                // Sends the add-friend request for the partner and tracks the tap with the partner
                // id.
                conversationPresenter?.addFriend(conversation?.user?.id ?: "", conversation?.id)
                val event = TrackEvent("AppClickEvent")
                event.put("\$title", "msg_detail_page")
                event.put("\$element_content", "intimacy_wechat")
                event.put("target_user_id", conversation?.user?.id.toString())
                val plugin = Analytics.findService(UserPlugin::class.java)
                plugin?.track(event)
            }
            "showGift" -> {
                giftController?.release()
            }
        }
    }

    /**
     * Called after a send; empties the input and re-enables the send button that the send click
     * disabled.
     */
    override fun clearMessageInput() {
        binding?.inputEditText?.text?.clear()
        binding?.tvSend?.isEnabled = true
    }

    /**
     * A GIF tapped in the emoji panel is sent as a text message whose content is the GIF string.
     */
    override fun clickEmojiGif(emoji: String?) {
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
            isNullish(event.tag)
        }
    }

    /**
     * 删除会话
     */
    fun deleteConversation(conversationId: String) {
        // The id event is posted before the screen pops, so listeners receive it while this
        // fragment still exists.
        EventBusUtils.post(ConversationIdEvent(conversationId))
        NavigationManager.popBackStack()
    }

    /**
     * 跳转到等待页面
     */
    override fun jumpToLiveWaiting(source: Int, member: MemberCardBean, timestamp: String) {
        // If the top fragment's tag already contains WaitingForLiveFragment, it returns so a
        // second waiting screen is not stacked.
        val from = NavigationManager.getCurrentFragment()?.tag
        MsgManager.logger.debug(TAG, "jumpToLiveWaiting::topFragmentTag = $from")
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

    /**
     * The binding is inflated and initialised only once, so a recreated view reuses the same root
     * and listeners.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = MsgFragmentConversationBinding.inflate(inflater, parent, false)
            // The window is not resized for the keyboard; initKeyBoard instead moves the helper
            // layout by the keyboard height.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // Registered once with the binding and unregistered in onDestroy, so no second
            // registration happens when the view is rebuilt.
            EventBusUtils.register(this)
            initView()
        }
        return binding?.root
    }

    /**
     * Stores the partner card in the fragment and in both adapters, sets the title from it, and
     * runs the risk check. A missing status counts as 0, which is not high risk.
     */
    override fun loadMemberCardInfo(member: MemberCardBean) {
        MsgManager.logger.info(TAG, "loadMemberInfo :: $member")
        targetMember = member
        adapter?.setMemberCard(member)
        messageAdapter.member = member
        binding?.tvTitle?.text = member.nickname
        checkRisk(member.status ?: 0)
    }

    /**
     * 追加分页加载到的新消息，并同步礼物数据
     */
    override fun loadConversationSuccess(needClear: Boolean, list: List<MessageUIBean>?) {
        // Messages already in messageAdapter, by equality, are dropped. The rest are appended
        // after the current end as one inserted range.
        MsgManager.logger.info(TAG, "loadConversationSuccess :: needClear:$needClear,list:${list?.size}")
        val newMessages = list?.filter {
            !messageAdapter.messages.contains(it)
        }
        newMessages?.let {
            if (it.isNotEmpty()) {
                // 获取当前已有的消息数量
                val previousSize = messageAdapter.messages.size
                // 将新消息添加到现有消息列表
                messageAdapter.messages.addAll(it)
                removeDuplicateSet.addAll(it.map { message -> message.msgId })
                // 通知适配器从旧的末尾位置刷新
                messageAdapter.notifyItemRangeInserted(previousSize, it.size)
            }
            // A page shorter than MessageStore.PAGE_SIZE turns on the member card row.
            if(it.size< MessageStore.PAGE_SIZE){
                messageAdapter.showMemberCard = true
            }
        }
        // Gift data is rebuilt from every raw message in the page, including ones just filtered
        // out as already shown.
        val gifts = list?.mapNotNull { it.rawMsg }?.map { MsgBeanImpl(it) }?.toMutableList() ?: mutableListOf()
        giftController?.loadGifts(ArrayList(gifts))
        // On a first load, it scrolls to the newest message and asks whether to offer the quick
        // greeting.
        if (needClear) {
            binding?.recyclerView?.scrollToPosition(0)
            conversationPresenter?.loadQuickSayHello(currentMember?.id ?: "", conversationId ?: "")
        }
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
        // Merges a page of raw messages into msgList, skipping ids already seen. A needClear load
        // first empties msgList, the seen ids and the id map.
        if (list == null || list.isEmpty() || msgList.size < 20) {
            mNoMsg = true
        }
        if (list != null) {
            if (needClear) {
                msgList.clear()
                removeDuplicateSet.clear()
                adapter?.getMsgIdIndexMap()?.clear()
            }
            var hasMeActiveSendMsg = false
            for (msg in list) {
                if (!removeDuplicateSet.contains(msg.msgId)) {
                    removeDuplicateSet.add(msg.msgId)
                    msgList.add(msg)
                    // A message matching the presenter's keyword turns on the MsgAdapter footer,
                    // except in assistant chats.
                    if (msg.msgId == conversationPresenter?.keyword) {
                        if (conversation != null && !conversation!!.isAssistant) {
                            adapter?.setShowFooter(true)
                        }
                    }
                    if (needClear && isMeActiveSendMsg(msg)) {
                        hasMeActiveSendMsg = true
                    }
                }
            }
            MsgManager.logger.info(TAG, "loadConversationMsg :: hasMeActiveSendMsg = $hasMeActiveSendMsg")
            // On a first load with none of the user's own active messages, topics are loaded for
            // the suggestion row; assistant chats never get them.
            if (needClear && !hasMeActiveSendMsg && conversation != null && !conversation!!.isAssistant) {
                conversationPresenter?.loadTopics(1, currentMember?.sex ?: 0) {
                    val messages = it.messages ?: return@loadTopics
                    initTopicsRecyclerView(messages)
                }
            }
            if (msgList.size > 0) {
                // Scrolls to msgList.size - list.size; for example, 20 held plus a page of 10
                // scrolls to 20.
                binding?.recyclerView?.scrollToPosition(if (msgList.isNotEmpty()) msgList.size - list.size else msgList.size - 1)
            } else {
                adapter?.setShowFooter(true)
            }
            giftController?.loadGifts(msgList)
            binding?.recyclerView?.post {
                computeVerticalScrollRange = binding?.recyclerView?.computeVerticalScrollRange() ?: 0
                computeVerticalScrollExtent = binding?.recyclerView?.computeVerticalScrollExtent() ?: 0
                recyclerHeight = binding?.recyclerView?.height ?: 0
            }
        }
    }

    /**
     * Only the exact value "block" marks the partner as blocked; any other value clears it.
     */
    override fun notifyBlack(value: String) {
        isBlack = value == "block"
    }

    override fun notifyMemberCard(card: MemberCardBean?) {
        memberCard = card
    }

    /**
     * Relation type 4 sets the blocked flag; other types leave it unchanged.
     */
    override fun notifyRelation(relation: RelationBean) {
        if (relation.type == 4) {
            isBlack = true
        }
    }

    /**
     * Only for a male current user, it posts a chat scene update with the msg_consume event after
     * a message is sent.
     */
    fun msgConsumeDot() {
        if (currentMember?.isMale() == true) {
            Router.createRoute("/pay/sensors_scene/update").apply {
                addParameter("scene", "chat")
                addParameter("event", "msg_consume")
            }.build()
        }
    }

    /**
     * Ignores any result that is not RESULT_OK. Picked photos are sent as a path list, and a
     * camera capture is compressed first and then sent as a one-item list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_PHOTO -> {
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
                    // A file Uri is turned into a path by stripping its scheme. Any other Uri is
                    // resolved through UriPathUtils, and an unresolved one becomes an empty path.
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

    /**
     * NewInstanceFactory needs MsgModel to have a no-argument constructor. The model is scoped to
     * this fragment's store and exists before onCreateView runs initObserver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMsgModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            MsgModel::class.java
        )
    }

    /**
     * Tears down in one place: it unregisters from EventBus, reports the read state, releases the
     * audio player, clears both handlers, stops the tip and every effect, dismisses the keyboard
     * provider and releases the IM client.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销事件注册
        EventBusUtils.unregister(this)
        // Read is reported again on exit with a different last argument than the one in initData.
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 2)
        // 中止音频播放器
        adapter?.releaseAudioPlayer()
        mainHandler.removeCallbacksAndMessages(null)
        mUpdateIntimacyHandler.removeCallbacksAndMessages(null)
        notifyDismiss()
        binding?.svgFriendShipLevel?.stopEffect()
        binding?.svgSelf?.stopEffect()
        binding?.svgTarget?.stopEffect()
        binding?.svgWave?.stopEffect()
        softKeyboardHeightProvider?.dismiss()
        ImClientHolder.releaseClient()
        animatorSet?.cancel()
    }

    /**
     * Restarts the header effects while the intimacy header is shown, tracks the page view, and
     * re-opens whichever input panel was open. It also restarts the video pulse if the task bar is
     * visible.
     */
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
            ?.updateDataStore { it.currentTitle = "msg_detail_page" }

        // The panel flags survive onStop, so the same panel is shown again when the screen
        // returns.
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

    /**
     * Marks the conversation scene active; onStop removes it.
     */
    override fun onStart() {
        super.onStart()
        SceneManager.setSceneStatus("conversation", true)
    }

    /**
     * Closes the tip, ends any recording in progress, hides the keyboard and drops the
     * conversation scene.
     */
    override fun onStop() {
        super.onStop()
        notifyDismiss()
        if (mRecordVisible) {
            binding?.inputAudioButton?.endRecord()
        }
        hideKeyboardForView(binding?.inputEditText)
        SceneManager.removeScene("conversation")
        // Queued after the syncs a message pushed into the open chat started: their saves carry
        // the server's unread count, which counts it until the read is reported on destroy.
        MessageSyncManager.enqueue(ConversationParams(syncCallback = { MessageStore.updateUnread(conversationId, 0) }))
    }

    @Subscribe
    fun onSubscribe(bean: CoinRuleEvent) {
        val url = ConfigManager.getConstantConfig().coinRule.url
        MsgManager.logger.info(TAG, "onSubscribe :: coinRule url:$url")
        Router.createRoute("").apply {
            addParameter("", url)
        }.build()
    }

    /**
     * Sends the topic picked in the topic sheet as a custom message, with "1" as the last argument
     * where every other send here passes "0".
     */
    @Subscribe
    fun onSubscribeTopic(bean: TopicEvent) {
        MsgManager.logger.info(TAG, "onSubscribeTopic :: content:${bean.content}")
        conversationPresenter?.sendCustomMsg(
            conversation?.user_id,
            bean.content,
            conversation?.conversation_type,
            conversation?.id ?: "",
            "1"
        )
        msgConsumeDot()
    }

    /**
     * Copies new hint text onto each UI message whose msgId equals an entry's title and refreshes
     * that row. If the hint list is null or not every entry matched a row, the counts are reported
     * to the APM SDK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeUpdateHint(bean: UpdateHintEvent) {
        MsgManager.logger.info(TAG, "onSubscribeUpdateHint :: ")
        MsgManager.logger.info("mydata", "listNew:${bean.listNew?.size}")
        var successNotifyItemCount = 0
        // 遍历UI界面中所有的item
        bean.listNew?.forEach {
            messageAdapter.messages.forEachIndexed { index, messageUIBean ->
                MsgManager.logger
                    .info("mydata", "messageUIBean.msgId:${messageUIBean.msgId},it.msgId:${it.title}")
                if (messageUIBean.msgId == it.title) {
                    if (messageUIBean.rawMsg?.meta_type == "") {
                        messageUIBean.text?.hint = it.text
                    } else if (messageUIBean.rawMsg?.meta_type == "ImageDef") {
                        messageUIBean.image?.hint = it.text
                    } else if (messageUIBean.rawMsg?.meta_type == "") {
                        messageUIBean.audio?.hint = it.text
                    }
                    messageAdapter.notifyItemChanged(index)
                    successNotifyItemCount++
                }
            }
        }
        // Three entries with two matched rows report listNewSize 3 and successNotifyItemCount 2.
        if (bean.listNew == null || bean.listNew?.size != successNotifyItemCount) {
            ApmSdk.event().trackParams("/msg/update_hint",
                "listNewSize" to bean.listNew?.size.toString(),
                "successNotifyItemCount" to successNotifyItemCount.toString()
            )
        }
    }

    /**
     * The presenter's switch for the send button; the send click turns it off.
     */
    override fun sendButtonEnable(enable: Boolean) {
        binding?.tvSend?.isEnabled = enable
    }

    // 处理高风险消息
    private fun isHighRisk(level: Int): Boolean {
        // Only bit 1 (value 2) of the status counts as high risk: status 3 gives 3 and 2 = 2,
        // which is high risk, while status 1 gives 0.
        val riskMaskInt = 1 shl 1
        return (riskMaskInt and level) > 0
    }

    @Subscribe
    fun readEvent(readBean: ReadMsgBean) {
        Log2.info(TAG, "readEvent :: ")
    }

    /**
     * Handles messages pushed on the main thread. Only this conversation's messages with unseen
     * ids are shown; one of the user's own active messages also hides the topic row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        isHasSendMsg = true
        event.msg?.let {
            MsgManager.logger.info(TAG, "receiveMsg :: ${it.msgType}")
            if (it.conversationId == conversationId) {
                // The id is recorded before display, so a second delivery of the same message is
                // dropped here.
                if (removeDuplicateSet.contains(it.msgId)) {
                    MsgManager.logger.info(TAG, " 消息已经存在")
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

    /**
     * On confirm, it calls blockMember for the partner with "cancel" when blocked and "block"
     * otherwise. Nothing is sent without a partner id; isBlack changes only through notifyBlack or
     * notifyRelation.
     */
    fun showBlackDialog() {
        val dialog = showTextHintDialog {
            setTitle2(if (isBlack) "" else "确定拉黑该用户？")
            setPositiveButton(if (isBlack) "" else "") {
                if (conversation?.user_id != null) {
                    conversationPresenter?.blockMember(
                        conversation?.user_id ?: return@setPositiveButton,
                        if (isBlack) "cancel" else "block"
                    )
                }
            }
            negativeButton("") {}
            setNegativeBgResId2(R.drawable.uikit_ripple_btn_gray_obdavex)
        }

        NavigationManager.showDialog(dialog)
    }

    /**
     * Showing loads topics into the suggestion row, where initTopicsRecyclerView still applies its
     * own filters. Not showing hides the row.
     */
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

    /**
     * Posts the task-bar refresh with no delay, so it runs on the next loop of the handler's
     * thread.
     */
    override fun showVideoTask(mVideoNextSeconds: Long?) {
        mainHandler.postDelayed(mShowVideoTaskRunnable, 0L)
    }

    // 视频好友关系数据
    override fun updateFriendShip(memberStatus: MemberExtendBean.MemberStatusBean?) {
        // Copies call switches, total and level from the status, and enables intimacy only when a
        // config exists. With a non-zero level it shows the header with a transition and fills it
        // from the level's bounds; otherwise it hides the header and shows the title.
        MsgManager.logger.info("mydata", "updateFriendShip :: ")
        mVideoFunction = memberStatus?.member_intimacy?.vidio_phone ?: false
        mAudioFunction = memberStatus?.member_intimacy?.audio_phone ?: false
        mCurrentFriendShip = memberStatus?.member_intimacy?.intimacy ?: 0
        mCurrentLevel = memberStatus?.member_intimacy?.level ?: 0
        val friendShipConfig = IntimacyConfig.loadFriendShipConfig()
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
            // The top level is taken to be the entry count. With five levels and the user at level
            // 4, level 5 goes to start and not next, so next stays null and the header shows a
            // full wave.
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

            // Any missing bound falls back to total-over-total, which draws a full wave.
            if (start == null || current == null || next == null) {
                showFriendShipUI(mCurrentFriendShip, mCurrentFriendShip)
            } else {
                // 本级经验
                val currentExperience = mCurrentFriendShip - (current?.intimacy ?: 0)
                // 升级到下一级的最大经验
                val currentExperienceMax = (next?.intimacy ?: 0) - (current?.intimacy ?: 0)
                // At level 2 with thresholds 100 and 300 and a total of 180, this passes 80 of
                // 200.
                showFriendShipUI(currentExperience, currentExperienceMax)
            }
        } else {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.groupExpand?.visibility = View.GONE
            MsgManager.logger.infoPersist("mydata", "updateFriendShip :: friendShipConfig:$friendShipConfig",
                true)
        }
    }

    /**
     * Hands the guardian flag to messageAdapter for its rows.
     */
    override fun updateGuard(guardian: Boolean) {
        messageAdapter.guardian = guardian
    }

    private fun handleVideoTask(msgContent: MsgContent) {

    }

    private fun initNextUnread() {
    }

    /**
     * Used as the page title in the call buttons' click tracking and in the task-bar exposure
     * event.
     */
    override val name: String? get() {
        return "msg_detail_page"
    }

    /**
     * Request codes and tags shared with callers. The getters return the same values for callers
     * that use methods.
     */
    companion object {
        val TAG = ConversationFragment::class.java.simpleName
        const val BLACK_VALUE = "block"
        const val UN_BLACK_VALUE = "cancel"
        /**
         * REQ_VIDEO and REQ_AUDIO are what reqPermission and the presenter's requestLive receive;
         * they differ from the 1 and 2 used by call.
         */
        val REQ_VIDEO = 0
        /**
         * 0x10 (16) for photos and 0x11 (17) for the camera keep the two results apart in
         * onActivityResult.
         */
        val REQUEST_CODE_CHOOSE_PHOTO = 0X10

        //调用系统相机的请求码
        private val REQUEST_CODE_CAMERA = 0X11
        val REQ_AUDIO = 1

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
