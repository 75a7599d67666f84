/*
 * Draws one full ring in a fixed colour, fitted inside the view's bounds, on every onDraw.
 */
package com.obdavex.live.api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 连击按钮外圈的圆形进度条：画一个圆环
 */
class CustomProgressBarView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF5A8C")
    }
    private val oval = RectF()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is a twelfth of the shorter side and at least 2 px, so a 120 px view gets 10
        // px. The oval is inset by half a stroke so the ring is not clipped at the edges.
        val stroke = Math.max(2f, Math.min(width, height) / 12f)
        paint.strokeWidth = stroke
        oval.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(oval, -90f, 360f, false, paint)
    }
}
