/*
 * Shows one guest's video in a small tile. It inflates its data-binding layout into itself and
 * gives the binding's videoLayout to VideoBaseView through getVideoLayout. It also switches a
 * loading overlay, a rule-break icon and a muted-video avatar overlay on and off. After the base
 * class clears or refreshes video, and after hideLoading, resetBackgroundMask sets the root back
 * to a transparent drawable. The mute overlay is changed inside a runnable posted to bgImage, so
 * it runs later on the UI thread.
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
import com.obdavex.feature.live.api.databinding.LiveViewLoveVideoGuestSmallBinding
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.rtc.service.IRtcService
import live.config.LiveConfig

/**
 * 交友房 嘉宾小窗视频布局
 */
class LoveVideoGuestSmallView : VideoBaseView, View.OnClickListener {

    private val TAG = LoveVideoGuestSmallView::class.java.simpleName
    /**
     * Stays null until init runs from a constructor, so every access goes through safe calls.
     */
    var binding: LiveViewLoveVideoGuestSmallBinding? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view; destroy
     * drops everything queued on it.
     */
    private val mHandler = Handler()
    private var isRequestFreeAddFriend = 0
    private var member: Member? = null
    private var videoRoom: VideoRoom? = null
    /**
     * Read once in init, so a later change of the logged-in member is not seen here.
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
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.live_view_love_video_guest_small, this, true)
        // Only loadingBgImage is registered here, so onClick gets that view unless other code adds
        // this listener elsewhere.
        binding?.loadingBgImage?.setOnClickListener(this)
        currentMember = MemberManager.getMemberStore().getCurrentMember()
    }

    /**
     * Compares ids with nullable safe calls, so it is also true when both members are null.
     */
    private val isMe: Boolean
        get() = currentMember?.id == member?.id

    private fun resetBackgroundMask() {
        if (cdnMode) {
            liveMember
        }
        // Called last in each override, so the transparent background wins over anything the base
        // class set just before.
        binding?.root?.setBackgroundResource(R.drawable.live_mi_shape_transparent_bg)
    }

    override fun clearVideoViews() {
        super.clearVideoViews()
        resetBackgroundMask()
    }

    fun destroy() {
        // Passing null removes every pending callback and message, not one token; the handler can
        // still be used afterwards.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun getVideoLayout(): LinearLayout? {
        return binding?.videoLayout
    }

    /**
     * Both overlays go to GONE, while showLoading raises loadingView through its own show() call.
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
        // Resets the request flag and empties the handler whenever the view leaves the window.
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

    override fun showLoading(member: Member?) {}
    /**
     * Logs first, then posts the change, so the overlay updates after the current UI pass rather
     * than at once.
     */
    override fun showMuteVideoView(flag: Boolean, avatar: String?) {
        LiveConfig.logger.debug(TAG, "LiveFragment :: showMuteVideo :: flag = $flag")
        binding?.bgImage?.post(Runnable {
            val visibility = if (flag) View.VISIBLE else View.GONE
            binding?.bgImage?.visibility = visibility
            binding?.muteVideoText?.visibility = visibility
            if (flag) {
                // A null or zero-length avatar falls back to the avatar of the member who is
                // logged in at that moment, read fresh from MemberManager rather than from
                // currentMember.
                val url = if (TextUtils.isEmpty(avatar)
                ) MemberManager.getMemberStore().getCurrentMember().avatar
                else avatar
                // If the fallback is also null, the overlay stays visible with no image loaded.
                if (url == null) {
                    return@Runnable
                }
                ImageLoader.loadUrlInto(binding?.bgImage, url, cornerRadius = 150f)
            }
        })
    }

    /**
     * Shows the overlay first, then sets the text on the now-visible loadingView.
     */
    fun showLoading(text: String?) {
        showLoading()
        binding?.loadingView?.setLoadingText(text)
    }
}
