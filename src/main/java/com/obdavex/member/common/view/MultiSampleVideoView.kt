/*
 * An abstract GSY player base that sends the manager lookup, fullscreen exit and release through
 * FullscreenVideoPlayer. Each of these is keyed by mKey, so separate keys get separate manager
 * instances. The key is fixed after its first value. setmKey only applies while the key is empty,
 * and getmKey fills it lazily from the context class name plus mPlayTag or getTAG(). For this
 * reason setmKey must run before anything calls getmKey, such as getGSYVideoManager, or the
 * derived key wins. Subclasses supply getTAG.
 */
package com.obdavex.member.common.view

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import app.member2.MemberCommonRouter
import app.video.fullscreen.FullscreenVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

abstract class MultiSampleVideoView : StandardGSYVideoPlayer {

    private var mKey = ""

    /**
     * TAG is only used for logging. It is separate from the abstract getTAG that feeds the key.
     */
    private val TAG = MultiSampleVideoView::class.java.simpleName

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun backFromFull(context: Context): Boolean {
        return FullscreenVideoPlayer.backFromFullScreen(context, getmKey())
    }

    override fun getFullId(): Int {
        return FullscreenVideoPlayer.fullContainerId
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        val manager = FullscreenVideoPlayer.getInstance(getmKey())
        // The context is passed to the manager on every lookup.
        manager.initContext(context)
        return manager
    }

    override fun getSmallId(): Int {
        return FullscreenVideoPlayer.smallContainerId
    }

    /**
     * 未设置key时，使用页面名称加上播放tag（或TAG）作为key
     */
    fun getmKey(): String {
        if (TextUtils.isEmpty(mKey)) {
            val simpleName = context.javaClass.simpleName
            mKey = simpleName
            // For example, a context class Page with mPlayTag "a" gives "Pagea". With an empty
            // play tag, the key is "Page" followed by getTAG().
            mKey = simpleName + if (!TextUtils.isEmpty(mPlayTag)) mPlayTag else getTAG()
        }
        return mKey
    }

    override fun init(context: Context) {
        super.init(context)
        // This replaces the listener set by super.init with one that ignores every audio focus
        // change.
        onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { }
    }

    override fun releaseVideos() {
        FullscreenVideoPlayer.releaseVideo(getmKey(), false)
    }

    fun setMute(isMute: Boolean) {
        // Muting applies at once if a player already exists. The init listener applies it again
        // once the keyed manager's player finishes initialising.
        getGSYVideoManager().player?.setNeedMute(isMute)
        FullscreenVideoPlayer.getInstance(getmKey()).setPlayerInitSuccessListener { _, _ ->
            getGSYVideoManager().player.setNeedMute(isMute)
        }
    }

    /**
     * 设置VideoManager实例key
     */
    fun setmKey(key: String, callback: KeyCallback? = null) {
        var key = key
        MemberCommonRouter.logger.i(TAG, "setKey :: mKey = $mKey, key = $key")
        // Once mKey holds a value, later keys are ignored, and an empty key never sets it.
        if (TextUtils.isEmpty(this.mKey) && !TextUtils.isEmpty(key)) {
            // 1. 添加页面名称
            val mTag = this.context.javaClass.simpleName
            MemberCommonRouter.logger.i(TAG, "setKey :: mTag = $mTag")
            // The class name is added only when it is missing. For example, key "x" in class Page
            // becomes "Pagex", while "Pagex" stays as it is.
            if (!key.contains(mTag)) {
                key = "$mTag$key"
            }
            MemberCommonRouter.logger.i(TAG, "setKey :: key = $key")
            this.mKey = key
            MemberCommonRouter.logger.i(TAG, "setKey :: mKey = $mKey")
        }
        // 回调给外界
        callback?.onKeyChanged(mKey)
    }

    abstract fun getTAG(): String

    interface KeyCallback {
        fun onKeyChanged(key: String)
    }
}
