/*
 * Shows text whose content can be set, and whose size, typeface, text color and background can be
 * pinned, by a configuration entry looked up by key. configure fetches a ConfigureTextInfo from
 * UiConfigureManager and applies each usable field through the superclass setters. The overridden
 * setters then ignore outside changes to any property that has a usable configured value, while
 * properties without one behave normally. The stored info is the only state, and every guard
 * re-reads and reparses it on each call, so nothing is cached. Styling applied before configure is
 * overwritten for configured properties, and styling applied after it is dropped for them.
 */
package com.daltavia.core.uikit.view.configure_ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.log2.Log2
import app.refresh.imagetype.UiConfigureManager
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureTextInfo

class ConfigureTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ConfigureTextView"
    }

    /**
     * Null until configure runs; while null, every guard lets changes through.
     */
    private var mConfigureTextInfo: ConfigureTextInfo? = null

    fun configure(key: String) {
        // Each call replaces the info, so a second key takes over the guards: fields the new entry
        // lacks are no longer guarded, though values the old entry applied stay on the view.
        mConfigureTextInfo = UiConfigureManager.getInstance().getTextInfo(key)

        // Blank or missing content leaves the current text as it is.
        if (!isContentEmpty()) {
            text = mConfigureTextInfo?.content
        }

        // -1 stands for no usable size, so only a parsed positive value is applied; e.g. "18" sets
        // 18 in the default unit of setTextSize(float), scaled pixels.
        val configureTextSize = getConfigureTextSize()
        if (configureTextSize!! > 0) {
            // super is called so the override below, which now refuses changes, does not block
            // this call.
            super.setTextSize(configureTextSize)
        }

        // Bold "1" picks the bold face and "2" the default face; both mark the typeface as
        // configured, so later setTypeface calls are ignored.
        if (hasConfigureBlod()) {
            super.setTypeface(if (mConfigureTextInfo?.bold?.trim() == "1") {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            })
        }

        val configureColor = getConfigureColor()
        if (configureColor != null) {
            super.setTextColor(configureColor)
        }

        val configureBackgroundColor = getConfigureBackgroundColor()
        if (configureBackgroundColor != null) {
            // Set as a drawable directly: View's setBackgroundColor goes through the
            // setBackground below, which holds back every change while a color is configured.
            super.setBackground(ColorDrawable(configureBackgroundColor))
        }
    }

    /**
     * Passes straight through, so configured content can still be replaced by later setText calls.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
    }

    override fun setTypeface(tf: Typeface?) {
        if (!hasConfigureBlod()) {
            super.setTypeface(tf)
        }
    }

    override fun setTextSize(size: Float) {
        // A missing or unparsable size yields -1 and lets the change pass; a parsed size of zero
        // or more blocks it.
        if (getConfigureTextSize()!! < 0) {
            super.setTextSize(size)
        }
    }

    override fun setTextColor(color: Int) {
        // Color changes pass only when no color is configured; null marks a missing or
        // unparsable color.
        if (getConfigureColor() == null) {
            super.setTextColor(color)
        }
    }

    /**
     * A usable configured background blocks both color and drawable changes.
     */
    override fun setBackgroundColor(color: Int) {
        if (getConfigureBackgroundColor() == null) {
            super.setBackgroundColor(color)
        }
    }

    override fun setBackground(background: Drawable?) {
        if (getConfigureBackgroundColor() == null) {
            super.setBackground(background)
        }
    }

    private fun isContentEmpty(): Boolean {
        Log2.error(TAG, "[$TAG] >>> content = ${mConfigureTextInfo?.content}")
        // Null info, null content and whitespace-only content all count as empty.
        return mConfigureTextInfo?.content?.isBlank() ?: true
    }

    private fun getConfigureTextSize(): Float? {
        // Only non-blank strings are parsed; e.g. "14.5" gives 14.5f, while "14sp" throws, is
        // logged and falls through to -1.
        if (mConfigureTextInfo?.fontSize?.isBlank() == false) {
            try {
                Log2.error(TAG, "[$TAG] >>> fontSize = ${mConfigureTextInfo?.fontSize}")
                return mConfigureTextInfo?.fontSize?.toFloat()
            } catch (e: Exception) {
                Log2.error(TAG, "[$TAG] >>> 解析fontSize异常，不使用配置 ${e.message}")
            }
        }

        return -1.0f
    }

    /**
     * Color.parseColor accepts forms such as "#FF0000" and throws on unknown input; that failure
     * is logged and mapped to null, as every Int is a color ("#FFFFFF" gives -1).
     */
    private fun getConfigureColor(): Int? {
        if (mConfigureTextInfo?.color?.isBlank() == false) {
            try {
                Log2.error(TAG, "[$TAG] >>> color = ${mConfigureTextInfo?.color}")
                return Color.parseColor(mConfigureTextInfo?.color)
            } catch (e: Exception) {
                Log2.error(TAG, "[$TAG] >>> 解析color异常，不使用配置 ${e.message}")
            }
        }

        return null
    }

    /**
     * Same rule as getConfigureColor, applied to bgcolor.
     */
    private fun getConfigureBackgroundColor(): Int? {
        if (mConfigureTextInfo?.bgcolor?.isBlank() == false) {
            try {
                Log2.error(TAG, "[$TAG] >>> bgcolor = ${mConfigureTextInfo?.bgcolor}")
                return Color.parseColor(mConfigureTextInfo?.bgcolor)
            } catch (e: Exception) {
                Log2.error(TAG, "[$TAG] >>> 解析bgcolor异常，不使用配置 ${e.message}")
            }
        }

        return null
    }

    private fun hasConfigureBlod(): Boolean {
        Log2.error(TAG, "[$TAG] >>> bold = ${mConfigureTextInfo?.bold}")
        // Compares trimmed values, so " 1 " counts; "0", blank or null leave the typeface
        // unguarded.
        return mConfigureTextInfo?.bold?.trim() == "1" || mConfigureTextInfo?.bold?.trim() == "2"
    }
}
