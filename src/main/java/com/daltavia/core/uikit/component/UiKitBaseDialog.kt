/*
 * Base Dialog whose subclasses supply a layout id and two hooks; the public setters only record
 * size, position, corner radius, background, dim and animation choices in fields. The init block
 * removes the title and gives the window a transparent, dimmed background during construction.
 * onCreate then sets the content view and calls setUiBeforShow. Next it applies size, background,
 * animation and dim from the fields, in that order, and ends with initDataAndView. A setter
 * therefore has effect only if it runs before or inside setUiBeforShow, which happens on the
 * dialog's first show.
 */
package com.daltavia.core.uikit.component

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import app.uikit.logger
import app.util.android.dpToPx
import com.daltavia.core.uikit.R

abstract class UiKitBaseDialog(
        baseContext: Context,
        theme: Int = 0
) : Dialog(baseContext, theme) {

    fun setAnimationType(type: Int) {
        mAnimType = type
    }

    fun setLocation(location: Int) {
        this.mLocation = location
    }

    fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
    }

    fun setBackgroundTransparent(isTransparent: Boolean) {
        mBackgroundTransparent = isTransparent
    }

    /**
     * Negative values are ignored. The radius is given in dp and stored in pixels, and only
     * setDialogBackground reads it, for the center and bottom locations.
     */
    fun setDialogRudis(radius: Float) {
        if (radius >= 0)
            mRudis = radius.dpToPx().toFloat()
    }

    fun setDimAmount(dimAmount: Float) {
        // Values outside 0..1 are dropped, so the previous amount stays (0.5 unless changed).
        if (dimAmount >= 0 && dimAmount <= 1)
            mDimAmount = dimAmount
    }

    /**
     * Both arguments are dp. A positive width here takes precedence over any percentage size in
     * setDialogWidthAndHeight.
     */
    fun setDialogSize(width: Int, height: Int) {
        mWidth = width.dpToPx()
        mHeight = height.dpToPx()
    }

    private fun setDimAmount() {
        if (mDimAmount >= 0 && mDimAmount <= 1) {
            val layoutParams = window?.attributes
            layoutParams?.dimAmount = mDimAmount
        }
    }

    /**
     * 设置dialog百分比
     */
    private var mWidthPercent = 0.0
    private var mHeightPercent = 0.0
    /**
     * Ignored unless the width percent is positive and the height percent non-negative. A height
     * percent of 0 keeps the window height as it was. These are read only when no positive dp
     * width was set.
     */
    fun setDialogSize(widthPercent: Double, heightPercent: Double) {
        if ((widthPercent > 0) && (heightPercent >= 0)) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    /**
     * 设置动画方向
     */
    private var mAnimType: Int = 0

    private fun setAnimation() {

        // Any value outside 1..5, including the default 0, leaves the window's animation
        // unchanged.
        when (mAnimType) {

            ANIMTYPE_ZOOM -> {
                window?.setWindowAnimations(R.style.uikit_dialog_zoom)
            }
            ANIMTYPE_LEFT -> {
                window?.setWindowAnimations(R.style.uikit_dialog_anim_left)
            }
            ANIMTYPE_TOP -> {
                window?.setWindowAnimations(R.style.uikit_dialog_anim_top)
            }
            ANIMTYPE_RIGHT -> {
                window?.setWindowAnimations(R.style.uikit_dialog_anim_right)
            }
            ANIMTYPE_BOTTOM -> {
                window?.setWindowAnimations(R.style.uikit_dialog_anim_bottom)
            }
            else -> {
            }

        }
    }

    /**
     * 设置背景颜色
     */
    private var mBackgroundColor = 0
    private var mBackgroundTransparent = false

    /**
     * 设置位置
     */
    private var mLocation = 0

    /**
     * 设置圆角
     */
    private var mRudis = 10f.dpToPx().toFloat()

    /**
     * 设置背景阴影透明度
     */
    private var mDimAmount = 0.5f

    /**
     * 设置宽度和高度
     */
    private var mWidth = 0

    private var mHeight = 0

    /**
     * Picks one of three sizing paths. Example: with no dp size, LOCATION_BOTTOM and width percent
     * 0.8 on a 1080-pixel-wide screen, the width is first set to 1080 and then overwritten to 864.
     */
    private fun setDialogWidthAndHeight() {

        val layout = window?.attributes

        // A dp height of 0 keeps the window's current height while the dp width is applied.
        if (mWidth > 0 && mHeight >= 0) {

            layout?.width = mWidth

            if (mHeight > 0) {
                layout?.height = mHeight
            }

            window?.attributes = layout

        } else {

            if (mLocation == LOCATION_BOTTOM || (mWidthPercent > 0 && mHeightPercent >= 0)) {

                val displayMetrics = context.resources?.displayMetrics

                if (mLocation == LOCATION_BOTTOM) {
                    // Bottom placement fills the screen width, but a width percent checked next
                    // overrides it.
                    layout?.width = displayMetrics?.widthPixels!!
                }
                if (mWidthPercent > 0) {
                    layout?.width = (displayMetrics!!.widthPixels * mWidthPercent).toInt()
                }
                if (mHeightPercent > 0) {
                    layout?.height = (displayMetrics!!.heightPixels * mHeightPercent).toInt()
                }

                window?.attributes = layout

            } else {

                // 默认宽度
                layout?.width = (288).dpToPx()
                window?.attributes = layout
            }
        }
    }

    /**
     * 获取布局id
     */
    abstract val layoutId: Int

    /**
     * 初始化
     */
    abstract fun initDataAndView()

    /**
     * 设置显示之前UI
     */
    abstract fun setUiBeforShow()

    /**
     * setUiBeforShow runs after the content view is set but before the recorded fields are
     * applied, so setters called there still take effect. initDataAndView runs last, once the
     * window is configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //加载布局
        if (layoutId > 0) {
            // A layoutId of 0 or less skips this call, and no content view is set here.
            setContentView(layoutId)
        }

        //设置显示之前UI
        setUiBeforShow()

        //外部轮廓布局
        setDialogWidthAndHeight()

        //背景
        setDialogBackground()

        //动画弹出方向
        setAnimation()

        //背景阴影透明度
        setDimAmount()

        initDataAndView()

        logger.info(TAG, "onCreate")
    }

    /**
     * Runs during construction, before any setter. setDialogBackground later replaces the
     * transparent drawable set here.
     */
    init {
        setDialogTheme()
    }

    /**
     * Dialog样式
     */
    fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Only LOCATION_CENTER and LOCATION_BOTTOM get rounded corners. Any other location value gets
     * square corners and keeps the window's gravity.
     */
    private fun setDialogBackground() {

        val gradientDrawable = GradientDrawable()

        if (mLocation == LOCATION_CENTER) {

            gradientDrawable
                    .cornerRadius = mRudis

        } else if (mLocation == LOCATION_BOTTOM) {

            // GradientDrawable reads radii as x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners are rounded.
            gradientDrawable.cornerRadii = floatArrayOf(
                    mRudis, mRudis,
                    mRudis, mRudis,
                    0f, 0f,
                    0f, 0f
            )

            window?.setGravity(Gravity.BOTTOM)
        }

        // A colour is used only when its Int is nonzero or transparency was requested, otherwise
        // white. Colours with an alpha of 0x80 or more are negative Ints.
        if (mBackgroundColor != 0 || mBackgroundTransparent) {
            gradientDrawable.setColor(mBackgroundColor)
        } else {
            gradientDrawable.setColor(Color.WHITE)
        }

        window?.setBackgroundDrawable(gradientDrawable)
    }

    companion object {

        /**
         * mLocation starts at 0, so a dialog is treated as LOCATION_CENTER unless setLocation is
         * called.
         */
        const val LOCATION_CENTER = 0
        const val LOCATION_BOTTOM = 1

        const val ANIMTYPE_ZOOM = 1
        const val ANIMTYPE_LEFT = 2
        const val ANIMTYPE_TOP = 3
        const val ANIMTYPE_RIGHT = 4
        const val ANIMTYPE_BOTTOM = 5

    }

    /**
     * javaClass gives the runtime class, so log lines carry the subclass name.
     */
    private val TAG = javaClass.simpleName
}
