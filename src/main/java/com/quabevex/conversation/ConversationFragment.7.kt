package com.quabevex.conversation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.load.ImageLoader
import app.util.parse.isNullish
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.uikit.DimenUtil
import app.msg.MsgManager
import app.conversation.callback.ConversationView
import app.msg.helper.IntimacyConfig
import app.msg.helper.MessageUiMapper
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MsgAdapter
import com.quabevex.conversation.gift.GiftController
import com.garsavo.bean.MemberCardBean
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import java.util.ArrayList
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding

class ConversationFragment : BaseImmersiveFragment(), ConversationView,
    UiKitEmojiView.EmojiGifListener {

    private val adapter2 = MessageAdapter()
    private var mDialogShowTime = 0L
    private val msgList = ArrayList<MsgBeanImpl>()
    private var adapter: MsgAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var anim: ObjectAnimator? = null
    private var layoutManager: LinearLayoutManager? = null
    private var computeVerticalScrollRange = 0
    private var computeVerticalScrollExtent = 0
    private var recyclerHeight = 0
    private var mCurrentFriendShip = 0
    private var mCurrentLevel = 0
    private var binding: MsgFragmentConversationBinding? = null
    private var giftController: GiftController? = null
    private var conversation: ConversationBean? = null
    private var currentMember: Member? = null
    private var targetMember: MemberCardBean? = null
    private fun showNoPermissionHint(permissions: Array<String>) {
        val nowTime = System.currentTimeMillis()
        // Debounces the permission dialog: a call within 500 ms of the last shown dialog shows
        // nothing, and the timestamp only moves when a dialog is actually shown.
        if (nowTime - mDialogShowTime > 500) {
            createPermissionDialog(requireActivity(), null, null, permissions)?.show()
            mDialogShowTime = nowTime
        }
    }

    /**
     * 展示亲密度提示弹窗
     */
    private fun showPopupWindow(targetView: View) {
        notifyDismiss()
        context?.let {
            val contentView: View = LayoutInflater.from(it)
                .inflate(R.layout.msg_ui_friend_ship_tip, null)
            popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val measureWidth: Int
            val width: Int
            width = targetView.width
            // Measured against the screen width with AT_MOST so measuredWidth is known before the
            // popup is shown and the offset can be computed.
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(it), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(it), View.MeasureSpec.AT_MOST)
            )
            measureWidth = contentView.measuredWidth
            // Centres the popup under the target view. For example, a 200 px target and a 120 px
            // popup give offsetX 40. A popup wider than the target gives a negative offset and
            // shifts left.
            val offsetX = (width - measureWidth) / 2
            MsgManager.getLogger()
                .info(
                    "mydata",
                    "width:$width,measureWidth:$measureWidth,offsetX:$offsetX"
                )
            popupWindow?.showAsDropDown(targetView, offsetX, 16)
            // With a single value the animator runs from the current translationY to 8. REVERSE
            // with INFINITE makes the tip bob up and down without ever ending on its own.
            anim = ObjectAnimator.ofFloat(contentView, "translationY", *floatArrayOf(8f))
                .setDuration(600)
            anim?.repeatCount = ValueAnimator.INFINITE
            anim?.repeatMode = ValueAnimator.REVERSE
            anim?.start()
            // The animation is infinite, so it has to be cancelled here. Otherwise it keeps
            // running after the popup is dismissed after 5 seconds.
            contentView.postDelayed({
                anim?.cancel()
                popupWindow?.dismiss()
            }, 5000)
            contentView.setOnClickListener {
                popupWindow?.dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFriendShipUI(current: Int, max: Int) {
        MsgManager.getLogger()
            .info("mydata", "showFriendShipUI :: ")
        binding?.tvTitle?.visibility = View.INVISIBLE
        binding?.groupExpand?.visibility = View.VISIBLE
        currentMember?.avatar?.let {
            ImageLoader.load(binding?.ivSelfFriendShip, it, isCircle = true)
        }
        conversation?.user?.avatar_url?.let {
            ImageLoader.load(binding?.ivTargetFriendShip, it, isCircle = true)
        }

        binding?.tvFriendShip?.text = "亲密度 ${current}"
        MsgManager.getLogger()
            .info("mydata", "maxFriendShip : $max,currentFriendShip:$current")
        binding?.waveView?.postDelayed({
            binding?.waveView?.animationSpeed = 100
            // Maps the intimacy ratio onto a fixed 0..1000 scale. For example, current 30 and max
            // 120 give 0.25, then 250 of 1000. If max is 0, the float division yields Infinity or
            // NaN, and toInt turns these into Int.MAX_VALUE or 0.
            val progress = current * 1.0f / max
            val newCurrent = (1000*progress).toInt()
            val newMax = 1000
            MsgManager.getLogger()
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

        binding?.tvFriendShip?.text = "亲密度 ${mCurrentFriendShip}"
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
        val instance = IntimacyConfig.instance
        val oldLevel = instance.getFriendShipLevel(userId)
        // -1 means no level is stored for this user yet. The first time, the level is only
        // recorded and no upgrade effect plays.
        if (oldLevel == -1) {
            instance.setFriendShipLevel(userId, mCurrentLevel)
            return
        }
        // Only a rise plays the effect and updates the stored level. An equal or lower level
        // leaves the stored value untouched.
        if (mCurrentLevel > oldLevel) {
            showFriendShipLevelEffect(mCurrentLevel)
            instance.setFriendShipLevel(userId, mCurrentLevel)
        }
    }

    private fun showMsg(message: MsgBeanImpl) {
        // Drops a message whose msgId is already indexed, so a repeated delivery is not shown
        // twice.
        if (adapter?.msgIdIndexMap?.containsKey(message.msgId) == true) {
            MsgManager.getLogger()
                .info(TAG, "onNewMsg :: id map contains key new msg id!")
            return
        }
        // Control-command messages carry no visible content and are never added to the list.
        if (message.msgType == "ControlCommandMsgDef" ||
            message.msgType == "ControlCommandMsgFee" ||
            message.msgType == "ControlCommandUpdateContent"
        ) {
            return
        }
        msgList.add(0, message)

        conversation?.valid_rounds = message.validRounds
        msgList.reverse()
        adapter?.msgIdIndexMap?.put(message.msgId, 0)
        // Only messages with a real id (not null-like, not "0") and an attached conversation are
        // persisted.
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

    private fun showMsgNew(message: MsgBeanImpl) {
        if (message.msgType == "ControlCommandMsgDef" ||
            message.msgType == "ControlCommandMsgFee" ||
            message.msgType == "ControlCommandUpdateContent"
        ) {
            return
        }
        MsgManager.getLogger().info(TAG, "showMsgNew :: normal message ")
        showQuickGift(message)
        msgList.add(0, message)
        conversation?.valid_rounds = message.validRounds
        // Same persistence rule as in showMsg: no real id or no conversation means the message
        // lives only in memory.
        if (!message.msgId.isNullish() && message.msgId != "0") {
            MsgManager.getLogger().info(TAG, "showMsgNew :: normal message insert db")
            if (message.data.conversation != null) {
                AppDatabase.execute(InsertMsgAction2(message))
            }
        }
        // 消息列表更新
        currentMember?.let {
            val messageUIBean = MessageUiMapper.instance.toMessageUI(message.data, it)
            // For messages from the other member, avatar and sex come from the conversation's
            // user, with "" and 0 when absent.
            if (!MessageUiMapper.instance.isSameMember(message.data.member_id, it.id)) {
                messageUIBean.headUrl =
                    message.data.conversation?.user?.avatar_url ?: ""
                messageUIBean.sex = message.data.conversation?.user?.sex ?: 0
                messageUIBean.msgId = message.data.id
                MsgManager.getLogger().info(TAG, "showMsgNew :: normal message is not right")
            }
            adapter2.messages.add(0, messageUIBean)
            val messages = adapter2.messages
            // Insertion at 0 is only provisional. The list is re-sorted by DateTimeComparator, so
            // display order follows the comparator rather than arrival order.
            if (messages.size > 1) {
                messages.sortWith(DateTimeComparator())
            }
            adapter2.notifyDataSetChanged()
            MsgManager.getLogger()
                .info(TAG, "showMsgNew :: normal message insert recycler and notifyItemInserted(0):$messageUIBean")
        }

        if (message.msgType == "ConsumeRecordDef") {
            giftController?.loadGifts(msgList)
        }

        // Posted so the scroll range and height are read after the RecyclerView has laid out the
        // new data.
        binding?.recyclerView?.post {
            computeVerticalScrollRange = binding?.recyclerView?.computeVerticalScrollRange() ?: 0
            computeVerticalScrollExtent = binding?.recyclerView?.computeVerticalScrollExtent() ?: 0
            recyclerHeight = binding?.recyclerView?.height ?: 0
            MsgManager.getLogger()
                .info(
                    "mydata",
                    "recyclerView?.post :: computeVerticalScrollRange :$computeVerticalScrollRange,computeVerticalScrollExtent :$computeVerticalScrollExtent,recyclerHeight:$recyclerHeight"
                )
        }
    }

    private fun showQuickGift(message: MsgBeanImpl) {
        // These message types never trigger the quick-gift display.
        when (message.msgType) {
            "HintDef",
            "ControlCommandMsgFee",
            "BothSideTextDef",
            "VideoAudioCardDef" -> {
                MsgManager.getLogger().info(TAG, "showQuickGift:: ignore type=${message.msgType}")
            }
            else -> {
                // Posted so the gift view is updated after the current layout pass, using whatever
                // currentMember is at that moment.
                binding?.recyclerView?.post {
                    giftController?.showQuickGift(
                        giftName = binding?.quickGift,
                        giftView = binding?.msgQuickGiftSvga,
                        gift = message.data.conversation?.gift,
                        self = currentMember
                    )
                }
            }
        }

    }

    companion object {
        val TAG = ConversationFragment::class.java.simpleName
    }
}
