/*
 * Draws the bottom control bar of a video call room: hang-up, gift, mic and a fourth button that
 * acts as either a speaker toggle or a camera toggle. The constructors inflate the layout and read
 * the current member and app config. A later call to setLiveType runs initView, which picks the
 * fourth button's role and whether the gift button shows. refreshView wires click listeners that
 * report the click-type constants through a callback, while showSwitchOutLound and showGiftBtn
 * gate the later icon and animation updates. Posts queued on mHandler are cleared in destroy and
 * onDetachedFromWindow.
 */
package com.obdavex.live.api.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.member.MemberManager
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveLayoutRoomBottomPanelBinding
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.VideoOptimaze106
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import feature.config.ConfigManager
import live.config.LiveConfig
import java.util.Locale
import com.opensource.svgaplayer.SVGACallback

class LoveVideoBottomView : RelativeLayout {

    companion object {
        const val TAG = "LoveVideoBottomView"
        /**
         * Codes passed to the refreshView callback; CLICK_TYPE_SWITCH_OUT_SOUND and
         * CLICK_TYPE_SWITCH_VIDEO share the fourth button, and showSwitchOutLound picks which one
         * is sent.
         */
        const val CLICK_TYPE_HANGE_UP = 1
        const val CLICK_TYPE_SWITCH_MIC = 2
        const val CLICK_TYPE_SWITCH_OUT_SOUND = 3
        const val CLICK_TYPE_SEND_GIFT = 4
        const val CLICK_TYPE_SWITCH_VIDEO = 5

        /**
         * Milliseconds per second, the divisor showTimeStr uses to turn elapsed time into whole
         * seconds.
         */
        const val ONE_SECOND = 1000L
    }

    var binding: LiveLayoutRoomBottomPanelBinding? = null

    /**
     * Zero means the timer has not started; the first showTimeStr call sets it to the current
     * time.
     */
    private var startCallTimeMills: Long = 0 // 开始通话时间

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view; only
     * delayResumeBtnSendGift posts to it.
     */
    private val mHandler = Handler()

    private var currentMember: Member? = null

    /**
     * True puts the fourth button in speaker mode and false puts it in camera mode. Only initView
     * changes it, so until setLiveType runs, switchVideo calls are ignored.
     */
    private var showSwitchOutLound = true

    /**
     * Set by initView from config; when false, showGiftBtnSvga and delayResumeBtnSendGift return
     * without doing anything.
     */
    var showGiftBtn = true
    /**
     * Only a value of 0 lets initView choose camera mode for the fourth button.
     */
    var mSource: Int? = 0

    var appConfig: AppConfiguration? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * The member and config are read once here and nowhere else, so initView works from these
     * snapshots.
     */
    private fun init(context: Context) {
        LiveConfig.logger.d(TAG, "init::")
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.live_layout_room_bottom_panel, this, true)

