/*
 * Wraps an AppCompatImageView around a StateDrawableManager. The manager is built with the view
 * and initialised from the XML attribute set, and its updateState runs after each measure pass.
 * The public setters each forward one call to the manager with the same arguments. The class is
 * open, so subclasses inherit the setters, but they cannot reach the private manager directly.
 */
package com.daltavia.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import app.core.ui.view.state.drawable.StateDrawableManager

/**
 * @description StateImageView
 */
open class StateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Created before the init block runs, because Kotlin evaluates property initializers and init
     * blocks in the order they are declared.
     */
    private val manager = StateDrawableManager()

    init {
        manager.init(attrs, defStyleAttr, this)
    }

    /**
     * A subclass that overrides onMeasure must call this version, or updateState is skipped for
     * that view; the manager is called only after the superclass has recorded the measured size.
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
     * Takes a whole FloatArray; the single-Float overload further down is chosen instead when one
     * value is passed.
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
