/*
 * A RelativeLayout button that swaps a before icon for an after icon when clicked, optionally
 * playing an SVGA effect over it first and growing the after icon in with a scale animation.
 * setView stores the icons, asset name and animation flag, then installs the click listener. A
 * click with an asset goes through showEffect: its callback hides the before icon once the asset
 * loads, and calls showAfterScaleAnimation when playback finishes or loading fails. A click
 * without an asset calls showAfterScaleAnimation directly. onClick is delivered either at once or
 * through mHandler after clickBackMillis, and onEffectFinished always comes from
 * showAfterScaleAnimation.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.opensource.svgaplayer.SVGACallback
import com.daltavia.core.uikit.R
import app.uikit.UiKitLog

class UiKitSvgaEffectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    private val TAG = UiKitSvgaEffectButton::class.java.simpleName

    /**
     * Bound to the Looper of the thread that constructs the button, so the delayed onClick and the
     * icon hide run on that thread.
     */
    private val mHandler = Handler()
    /**
     * Stays 0 until setView runs; afterIcon == 0 makes showAfterScaleAnimation fall back to
     * beforeIcon.
     */
    private var afterIcon = 0
    /**
     * The click listener reads the setView parameter it captured, which holds the same value as
     * this field.
     */
    private var assetsName: String? = null
    private var beforeIcon = 0
    /**
     * View.inflate with this as root attaches the layout to this button and returns it, so every
     * findViewById below searches those children; it is declared before init, so it is already set
     * when init runs.
     */
    private val view: View = inflate(context, R.layout.uikit_view_svga_button, this)
    private var listener: EffectButtonListener? = null
    /**
     * Delay in milliseconds from an SVGA click to onClick.
     */
    var clickBackMillis: Long = 900 // 点击后，多长时间回调点击监听

    /**
     * Counted from the moment the asset finishes loading (onComplete), not from the click; 0 hides
     * the icon on the next handler turn.
     */
    var hideBeforeIconMillis: Long = 0 // 多长时间，隐藏前态按钮icon

    var showAfterIconMillis: Long = 900

    private var withAfterAnim = false // 是否需要 icon 动画

    /**
     * Looked up on every access rather than cached; this is the ImageView that shows both the
     * before and the after icon.
     */
    val customImageView: ImageView
        get() = view.findViewById(R.id.imageView)

    val customSVGAImageView: UiKitSVGAImageView
        get() = view.findViewById(R.id.customSVGAImageView)

    /**
     * Shared by the click path and the single-argument showEffect; onComplete only arms the finish
     * step, and the end of playback is what leads to showAfterScaleAnimation.
     */
    private val svgaAnimationCallback: UiKitSVGAImageView.EffectCallback = object : UiKitSVGAImageView.EffectCallback {
        override fun onComplete(customSVGAImageView: UiKitSVGAImageView) {
            UiKitLog.getLogger().info(TAG, "SVGAAnimationCallback -> onSuccess ::")
            //添加延迟后，隐藏前态按钮 icon
            mHandler.postDelayed({ view.findViewById<View>(R.id.imageView).visibility = View.INVISIBLE }, hideBeforeIconMillis)
            // Assigning replaces any earlier SVGACallback, so only the most recently loaded asset
            // drives the after state.
            customSVGAImageView.callback = object : SVGACallback {
                override fun onFinished() {
                    UiKitLog.getLogger().info(TAG, "SVGAAnimationCallback -> onFinished ::")
                    showAfterScaleAnimation()
                }

                override fun onPause() {}
                override fun onRepeat() {}
                override fun onStep(frame: Int, percentage: Double) {}
            }
        }

        // A failed load skips straight to the after state; on the click path onClick still fires
        // from the delayed post in showEffect.
        override fun onError() {
            UiKitLog.getLogger().info(TAG, "SimpleSVGAAnimationCallback -> onError ::")
            showAfterScaleAnimation()
        }
    }

    /**
     * onClick reports the click; onEffectFinished reports that the after state is showing.
     */
    interface EffectButtonListener {
        fun onClick(view: View?)
        fun onEffectFinished()
    }

    /**
     * Targets imageLayout, the same view sized by setButtonBgSize and the bg attributes; returns
     * this for chaining.
     */
    fun setButtonBackground(@DrawableRes resId: Int): UiKitSvgaEffectButton {
        view.findViewById<RelativeLayout>(R.id.imageLayout).setBackgroundResource(resId)
        return this
    }

    /**
     * Both values must be positive or nothing changes, so MATCH_PARENT (-1) or WRAP_CONTENT (-2)
     * cannot be set here; unlike init, no clamping to the icon size is done.
     */
    fun setButtonBgSize(width: Int, height: Int): UiKitSvgaEffectButton {
        if (width > 0 && height > 0) {
            view.findViewById<RelativeLayout>(R.id.imageLayout).layoutParams.width = width
            view.findViewById<RelativeLayout>(R.id.imageLayout).layoutParams.height = height
        }
        return this
    }

    fun setButtonIcon(@DrawableRes resId: Int): UiKitSvgaEffectButton {
        view.findViewById<ImageView>(R.id.imageView).setImageResource(resId)
        return this
    }

    fun setButtonIconSize(width: Int, height: Int): UiKitSvgaEffectButton {
        if (width > 0 && height > 0) {
            view.findViewById<ImageView>(R.id.imageView).layoutParams.width = width
            view.findViewById<ImageView>(R.id.imageView).layoutParams.height = height
        }
        return this
    }

    /**
     * Picks between the icons stored by setView without starting any effect; after setView(true,
     * a, b) both are b, so either argument shows b.
     */
    fun setButtonIconWithPraise(isLauded: Boolean) {
        view.findViewById<ImageView>(R.id.imageView)
                .setImageResource(if (isLauded) afterIcon else beforeIcon)
    }

    /**
     * Sizes baseLayout directly; unlike the XML path in init, the result is not raised to the
     * background size.
     */
    fun setButtonSize(width: Int, height: Int): UiKitSvgaEffectButton {
        if (width > 0 && height > 0) {
            view.findViewById<RelativeLayout>(R.id.baseLayout).layoutParams.width = width
            view.findViewById<RelativeLayout>(R.id.baseLayout).layoutParams.height = height
        }
        return this
    }

    /**
     * A single listener is kept; a later call replaces the earlier one.
     */
    fun setEffectButtonListener(listener: EffectButtonListener) {
        this.listener = listener
    }

    @JvmOverloads
    fun setView(isLauded: Boolean, @DrawableRes beforeIcon: Int, @DrawableRes afterIcon: Int, assetsName: String? = null, withAfterAnim: Boolean = false) {
        UiKitLog.getLogger().info(TAG, "setView :: isLauded = ${isLauded}, beforeIcon = ${beforeIcon}, afterIcon = ${afterIcon}, assetsName = ${assetsName}, withAfterAnim = ${withAfterAnim}")
        this.assetsName = assetsName
        // Already lauded: the after icon becomes the before icon too, so a click ends on the same
        // image. setView(true, a, b) stores before = b and after = b.
        if (!isLauded) {
            this.beforeIcon = beforeIcon
            this.afterIcon = afterIcon
        } else {
            this.beforeIcon = afterIcon
            this.afterIcon = afterIcon
        }
        this.withAfterAnim = withAfterAnim

        // Resets the visible icon, undoing an INVISIBLE left behind by an earlier effect.
        view.findViewById<ImageView>(R.id.imageView).setImageResource(this.beforeIcon)
        view.findViewById<View>(R.id.imageView).visibility = View.VISIBLE
        // With an asset, onClick waits clickBackMillis; without one, it fires right after the
        // scale step starts, before onEffectFinished when no animation runs.
        setOnClickListener {
            // TextUtils.isEmpty treats null and an empty string alike, so both take the scale-only
            // branch; the !! is reached only with a non-empty name.
            if (!TextUtils.isEmpty(assetsName)) {
                UiKitLog.getLogger().info(TAG, "setView :: onClick : display svga asset = ${assetsName}")
                showEffect(assetsName!!, svgaAnimationCallback)
            } else {
                UiKitLog.getLogger().info(TAG, "setView :: onClick : display scale animation")
                // Runs before onClick. With no scale animation, onEffectFinished has already been
                // called when onClick fires; with the animation, onEffectFinished follows about
                // 200 ms later.
                showAfterScaleAnimation()
                listener?.onClick(this)
            }
        }
    }

    /**
     * The callback is passed straight to UiKitSVGAImageView, so a caller supplying its own
     * callback gets none of svgaAnimationCallback's hide and finish handling; onClick is posted
     * whether or not the asset loads.
     */
    fun showEffect(assetsName: String, callback: UiKitSVGAImageView.EffectCallback?) {
        UiKitLog.getLogger().info(TAG, "showEffect :: assetsName = ${assetsName}")
        // Made visible here; showAfterScaleAnimation sets it back to GONE.
        view.findViewById<View>(R.id.customSVGAImageView).visibility = View.VISIBLE
        view.findViewById<UiKitSVGAImageView>(R.id.customSVGAImageView).stopEffect()
        view.findViewById<UiKitSVGAImageView>(R.id.customSVGAImageView).showEffect(assetsName, callback)

        // Clears every pending runnable on this handler, including a hide posted by an earlier
        // effect, so rapid clicks deliver a single onClick, clickBackMillis after the last click.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            listener?.onClick(this)
        }, clickBackMillis)
    }

    /**
     * Unlike the overload above, this posts no onClick and leaves pending handler work in place.
     */
    fun showEffect(assetsName: String) {
        UiKitLog.getLogger().info(TAG, "showEffect :: assetsName = ${assetsName}")
        view.findViewById<View>(R.id.customSVGAImageView).visibility = View.VISIBLE
        view.findViewById<UiKitSVGAImageView>(R.id.customSVGAImageView).stopEffect()
        // Uses svgaAnimationCallback, so the hide and after-state steps still run; only the
        // onClick delivery differs.
        view.findViewById<UiKitSVGAImageView>(R.id.customSVGAImageView).showEffect(assetsName, svgaAnimationCallback)
    }

    /**
     * Every effect path ends here. It stops and removes the SVGA view, then shows the after state.
     * onEffectFinished is called synchronously when afterIcon is 0 or withAfterAnim is false;
     * otherwise it is called from onAnimationEnd.
     */
    private fun showAfterScaleAnimation() {
        UiKitLog.getLogger().info(TAG, "showAfterScaleAnimation :: afterIcon = ${afterIcon}, withAfterAnim = ${withAfterAnim}")
        view.findViewById<UiKitSVGAImageView>(R.id.customSVGAImageView).stopEffect()
        view.findViewById<View>(R.id.customSVGAImageView).visibility = View.GONE

        // No after image: the before icon is restored and shown, undoing the hide posted from
        // onComplete.
        if (afterIcon == 0) {
            view.findViewById<ImageView>(R.id.imageView).setImageResource(beforeIcon)
            view.findViewById<View>(R.id.imageView).visibility = View.VISIBLE
            listener?.onEffectFinished()
            return
        }
        view.findViewById<ImageView>(R.id.imageView).setImageResource(afterIcon)
        if (!withAfterAnim) {
            view.findViewById<View>(R.id.imageView).visibility = View.VISIBLE
            listener?.onEffectFinished()
        } else {
            //延迟显示后态按钮icon
            view.findViewById<View>(R.id.imageView).visibility = View.INVISIBLE

            // Grows from zero to full size around a pivot at the icon's own center,
            // over 200 ms.
            val mScaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            mScaleAnimation.duration = 200
            // The icon stays INVISIBLE until onAnimationStart, so it does not flash at full size
            // before the scale begins.
            mScaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    UiKitLog.getLogger().info(TAG, "showAfterScaleAnimation :: onAnimationEnd ::")
                    listener?.onEffectFinished()
                }

                override fun onAnimationStart(animation: Animation?) {
                    UiKitLog.getLogger().info(TAG, "showAfterScaleAnimation :: onAnimationStart ::")
                    view.findViewById<View>(R.id.imageView).visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            // Cancels a scale still running from an earlier call before the new one starts.
            view.findViewById<ImageView>(R.id.imageView).clearAnimation()
            view.findViewById<ImageView>(R.id.imageView).startAnimation(mScaleAnimation)
            UiKitLog.getLogger().info(TAG, "showAfterScaleAnimation :: start scale animation!")
        }
    }

    init {
        // Each size below is applied only when both its width and height are positive, and each
        // layer is raised to at least the size of the one inside it.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitSvgaEffectButton, defStyle, 0)

        val buttonBgDrawable = typedArray.getDrawable(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_background)
        if (buttonBgDrawable != null) view.findViewById<RelativeLayout>(R.id.imageLayout).background = buttonBgDrawable

        val buttonIcon = typedArray.getDrawable(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_icon)
        if (buttonIcon != null) view.findViewById<ImageView>(R.id.imageView).setImageDrawable(buttonIcon)

        // getDimension yields pixels as a Float, or 0f when the attribute is absent.
        var buttonIconWidth: Float = typedArray.getDimension(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_icon_width, 0f)
        var buttonIconHeight: Float = typedArray.getDimension(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_icon_height, 0f)
        if (buttonIconWidth > 0 && buttonIconHeight > 0) {
            // toInt truncates the value, so 47.6 px becomes 47.
            view.findViewById<ImageView>(R.id.imageView).layoutParams.width = buttonIconWidth.toInt()
            view.findViewById<ImageView>(R.id.imageView).layoutParams.height = buttonIconHeight.toInt()
        }


        var buttonBgWidth: Float = typedArray.getDimension(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_bg_width, 0f)
        var buttonBgHeight: Float = typedArray.getDimension(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_bg_height, 0f)
        if (buttonBgWidth > 0 && buttonBgHeight > 0) {
            // Compares against the raw icon attributes even when they were not applied. Icon 48x48
            // with bg 40x60 gives bg 48x60.
            if (buttonBgWidth < buttonIconWidth) {
                buttonBgWidth = buttonIconWidth
            }
            if (buttonBgHeight < buttonIconHeight) {
                buttonBgHeight = buttonIconHeight
            }
            view.findViewById<RelativeLayout>(R.id.imageLayout).layoutParams.width = buttonBgWidth.toInt()
            view.findViewById<RelativeLayout>(R.id.imageLayout).layoutParams.height = buttonBgHeight.toInt()
        }

        var buttonWidth: Float = typedArray.getDimension(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_width, 0f)
        var buttonHeight: Float = typedArray.getDimension(R.styleable.UiKitSvgaEffectButton_UiKitSvgaEffectButton_height, 0f)
        if (buttonWidth > 0 && buttonHeight > 0) {
            // Compares against the bg values after clamping; if the bg attributes were absent they
            // are 0 and never raise the button. Bg 48x60 with button 100x50 gives 100x60.
            if (buttonWidth < buttonBgWidth) {
                buttonWidth = buttonBgWidth
            }
            if (buttonHeight < buttonBgHeight) {
                buttonHeight = buttonBgHeight
            }
            view.findViewById<RelativeLayout>(R.id.baseLayout).layoutParams.width = buttonWidth.toInt()
            view.findViewById<RelativeLayout>(R.id.baseLayout).layoutParams.height = buttonHeight.toInt()
        }

        UiKitLog.getLogger().info(TAG, "init :: buttonBackgroundDrawable = ${buttonBgDrawable}, buttonIcon = ${buttonIcon}, buttonWidth = ${buttonWidth}, buttonHeight = ${buttonHeight}, buttonIconWidth = ${buttonIconWidth}, buttonIconHeight = ${buttonIconHeight}")
        // Comes last because a TypedArray must not be read after recycle.
        typedArray.recycle()
    }
}
