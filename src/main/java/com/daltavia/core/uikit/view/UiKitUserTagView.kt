/*
 * Builds a pill-shaped tag: a rounded white background with a thin outline, holding an optional
 * small icon followed by bold 12sp text, all centered in one horizontal row. The constructor reads
 * colors, text and icon from XML attributes and keeps the background drawable and both child views
 * in fields. The setter methods later change those same objects in place rather than rebuilding
 * anything. A color attribute of 0 counts as unset, and the default colors below are used instead.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daltavia.core.uikit.R

import app.util.android.dpToPx

class UiKitUserTagView : LinearLayout {

    /**
     * Text color used when the tag_text_color attribute is missing or 0.
     */
    val defaultTextColor = Color.parseColor("#97958F")

    /**
     * Outline color used when the tag_backgroundColor attribute is missing or 0.
     */
    val defaultStrokeColor = Color.parseColor("#C9C6BB")

    private var contentView: TextView? = null

    private var iconView: ImageView? = null

    private var mBackground: GradientDrawable? = null

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // With no context, no attributes, background or children are created, so every field stays
        // null and each setter below does nothing.
        if (context == null) {
            return
        }
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.UserTagView, defStyleAttr, 0)
        // This attribute only sets the outline color below; the fill is always set to white.
        val backgroundColor = typeArray.getColor(R.styleable.UserTagView_tag_backgroundColor, 0)
        val content = typeArray.getText(R.styleable.UserTagView_tag_text) ?: ""
        val contentColor = typeArray.getColor(R.styleable.UserTagView_tag_text_color, 0)
        val icon = typeArray.getDrawable(R.styleable.UserTagView_tag_icon)
        typeArray.recycle()
        mBackground = GradientDrawable()
        mBackground?.apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 17.dpToPx().toFloat()
            setColor(ContextCompat.getColor(context, R.color.uikit_white))
            if (backgroundColor != 0) {
                // The outline is 0.5dp wide, and setViewBackgroundStrokeColor reuses the same
                // width.
                setStroke(0.5.dpToPx(), backgroundColor)
            } else {
                setStroke(0.5.dpToPx(), defaultStrokeColor)
            }
        }
        setBackground(mBackground)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        iconView = ImageView(context)
        // The icon view is always added so it stays first in the row; with no icon attribute it is
        // only hidden, so setViewIcon can show it later.
        icon?.let {
            iconView?.apply {
                setImageDrawable(it)
                visibility = VISIBLE
            }
        } ?: kotlin.run {
            iconView?.visibility = GONE
        }
        // 11dp square icon with a 2dp gap before the text.
        iconView?.layoutParams = ViewGroup.MarginLayoutParams(11.dpToPx(), 11.dpToPx()).apply {
            rightMargin = 2.dpToPx()
        }
        addView(iconView)
        contentView = TextView(context)
        contentView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        contentView?.setTextSize(12.toFloat())
        contentView?.apply {
            if (contentColor != 0) {
                setTextColor(contentColor)
            } else {
                setTextColor(defaultTextColor)
            }
            text = content
        }
        addView(contentView)
        setPadding(8.dpToPx(), 3.dpToPx(), 8.dpToPx(), 3.dpToPx())
    }

    /**
     * Changes only the fill of the shared background drawable; the outline set earlier is kept.
     */
    fun setViewBackgroundColor(color: Int) {
        mBackground?.setColor(color)
    }

    fun setViewBackgroundStrokeColor(color: Int) {
        mBackground?.setStroke(0.5.dpToPx(), color)
    }

    fun setViewContent(content: String?) {
        contentView?.text = content
    }

    fun setViewContentColor(color: Int) {
        contentView?.setTextColor(color)
    }

    /**
     * A resource id of 0 hides the icon view without clearing it, so the previous drawable stays
     * set while hidden.
     */
    fun setViewIcon(iconRes: Int) {
        if (iconRes != 0) {
            iconView?.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            iconView?.visibility = VISIBLE
        } else {
            iconView?.visibility = GONE
        }
    }
}
