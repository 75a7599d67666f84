/*
 * Three GradientDrawables, one per state, are shared by every setter. Each setter changes one
 * shape or all three and then calls apply. apply does nothing until init has supplied a view. Its
 * first run after that replaces the view's background with a StateListDrawable over the three
 * shapes; later runs only refresh the exit fade and invalidate. Stroke widths and colours are kept
 * per state, so a call that changes only width, colour or dash can re-issue setStroke with the
 * other values unchanged.
 */
package app.core.ui.view.state.drawable

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View

/**
 * Background of the state views: one rounded shape each for the normal, pressed and unable
 * (disabled) state, put on the view as a state list once a colour, stroke or radius is set. A view
 * that sets none keeps the background it has.
 */
class StateDrawableManager {

    /**
     * These values also index strokeWidths and strokeColors, so setStateStrokeColor and
     * setStateStrokeWidth need a state in 0..2. drawable maps any other value to the normal shape.
     */
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_PRESSED = 1
        const val STATE_UNABLE = 2
    }

    private var view: View? = null
    private val normal = GradientDrawable()
    private val pressed = GradientDrawable()
    private val unable = GradientDrawable()
    private val strokeWidths = intArrayOf(0, 0, 0)
    private val strokeColors = intArrayOf(0, 0, 0)
    private var dashWidth = 0f
    private var dashGap = 0f
    private var round = false
    private var animationDuration = 0
    /**
     * Set once the state list is installed, so that later calls do not replace it again.
     */
    private var applied = false

    /**
     * attrs and defStyleAttr are not read. Setters called before init change the shapes but are
     * not shown until a setter runs after init.
     */
    fun init(attrs: AttributeSet?, defStyleAttr: Int, view: View) {
        this.view = view
    }

    /**
     * Called after each measure: a round view gets corners of half its height.
     */
    fun updateState() {
        val height = view?.measuredHeight ?: return
        // A measured height of 48 gives a radius of 24, making both ends semicircles. A height of
        // 0 leaves the radius unchanged until a later call after measure.
        if (round && height > 0) setRadius(height / 2f)
    }

    /**
     * Also becomes the state list's exit fade and the duration of each setState* animation, so it
     * must be set before those calls.
     */
    fun setAnimationDuration(duration: Int) {
        animationDuration = duration
        apply()
    }

    fun setNormalBackgroundColor(color: Int) = setColor(STATE_NORMAL, color)
    fun setPressedBackgroundColor(color: Int) = setColor(STATE_PRESSED, color)
    fun setUnableBackgroundColor(color: Int) = setColor(STATE_UNABLE, color)
    /**
     * A colour-only change keeps the width stored for that state, which starts at 0, so a stroke
     * stays invisible until a width is set.
     */
    fun setNormalStrokeColor(color: Int) = setStroke(STATE_NORMAL, strokeWidths[STATE_NORMAL], color)
    fun setPressedStrokeColor(color: Int) = setStroke(STATE_PRESSED, strokeWidths[STATE_PRESSED], color)
    fun setUnableStrokeColor(color: Int) = setStroke(STATE_UNABLE, strokeWidths[STATE_UNABLE], color)
    fun setNormalStrokeWidth(width: Int) = setStroke(STATE_NORMAL, width, strokeColors[STATE_NORMAL])
    fun setPressedStrokeWidth(width: Int) = setStroke(STATE_PRESSED, width, strokeColors[STATE_PRESSED])
    fun setUnableStrokeWidth(width: Int) = setStroke(STATE_UNABLE, width, strokeColors[STATE_UNABLE])

    fun setRadius(radius: Float) {
        listOf(normal, pressed, unable).forEach { it.cornerRadius = radius }
        apply()
    }

    /**
     * GradientDrawable takes eight values here: an x and a y radius for each corner, starting at
     * top-left and going clockwise.
     */
    fun setRadius(radius: FloatArray) {
        listOf(normal, pressed, unable).forEach { it.cornerRadii = radius }
        apply()
    }

    fun setRound(round: Boolean) {
        this.round = round
        updateState()
    }

    fun setStrokeDash(dashWidth: Float, dashGap: Float) {
        this.dashWidth = dashWidth
        this.dashGap = dashGap
        // GradientDrawable takes the dash only through setStroke, so the stroke is re-applied to
        // all three states with their stored widths and colours.
        for (state in STATE_NORMAL..STATE_UNABLE) setStroke(state, strokeWidths[state], strokeColors[state])
    }

    /**
     * The state's fill goes from startColor to endColor over the animation duration.
     */
    fun setStateBackgroundColor(state: Int, startColor: Int, endColor: Int) =
        animate(ValueAnimator.ofArgb(startColor, endColor)) { setColor(state, it) }

    fun setStateStrokeColor(state: Int, startColor: Int, endColor: Int) =
        animate(ValueAnimator.ofArgb(startColor, endColor)) { setStroke(state, strokeWidths[state], it) }

    fun setStateStrokeWidth(state: Int, startWidth: Int, endWidth: Int) =
        animate(ValueAnimator.ofInt(startWidth, endWidth)) { setStroke(state, it, strokeColors[state]) }

    private fun animate(animator: ValueAnimator, update: (Int) -> Unit) {
        // The start value is applied at once, so the old value is not shown before the first
        // frame. Each later frame goes through setColor or setStroke, which ends in apply and
        // invalidate.
        update(animator.animatedValue as Int)
        animator.duration = animationDuration.toLong()
        animator.addUpdateListener { update(it.animatedValue as Int) }
        animator.start()
    }

    private fun drawable(state: Int) = when (state) {
        STATE_PRESSED -> pressed
        STATE_UNABLE -> unable
        else -> normal
    }

    private fun setColor(state: Int, color: Int) {
        drawable(state).setColor(color)
        apply()
    }

    /**
     * Storing width and colour lets a later width-only or colour-only call keep the other value.
     */
    private fun setStroke(state: Int, width: Int, color: Int) {
        strokeWidths[state] = width
        strokeColors[state] = color
        drawable(state).setStroke(width, color, dashWidth, dashGap)
        apply()
    }

    private fun apply() {
        val view = view ?: return
        if (!applied) {
            // StateListDrawable uses the first state set that matches, so a disabled view shows
            // the unable shape even while pressed. The empty set matches every state, so it must
            // come last.
            view.background = StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled), unable)
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                addState(intArrayOf(), normal)
            }
            applied = true
        }
        (view.background as? StateListDrawable)?.setExitFadeDuration(animationDuration)
        view.invalidate()
    }
}