        currentMember = MemberManager.getMemberStore().getCurrentMember()
        appConfig = ConfigManager.getModuleConfig()?.get()
    }

    /**
     * showSwitchOutLound must be assigned before calling switchVideo or switchOutSound, because
     * each of those returns early unless the flag matches its mode.
     */
    private fun initView() {
        // 男方且配置禁用视频时，第四个按钮作为摄像头开关；否则作为免提开关
        if (mSource == 0 && currentMember?.isMale() == true && appConfig != null && appConfig?.live_disable_video != null && VideoOptimaze106.Companion.isEnabled(appConfig?.live_disable_video!!, "DISABLE_VIDEO")) {
            showSwitchOutLound = false
            switchVideo(true)
            binding?.tvSecondLabel?.text = "关闭摄像头"
        } else {
            showSwitchOutLound = true
            switchOutSound(true)
            binding?.tvSecondLabel?.text = "免提"
        }


        // 根据配置决定是否显示礼物按钮
        if (appConfig != null && appConfig?.live_gift_panel_optimaze != null && VideoOptimaze106.Companion.isEnabled(appConfig!!.live_gift_panel_optimaze!!, "GIFT_PANEL_OPTIMAZE")) {
            showGiftBtn = false
            enableGiftBtn(false)
        } else {
            showGiftBtn = true
            enableGiftBtn(true)
        }
    }

    /**
     * Exceptions are caught and logged so that the teardown steps after this call still run.
     */
    private fun tryStopGiftBtnEffect() {
        try {
            binding?.svgaGift?.stopEffect()
        } catch (ex: Exception) {
            LiveConfig.logger.e(TAG, "onDetachedFromWindow:: stopEffect fail:: ex = ${ex.message}")
        }
    }

    /**
     * Does the same cleanup as onDetachedFromWindow, for callers that release the view while it is
     * still attached.
     */
    fun destroy() {
        tryStopGiftBtnEffect()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The gift icons, animation and label always take the opposite visibility from flContainer.
     * For example, false sets them to GONE and flContainer to VISIBLE.
     */
    fun enableGiftBtn(enable: Boolean) {
        val visible = if (enable) VISIBLE else GONE
        binding?.ivIcon?.visibility = visible
        binding?.btnSecond?.visibility = visible
        binding?.svgaGift?.visibility = visible
        binding?.tvFirstLabel?.visibility = visible
        getGiftContainer()?.visibility = if (enable) GONE else VISIBLE  //如果隐藏了送礼物按钮，则显示送礼物按钮的容器
    }

    fun getGiftContainer(): FrameLayout? {
        return binding?.flContainer
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LiveConfig.logger.d(TAG, "onAttachedToWindow()")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tryStopGiftBtnEffect()
        mHandler.removeCallbacksAndMessages(null)
        LiveConfig.logger.d(TAG, "onDetachedFromWindow()")
    }

    /**
     * A null room returns before any listener is set. Each call replaces the previous listeners,
     * and with a null callback, clicks do nothing.
     */
    fun refreshView(room: VideoRoom?, callback: ((Int) -> Unit)? = null) {
        LiveConfig.logger.d(TAG, "refreshView::")
        if (room == null) {
            return
        }


        binding?.btnFirst?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                callback?.invoke(CLICK_TYPE_HANGE_UP)
            }
        })

        binding?.btnThird?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                callback?.invoke(CLICK_TYPE_SWITCH_MIC)
            }
        })
        binding?.btnFourth?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The mode is read when the click happens, so a later setLiveType changes which
                // code is sent without rewiring the listener.
                if (showSwitchOutLound) {
                    callback?.invoke(CLICK_TYPE_SWITCH_OUT_SOUND)
                } else {
                    callback?.invoke(CLICK_TYPE_SWITCH_VIDEO)
                }

            }
        })

        // One listener is shared by the static button, the icon and the SVGA view, so each of them
        // sends CLICK_TYPE_SEND_GIFT.
        val listener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                callback?.invoke(CLICK_TYPE_SEND_GIFT)
            }
        }
        binding?.btnSecond?.setOnClickListener(listener)
        binding?.ivIcon?.setOnClickListener(listener)
        binding?.svgaGift?.setOnClickListener(listener)
    }

    /**
     * This is the only path into initView, so the fourth button's mode and the gift visibility
     * depend on it being called.
     */
    fun setLiveType(source: Int?){
        mSource = source

        initView()
    }

    /**
     * Swaps the static gift button for a one-shot animation. When the animation finishes,
     * delayResumeBtnSendGift swaps the two views back.
     */
    fun showGiftBtnSvga() {
        if (!showGiftBtn) {
            LiveConfig.logger.e(TAG, "showGiftBtnSvga fail , because showGiftBtn is true, so pass")
            return
        }

        binding?.svgaGift?.visibility = VISIBLE
        binding?.btnSecond?.visibility = View.INVISIBLE

        binding?.svgaGift?.setmLoops(1)
        binding?.svgaGift?.showEffect("live_btn_send_gift.svga")
        binding?.svgaGift?.callback = (object : SVGACallback {
            override fun onFinished() {
                LiveConfig.logger.d(TAG, "showEffect::onFinished::time = ${System.currentTimeMillis()}")
                delayResumeBtnSendGift()
            }

            override fun onStep(frame: Int, percentage: Double) {}

            override fun onPause() {}

            override fun onRepeat() {}
        })
    }

    /**
     * Posting through mHandler lets destroy or a detach cancel the restore if it is still queued.
     */
    private fun delayResumeBtnSendGift() {
        if (!showGiftBtn) {
            LiveConfig.logger.e(TAG, "delayResumeBtnSendGift :: fail, because showGiftBtn is false, so pass.")
            return
        }
        mHandler.post(object : Runnable {
            override fun run() {
                LiveConfig.logger.d(TAG, "delayResumeBtnSendGift(), hide svga::")
                binding?.svgaGift?.stopEffect()
                binding?.svgaGift?.visibility = GONE
                binding?.btnSecond?.visibility = VISIBLE
            }
        })
    }

    /**
     * The first call starts the clock and shows 00:00. Minutes are not capped at 60: 125 s shows
     * "02:05" and 3700 s shows "61:40". Locale.CHINA fixes the digit format.
     */
    fun showTimeStr() {
        LiveConfig.logger.d(TAG, "showTimerStr :: startCallTimeMills = $startCallTimeMills")
        if (startCallTimeMills == 0L) {
            startCallTimeMills = System.currentTimeMillis()
        }

        val allSeconds =
            ((System.currentTimeMillis() - startCallTimeMills) / ONE_SECOND).toInt()
        val seconds = allSeconds % 60
        val minutes = allSeconds / 60

        binding?.tvThirdLabel?.text = String.format(Locale.CHINA, "%02d:%02d", minutes, seconds)
    }


    /*第三个按钮
    * 类型一：静音，开启麦克风
    * type == true，关闭静音，打开麦克风
    * type == false, 静音，关闭麦克风
    */
    fun switchMic(type: Boolean) {
        // post queues the icon change on the view's UI thread, so the last posted state wins.
        binding?.btnThird?.let { v ->
            v.post {
                if (type) {
                    v.setImageResource(R.drawable.live_room_ic_mic)
                    v.setBackgroundResource(R.drawable.live_btn_switch_mic_bg)
                } else {
                    v.setImageResource(R.drawable.live_ic_switch_mic_no)
                    v.setBackgroundResource(R.drawable.live_btn_switch_mic_no_bg)
                }
            }
        }
    }

    /*
    * 第四个按钮
    * type == true, 打开免提
    * type == false, 关闭免提
    */
    fun switchOutSound(type: Boolean) {
        // In camera mode, the fourth button belongs to switchVideo, so speaker updates are
        // dropped.
        if (!showSwitchOutLound) {
            LiveConfig.logger.e(TAG, "switchOutSound :: but showSwitchOutlound is false , so pass")
            return
        }

        binding?.btnFourth?.let { v ->
            v.post {
                if (type) {
                    v.setImageResource(R.drawable.live_room_ic_big_sound)
                    v.setBackgroundResource(R.drawable.live_btn_switch_mic_bg)
                } else {
                    v.setImageResource(R.drawable.live_ic_out_sound_no)
                    v.setBackgroundResource(R.drawable.live_btn_switch_mic_no_bg)
                }
            }
        }
    }

    /*第四个按钮
    * 类型二：摄像头开关
    * type == true，按钮显示“关闭摄像头”
    * type == false，按钮显示“开启摄像头”
    */
    fun switchVideo(type: Boolean) {
        // In speaker mode, this call is dropped. In camera mode, it also rewrites tvSecondLabel to
        // match the camera state.
        if (showSwitchOutLound) {
            LiveConfig.logger.e(TAG, "LiveFragment::switchVideo :: but showSwitchOutlound is true , so pass")
            return
        }

        binding?.btnFourth?.let { v ->
            v.post {
                if (type) {
                    v.setImageResource(R.drawable.live_room_ic_open_video)
                    v.setBackgroundResource(R.drawable.live_btn_switch_mic_bg)
                    binding?.tvSecondLabel?.text = "关闭摄像头"
                } else {
                    v.setImageResource(R.drawable.live_room_ic_close_video)
                    v.setBackgroundResource(R.drawable.live_btn_switch_mic_no_bg)
                    binding?.tvSecondLabel?.text = "开启摄像头"
                }
            }
        }
    }


}
