/*
 * A banner at the top of the screen that shows a recommended match with an animated avatar, a
 * description and a button that opens the chat. showSystemRecommendMatch fills the banner from a
 * message and slides it in, and a delayed runnable on mHandler slides it out after 20 seconds. A
 * swipe up, left or right, the close icon or opening the chat cancels that runnable and slides the
 * banner out in the matching direction, leaving it GONE. init must run before anything else, which
 * both constructors ensure, because every path relies on the animations, child views and runnable
 * it sets up.
 */
package com.quabevex.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGACallback
import com.daltavia.core.common.bean.im.CustomMsg
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.image.load.ImageLoader
import app.member.MemberManager
import app.router.Router
import app.util.parse.isNullish
import common.ui.ImageUrlHelper
import msg.msg_api.R

class TopHeartMatchView : RelativeLayout {

    private var svgaImageView: UiKitSVGAImageView? = null
    private var imgAvatar: ImageView? = null
    private var txtDesc: TextView? = null
    private var commonInterestDesc: TextView? = null
    private var btnGotoChat: Button? = null
    private var imgClose: ImageView? = null
    /**
     * Bound to the looper of the thread that builds the view; it carries the delayed auto-hide
     * that show() posts.
     */
    private val mHandler = Handler()
    /**
     * Created once in init. It reads slideOutAnim when it runs, so it plays whichever slide-out
     * moveView installed last.
     */
    private var hideViewRunnable: Runnable? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * The slide-out used only after opening a conversation; it is kept so that
     * onDetachedFromWindow can cancel it.
     */
    private var out: Animation? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    /**
     * The touch-down point and the latest point of the current gesture, in view pixels.
     */
    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f

    override fun onTouchEvent(touchEvent: MotionEvent): Boolean {
        var result = false

        if (touchEvent.action == MotionEvent.ACTION_DOWN) {
            x1 = touchEvent.x
            y1 = touchEvent.y
        }
        // Checked on every MOVE as well as on UP, so a dismissal starts as soon as the finger
        // passes the threshold; moveView ignores the repeated calls while its slide-out is
        // playing.
        if (touchEvent.action == MotionEvent.ACTION_UP || touchEvent.action == MotionEvent.ACTION_MOVE) {
            x2 = touchEvent.x
            y2 = touchEvent.y

            // Vertical travel is tested first, and only upward travel counts. Example: down at
            // y=200 and move to y=140 gives 60 > 50, so the banner slides out the top. Downward
            // swipes fall through to the default handling.
            if (y1 - y2 > distance) {
                moveView(R.anim.msg_slide_out_top)// 向上滑
                result = true
            } else if (x1 - x2 > distance) {
                moveView(R.anim.msg_slide_out_left) // 向左滑
                result = true
            } else if (x2 - x1 > distance) {
                moveView(R.anim.msg_slide_out_right) // 向右滑
                result = true
            }
        }

        return if (result) {
            true
        } else {
            super.onTouchEvent(touchEvent)
        }
    }


