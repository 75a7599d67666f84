/*
 * Clickable text span that drops clicks arriving within intervalMillis of the last accepted one
 * and leaves drawing to subclasses.
 */
package app.msg.ui.holder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar

abstract class TimedClickSpan(
    private val intervalMillis: Int
) : ClickableSpan() {

    private var lastClickTime: Long = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        // lastClickTime starts at 0 so the first click passes; with 500, clicks at t, t+300 and
        // t+600 run only at t and t+600.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            onSpanClick(v)
        }
        // Tracking runs for every click, including dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        applyDrawState(ds)
    }


    /**
     * 设置 Span 绘制样式
     * 可以是自定义文本渲染样式，或设置文本前景背景色
     */
    abstract fun applyDrawState(ds: TextPaint?)

    /**
     * Span 点击事件（带点击防抖）
     * @param view 点击的文本View
     */
    abstract fun onSpanClick(view: View?)

}
