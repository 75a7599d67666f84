/*
 * Draws a clockwise arc from twelve o'clock whose sweep is progress times 360 degrees. Setting
 * progress invalidates the view, and onDraw copies progressColor into the paint before drawing.
 */
package com.quabevex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import app.uikit.utils.DensityUtils

import msg.msg_api.R

/**
 * 圆形进度条，Paint 使用 setStrokeCap(Paint.Cap.ROUND) 以 STROKE 样式绘制圆弧
 */

class CircleProgressView : View {
    var progressColor: Int = resources.getColor(R.color.msg_circle_progress)
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var strokeWidth = DensityUtils.dpToPx(4f)
    private var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = progressColor
        // The this@ qualifier is needed because inside apply the bare name refers to the Paint's
        // own strokeWidth.
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint?.color = progressColor
        // The oval is inset by half the stroke so the stroke stays inside the view. For a 100 px
        // view with an 8 px stroke, the oval spans 4 to 96, and progress 0.25 sweeps 90 degrees,
        // from -90 to 0.
        canvas?.drawArc(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            width.toFloat() - strokeWidth / 2,
            height.toFloat() - strokeWidth / 2,
            -90f,
            360 * progress,
            false,
            paint ?: return
        )
    }
}
