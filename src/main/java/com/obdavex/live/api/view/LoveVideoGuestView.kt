/*
 * Shows one guest's video at full size, with the same flow as the small tile. It inflates its
 * binding, gives videoLayout to VideoBaseView and handles the loading, rule-break and muted-video
 * overlays. After base clears or refreshes and after hideLoading, it resets rootLayout to a
 * transparent drawable. Unlike the small tile, the mute overlay is changed at once on the calling
 * thread, so callers must already be on the UI thread.
 */
package com.obdavex.live.api.view

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.image.load.ImageLoader
import app.member.MemberManager
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveViewLoveVideoGuestBinding
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.rtc.service.IRtcService
import live.config.LiveConfig

/**
 * 交友房 嘉宾视频布局
 */
class LoveVideoGuestView : VideoBaseView, View.OnClickListener {

    private val TAG = LoveVideoGuestView::class.java.simpleName
    /**
     * Stays null until init runs, so every member access uses safe calls.
     */
    var binding: LiveViewLoveVideoGuestBinding? = null
    /**
     * Bound to the constructing thread's looper; destroy removes all its pending work.
     */
    private val mHandler = Handler()
    private var isRequestFreeAddFriend = 0
    private var member: Member? = null
    private var videoRoom: VideoRoom? = null
    /**
     * Taken once in init; it does not follow later member changes.
     */
    private var currentMember: Member? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.live_view_love_video_guest, this, true)
        // loadingBgImage is the only view wired to onClick in this class.
        binding?.loadingBgImage?.setOnClickListener(this)
        currentMember = MemberManager.getMemberStore().getCurrentMember()
    }

    /**
     * True when ids match, including when both members are null.
     */
    private val isMe: Boolean
        get() = currentMember?.id == member?.id

    private fun resetBackgroundMask() {
        if (cdnMode) {
            liveMember
        }
        // Applied to rootLayout, not the binding root, and runs after each base-class video change
        // so transparency is the final state.
        binding?.rootLayout?.setBackgroundResource(R.drawable.live_mi_shape_transparent_bg)
    }

    override fun clearVideoViews() {
        super.clearVideoViews()
        resetBackgroundMask()
    }

    fun destroy() {
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun getVideoLayout(): LinearLayout? {
        return binding?.videoLayout
    }

    /**
     * Hides both loading views and then restores the transparent background.
     */
    override fun hideLoading() {
        binding?.loadingBgImage?.visibility = View.GONE
        binding?.loadingView?.visibility = View.GONE
        resetBackgroundMask()
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.bottomInfoLayout -> {
            }
            R.id.imgLoadingBg, R.id.videoLayout, R.id.sendGiftBtn -> {
            }
            R.id.text_report -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the request flag and all handler callbacks on detach.
        isRequestFreeAddFriend = 0
        destroy()
    }

    override fun refreshVideo(isVideoOn: Boolean, liveMember: Member, agoraManager: IRtcService) {
        super.refreshVideo(isVideoOn, liveMember, agoraManager)
        resetBackgroundMask()
    }

    override fun setBreakRule(show: Boolean) {
        if (show) {
            binding?.breakRuleIcon?.visibility = View.VISIBLE
        } else {
            binding?.breakRuleIcon?.visibility = View.GONE
        }
    }

    fun setTextLoadingView(visibility: Int) {
        binding?.loadingView?.visibility = visibility
    }

    override fun showLoading() {
        binding?.loadingBgImage?.visibility = View.VISIBLE
        binding?.loadingView?.show()
    }

    /**
     * Does nothing for this overload; the no-argument and text overloads drive the overlay.
     */
    override fun showLoading(member: Member?) {}
    override fun showMuteVideoView(flag: Boolean, avatar: String?) {
        LiveConfig.logger.debug(TAG, "LiveFragment :: showMuteVideo :: flag = $flag")
        // One visibility value drives both bgImage and muteVideoIcon, so they always show and hide
        // together.
        val visibility = if (flag) View.VISIBLE else View.GONE
        binding?.bgImage?.visibility = visibility
        binding?.muteVideoIcon?.visibility = visibility
        if (flag) {
            // Null or zero-length avatar uses the current member's avatar from MemberManager at
            // call time.
            val url = if (TextUtils.isEmpty(avatar)) {
                MemberManager.getMemberStore().getCurrentMember().avatar
            } else avatar
            if (url == null) {
                // A null fallback URL leaves the overlay shown without loading an image.
                return
            }
            // Loads into bgImage with a corner radius of 150.
            ImageLoader.loadUrlInto(binding?.bgImage, url, cornerRadius = 150f)
        }
    }

    fun showLoading(text: String?) {
        // Text is set after showLoading has made loadingView visible.
        showLoading()
        binding?.loadingView?.setLoadingText(text)
    }
}
