/*
 * A customizable alert dialog with a title, main and secondary content text, a close control and
 * either three action buttons or one single button. onCreate sets the layout and wires every
 * button. Each button reports to the optional callback, then dismisses, then records the click
 * with the analytics helper. The setters look up views in that layout and return the dialog for
 * chaining, such as setTitleText("A").setContentText("B"). They work only after onCreate has run,
 * that is after show() or create(). Before that the layout is not set and the view lookups find
 * nothing.
 */
package com.daltavia.core.uikit.component

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.R

/**
 * The callback may be null; the buttons then only dismiss the dialog.
 */
class UiKitTextDialog(val mContext: Context, private val callback: UiKitTextDialogCallback?) : AlertDialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every findViewById call in this class depends on this layout being set.
        setContentView(R.layout.uikit_component_text_dialog)
        // Clears the window background so only the layout's own drawing is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent) // 背景透明
        // 点击事件
        findViewById<RelativeLayout>(R.id.closeBtn).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<RelativeLayout>(R.id.negativeBtn).setOnClickListener {
            // The callback runs before dismiss, so the handler still sees a showing dialog.
            callback?.onNegativeClick(this)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<RelativeLayout>(R.id.subNegativeBtn).setOnClickListener {
            callback?.onSubNegativeClick(this)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<RelativeLayout>(R.id.positiveBtn).setOnClickListener {
            callback?.onPositiveClick(this)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The single button reports as a positive click, exactly like positiveBtn.
        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            callback?.onPositiveClick(this)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Returns the same view that setContentText and the contentText styling setters write to, for
     * changes they do not cover.
     */
    fun getContentTextView(): TextView {
        return findViewById(R.id.contentText)
    }

    /**
     * Sets both dividers to one visibility and replaces only the bottom padding of contentText,
     * keeping its left, top and right padding. For example, (View.GONE, 0) hides both dividers and
     * removes the bottom gap. setPadding takes pixels.
     */
    fun setBtnDivider(visibility: Int, bottomPadding: Int): UiKitTextDialog {
        findViewById<View>(R.id.bottomDivide).visibility = visibility
        findViewById<View>(R.id.btnsDividerView).visibility = visibility
        findViewById<TextView>(R.id.contentText).setPadding(
            findViewById<TextView>(R.id.contentText).paddingLeft,
            findViewById<TextView>(R.id.contentText).paddingTop,
            findViewById<TextView>(R.id.contentText).paddingRight,
            bottomPadding
        )
        return this
    }

    fun setBtnsDividerViewVisibility(visibility: Int): UiKitTextDialog {
        findViewById<View>(R.id.btnsDividerView).visibility = visibility
        return this
    }

    fun setCloseBtnVisibility(visibility: Int): UiKitTextDialog {
        findViewById<ImageView>(R.id.closeImg).visibility = visibility
        return this
    }

    fun setContentSubText(content: CharSequence): UiKitTextDialog {
        // Blank input such as "   " is stored as "", but the view is still forced visible.
        val isEmpty = content.isBlank()
        findViewById<TextView>(R.id.contentSubText).text = if (isEmpty) "" else content
        findViewById<TextView>(R.id.contentSubText).visibility = View.VISIBLE
        return this
    }

    fun setContentText(content: CharSequence): UiKitTextDialog {
        val isEmpty = content.isBlank()
        // Blank input becomes an empty string, and visibility is left as the layout set it.
        findViewById<TextView>(R.id.contentText).text = if (isEmpty) "" else content
        return this
    }

    /**
     * Takes a color resource id resolved through mContext, not a raw ARGB value. An id that does
     * not resolve makes getColor throw.
     */
    fun setContentTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.contentText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    /**
     * unit is a TypedValue unit; for example, (TypedValue.COMPLEX_UNIT_SP, 14f) gives 14sp.
     */
    fun setContentTextSize(unit: Int, size: Float): UiKitTextDialog {
        findViewById<TextView>(R.id.contentText).setTextSize(unit, size)
        return this
    }

    fun setNegativeMainText(negMainText: CharSequence): UiKitTextDialog {
        val isEmpty = negMainText.isBlank()
        findViewById<TextView>(R.id.negativeMainText).text = if (isEmpty) "" else negMainText
        return this
    }

    fun setNegativeMainTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.negativeMainText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    /**
     * Side texts, unlike main texts, are made visible by setting them, even when the input is
     * blank.
     */
    fun setNegativeSideText(negSideText: CharSequence): UiKitTextDialog {
        val isEmpty = negSideText.isBlank()
        findViewById<TextView>(R.id.negativeSideText).text = if (isEmpty) "" else negSideText
        findViewById<TextView>(R.id.negativeSideText).visibility = View.VISIBLE
        return this
    }

    fun setNegativeSideTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.negativeSideText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    fun setPositiveMainText(posMainText: CharSequence): UiKitTextDialog {
        val isEmpty = posMainText.isBlank()
        findViewById<TextView>(R.id.positiveMainText).text = if (isEmpty) "" else posMainText
        return this
    }

    fun setPositiveMainTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.positiveMainText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    fun setPositiveSideText(posSideText: CharSequence): UiKitTextDialog {
        val isEmpty = posSideText.isBlank()
        findViewById<TextView>(R.id.positiveSideText).text = if (isEmpty) "" else posSideText
        findViewById<TextView>(R.id.positiveSideText).visibility = View.VISIBLE
        return this
    }

    fun setPositiveSideTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.positiveSideText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    fun setSingleButtonText(text: CharSequence): UiKitTextDialog {
        // Changes only the label; setSingleButtonVisibility decides whether this button shows.
        findViewById<Button>(R.id.btn_commit).text = text
        return this
    }

    /**
     * Switches between the single button and the button row. VISIBLE shows btn_commit and hides
     * btnLayout. Any other value, INVISIBLE included, hides btn_commit and shows the row.
     */
    fun setSingleButtonVisibility(visibility: Int): UiKitTextDialog {
        if (visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.btnLayout).visibility = View.GONE
            findViewById<Button>(R.id.btn_commit).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_commit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btnLayout).visibility = View.VISIBLE
        }
        return this
    }

    fun setSubNegativeButtonVisibility(visibility: Int): UiKitTextDialog {
        // Hides or shows the middle action; the other two row buttons are unaffected.
        findViewById<RelativeLayout>(R.id.subNegativeBtn).visibility = visibility
        return this
    }

    fun setSubNegativeMainText(subNegMainText: CharSequence): UiKitTextDialog {
        val isEmpty = subNegMainText.isBlank()
        findViewById<TextView>(R.id.subNegativeMainText).text = if (isEmpty) "" else subNegMainText
        return this
    }

    fun setSubNegativeMainTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.subNegativeMainText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    fun setSubNegativeSideText(subNegSideText: CharSequence): UiKitTextDialog {
        val isEmpty = subNegSideText.isBlank()
        findViewById<TextView>(R.id.subNegativeSideText).text = if (isEmpty) "" else subNegSideText
        findViewById<TextView>(R.id.subNegativeSideText).visibility = View.VISIBLE
        return this
    }

    fun setSubNegativeSideTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.subNegativeSideText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }

    /**
     * Sets the title divider's visibility and replaces only the bottom padding of titleLayout. The
     * other three sides are read back and kept.
     */
    fun setTitleDivider(visibility: Int, bottomPadding: Int): UiKitTextDialog {
        findViewById<View>(R.id.titleDivider).visibility = visibility
        findViewById<LinearLayout>(R.id.titleLayout).setPadding(
            findViewById<LinearLayout>(R.id.titleLayout).paddingLeft,
            findViewById<LinearLayout>(R.id.titleLayout).paddingTop,
            findViewById<LinearLayout>(R.id.titleLayout).paddingRight,
            bottomPadding
        )
        return this
    }

    /**
     * resId is applied as the label's background resource; the label is forced visible.
     */
    fun setTitleLabel(labelText: String, resId: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.titleLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.titleLabel).text = labelText
        findViewById<TextView>(R.id.titleLabel).setBackgroundResource(resId)
        return this
    }

    fun setTitleText(title: CharSequence): UiKitTextDialog {
        val isEmpty = title.isBlank()
        // A blank title hides the whole title row, not just the text; for example, "  " gives
        // GONE.
        findViewById<LinearLayout>(R.id.titleLayout).visibility = if (isEmpty) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.titleText).text = if (isEmpty) "" else title
        return this
    }

    fun setTitleTextColor(@ColorRes color: Int): UiKitTextDialog {
        findViewById<TextView>(R.id.titleText).setTextColor(ContextCompat.getColor(mContext, color))
        return this
    }
}
