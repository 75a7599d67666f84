/*
 * Supplies a load-more footer for SmartRefreshLayout that shows one 30dp SVGA animation view
 * centred in a LinearLayout. The layout drives it only through onStateChanged. Entering
 * PullUpToLoad starts the animation named by loadingResource, and returning to None stops it. The
 * other callbacks return fixed values or do nothing, and setResources changes the asset names used
 * on the next state change.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.uikit.UiKit
import app.uikit.DimenUtil
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class UiKitClassicsRefreshFooter : LinearLayout, RefreshFooter {

    private var headerText: TextView? = null
    private var svgaImageView: UiKitSVGAImageView? = null

    /**
     * Asset name handed to the SVGA view on PullUpToLoad; a null or empty value skips the
     * animation.
     */
    private var loadingResource: String? = "refresh_footer.svga"
    private var finishResource: String? = "refresh_finish.svga"

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * All three constructors share this setup. Only the SVGA view is added, sized 30dp square and
     * centred by both the layout gravity and its own params.
     */
    private fun init(context: Context) {
        gravity = Gravity.CENTER
        svgaImageView = UiKitSVGAImageView(context)

        val svgaImageLayoutParams = LayoutParams(DimenUtil.dp2px(30f), DimenUtil.dp2px(30f))
        val svgaMarginTop = DimenUtil.dp2px(5f)
        svgaImageLayoutParams.gravity = Gravity.CENTER

        headerText = TextView(context)

        headerText?.text = "刷新"

        addView(svgaImageView, svgaImageLayoutParams)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer move with the content as it is pulled up.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {}
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    /**
     * Returning 0 means no finish delay, so the layout can close the footer as soon as loading
     * ends.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    /**
     * orEmpty only replaces null, so an empty name would pass through unchanged; onStateChanged
     * checks for emptiness before calling this.
     */
    private fun startAnim(resourcesName: String?) {
        svgaImageView?.run {
            setmLoops(0)
            showEffect(resourcesName.orEmpty(), AnimCallback())
        }
    }

    private fun stopAnim() {
        svgaImageView?.run {
            stopEffect()
        }
    }


    /**
     * False tells the layout this footer has no display for the no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    /**
     * States other than None and PullUpToLoad, such as Loading, leave the current animation as it
     * is. Every change is logged after the switch.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None -> {
                stopAnim()
            }
            RefreshState.PullUpToLoad -> {
                loadingResource?.run {
                    if (isNotEmpty()) {
                        startAnim(this)
                    }
                }
            }
            else -> {
            }
        }
        UiKit.logger.i(TAG, " onStateChanged  ::  newState =  $newState ")
    }

    /**
     * New names take effect on the next state change; an animation already playing keeps its old
     * asset.
     */
    fun setResources(loadingResource: String?, finishResource: String?) {
        this.loadingResource = loadingResource
        this.finishResource = finishResource
    }

    companion object {
        private val TAG = UiKitClassicsRefreshFooter::class.java.simpleName
    }

    /**
     * It is nested rather than inner, so it holds no footer reference. It only logs how each
     * started effect ended.
     */
    class AnimCallback : UiKitSVGAImageView.EffectCallback {
        override fun onError() {
            UiKit.logger.i(TAG, " startAnim ::   onError ")
        }

        override fun onComplete(view: UiKitSVGAImageView) {
            UiKit.logger.i(TAG, " startAnim  ::  onSuccess ")
        }
    }
}
