/*
 * Attaches a StateDrawableManager to an AppCompatButton, sets it up from the XML attributes when
 * the button is built, and calls it again after every measure pass. The manager is created in a
 * field initializer and handed the attribute set, the default style attribute and this view in the
 * init block. Kotlin runs field initializers before the init block that follows them, so the
 * manager already exists when init uses it. Every public setter passes its arguments to the
 * manager unchanged and returns nothing.
 */
package com.daltavia.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatButton
import app.core.ui.view.state.drawable.StateDrawableManager

/**
 * @description StateButton
 */
class StateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val manager = StateDrawableManager()

    init {
        // attrs is null when the button is created in code instead of being inflated, and
        // defStyleAttr is then 0; both go to the manager exactly as received.
        manager.init(attrs, defStyleAttr, this)
    }

    /**
     * The manager is called only after super.onMeasure, so the view's measured width and height
     * are already stored by then; measure can run more than once per layout, and each run reaches
     * updateState.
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

    /**
     * Overload of the FloatArray setRadius above: setRadius(8f) resolves here, while an array
     * argument resolves to the other one.
     */
    fun setRadius(radius: Float) {
        manager.setRadius(radius)
    }

}
