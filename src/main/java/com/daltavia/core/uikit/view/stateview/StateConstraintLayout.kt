/*
 * Adds a StateDrawableManager to a ConstraintLayout without changing how the layout places its
 * children. The manager is built with the view, receives the inflation attributes and this layout
 * in init, and is asked to update after each measurement. The setters below form a thin
 * pass-through layer: each one forwards its values to the manager and keeps no copy, so the
 * manager holds the only configuration state.
 */
package com.daltavia.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ui.view.state.drawable.StateDrawableManager

/**
 * @description StateConstraintLayout
 */
class StateConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The manager is private and belongs to this layout alone, so code outside this class changes
     * it only through the setters.
     */
    private val manager = StateDrawableManager()

    init {
        manager.init(attrs, defStyleAttr, this)
    }

    /**
     * super.onMeasure measures the children and sets this layout's own size first; updateState
     * comes after it, so the manager is reached only once that size is recorded.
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

    fun setRadius(radius: FloatArray) {
        manager.setRadius(radius)
    }

    fun setRound(round: Boolean) {
        manager.setRound(round)
    }

    /**
     * The state, start and end values are passed on without any range or validity check here;
     * which state values count is decided by the manager.
     */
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
