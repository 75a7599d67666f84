/*
 * A compound widget that inflates an icon-and-text layout into itself and applies the styleable
 * attributes once, while it is being built. After that, callers can change the background, icon,
 * text and text color through setters that return the widget for chaining. No child is cached:
 * each access finds it again by id. If an id is missing, that step does nothing, because of the
 * safe calls.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.util.parse.isNullish
import com.daltavia.core.uikit.R

class UiKitImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var view: View? = null

    init {
        init(attrs, defStyle)
    }

    /**
     * The layout must be inflated first, because every attribute below is applied to its children
     * by id.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // A root is passed, so inflate attaches the layout and returns that root, which is this
        // widget. The lookups then search its inflated children.
        view = View.inflate(context, R.layout.uikit_view_image_text, this)

        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.UiKitImageTextView, defStyle, 0
        )

        // Set Background
        a.getDrawable(R.styleable.UiKitImageTextView_uikit_itBaseBackground)?.let {
            view?.findViewById<LinearLayout>(R.id.ll_custom_image_base)?.background = it
        }

        // Set Icon Image
        a.getDrawable(R.styleable.UiKitImageTextView_uikit_itIconImage)?.let {
            view?.findViewById<ImageView>(R.id.iv_custom_image_text_view)?.setImageDrawable(it)
        }
        // Set Icon Size
        val aIconWidth = a.getDimension(R.styleable.UiKitImageTextView_uikit_itIconWidth, 0F)
        val aIconHeight = a.getDimension(R.styleable.UiKitImageTextView_uikit_itIconHeight, 0F)
        // The size is applied only when both dimensions are positive. Giving only a width, or 0,
        // keeps the layout's own size. Fractions are truncated, so 23.7px becomes 23.
        if (aIconWidth > 0 && aIconHeight > 0) {
            view?.findViewById<ImageView>(R.id.iv_custom_image_text_view)?.layoutParams?.width =
                aIconWidth.toInt()
            view?.findViewById<ImageView>(R.id.iv_custom_image_text_view)?.layoutParams?.height =
                aIconHeight.toInt()
        }
        // Set Text
        a.getText(R.styleable.UiKitImageTextView_uikit_itText)?.let {
            view
                ?.findViewById<TextView>(R.id.tv_custom_image_text_view)
                ?.text = it
        }
        // Set Text Size
        val aTextSize = a.getDimension(R.styleable.UiKitImageTextView_uikit_itTextSize, 0F)
        if (aTextSize > 0) {
            // getDimension has already converted the value to pixels, so it is passed as px.
            // Passing sp would scale it a second time, so 14sp at density 2 would become 56px
            // instead of 28px.
            view?.findViewById<TextView>(R.id.tv_custom_image_text_view)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, aTextSize)
        }
        // Set Text Color
        val aTextColor = a.getColor(R.styleable.UiKitImageTextView_uikit_itTextColor, Color.WHITE)
        // This always runs, so the layout's own text color is replaced by white when the attribute
        // is absent.
        view?.findViewById<TextView>(R.id.tv_custom_image_text_view)?.setTextColor(aTextColor)
        // Set Text Weight
        val aTextWeight = a.getInt(R.styleable.UiKitImageTextView_uikit_itTextStyle, 0)
        // Zero (normal) is skipped, which keeps the layout's typeface. Otherwise the value is
        // treated as a Typeface style: 1 is bold, 2 italic, 3 bold italic.
        if (aTextWeight > 0) {
            view?.findViewById<TextView>(R.id.tv_custom_image_text_view)?.typeface =
                Typeface.defaultFromStyle(aTextWeight)
        }
        // Set Text MarginTop
        val aTextMarginTop = a.getDimension(R.styleable.UiKitImageTextView_uikit_itTextMarginTop, 0F)
        if (aTextMarginTop > 0) {
            // The margin is written only when the parent uses LinearLayout.LayoutParams. For any
            // other parent the attribute is silently ignored.
            view?.findViewById<TextView?>(R.id.tv_custom_image_text_view)?.layoutParams?.let { lp ->
                if (lp is LinearLayout.LayoutParams) {
                    lp.topMargin = aTextMarginTop.toInt()
                }
            }
        }
        // Recycle TypedArray
        a.recycle()
    }

    /**
     * Returns null if the inflated layout has no child with this id. The same holds for
     * getTextView.
     */
    fun getImageView(): ImageView? = view?.findViewById(R.id.iv_custom_image_text_view)

    fun getTextView(): TextView? = view?.findViewById(R.id.tv_custom_image_text_view)

    fun setBaseBackground(@DrawableRes res: Int): UiKitImageTextView {
        view
            ?.findViewById<LinearLayout>(R.id.ll_custom_image_base)
            ?.setBackgroundResource(res)
        return this
    }

    fun setIconImage(@DrawableRes res: Int): UiKitImageTextView {
        view
            ?.findViewById<ImageView>(R.id.iv_custom_image_text_view)
            ?.setImageResource(res)
        return this
    }

    fun setText(text: String?): UiKitImageTextView {
        // When isNullish reports the text, the label is emptied and set to GONE so it takes no
        // space. Any other text is shown again.
        if(isNullish(text)){
            view?.findViewById<TextView>(R.id.tv_custom_image_text_view)?.text = ""
            view?.findViewById<TextView>(R.id.tv_custom_image_text_view)?.visibility = View.GONE
        }else{
            view?.findViewById<TextView>(R.id.tv_custom_image_text_view)?.text = text
            view?.findViewById<TextView>(R.id.tv_custom_image_text_view)?.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Expects a color resource id, which ContextCompat resolves. This differs from the XML
     * attribute, which supplies a color value directly.
     */
    fun setTextColor(@ColorRes res: Int): UiKitImageTextView {
        view
            ?.findViewById<TextView>(R.id.tv_custom_image_text_view)
            ?.setTextColor(ContextCompat.getColor(context, res))
        return this
    }
}
