/*
 * Shows centered toasts from resource ids or text by queueing tasks on a queue with the UI
 * scheduler, created and started when the object is first used. Each task builds a YDToast with
 * the shared context, sets its gravity and offsets, and shows it; empty text is dropped before
 * anything is queued. On Android 7.1 the toast's internal handler is wrapped by reflection, so
 * exceptions thrown while it handles messages are logged instead of propagating.
 */
package common.ui

import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import app.queue.Frequency
import app.queue.QueueFactory
import app.queue.Scheduler2
import com.daltavia.core.common.utils.toast.YDToast
import app.core.common.LoggerProvider

object ToastUtils {

    private const val TAG = "i"

    /**
     * Started at creation, so callers can post tasks without a separate start call.
     */
    private val executor = QueueFactory.create(10, Scheduler2.UI, Frequency.ZERO).apply { start() }

    /**
     * Short duration by default, centered with zero offsets.
     */
    @JvmStatic
    fun show(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        postToastById(resId, duration, Gravity.CENTER, 0, 0)
    }

    @JvmStatic
    fun show(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        // Null or empty text returns here, so the non-null assertion below holds.
        if (TextUtils.isEmpty(text)) {
            return
        }
        postToastByText(text!!, duration, Gravity.CENTER, 0, 0)
    }

    // 如果有特殊的toast，请单独使用show(resource)方法
    @JvmStatic
    fun showDefault(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        show(resId, duration)
    }

    @JvmStatic
    fun showTextDefault(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        show(text, duration)
    }

    /**
     * Android 7.1 Toast 异常处理
     * @param toast
     */
    private fun hookToast(toast: Toast?) {
        // Replaces the toast's mTN.mHandler with a SafeHandler around the original; any reflection
        // failure is only logged, and the toast is then shown unwrapped.
        try {
            val mTNField = Toast::class.java.getDeclaredField("mTN")
            mTNField.isAccessible = true
            val mTN = mTNField[toast]
            val mTNHandlerField = mTNField.type.getDeclaredField("mHandler")
            mTNHandlerField.isAccessible = true
            val mTNHandler = mTNHandlerField[mTN] as Handler
            mTNHandlerField[mTN] = SafeHandler(mTNHandler)
        } catch (e: Exception) {
            LoggerProvider.getLogger().e(TAG, e.message)
        }
    }

    private fun createToast(resId: Int, duration: Int): Toast? {
        var toast: Toast? = null
        // Called from inside the queued task, so a missing context throws there rather than in the
        // caller of show.
        val context = DialogHelper.getContext()
        if (context != null) {
            val ydToast = YDToast(context)
                .setTextId(resId)
                .setYDDuration(duration)
            toast = ydToast
            // Only API level 25 gets the handler wrap.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                hookToast(ydToast)
            }
        }
        return toast
    }

    private fun createToast(text: CharSequence?, duration: Int): Toast? {
        var toast: Toast? = null
        val context = DialogHelper.getContext()
        if (context != null && text != null) {
            val ydToast = YDToast(context)
                .setTextContent(text)
                .setYDDuration(duration)
            toast = ydToast
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                hookToast(ydToast)
            }
        }
        return toast
    }

    private fun postToastById(resId: Int, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        executor.execute(ShowIdToastTask(resId, duration, gravity, xOffset, yOffset))
    }

    private fun postToastByText(text: String, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        executor.execute(ShowTextToastTask(text, duration, gravity, xOffset, yOffset))
    }

    /**
     * The toast is built when the task runs, so building and showing both happen on the queue's UI
     * scheduler.
     */
    class ShowIdToastTask(val resId: Int, val duration: Int, val gravity: Int, val xOffset: Int, val yOffset: Int) : Runnable {
        override fun run() {
            val toast = createToast(resId, duration)
            toast?.setGravity(gravity, xOffset, yOffset)
            toast?.show()
        }
    }

    class ShowTextToastTask(val text: String, val duration: Int, val gravity: Int, val xOffset: Int, val yOffset: Int) : Runnable {
        override fun run() {
            val toast = createToast(text, duration)
            toast?.setGravity(gravity, xOffset, yOffset)
            toast?.show()
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread running hookToast;
     * each message is passed to the original handler's handleMessage.
     */
    private class SafeHandler(val target: Handler) : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                target.handleMessage(msg)
            } catch (e: Exception) {
                LoggerProvider.getLogger().e(TAG, e.message)
            }
        }
    }
}