    /**
     * 跳转到会话
     */
    internal fun gotoConversation(chatId: String?) {

        // Opens the conversation screen with the chat id and a sync flag, then slides the banner
        // away. The pending auto-hide is cancelled so it cannot start a second slide-out.
        val routeHelper = Router.createRoute("/msg/conversation_detail")
        routeHelper.addParameter("conversation_id", chatId)
        routeHelper.addParameter("conversation_sync", true)
        routeHelper.build()

        out = AnimationUtils.loadAnimation(
            context,
            R.anim.abc_slide_out_top
        )
        out?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }
        })
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        clearAnimation()
        startAnimation(out)
    }

    private fun initSystemRecommendMatch(msg: CustomMsg) {
        //解析
        val member = MemberManager.memberStore.currentMember

        // Picks the party that is not the signed-in member, preferring msg.member. If both ids
        // match the current member's id, nothing is shown.
        val recommendMember = if (member?.id != msg.member?.id) msg.member
        else if (member?.id != msg.target?.id) msg.target
        else null

        recommendMember ?: return

        // The text holds a description and a shared-interest part separated by "|". For "a | b",
        // the labels get "a" and "b" after trimming; text with no bar hides the interest label.
        val introduceArray = msg.constellation_introduce?.split("|")

        introduceArray ?: return

        if (introduceArray.isEmpty()) return

        txtDesc?.text = introduceArray[0].trim()
        if (introduceArray.size >= 2) {
            commonInterestDesc?.text = introduceArray[1].trim()
            commonInterestDesc?.visibility = View.VISIBLE
        } else {
            commonInterestDesc?.visibility = View.GONE
        }

        //设置头像
        val avatarSize = resources.getDimensionPixelSize(R.dimen.msg_float_hint_view_size)
        var avatarUrl = ImageUrlHelper.buildImageUrl(recommendMember.avatar, avatarSize, avatarSize)
        // With an avatar URL, the static image is hidden while the SVGA effect plays with that
        // URL, and it is shown again when onFinished fires. Without a URL, the banner still
        // appears with only its text.
        if (!isNullish(avatarUrl)) {
            imgAvatar?.visibility = View.INVISIBLE
            svgaImageView?.visibility = View.VISIBLE
            ImageLoader.loadUrlInto(imgAvatar, avatarUrl, R.drawable.msg_icon_avatar_default, true)
            // Stops any effect still running from an earlier match before the new one starts.
            if (svgaImageView?.isAnimating == true) {
                svgaImageView?.stopEffect()
            }
            svgaImageView?.showEffectTo(
                "top_view_avatar_heart.svga",
                arrayOf("img_31"),
                arrayOf(avatarUrl ?: ""), true,
                object : UiKitSVGAImageView.EffectCallback {
                    override fun onComplete(svgaImageView: UiKitSVGAImageView) {
                        imgAvatar?.visibility = View.INVISIBLE
                    }

                    override fun onError() {}
                })

            svgaImageView?.callback = object : SVGACallback {
                override fun onFinished() {
                    imgAvatar?.visibility = View.VISIBLE
                }

                override fun onRepeat() {

                }

                override fun onPause() {

                }

                override fun onStep(frame: Int, percentage: Double) {

                }

            }
        }

        // The click listener is reassigned on every call, so the button always uses the chat id of
        // the latest message.
        show()

        btnGotoChat?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                // A chat id of "0" is treated like a missing one, and the tap does nothing.
                if (!isNullish(msg.chat_id) && "0" != msg.chat_id) {
                    gotoConversation(msg.chat_id)
                }
            }
        })
    }

    fun showSystemRecommendMatch(msg: CustomMsg?) {
        msg ?: return
        if (msg.member == null || msg.target == null) return

        // Calls within 500 ms of the last accepted call are dropped, and the timestamp moves only
        // when a call is accepted. Example: after one is accepted at 10000 ms, a call at 10300 ms
        // is ignored and one at 10600 ms is shown.
        val time: Long = System.currentTimeMillis() - showSystemRecommendTime
        if (time < 500) return
        showSystemRecommendTime = System.currentTimeMillis()
        initSystemRecommendMatch(msg)
    }

    private var showSystemRecommendTime = 0L

    private fun moveView(animId: Int) {
        // While a slide-out is still playing, later swipe events return here, so the animation is
        // not restarted on every MOVE.
        if (animation === slideOutAnim && slideOutAnim?.hasEnded() == false) return
        // Replaces slideOutAnim with the directional one, so later close taps and auto-hides also
        // leave in that direction.
        slideOutAnim = AnimationUtils.loadAnimation(
            context,
            animId
        )
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }
        })
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
        }

        clearAnimation()
        startAnimation(slideOutAnim)
    }

    private fun show() {
        // Resetting both animations lets ones that already ran play again from the start.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)

        visibility = View.VISIBLE

        // Restarts the 20000 ms auto-hide countdown, so each new match gets the full 20 seconds.
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
            mHandler.postDelayed(it, 20000)
        }
    }

    private fun stopAnimation(animation: Animation?) {
        if (animation != null) {
            animation.cancel()
            animation.setAnimationListener(null)
        }
    }

    /**
     * Swaps the pending delayed hide for an immediate post, so the slide-out starts on the next
     * turn of the handler.
     */
    fun hideWithAnimation() {
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
            mHandler.post(it)
        }
    }

    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_in_top)
        slideOutAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.msg_slide_out_top
        )
        val parentView =
            LayoutInflater.from(context).inflate(R.layout.daltavia_item_top_heart_match, null) as ConstraintLayout
        parentView.apply {
            svgaImageView = findViewById(R.id.svga_image)
            imgAvatar = findViewById(R.id.image_avatar)
            txtDesc = findViewById(R.id.text_desc)
            commonInterestDesc = findViewById(R.id.text_common_interest)
            btnGotoChat = findViewById(R.id.btn_goto_chat)
            imgClose = findViewById(R.id.iv_close)
        }
        addView(parentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        visibility = View.GONE

        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }
        })
        hideViewRunnable = Runnable {
            clearAnimation()
            startAnimation(slideOutAnim)
        }

        // The close icon cancels the pending auto-hide and slides the banner out at once.
        imgClose?.setOnClickListener {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
            }
            clearAnimation()
            startAnimation(slideOutAnim)
        }
    }

    /**
     * Cancels all three animations and drops their listeners once the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }

    companion object {
        /**
         * The minimum swipe travel in pixels: a swipe of 51 px dismisses the banner, and one of
         * exactly 50 px does not.
         */
        private const val distance = 50
    }
}
