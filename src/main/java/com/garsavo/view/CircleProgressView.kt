/*
 * Draws a ring that fills clockwise from the top in proportion to a progress fraction. Each
 * constructor builds the same round-capped stroke paint. onDraw copies progressColor into that
 * paint before every draw, so a later color change takes effect. setProgress stores the value and
 * requests a redraw.
 */
package com.garsavo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.android.dpToPx
import msg.msg_common.R

class CircleProgressView : View {
    /**
     * Fraction of a full turn, so 0.5 draws half a ring. It is not clamped: values of 1 or more
     * draw a full circle, and negative values sweep counter-clockwise.
     */
    private var progress: Float = 0f
    /**
     * Public and changeable at any time. onDraw applies it on the next draw.
     */
    var progressColor = resources.getColor(R.color.msg_circle_progress)
    /**
     * 4dp converted to pixels. It also insets the arc bounds.
     */
    private var strokeWidth = 4f.dpToPx().toFloat()
    private var paint: Paint? = null

    constructor(context: Context?) : super(context) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = this@CircleProgressView.progressColor
            this.strokeWidth = this@CircleProgressView.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.STROKE
        }
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = this@CircleProgressView.progressColor
            this.strokeWidth = this@CircleProgressView.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.STROKE
        }
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = this@CircleProgressView.progressColor
            this.strokeWidth = this@CircleProgressView.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        paint?.color = progressColor

        // Insets the bounds by half the stroke so the stroke stays inside the view. For example, a
        // 100px view with a 12px stroke draws its oval from 6 to 94.
        canvas?.let { c ->
            paint?.let { p ->
                c.drawArc(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2,
                    -90f,//开始角度
                    360 * progress,//扫过角度
                    false,
                    p
                )
            }
        }
    }

    /**
     * invalidate schedules onDraw, which reads the new progress.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

}
