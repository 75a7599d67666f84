/*
 * Shows one image that scrolls on without end, as a background. A RecyclerView fills this frame,
 * and its adapter reports Integer.MAX_VALUE items that all show the same drawable. A slow
 * LinearScroller smooth-scrolls the list toward the last of those items. Once bind has run, the
 * owner's ON_RESUME starts the scroll through play and ON_PAUSE stops it. setGalleryBackground
 * swaps the adapter and calls play again when the owner is already resumed.
 */
package com.obdavex.feature.login.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import login.common.LoginCommonLogger
import com.obdavex.feature.login.common.R

/**
 * 循环滚动的背景图
 */
class GalleryBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val TAG = GalleryBackgroundView::class.java.simpleName

    /**
     * Fills the frame; every touch is taken from it in onInterceptTouchEvent, so it moves only
     * under mScroller.
     */
    private val mRecyclerView = RecyclerView(context)
    private val mLayoutManager = LinearLayoutManager(context)
    /**
     * A single scroller is reused for each run, which lets play tell through isRunning whether a
     * run is already going.
     */
    private val mScroller = LinearScroller(context)
    /**
     * Lifecycle of the owner last passed to bind; null until then, so play is never called on its
     * own from setGalleryBackground before bind.
     */
    private var mLifecycle: Lifecycle? = null
    private var mDrawableRes: Drawable? = null

    init {
        mRecyclerView.layoutManager = mLayoutManager
        addView(mRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Reads the gallery_background attribute; without it the default login_common_bg drawable
        // is used, and the TypedArray is recycled once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.GalleryBackgroundView).let { array ->
            val drawable = array.getDrawable(R.styleable.GalleryBackgroundView_gallery_background)
            setGalleryBackground(drawable ?: ContextCompat.getDrawable(context, R.drawable.login_common_bg))
            array.recycle()
        }
    }

    /**
     * 绑定生命周期
     */
    fun bind(owner: LifecycleOwner) {
        LoginCommonLogger.logger.info(TAG, "bind ::")
        // Unregisters from an earlier owner so that only the newest one drives play and pause.
        mLifecycle?.removeObserver(this)
        mLifecycle = owner.lifecycle
        // A lifecycle that is already resumed gets play at once; the catch-up ON_RESUME that
        // addObserver then sends stops at play's isRunning check.
        if (mLifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            play()
        }
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        play()
    }

    /**
     * 暂停背景移动
     */
    fun pause() {
        LoginCommonLogger.logger.info(TAG, "pause :: paused")
        mScroller.stopScrolling()
    }

    /**
     * 开始背景移动
     */
    fun play() {
        // The adapter is set in init, so this only matters if it is later taken away.
        if (null == mRecyclerView.adapter) {
            LoginCommonLogger.logger.warn(TAG, "play :: recycler not initialized yet, play call setResource() first")
            return
        }
        // Int.MAX_VALUE - 1 is the last index of an adapter with Integer.MAX_VALUE items, so one
        // run lasts as long as the scroll can go on.
        mScroller.targetPosition = Int.MAX_VALUE - 1
        if (mScroller.isRunning) {
            LoginCommonLogger.logger.warn(TAG, "play :: already scrolling")
            return
        }
        mLayoutManager.startSmoothScroll(mScroller)
        LoginCommonLogger.logger.info(TAG, "play :: start")
    }

    fun setGalleryBackground(@DrawableRes resId: Int) {
        setGalleryBackground(ContextCompat.getDrawable(context, resId))
    }

    /**
     * 设置背景图
     */
    fun setGalleryBackground(drawable: Drawable?) {
        mDrawableRes = drawable
        // A new adapter puts the new drawable in each item holder, since holders read it only when
        // they are created.
        mRecyclerView.adapter = SingleImageAdapter(drawable)
        if (mLifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            play()
        }
    }

    /**
     * Returning true keeps all touches from reaching the list, so a drag cannot move or stop the
     * background.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?) = true
}
