/*
 * A RelativeLayout title bar that inflates its binding into itself on construction and offers
 * setters for each slot: left image and texts, middle title, right image, text and button. Most
 * setters return this same instance so calls can be chained. The right-button setters and
 * setRightLayoutEnable return Unit and end a chain. Text setters hide their view for null and show
 * it for any other value. Image setters skip loading a zero resource id but still apply the
 * visibility.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.daltavia.core.uikit.databinding.UikitViewTitleBarBinding

class UiKitTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {

    /**
     * Assigned in init. The binding getter asserts non-null, so it is only usable after
     * construction.
     */
    private var _binding: UikitViewTitleBarBinding? = null
    private val binding get() = _binding!!

    /**
     * leftImg, middleTxt and rightTxt expose the bound views directly for changes the setters do
     * not cover.
     */
    val leftImg get() = binding.leftImg

    val middleTxt get() = binding.middleTitle

    val rightTxt get() = binding.rightText

    init {
        // Passing this with attachToParent true adds the inflated views as children of this
        // layout.
        _binding = UikitViewTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBarBackgroundColor(@ColorRes bgColor: Int): UiKitTitleBar {
        // An id of 0 means no colour resource, and the current background is kept. Otherwise
        // ContextCompat.getColor resolves the resource to a colour int.
        if (bgColor != 0) {
            binding.titleBarLayout.setBackgroundColor(ContextCompat.getColor(context, bgColor))
        }
        return this
    }

    fun setBottomDivideWithVisibility(visibility: Int): UiKitTitleBar {
        binding.bottomDivide.visibility = visibility
        return this
    }

    /**
     * With resId 0 the current drawable is kept but still made visible, so setLeftImg(0) just
     * shows the existing image.
     */
    fun setLeftImg(@DrawableRes resId: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.leftImg.setImageResource(resId)
        }
        binding.leftImg.visibility = View.VISIBLE
        return this
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE. A zero resId changes only
     * visibility.
     */
    fun setLeftImgWithVisibility(@DrawableRes resId: Int, visibility: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.leftImg.setImageResource(resId)
        }
        binding.leftImg.visibility = visibility
        return this
    }

    fun setLeftMainTitleSecondText(text: CharSequence?): UiKitTitleBar {
        // Null sets empty text and GONE. Any non-null text sets VISIBLE. The same rule holds in
        // every text setter below.
        binding.leftMainTitleSecondText.text = text ?: ""
        binding.leftMainTitleSecondText.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setLeftMainTitleText(text: CharSequence?): UiKitTitleBar {
        binding.leftMainTitleText.text = text ?: ""
        binding.leftMainTitleText.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setLeftSubtitleText(text: CharSequence?): UiKitTitleBar {
        binding.leftSubtitleText.text = text ?: ""
        binding.leftSubtitleText.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setLeftText(text: CharSequence?): UiKitTitleBar {
        binding.leftText.text = text ?: ""
        binding.leftText.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setMiddleTitle(text: CharSequence?): UiKitTitleBar {
        binding.middleTitle.text = text ?: ""
        binding.middleTitle.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    /**
     * The Kotlin lambda is converted to a View.OnClickListener. Both overloads replace any
     * previous listener on rightButton.
     */
    fun setRightButtonOnclickListener(onClick: (view: View) -> Unit) {
        binding.rightButton.setOnClickListener(onClick)
    }

    fun setRightButtonOnclickListener(listener: View.OnClickListener) {
        binding.rightButton.setOnClickListener(listener)
    }

    fun setRightButtonEnable(enabled: Boolean) {
        binding.rightButton.isEnabled = enabled
    }

    fun setRightButtonText(text: String?) {
        binding.rightButton.text = text
    }

    fun setRightImg(@DrawableRes resId: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.rightImg.setImageResource(resId)
        }
        binding.rightImg.visibility = View.VISIBLE
        return this
    }

    fun setRightImgWithVisibility(@DrawableRes resId: Int, visibility: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.rightImg.setImageResource(resId)
        }
        binding.rightImg.visibility = visibility
        return this
    }

    /**
     * Enables the rightLayout container, which is a separate view from rightButton and its
     * setRightButtonEnable state.
     */
    fun setRightLayoutEnable(enabled: Boolean) {
        binding.rightLayout.isEnabled = enabled
    }

    /**
     * Updates the same view that rightTxt exposes.
     */
    fun setRightText(text: CharSequence?): UiKitTitleBar {
        binding.rightText.text = text ?: ""
        binding.rightText.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }
}
