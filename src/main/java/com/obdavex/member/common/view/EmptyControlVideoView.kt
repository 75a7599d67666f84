/*
 * Configures a GSY multi-sample player with no visible controls: a custom layout, no double-tap
 * pause, no swipe seek, volume or brightness, and a hidden title and back button. setView applies
 * looping, cached playback and the given position and tag through the option builder. The view
 * reports "play over" once: the first playing-UI change is skipped and the second fires the
 * listener, until setPlayOver(false) rearms it.
 */
package com.obdavex.member.common.view

import android.content.Context
import android.util.AttributeSet
import com.obdavex.member.common.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class EmptyControlVideoView : MultiSampleVideoView {
    private val TAG: String = EmptyControlVideoView::class.java.simpleName
    private val videoBuilder: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
    /**
     * isFirstCome skips the first playing-UI change, and isPlayOver latches so the listener fires
     * once.
     */
    private var isFirstCome = true
    private var isPlayOver = false
    private var mVideoPlayStateListener: VideoStateListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, isSmall: Boolean) : super(context, isSmall)

    override fun touchDoubleUp() {
        // 不需要双击暂停事件,故重写且不执行
    }

    /**
     * Trace: on the first call, isFirstCome turns false and no callback is made. On the second,
     * isPlayOver becomes true and onPlayOver(true) fires. Later calls do nothing until
     * setPlayOver(false).
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!isFirstCome && !isPlayOver) {
            isPlayOver = true
            mVideoPlayStateListener?.onPlayOver(true)
        }
        isFirstCome = false
    }

    override fun getLayoutId(): Int {
        return R.layout.member_empty_control_video_view
    }

    override fun getTAG(): String {
        return TAG
    }

    fun isPlayOver(): Boolean {
        return isPlayOver
    }

    fun setPlayOver(playOver: Boolean) {
        isPlayOver = playOver
    }

    fun setVideoStateListener(videoPlayStateListener: VideoStateListener) {
        mVideoPlayStateListener = videoPlayStateListener
    }


    interface VideoStateListener {
        fun onPlayOver(isPlayOver: Boolean)
    }

    /**
     * A null url becomes an empty string. build(this) applies the options, and the title and back
     * button are hidden after that.
     */
    fun setView(url: String?, position: Int, tag: String) {
        videoBuilder.setLooping(true)
            .setIsTouchWiget(false)
            .setUrl(url ?: "")
            .setVideoTitle("")
            .setCacheWithPlay(true)
            .setRotateViewAuto(false).setPlayTag(tag)
            .setShowFullAnimation(false)
            .setShowPauseCover(false)
            .setPlayPosition(position)
            .build(this)
        titleTextView?.visibility = GONE
        backButton?.visibility = GONE
    }

    /**
     * Super runs first, then all three flags are cleared, so a drag never seeks or changes volume
     * or brightness.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不要显示任何的控制界面
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }
}
