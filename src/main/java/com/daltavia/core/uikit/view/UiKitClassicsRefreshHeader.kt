/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout, built from an inflated layout holding
 * an SVGA view and a text label. onStateChanged drives it: pulling down plays the loading asset,
 * release shows a hint, finishing switches to the finish asset, and None stops playback. onFinish
 * keeps the header open for a second so the finish animation can play. stateCallBack lets a caller
 * watch every transition after the header has reacted to it.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.uikit.logger
import com.daltavia.core.uikit.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class UiKitClassicsRefreshHeader : LinearLayout, RefreshHeader {

    private var svgaImageView: UiKitSVGAImageView? = null
    private var headerView: View? = null
    private var headerText: TextView? = null

    private var loadingResource: String? = "refresh_header.svga"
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
     * Both lookups depend on ids in uikit_refresh_header_view. If one is missing, its field stays
     * null and the safe calls that use it are skipped.
     */
    private fun init(context: Context) {
        gravity = Gravity.CENTER
        headerView = View.inflate(context, R.layout.uikit_refresh_header_view, null)
        svgaImageView = headerView?.findViewById(R.id.svgaImageView)
        headerText = headerView?.findViewById(R.id.header_text)
        addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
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
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        logger.i(TAG, "  onStartAnimator ")
    }

    /**
     * The return value is the delay in milliseconds before the layout collapses the header. It
     * gives the RefreshFinish animation 1000 ms to show.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        logger.i(TAG, "  onFinish ")
        return 1000
    }

    /**
     * Stopping first halts a loading animation that is still running before the next asset starts.
     */
    private fun startAnim(resourcesName: String?) {
        stopAnim()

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
     * It is called on every state change, including ones the header ignores, after the header's
     * own view updates. Null means no observer.
     */
    var stateCallBack: ((oldState: RefreshState, newState: RefreshState) -> Unit)? = null
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // The label is hidden on every change, so the hint shows only while the state is
        // ReleaseToRefresh.
        headerText?.visibility = View.GONE

        when (newState) {
            RefreshState.None -> {
                stopAnim()
            }
            RefreshState.PullDownToRefresh -> {
                // Calling run on the nullable receiver lets isNullOrEmpty reject both null and
                // empty names.
                loadingResource.run {
                    if (!isNullOrEmpty()) {
                        startAnim(this)
                    }
                }
            }
            RefreshState.ReleaseToRefresh -> {
                headerText?.visibility = View.VISIBLE
                headerText?.text = "松开立即刷新"
            }
            // Sequence: a pull plays refresh_header.svga, which keeps running through release and
            // refreshing. RefreshFinish then restarts the view with refresh_finish.svga until None
            // stops it.
            RefreshState.RefreshFinish -> {
                finishResource.run {
                    if (!isNullOrEmpty()) {
                        startAnim(this)
                    }
                }
            }
            else -> {
            }
        }

        this.stateCallBack?.invoke(oldState, newState)

        logger.i(TAG, " onStateChanged  ::  newState =  $newState ")
    }

    /**
     * New names apply from the next matching state. A null or empty name turns that animation off.
     */
    fun setResources(loadingResource: String?, finishResource: String?) {
        this.loadingResource = loadingResource
        this.finishResource = finishResource
    }

    companion object {
        private val TAG = UiKitClassicsRefreshHeader::class.java.simpleName
    }

    class AnimCallback : UiKitSVGAImageView.EffectCallback {
        override fun onError() {
            logger.i(TAG, " startAnim ::   onError ")
        }

        override fun onComplete(view: UiKitSVGAImageView) {
            logger.i(TAG, " startAnim  ::  onSuccess ")
        }
    }
}
