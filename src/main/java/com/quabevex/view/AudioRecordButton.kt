/*
 * Implements a hold-to-talk button: pressing starts recording and a progress poller, sliding off
 * the button switches to a cancel look, and lifting either cancels or finishes the recording.
 * onTouchEvent drives the state field through setState, which restyles the bound views.
 * ProgressPoller reads the same state to decide whether to keep running, and it fills the circular
 * progress until MAX_TIME, when it ends the recording itself. endRecord checks the length and the
 * stored file before reporting through RecordListener.
 */
package com.quabevex.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.msg.audio.AudioRecorder
import common.ui.ToastUtils
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewAudioRecordBtnBinding
import storage.kv.KvStore
import java.io.File

class AudioRecordButton : RelativeLayout {
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the view.
     */
    private val mHandler = Handler()
    private val runnable: Runnable = ProgressPoller(this)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    interface RecordListener {
        fun onTouchAction(action: TouchAction?)
        fun onRecordFinished(audioUri: Uri?, seconds: Int)
    }

    enum class TouchAction {
        DOWN, UP, CANCEL
    }

    var listener: RecordListener? = null
    private var state = INIT
    private var binding: MsgViewAudioRecordBtnBinding? = null
    private fun init(attrs: AttributeSet?) {
        // Inflates the layout with this view as parent and keeps the binding that every later UI
        // update goes through.
        binding = MsgViewAudioRecordBtnBinding.bind(View.inflate(context, R.layout.msg_view_audio_record_btn, this))

        if (attrs != null) {
            val attrsArray = intArrayOf(
                R.attr.hintColor
            )
            // Only one attribute is requested, so index 0 is hintColor, with gray used when it is
            // absent; recycle releases the TypedArray after the read.
            val array = context.obtainStyledAttributes(attrs, attrsArray)
            binding?.audioHint?.setTextColor(array.getColor(0, ContextCompat.getColor(context, R.color.msg_audio_record_button_text_gray)))
            array.recycle()
        }

// 设置初始状态
        setState(INIT)
    }

    /**
     * Property initializers, this one included, run before the secondary constructor bodies, so
     * the recorder already exists when a constructor calls init and setState.
     */
    private val mAudioRecorder: AudioRecorder? = AudioRecorder(context)

    private fun setHint(time: Int) {
        val text = "$time\""
        binding?.audioHint?.text = text
    }

