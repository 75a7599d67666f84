package com.quabevex.conversation

import android.Manifest
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.widget.PopupWindow
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.permission.module.ModulePermission
import permission.module.RecordAudioPermission
import permission.module.CameraMatchPermission
import app.router.Router
import app.log2.Log2
import app.uikit.DimenUtil as DisplayUtil
import app.chat.conversation.ChatPresenter
import app.conversation.callback.ConversationView
import app.msg.MsgManager
import app.msg.helper.PopupMenuFactory
import com.quabevex.manager.RecyclerPoolManager
import com.garsavo.bean.MemberCardBean
import com.garsavo.bean.PopupMenuModel
import com.garsavo.msg.bean.ConversationBean
import com.opensource.svgaplayer.SVGACallback
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding

class ConversationFragment :
    BaseImmersiveFragment(),
    ConversationView,
    UiKitEmojiView.EmojiGifListener {

    companion object {

        val REQ_VIDEO = 0x0002
    }

    private var currentMember: Member? = null
    private val TAG_KEYBOARD = ConversationFragment::class.java.simpleName
    private var recyclerHeight = 0
    private var isBlack = false
    private var conversation: ConversationBean? = null
    private var targetMember: MemberCardBean? = null
    private var conversationPresenter: ChatPresenter? = null
    private var binding: MsgFragmentConversationBinding? = null
    private var computeVerticalScrollExtent = 0
    private var anim: ObjectAnimator? = null
    private var popupWindow: PopupWindow? = null
    private val mUpdateIntimacyHandler = Handler()

    private fun lookMode() {
        // Integer half of the list height. For example, recyclerHeight 1000 gives 500, so an
        // extent of 400 removes layoutList and an extent of 600 adds it.
        val height = recyclerHeight * 1 / 2
        if (computeVerticalScrollExtent < height) {
            binding?.layoutHelper?.removeView(binding?.layoutList)
            MsgManager.getLogger().i(TAG_KEYBOARD, "onHeightChanged :: recyclerView doesn't scroll ")
        } else {
            binding?.layoutHelper?.addView(binding?.layoutList)
            MsgManager.getLogger().i(TAG_KEYBOARD, "onHeightChanged :: recyclerView could scroll ")
        }
        // Runs in both branches, after the add or remove, so the helper is set up from the current
        // child set.
        binding?.layoutHelper?.initData()
    }

    private val mHandleUpdateIntimacyTask = Runnable {
    }

    private fun notifyDismiss() {
        // anim is cleared after cancel, so a repeated call is a no-op for the animation.
        anim?.cancel()
        anim = null
        popupWindow?.dismiss()
    }

    private fun openPopupMenu(anchorView: View, bean: ConversationBean) {
        val data = ArrayList<PopupMenuModel>()
        val blackTxt = if (isBlack) "取消拉黑" else "拉黑"
        // Item ids 1 and 2 must match the branches of the when below. The first label depends on
        // isBlack.
        data.add(PopupMenuModel(1, blackTxt))
        data.add(PopupMenuModel(2, "举报"))
        PopupMenuFactory.createPopupMenu(
            context,
            data,
            DisplayUtil.dp2px(130f)
        ) { position, menuModel ->
            when (menuModel?.itemId) {
                1 -> {
                    showBlackDialog()
                }
                2 -> {
                    val reportFromID = conversation?.user_id
                    // Nothing opens when the conversation has no user_id.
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
            -DisplayUtil.dpToPx(100f) + anchorView.width + DisplayUtil.dpToPx(8f),
            0
        )
    }

    /**
     * 回收缓存池
     */
    private fun recyclerRecycler() {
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

        MsgManager.getLogger().i("mydata", "itemTextLeft:$itemTextLeft,itemTextRight:$itemTextRight")

        // Counts are read before these loops because getRecycledView removes each holder it
        // returns from the pool, so the pool's count shrinks while draining. A null holder is
        // skipped, and each view goes to RecyclerPoolManager under the same view type it had here.
        for (i in 0 until itemTextLeft) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(5)
            viewHolder?.itemView?.let {
                MsgManager.getLogger().i("mydata", "保存ITEM_TYPE_TEXT_LEFT:$it")
                RecyclerPoolManager.instance.recycleView(5, it)
            }
        }

        for (i in 0 until itemTextRight) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(6)
            viewHolder?.itemView?.let {
                MsgManager.getLogger().i("mydata", "保存ITEM_TYPE_TEXT_RIGHT:$it")
                RecyclerPoolManager.instance.recycleView(6, it)
            }
        }

        for (i in 0 until itemImageLeft) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(7)
            viewHolder?.itemView?.let {
                MsgManager.getLogger().i("mydata", "保存ITEM_TYPE_IMAGE_LEFT:$it")
                RecyclerPoolManager.instance.recycleView(7, it)
            }
        }

        for (i in 0 until itemImageRight) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(8)
            viewHolder?.itemView?.let {
                MsgManager.getLogger().i("mydata", "保存ITEM_TYPE_IMAGE_RIGHT:$it")
                RecyclerPoolManager.instance.recycleView(8, it)
            }
        }

        for (i in 0 until itemHint) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(4)
            viewHolder?.itemView?.let {
                MsgManager.getLogger().i("mydata", "保存ITEM_TYPE_HINT:$it")
                RecyclerPoolManager.instance.recycleView(4, it)
            }
        }

        for (i in 0 until itemHint) {
            val viewHolder = binding?.recyclerView?.recycledViewPool?.getRecycledView(8)
            viewHolder?.itemView?.let {
                MsgManager.getLogger().i("mydata", "保存ITEM_TYPE_TEXT_RIGHT:$it")
                RecyclerPoolManager.instance.recycleView(8, it)
            }
        }
    }

    private fun showEmojiUI() {
        delayEmojiView()
        val emojiH = binding?.layoutPanelEmoji?.layoutParams?.height ?: 0
        // Lifts the helper by the emoji panel height, or by 0 when the panel has no layout params.
        binding?.layoutHelper?.translationY = -emojiH.toFloat()
        val scene: Transition = Fade()
        scene.Z(250).b(R.id.layout_panel_record)
        binding?.root?.let {
            // Must start before the visibility changes below so that the swap is animated.
            TransitionManager.beginDelayedTransition(it, scene)
        }
        binding?.layoutPanelRecord?.setVisibility(View.GONE)
        binding?.layoutPanelEmoji?.setVisibility(View.VISIBLE)
    }

    /**
     * 请求权限（麦克风|相机）
     */
    private fun reqPermission(type: Int) {
        // requireContext below throws when the fragment is detached, so this returns early
        // instead.
        if (activity == null) return
        // REQ_VIDEO asks for microphone and camera. Any other type asks for microphone only.
        val needReqPermission = if (type == REQ_VIDEO) {
            arrayOf(RecordAudioPermission.instance, CameraMatchPermission.instance)
        } else {
            arrayOf(RecordAudioPermission.instance)
        }
        ModulePermission.getRequester().requestModules(
            this.requireContext(),
            *needReqPermission
        ) {
            onGranted {
                Log2.d(
                    TAG,
                    "checkLocation :: request permission : permission granted"
                )

                // A null target or one with an empty id is first fetched by the conversation's
                // user_id. Otherwise the else branch has already passed this check, so
                // targetMember is non-null there.
                if (targetMember == null || targetMember?.id.isNullOrEmpty()) {
                    conversationPresenter?.getMemberCardInfo(conversation?.user_id) { memberCardBean ->
                        val tag = System.currentTimeMillis().toString()
                        conversationPresenter?.requestLive(tag, memberCardBean, type)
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

                val per = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                showNoPermissionHint(per)
            }
        }
    }

    private fun showExpandTip() {
        MsgManager.getLogger().i("mydata", "showExpandTip :: ")
    }

    private fun showFriendShipLevelEffect(nextLevel: Int) {

        MsgManager.getLogger().i("mydata", "showFriendShipLevelEffect :: nextLevel:$nextLevel")

        // Cancels the running animation and closes the popup before the effect is shown.
        notifyDismiss()
        binding?.svgFriendShipLevel?.setVisibility(View.VISIBLE)

        // These three arrays are parallel by index. Placeholder i is filled with image_set i,
        // drawn as image_type i. Null avatars become empty strings, and the last slot is text.
        val placeholder = arrayOf("img_26", "img_28", "img_211")
        val image_set = arrayOf("${conversation?.user?.avatar_url ?: ""}", "${currentMember?.avatar ?: ""}", "LV.$nextLevel")
        val image_type = intArrayOf(UiKitSVGAImageView.imageType, UiKitSVGAImageView.imageType, UiKitSVGAImageView.textType)

        // Plays once, so onFinished runs its follow-ups a single time.
        binding?.svgFriendShipLevel?.setmLoops(1)
        binding?.svgFriendShipLevel?.setTextSize(R.dimen.msg_text_size_8)
        binding?.svgFriendShipLevel?.setCallback(object : SVGACallback {

            override fun onFinished() {
                MsgManager.getLogger().i("mydata", "onFinished ::")
                showExpandTip()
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
}
