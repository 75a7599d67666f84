/*
 * Turns a press-and-hold area into a voice recorder with a replay-and-save screen, driven by a
 * five-value state field. Touches on the button layout start a recording, mark it as cancelled
 * when the finger leaves the area, and finish it on release. While a recording runs, a repeating
 * task updates a circular progress view and a seconds label until the finger lifts or the time cap
 * is reached. A kept recording moves to the DONE state, where a quick tap toggles playback with a
 * countdown, and the retry and save actions clear the recording or report its URI and length to
 * the listener.
 */
package com.obdavex.member.view

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.member.config.MemberLog
import app.msg.audio.AudioRecorder
import common.ui.ToastUtils
import com.obdavex.member.R
import com.obdavex.member.databinding.MemberAudioRecordButton2Binding
import storage.kv.KvStore
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class SignAudioRecordButton : RelativeLayout {

    companion object {
        // log tag
        const val TAG = "SignAudioRecordButton"

        // state
        private const val INIT = 0
        private const val PRESSED = 1
        private const val CANCEL = 2
        private const val DONE = 3
        private const val DONE_PLAYING = 4

        /**
         * Recording cap in milliseconds; progress is elapsed time divided by this value, so 15025
         * ms draws half the circle.
         */
        private const val MAX_TIME = 30050 //毫秒
    }
    /**
     * Reported to the listener: DOWN when recording starts, UP when it ends normally or hits the
     * cap, CANCEL when released outside the button area.
     */
    enum class TouchAction{
        DOWN, UP, CANCEL
    }
    /**
     * Callbacks for the hosting screen; onRecordSaved receives the duration in whole seconds, not
     * milliseconds.
     */
    interface RecordListener {
        fun onTouchActionChanged(action: TouchAction)
        fun onRecordSaved(uri: Uri?, duration: Int)
    }

    var listener: RecordListener? = null

    private var mView: View? = null

    /**
     * Raw screen position and time of the last press in a DONE state, used on release to tell a
     * tap from other gestures.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime: Long = 0
    /**
     * One of INIT, PRESSED, CANCEL, DONE or DONE_PLAYING; change it only through setState so the
     * views stay in step with it.
     */
    private var state = INIT
    private var mUri: Uri? = null
    /**
     * Length of the kept recording in milliseconds; null after retry, which makes save do nothing.
     */
    private var mLastDuration: Int? = 0
    private var end_x = 0f
    private var end_y = 0f
    /**
     * Countdown shown during playback; cancelled and cleared by recordStop.
     */
    private var playCountDownTimer: PlayCountDownTimer? = null

    private var binding: MemberAudioRecordButton2Binding?=null
    private val mAudioRecorder: AudioRecorder
    private val mHandler = Handler()
    /**
     * The same task instance is posted on each press and posted again by itself, so all progress
     * updates go through it.
     */
    private val runnable: Runnable = RecordProgressTask()

    /**
     * Drops pending callbacks on the handler so no queued progress update runs against a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }
    // 获取坐标
    private val location = IntArray(2)

    /**
     * Progress loop: each run reads the recorder's elapsed time and posts itself again via the
     * view's post until the cap. It stops as soon as the state is INIT, DONE or DONE_PLAYING.
     */
    private inner class RecordProgressTask : Runnable {
        override fun run() {
            if (state == INIT) {
                return
            }
            if (state == DONE || state == DONE_PLAYING) {
                return
            }
            val recordDuration = mAudioRecorder?.getElapsedTime() ?: 0L
            // Whole seconds for the label, e.g. 12345 ms gives 12.
            val showTime = floor((recordDuration / 1000).toDouble()).toInt()
            if (recordDuration < MAX_TIME) {
                binding?.timeView?.setProgress(recordDuration * 1.0f / MAX_TIME)
                post(this)
            } else {
                binding?.timeView?.setProgress(1.0f)
                setHint(showTime)
                // INIT is set before endRecord, so later runs of this task return at once;
                // endRecord may then move the state to DONE.
                setState(INIT)
                endRecord()
            }

            if (state == PRESSED || state == CANCEL) {
                setHint(showTime)
            }
        }
    }

    /**
     * Stops the recorder and reports UP. Recordings under 5000 ms are discarded, with a toast only
     * if the recorder still reports recording. Longer ones are kept only if the file path in the
     * key-value store names a non-empty existing file; otherwise a failure toast is shown and the
     * state stays as it was.
     */
    internal fun endRecord() {
        val duration: Long = mAudioRecorder?.stopRecording() ?: 0
        listener?.onTouchActionChanged(TouchAction.UP)
        if (duration < 5 * 1000) {
            if (mAudioRecorder.isRecording()) {
                ToastUtils.show("请录制5秒以上录音")
            }
            mAudioRecorder?.cancelRecording()
        } else {
            // The saved file path is read from the primary store under "voice_path" rather than
            // returned by the recorder.
            val path = KvStore.getPrimaryStore().getString("voice_path")
            if(!TextUtils.isEmpty(path)){
                val file = File(path)
                if (file.exists() && file.length()>0L){
                    mUri = Uri.parse(path)
                    // Kept in milliseconds; the DONE view and the save callback divide it by 1000.
                    mLastDuration = duration.toInt()
                    setState(DONE)
                    return
                }
            }
            ToastUtils.show("录音失败")
        }


    }

    /**
     * Counts down from the recording length in milliseconds, ticking once per second. Each tick
     * writes the remaining whole seconds to the label, e.g. 12345 ms shows 12 first. The duration
     * field is stored but not read here.
     */
    private class PlayCountDownTimer(var duration: Int, millisInFuture: Long, countDownInterval: Long, private val button: SignAudioRecordButton) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            MemberLog.logger.d(TAG, "onFinished")
        }

        override fun onTick(millisUntilFinished: Long) {
            MemberLog.logger.d(TAG, "millisUntilFinished = $millisUntilFinished")
            button.setHint(floor((millisUntilFinished / 1000).toDouble()).toInt())
        }
    }

    constructor(context: Context) : super(context) {
        this.init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init(attrs)
    }

    /**
     * Runs before each secondary constructor body, so the recorder exists before init(attrs) wires
     * the views.
     */
    init {
        mAudioRecorder = AudioRecorder(getContext())
    }


    /**
     * Inflates and attaches the layout, applies the optional hintColor attribute (falling back to
     * the gray text color), then shows the INIT look and wires the retry and save actions.
     */
    private fun init(attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.member_audio_record_button2, this, true)
        mView = binding?.root
        if (attrs != null) {
            val textColorAttr =
                intArrayOf(R.attr.hintColor)
            val typedArray = context.obtainStyledAttributes(attrs, textColorAttr)
            binding?.audioHint?.setTextColor(typedArray.getColor(0, ContextCompat.getColor(context, R.color.member_audio_record_button_text_gray)))
            typedArray.recycle()
        }
        setState(INIT)

        //"重录"按钮点击
        binding?.retryText?.setOnClickListener(OnClickListener {
            recordStop()
            setState(INIT)
            mUri = null
            mLastDuration = null
        })

        //"保存录音"按钮点击
        binding?.saveText?.setOnClickListener(OnClickListener {
            if (mUri == null || mLastDuration == null) {
                MemberLog.logger.e(TAG, "tvSaveRecord click, but mUri is null or mLastDuration is null, so pass")
                return@OnClickListener
            }

            listener?.onRecordSaved(mUri, (mLastDuration ?: 0) / 1000)
        })
    }

    /**录音播放**/
    private fun recordPlay() {
        // When playback completes the look returns to DONE; the countdown is started separately
        // and is not tied to completion.
        mAudioRecorder?.playRecording(onCompletion = {
            setState(DONE)
        })
        if (mLastDuration != null) {
            // The countdown length is the recording length in milliseconds, with one-second ticks.
            playCountDownTimer = PlayCountDownTimer(mLastDuration?:0, mLastDuration!!.toLong(), TimeUnit.SECONDS.toMillis(1), this)
            playCountDownTimer!!.start()
        }
    }

    /**
     * Releases the player and the countdown, then shows the DONE look.
     */
    private fun recordStop() {
        mAudioRecorder?.releasePlayer()
        playCountDownTimer?.cancel()
        playCountDownTimer = null
        setState(DONE)
    }

    /**
     * Shows seconds as "00:" plus at least two digits, e.g. 7 gives "00:07"; values over 99 are
     * not truncated.
     */
    internal fun setHint(seconds: Int) {
        val hint = String.format("%02d", seconds)
        binding?.audioHint?.text = "00:$hint"
    }

    /**
     * Stores the new state and restyles hint texts, colors, progress and icon to match. Only DONE
     * and DONE_PLAYING show the retry and save controls. Unknown values change only the field.
     */
    internal fun setState(state: Int) {
        this.state = state
        when (state) {
            INIT -> {
                showDoneView(false)
                binding?.actionHint?.text = "按住说话"
                binding?.actionHint?.setTextColor(resources.getColor(R.color.member_audio_record_button_text_gray))
                binding?.audioHint?.text = ""
                binding?.audioHint?.setTextColor(resources.getColor(R.color.member_text_title))
                binding?.timeView?.setProgress(0f)
                binding?.timeView?.progressColor = resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtnLayout?.setBackgroundResource(R.drawable.member_shape_audio_btn_normal)
                binding?.audioBtnIcon?.setImageResource(R.drawable.member_icon_message_input_audio_mic)
            }
            PRESSED -> {
                showDoneView(false)
                binding?.actionHint?.text = "上滑取消"
                binding?.actionHint?.setTextColor(resources.getColor(R.color.member_audio_record_button_text_gray))
                binding?.audioHint?.setTextColor(resources.getColor(R.color.member_text_title))
                binding?.timeView?.progressColor = resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtnLayout?.setBackgroundResource( R.drawable.member_shape_audio_btn_pressed)
                binding?.audioBtnIcon?.setImageResource(R.drawable.member_icon_message_input_audio_mic)
            }
            CANCEL -> {
                showDoneView(false)
                val showTime = floor(((mAudioRecorder?.getElapsedTime() ?: 0L) / 1000).toDouble())
                binding?.actionHint?.text = "松手取消"
                binding?.actionHint?.setTextColor(resources.getColor(R.color.member_audio_red_color))
                binding?.audioHint?.setTextColor(resources.getColor(R.color.member_audio_red_color))
                binding?.timeView?.progressColor = resources.getColor(R.color.member_audio_red_color)
                binding?.audioBtnLayout?.setBackgroundResource(R.drawable.member_shape_audio_btn_pressed)
                binding?.audioBtnIcon?.setImageResource(R.drawable.member_icon_message_input_audio_delete)
            }
            DONE -> {
                binding?.actionHint?.text = "录音完成"
                binding?.audioHint?.setTextColor(resources.getColor(R.color.member_text_title))
                // In DONE the label shows the kept length in whole seconds instead of the live
                // timer.
                mLastDuration?.let { setHint( floor((it / 1000).toDouble()).toInt()) }
                binding?.timeView?.setProgress(0f)
                binding?.timeView?.progressColor = resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtnIcon?.setImageResource(R.drawable.member_voice_sign_play)
                showDoneView(true)
            }
            DONE_PLAYING -> {
                showDoneView(true)
                binding?.actionHint?.text = "录音播放"
                binding?.timeView?.setProgress(0f)
                binding?.timeView?.progressColor = resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtnIcon?.setImageResource(R.drawable.member_voice_sign_stop)

            }
            else -> {
            }
        }
    }

    private fun showDoneView(show: Boolean) {
        val visibility = if (show) VISIBLE else GONE
        binding?.retryText?.visibility = visibility
        binding?.retryIcon?.visibility = visibility
        binding?.saveText?.visibility = visibility
        binding?.saveIcon?.visibility = visibility
    }

    /**
     * Stops playback and drops pending handler callbacks; the state ends as DONE.
     */
    fun destroy() {
        recordStop()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Hit tests use raw screen coordinates against the button layout's on-screen bounds,
     * recomputed on every event. Every event is consumed, including those outside the bounds.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        end_x = 0.0f
        end_y = 0.0f

        location[0] = 0
        location[1] = 0;
        binding?.audioBtnLayout?.getLocationOnScreen(location) // 获取在整个屏幕内的绝对坐标
        val left: Int = location[0]
        val right = left + (binding?.audioBtnLayout?.width ?: 0)
        val top: Int = location[1]
        val bottom: Int = top + (binding?.audioBtnLayout?.height ?: 0)
        when (event.action) {
            // A press outside the bounds is ignored. In INIT it starts a recording and the
            // progress loop; in the DONE states it only records where and when the press began.
            MotionEvent.ACTION_DOWN -> {
                //判断点击坐标是否在录音区域内
                end_x = event.rawX
                end_y = event.rawY
                if (end_y < location[1] || end_y > bottom) {
                    return true
                }
                if (end_x < location[0] || end_x > right) {
                    return true
                }
                if (state == INIT) {
                    setState(PRESSED)
                    listener?.onTouchActionChanged(TouchAction.DOWN)
                    if (this.mAudioRecorder != null) {
                        mHandler.post(runnable) //开始计时
                        mAudioRecorder.requestPermissionAndRecord()
                    }

                } else if (state == DONE || state == DONE_PLAYING) {
                    downX = event.rawX
                    downY = event.rawY
                    downTime = System.currentTimeMillis()
                }
            }
            // While recording, leaving the bounds switches to CANCEL and coming back switches to
            // PRESSED, so the release decides the outcome.
            MotionEvent.ACTION_MOVE -> {
                if (state == INIT || state == DONE || state == DONE_PLAYING) {
                    return true
                }
                end_x = event.rawX
                end_y = event.rawY
                //判断手指是否移动出录音控件范围
                if (end_y < location[1] || end_y > bottom) {
                    setState(CANCEL)
                } else if (end_x < location[0] || end_x > right) {
                    setState(CANCEL)
                } else {
                    setState(PRESSED)
                }
            }
            // Release ends a recording or, in the DONE states, completes a tap.
            MotionEvent.ACTION_UP -> {
                if (state == INIT) {
                    return true
                }
                end_x = event.rawX
                end_y = event.rawY
                if (state == DONE || state == DONE_PLAYING) {
                    //判断抬起时点击坐标是否在录音区域内
                    if (end_y < location[1] || end_y > bottom ) {
                        return true
                    }
                    if (end_x < location[0]  || end_x > right) {
                        return true
                    }
                    //判断按下时点击坐标是否在录音区域内
                    if (downY < location[1] || downY > bottom) {
                        return true
                    }
                    if (downX < location[0] || downX > right) {
                        return true
                    }
                    // A tap counts only if press and release were both inside and less than 500 ms
                    // apart; it toggles between playing and stopped.
                    if (System.currentTimeMillis() - downTime < 500) {
                        if (state == DONE) {
                            setState(DONE_PLAYING)
                            MemberLog.logger.d(TAG, "click play .. so play")
                            recordPlay()
                        } else if (state == DONE_PLAYING) {
                            setState(DONE)
                            recordStop()
                            MemberLog.logger.d(TAG, "click cancel play .. so cancel play")
                        }
                    }
                    return true
                }
                if (state == PRESSED || state == CANCEL) {

                    // The INIT look is set first; a release outside the bounds discards the
                    // recording and reports CANCEL, and one inside goes through endRecord's length
                    // and file checks.
                    setState(INIT)
                    //判断抬起时点击坐标是否在录音区域内
                    if (end_y < location[1] || end_y > bottom) {
                        mAudioRecorder?.cancelRecording()
                        listener?.onTouchActionChanged(TouchAction.CANCEL)
                        return true
                    }
                    if (end_x < location[0]  || end_x > right) {
                        mAudioRecorder?.cancelRecording()
                        listener?.onTouchActionChanged(TouchAction.CANCEL)
                        return true
                    }
                    endRecord()
                }
            }
            else -> {
            }
        }
        return true
    }
}
