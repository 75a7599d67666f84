/*
 * Shows a banner for an incoming message that slides in from the top with the sender's avatar,
 * name and shortened text, and slides away after three seconds, on a swipe, or on a tap that opens
 * the conversation. showMsg filters repeats and binds data, then show plays the slide-in and posts
 * hideViewRunnable; a swipe or tap removes that post and runs its own slide-out. slideOutAnim is
 * shared state, replaced by moveView and read by onTouchEvent and the auto-hide.
 */
package com.quabevex.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.image.load.ImageLoader
import app.msg.MsgManager
import app.msg.event.ExtraInfoEvent
import app.router.Router
import app.util.parse.isNullish
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewTopFollowBinding

@SuppressLint("ClickableViewAccessibility", "ObjectAnimatorBinding")
class MsgTopFloatView : RelativeLayout {

    private var binding: MsgViewTopFollowBinding? = null

    private var out: Animation? = null

    /**
     * x1/y1 hold the last ACTION_DOWN point and x2/y2 the latest move or up point, compared in
     * onTouchEvent.
     */
    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    private var hideViewRunnable: Runnable? = null

    /**
     * Built on the thread that constructs the view, so the delayed auto-hide runs on that thread's
     * looper.
     */
    private val mHandler = Handler()


    /**
     * The route is built only when the slide-out ends and the banner is GONE. The pending
     * auto-hide is removed so it can't start a second slide-out, and clearAnimation stops a
     * slide-in still running.
     */
    private fun gotoConversation(conversationId: String?) {
        out = AnimationUtils.loadAnimation(context, R.anim.abc_slide_out_top)
        out?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                Router.createRoute("/msg/conversation_detail")
                        .addParameter("conversation_id", conversationId)
                        .build()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        clearAnimation()
        startAnimation(out)
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * 移动消息框，消失
     */
    private fun moveView(res: Int) {

        // Replaces the shared slideOutAnim with the direction's animation, so later touch checks
        // and the auto-hide use this one.
        slideOutAnim = AnimationUtils.loadAnimation(context, res)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        clearAnimation()
        startAnimation(slideOutAnim)
    }

    /**
     * Both animations are reset so they start over. Removing the runnable before reposting
     * restarts the full 3000 ms countdown for each new message.
     */
    private fun show() {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        // 开始动画
        startAnimation(slideInAnim)
        // 显示出来
        visibility = VISIBLE
        // 延迟一段时间后隐藏
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
            mHandler.postDelayed(it, 3000)
        }
    }

    /**
     * Cancels and drops the listener so no end callback changes visibility or opens a route after
     * detach.
     */
    private fun stopAnimation(animation: Animation?) {
        animation?.let {
            it.cancel()
            it.setAnimationListener(null)
        }
    }

    /**
     * The layout is inflated with this view as root. The view starts GONE, and the slide-in
     * listener makes it VISIBLE when the animation starts.
     */
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_in_top)
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_out_top)
        val inflate = LayoutInflater.from(context).inflate(R.layout.msg_view_top_follow, this)
        binding = MsgViewTopFollowBinding.bind(inflate)
        //初始状态隐藏
        visibility = GONE
        slideInAnim?.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        slideOutAnim?.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // Runs 3000 ms after show unless removed first. It replaces slideOutAnim's listener each
        // time and plays whichever animation slideOutAnim holds.
        hideViewRunnable = Runnable {
            // 停止掉当前的动画
            clearAnimation()
            if (null == slideOutAnim) {
                slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_out_top)
            }
            slideOutAnim?.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    MsgManager.logger.d(TAG, "onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animation) {
                    visibility = GONE
                    MsgManager.logger.d(TAG, "onAnimationEnd")
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            startAnimation(slideOutAnim)
            MsgManager.logger.d(TAG, "hideViewRunnable")
        }


    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }

    /**
     * A swipe needs more than 50 px from the down point and is checked on every move, not only on
     * up. Up is tested first. For example, down (100, 120) then move (40, 60) gives 60 both ways,
     * so the banner slides out the top.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var isHandle = false
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
        }
        if (event.action == MotionEvent.ACTION_UP || event.action ==
                MotionEvent.ACTION_MOVE) {
            // While a slide-out runs, later moves and the up are consumed so the swipe doesn't
            // restart it.
            if (animation === slideOutAnim && slideOutAnim?.hasEnded() == false) return true
            x2 = event.x
            y2 = event.y
            if (y1 - y2 > distance) {
                MsgManager.logger.i(TAG, "onTouchEvent  向上")
                moveView(R.anim.msg_slide_out_top)
                isHandle = true;
            } else if (x1 - x2 > distance) {
                MsgManager.logger.i(TAG, "onTouchEvent  向左")
                moveView(R.anim.msg_slide_out_left)
                isHandle = true;
            } else if (x2 - x1 > distance) {
                MsgManager.logger.i(TAG, "onTouchEvent  向右")
                moveView(R.anim.msg_slide_out_right)
                isHandle = true;
            }
        }
        return if (!isHandle) super.onTouchEvent(event) else true
    }


    /**
     * Keys are headers already handled, a null header included; values are never read.
     */
    private val msgIdMap: HashMap<String?, Int> = HashMap()
    /**
     * 展示消息数据
     * @param msg 要展示的 top关注数据
     */
    fun showMsg(msg: ExtraInfoEvent) {

        // Each header passes once per view. The key is stored before the focus check, so a message
        // dropped without focus stays filtered on repeats.
        if (msgIdMap.containsKey(msg.header)) {//消过就过滤
            return
        }
        msgIdMap[msg.header] = 0
        if (!(context as Activity).hasWindowFocus()) {
            return
        }
        binding?.avatar?.visibility = VISIBLE
        ImageLoader.loadUrlInto(binding?.avatar, msg.action, R.drawable.msg_icon_avatar_default, true)
        binding?.desc?.visibility = VISIBLE
        // Nullish content passes as is. A 45-character text becomes its first 30 characters plus
        // "...", and one of exactly 30 characters stays whole.
        val str = if (isNullish(msg.content)) {
            msg.content
        } else {
            if ((msg.content?.length ?: 0) > 30) msg.content?.substring(0, 30) + "..." else msg.content
        }
        binding?.desc?.text = str
        binding?.nickName?.text = msg.footer
        show()
        //弹窗点击监听
        binding?.contentLayout?.setOnClickListener {
            gotoConversation(msg.subtitle)
        }
    }

    companion object {
        private const val distance = 50
        const val TAG = "TopFloatView"
    }
}
