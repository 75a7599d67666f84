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
import com.cydanix.feature.config.bean.AppConfiguration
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
import feature.config.ConfigManager
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding
import java.io.File
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.Queue

@SuppressLint("NotifyDataSetChanged")
class ConversationFragment : BaseImmersiveFragment(), ConversationView,
    UiKitEmojiView.EmojiGifListener {
    private var binding: MsgFragmentConversationBinding? = null

    private var computeVerticalScrollRange = 0
    private var computeVerticalScrollExtent = 0
    private var layoutManager: LinearLayoutManager? = null
    private val adapter2 = MessageAdapter()

    private var targetMember: MemberCardBean? = null
    private val msgList = ArrayList<MsgBeanImpl>()
    private var adapter: com.quabevex.conversation.adapter.MsgAdapter? = null
    private var mNoMsg: Boolean? = false
    private var needSyncMsg: Boolean? = false

    private var imagePaths: String? = null
    private var mCurrentFriendShip: Int = 0

    private var mDialogShowTime: Long = 0L

    private var isHasSendMsg = false
    private var recyclerHeight = 0
    private var mMsgModel: MsgModel? = null
    private var removeDuplicateSet = HashSet<String>()
    private val TAG_KEYBOARD = "message_keyboard"
    private var conversationPresenter: ChatPresenter? = null
    private var currentMember: Member? = null
    private var conversation: ConversationBean? = null
    private var conversationId: String? = null
    private var memberCard: MemberCardBean? = null
    private var sets: AnimatorSet? = null
    private var anim: ObjectAnimator? = null
    private var animX: ObjectAnimator? = null
    private var animY: ObjectAnimator? = null
    private var isBlack = false

    private var giftController: GiftController? = null

    private var mEmojiVisible = false
    private var mKeyBoardVisible = false
    private var mRecordVisible = false
    private var mAudioFunction = false
    private var mVideoFunction = false

    private var emojiView: UiKitEmojiView? = null
    private var popupWindow: PopupWindow? = null
    private var softKeyboardHeightProvider: SoftKeyboardHeightProvider? = null

    /**
     * 最大能够输入的消息长度
     */
    private val maxWordsCount = 200

    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs the
     * fragment.
     */
    private val mainHandler = Handler()

    private val mUpdateIntimacyHandler = Handler()

    /**
     * Returns a compressed copy of the captured photo at quality 80, or null when no capture path
     * is set, memory runs out, or any exception occurs.
     */
    private fun afterOpenCamera(): Uri? {
        Log2.info(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
        if (isNullish(imagePaths)) {
            return null
        }
        try {
            val compressDir = PathUtils.getAppDirPath() + "compress/"
            val dir = File(compressDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The file is named by the current time in milliseconds, so each capture gets its own
            // name under compress/.
            val fileName = "${System.currentTimeMillis()}.jpg"
            Log2.info(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
            Log2.info(TAG, "afterOpenCamera :: compressPath = $compressDir$fileName")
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

    private fun call(videoStatus: Int) {
        // 1 requests audio permission and 2 requests video permission, each followed by a click
        // event. Other values are ignored.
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

        // The delayed transition must begin before the visibility change below, so that the change
        // is captured and animated rather than applied instantly.
        val mTransitionSet: TransitionSet = AutoTransition()

        mTransitionSet.q0(200L)
        mTransitionSet.s(R.id.layout_list, true)
        mTransitionSet.s(R.id.input_edit_text, true)

        binding?.root?.let {
            TransitionManager.beginDelayedTransition(it, mTransitionSet)
        }

        // isEmpty counts both null and "" as empty, which hides the send button.
        if (TextUtils.isEmpty(content)) {
            binding?.tvSend?.visibility = View.GONE
        } else {
            binding?.tvSend?.visibility = View.VISIBLE
        }
    }

    private fun checkFriendShip() {
        MsgManager.logger.i("mydata", "checkFriendShip :: ")
        val conversation = conversation
        val targetUserId = conversation?.user?.id
        // Does nothing when there is no conversation or no target user id.
        if (targetUserId != null)
            conversationPresenter?.loadFriendShip(targetUserId)
    }

    // 风控玩法
    private fun checkRisk(level: Int) {
        MsgManager.logger.i("mydata", "status\uff1a:$level")
        if (isHighRisk(level)) {
            val configuration =
                ConfigManager.moduleConfigPref.get() as AppConfiguration?
            val highRiskTxt =
                configuration?.high_risk_config?.content
                    ?: "对方账号可能存在异常，请谨慎交谈，警惕添加微信、QQ外部软件，拒绝一切钱财往来！"
            //高风险提示语
            binding?.tvRiskTipContent?.text = highRiskTxt
            binding?.layoutRisk?.visibility = View.VISIBLE
            // The topics list is hidden while the risk banner is shown. Closing the banner does
            // not bring the list back.
            binding?.msgBottomTopicsRv?.visibility = View.GONE
            binding?.ivRiskTipClose?.setOnClickListener {
                val fadeTransition: Transition = MaterialElevationScale(false)
                binding?.layoutRisk?.let { view ->
                    fadeTransition.c(view)
                    // The transition starts before the view is set to GONE, so the banner animates
                    // out instead of vanishing.
                    TransitionManager.beginDelayedTransition(view, fadeTransition)
                    view.visibility = View.GONE
                }
            }
            binding?.layoutRiskReport?.visibility = View.GONE
        } else {
            binding?.layoutRisk?.visibility = View.GONE
        }
    }

    private fun createPermissionDialog(
        context: Context,
        title: String?,
        message: String?,
        permissions: Array<String>?,
    ): UiKitTextHintDialog? {
        Log2.info(TAG, "createPermissionDialog :: permissions size = ${permissions?.size}")

        // Returns null for a null or empty array, so callers get no dialog.
        if (permissions.isNullOrEmpty()) {
            return null
        }

        var dialogConfirmed = false

        var className = ""
        if (context is Activity) {
            className = context.localClassName
        }
        // Keeps only the simple class name. For example, "ui.ChatActivity" becomes "ChatActivity".
        // A non-Activity context yields "".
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
            // Joins names in Chinese list style. For example, ["A", "B", "C"] becomes "A、B和C",
            // ["A", "B"] becomes "A和B", and ["A"] stays "A", because index 0 is matched before
            // maxIndex. A null or empty list gives "".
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

            permissions.forEach {
                val sdkInt = Build.VERSION.SDK_INT
                Log2.info(TAG, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = $sdkInt")
                // Below API 23 no runtime check is made, so every requested permission is treated
                // as denied and listed in the dialog.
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

            // The same formatted list fills both blanks of the default message.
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

            override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                dialogConfirmed = true
                val brand = Build.BRAND
                if (brand.lowercase(Locale.getDefault()).contains("vivo")) {
                    val intent = Intent()
                    // NEW_TASK lets startActivity work when the context passed in is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                } else {
                    // requireContext() throws if the fragment is no longer attached when the
                    // button is clicked.
                    PermissionModule.requests.openSettings(requireContext())
                }
            }
        })
        dialog.setOnShowListener { }
        dialog.setOnDismissListener { }
        return dialog
    }

    private var mCurrentLevel: Int = 0 // 当前的亲密度
    private var mIntimacyEnable: Boolean = false
    private var isFromImmediatelyChat: Boolean? = false
    private val levelChangeTasksQueue: Queue<MsgContent> = LinkedList()

    // 取出队列中下一个亲密度变化任务并处理
    private val mHandleUpdateIntimacyTask = Runnable {
        // Handles at most one queued intimacy change per run, in FIFO order. When the queue is
        // empty, poll returns null and nothing happens.
        val content = levelChangeTasksQueue.poll()
        content?.let {
            handleUpdateIntimacy(it)
        }
    }

    // 展示视频任务进度框
    private val mShowVideoTaskRunnable = Runnable {
        conversation?.user?.id?.let { showVideoTaskUi(it) }
    }

    private val audioRecordListener = object : AudioRecordButton.RecordListener {
        override fun onTouchAction(touchAction: AudioRecordButton.TouchAction?) = run {
        }

        override fun onRecordFinished(uri: Uri?, s: Int) {
            uri?.let {
                val file = if (it.toString().contains("file://")) {
                    File(it.toString().replace("file://", ""))
                } else {
                    File(it.path)
                }

                // The duration is passed as a string, and a missing conversation id is sent as "".
                conversationPresenter?.sendAudioMsg(
                    conversation?.user_id,
                    file,
                    s.toString(),
                    conversation?.conversation_type,
                    conversation?.id ?: "", "0"
                )

                msgConsumeDot()
            }
        }
    }

    companion object {
        val TAG = ConversationFragment::class.java.simpleName
        const val BLACK_VALUE = "block"
        const val UN_BLACK_VALUE = "cancel"
        /**
         * Request codes must stay distinct from one another so that each result reaches the right
         * branch. REQ_VIDEO is 0, REQ_AUDIO is 1, photo choosing is 16 and camera is 17.
         */
        val REQ_VIDEO = 0
        val REQUEST_CODE_CHOOSE_PHOTO = 0X10

        //调用系统相机的请求码
        private val REQUEST_CODE_CAMERA = 0X11
        val REQ_AUDIO = 1
    }
}
