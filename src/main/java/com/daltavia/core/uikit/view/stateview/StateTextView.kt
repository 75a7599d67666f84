/*
 * Adds a StateDrawableManager to an AppCompatTextView. The manager is created with the view,
 * configured from the inflation attributes in init, and told to update after each measure pass,
 * once the text view has its size. The remaining public methods are setters that hand each value
 * straight to the manager, so configuring the view in code follows the same path for each
 * property.
 */
package com.daltavia.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import app.core.ui.view.state.drawable.StateDrawableManager

/**
 * @description StateTextView
 */
class StateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This is the only manager for this view; it is never replaced, so values set earlier stay
     * with this view.
     */
    private val manager = StateDrawableManager()

    init {
        manager.init(attrs, defStyleAttr, this)
    }

    /**
     * A text change that needs a new layout leads to another measure pass, and each pass calls
     * updateState after super.onMeasure has set the size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        manager.updateState()
    }

    fun setAnimationDuration(duration: Int) {
        manager.setAnimationDuration(duration)
    }

    fun setNormalBackgroundColor(normalBackgroundColor: Int) {
        manager.setNormalBackgroundColor(normalBackgroundColor)
    }

    fun setNormalStrokeColor(normalStrokeColor: Int) {
        manager.setNormalStrokeColor(normalStrokeColor)
    }

    fun setNormalStrokeWidth(normalStrokeWidth: Int) {
        manager.setNormalStrokeWidth(normalStrokeWidth)
    }

    fun setPressedBackgroundColor(pressedBackgroundColor: Int) {
        manager.setPressedBackgroundColor(pressedBackgroundColor)
    }

    fun setPressedStrokeColor(pressedStrokeColor: Int) {
        manager.setPressedStrokeColor(pressedStrokeColor)
    }

    fun setPressedStrokeWidth(pressedStrokeWidth: Int) {
        manager.setPressedStrokeWidth(pressedStrokeWidth)
    }

    /**
     * Corner values go to the manager as a FloatArray; setRadius(Float) below is the single-value
     * form.
     */
    fun setRadius(radius: FloatArray) {
        manager.setRadius(radius)
    }

    fun setRound(round: Boolean) {
        manager.setRound(round)
    }

    fun setStateBackgroundColor(state: Int, startColor: Int, endColor: Int) {
        manager.setStateBackgroundColor(state, startColor, endColor)
    }

    fun setStateStrokeColor(state: Int, startColor: Int, endColor: Int) {
        manager.setStateStrokeColor(state, startColor, endColor)
    }

    fun setStateStrokeWidth(state: Int, startWidth: Int, endWidth: Int) {
        manager.setStateStrokeWidth(state, startWidth, endWidth)
    }

    /**
     * dashWidth -> 虚线的宽度
     * dashGap -> 虚线的间距
     */
    fun setStrokeDash(dashWidth: Float, dashGap: Float) {
        manager.setStrokeDash(dashWidth, dashGap)
    }

    fun setUnableBackgroundColor(unableBackgroundColor: Int) {
        manager.setUnableBackgroundColor(unableBackgroundColor)
    }

    fun setUnableStrokeColor(unableStrokeColor: Int) {
        manager.setUnableStrokeColor(unableStrokeColor)
    }

    fun setUnableStrokeWidth(unableStrokeWidth: Int) {
        manager.setUnableStrokeWidth(unableStrokeWidth)
    }

    fun setRadius(radius: Float) {
        manager.setRadius(radius)
    }

}
