/*
 * Combines a RelativeLayout with a StateDrawableManager. The manager is constructed per instance,
 * initialised in init with the attributes, the default style attribute and this view, and then
 * called through updateState each time the layout is measured. The public setter methods relay
 * values to the manager unchanged and keep nothing themselves, so all later changes pass through
 * the manager.
 */
package com.daltavia.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import app.core.ui.view.state.drawable.StateDrawableManager

/**
 * @description StateRelativeLayout
 */
class StateRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Initialised before init runs, so the init call below always finds it set.
     */
    private val manager = StateDrawableManager()

    init {
        manager.init(attrs, defStyleAttr, this)
    }

    /**
     * RelativeLayout may measure its children more than once within one call; updateState runs
     * only once, after super.onMeasure has returned and set the final size for that pass.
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
     * No validation happens here: the three Int values reach the manager unchanged.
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