    fun endRecord() {
        // A duration under 1000 from stopRecording is dropped as too short. A longer one is passed
        // to onRecordFinished unchanged, so 2500 arrives as 2500.
        val duration = if (mAudioRecorder != null) mAudioRecorder!!.stopRecording() else 0L
        listener?.onTouchAction(TouchAction.UP)
        if (duration < 1000) {
            // The toast shows only if the recorder still reports recording after stopRecording;
            // the recording is cancelled either way.
            if (mAudioRecorder != null && mAudioRecorder!!.isRecording()) {
                ToastUtils.show("录音时间太短")
            }
            mAudioRecorder?.cancelRecording()
        } else {
            // The finished file is found through the path stored under voice_path, not through a
            // value from the recorder. A missing path, a missing file or an empty file leads to
            // the failure toast.
            val pathStr = KvStore.getPrimaryStore().getString("voice_path")
            if (!TextUtils.isEmpty(pathStr)) {
                val file = File(pathStr!!)
                if (file.exists() && file.length() > 0) {
                    listener?.onRecordFinished(Uri.parse(pathStr), duration.toInt())
                    return
                }
            }
            ToastUtils.show("录音失败")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }

    /** 按下开始录音；在按钮上抬起结束录音，在按钮外抬起取消录音 */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // rawX and rawY are screen coordinates, so the button bounds are also taken on screen and
        // compared as a left/right and top/bottom rectangle.
        val outLocation = IntArray(2)
        binding?.audioBtn?.getLocationOnScreen(outLocation)
        //按钮的 右边界x
        val right = outLocation[0] + (binding?.audioBtn?.width ?: 0)
        //按钮的 下边界y
        val bottom = outLocation[1] + (binding?.audioBtn?.height ?: 0)
        // The method always returns true, so the view keeps getting MOVE and UP for the gesture it
        // accepted on DOWN.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setState(PRESSED)
                listener?.onTouchAction(TouchAction.DOWN)
                if (mAudioRecorder != null) {
                    // The poller first runs after this handler returns, by which time recording
                    // has been requested. It keeps reposting until state returns to INIT.
                    mHandler.post(runnable)
                    mAudioRecorder!!.requestPermissionAndRecord()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // INIT here means the gesture was already ended, for example by the poller
                // reaching MAX_TIME, so later moves and the UP are ignored.
                if (state == INIT) {
                    return true
                }
                val x = event.rawX
                val y = event.rawY
                // 判断触点 x, y 是否在按钮上
                if (y < outLocation[1] || y > bottom || x < outLocation[0] || x > right) {
                    setState(CANCEL)
                } else {
                    setState(PRESSED)
                }
            }

            MotionEvent.ACTION_UP -> {
                //如果抬起后的点不在按钮上则取消录音，否则结束录音
                if (state == INIT) {
                    return true
                }
                val x = event.rawX
                val y = event.rawY
                // Resetting to INIT first also makes the poller stop on its next run, whichever
                // branch follows.
                setState(INIT)
                // 判断触点 x, y 是否在按钮上
                if (y < outLocation[1] || y > bottom || x < outLocation[0] || x > right) {
                    mAudioRecorder?.cancelRecording()
                    listener?.onTouchAction(TouchAction.CANCEL)
                } else {
                    // endRecord also reports TouchAction.UP to the listener.
                    endRecord()
                }
            }
        }
        return true
    }

    /**
     * Only stores the value and restyles the views; it neither starts nor stops recording, so
     * callers pair it with recorder calls. INIT also clears the hint text and the progress.
     */
    fun setState(state: Int) {
        this.state = state
        when (state) {
            INIT -> {
                binding?.tvActionHint?.text = "按住说话"
                binding?.tvActionHint?.setTextColor(resources.getColor(R.color.msg_audio_record_button_text_gray))
                binding?.audioHint?.text = ""
                binding?.audioHint?.setTextColor(resources.getColor(R.color.msg_audio_record_button_text_gray))
                binding?.viewTime?.setProgress(0f)
                binding?.viewTime?.progressColor = resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtn?.setBackgroundResource(R.drawable.msg_shape_audio_btn_normal)
                binding?.audioBtnIcon?.setImageResource(R.drawable.msg_icon_message_input_audio_mic)
            }

            PRESSED -> {
                binding?.tvActionHint?.text = "上滑取消"
                binding?.tvActionHint?.setTextColor(resources.getColor(R.color.msg_audio_record_button_text_gray))
                binding?.audioHint?.setTextColor(resources.getColor(R.color.msg_audio_record_button_text_gray))
                binding?.viewTime?.progressColor = resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtn?.setBackgroundResource(R.drawable.msg_shape_audio_btn_pressed)
                binding?.audioBtnIcon?.setImageResource(R.drawable.msg_icon_message_input_audio_mic)
            }

            CANCEL -> {
                val duration = Math.floor(((if (mAudioRecorder != null) mAudioRecorder!!.getElapsedTime() else 0L) / 1000).toDouble())
                binding?.tvActionHint?.text = "松手取消"
                binding?.tvActionHint?.setTextColor(resources.getColor(R.color.msg_audio_red_color))
                binding?.audioHint?.setTextColor(resources.getColor(R.color.msg_audio_red_color))
                binding?.viewTime?.progressColor = resources.getColor(R.color.msg_audio_red_color)
                binding?.audioBtn?.setBackgroundResource(R.drawable.msg_shape_audio_btn_pressed)
                binding?.audioBtnIcon?.setImageResource(R.drawable.msg_icon_message_input_audio_delete)
            }
        }
    }

    /**
     * Reposts itself through the view on each run while recording. With 30025 elapsed, the
     * progress is 30025 / 60050 = 0.5 and, while PRESSED, the hint shows 30. Once elapsed reaches
     * MAX_TIME it fills the bar, resets to INIT and calls endRecord, and INIT keeps it from
     * running again.
     */
    private class ProgressPoller(private val owner: AudioRecordButton) : Runnable {
        override fun run() {
            if (owner.state == INIT) {
                return
            }
            val elapsed = if (owner.mAudioRecorder != null) owner.mAudioRecorder!!.getElapsedTime() else 0L
            val time = Math.floor((elapsed / 1000).toDouble()).toInt()
            if (elapsed < MAX_TIME) {
                owner.binding?.viewTime?.setProgress(elapsed * 1.0f / MAX_TIME)
                owner.post(this)
            } else {
                owner.binding?.viewTime?.setProgress(1f)
                owner.setHint(time)
                owner.setState(INIT)
                owner.endRecord()
            }
            // In CANCEL the hint is not updated, so it keeps the last second shown while pressed.
            if (owner.state == PRESSED) {
                owner.setHint(time)
            }
        }
    }

    companion object {
        /**
         * Values of the state field. MAX_TIME is compared against getElapsedTime in the same
         * units.
         */
        const val INIT = 0
        const val PRESSED = 1
        const val CANCEL = 2
        const val MAX_TIME = 60050
    }
}
