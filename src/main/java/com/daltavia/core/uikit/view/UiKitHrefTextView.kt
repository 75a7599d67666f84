/*
 * Shows a template whose "{}" placeholders are filled, in order, by the names of Href values, and
 * each name becomes a tappable link without an underline. setTemplate posts to the view, and
 * reCompile then builds the spanned text on a single background thread. The result goes back to
 * the main thread together with LinkMovementMethod, which lets the spans receive taps. Each tap
 * passes the matching Href, whose range records where its name landed, to the listener.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.queue.ThreadUtils.runOnMainThread
import app.uikit.logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.R
import java.io.Serializable
import java.util.concurrent.Executors

class UiKitHrefTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private val TAG = UiKitHrefTextView::class.java.simpleName

    private val placeholder = "{}"
    /**
     * Insertion order makes the nth Href fill the nth placeholder. Equal Href values collapse to
     * one entry.
     */
    private val mHrefSet = LinkedHashSet<Href>()
    private var mTemplate = placeholder

    /**
     * A single thread runs rebuilds one at a time, in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var mHrefClickListener: ((Href) -> Unit)? = null

    private val linkStyle: Int

    init {
        isClickable = true
        isFocusable = true
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitHrefTextView
        )
        linkStyle = a.getResourceId(
            R.styleable.UiKitHrefTextView_uikit_linkStyle,
            R.style.uikit_href_view_link_style
        )
        a.recycle()
    }

    private fun createClickSpan(href: Href) = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            mHrefClickListener?.invoke(href)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        // super applies the paint's link colour and underline; the underline is then removed.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * 重建新的文本模板，并赋予样式
     */
    private fun reCompile(hrefs: Collection<Href>) {
        executor.execute {
            mHrefSet.clear()
            mHrefSet.addAll(hrefs)
            var pendingTemplate = "$mTemplate"
            mHrefSet.forEach {
                // Example: for the template "Read {} and {}", Terms gets start 5 and end 10. The
                // text becomes "Read Terms and {}", and Privacy then gets start 15 and end 22.
                val start = pendingTemplate.indexOf(placeholder)
                val end = start + it.name.length
                synchronized(mHrefSet) {
                    it.range = start..end
                }
                // If there are more Hrefs than placeholders, indexOf returns -1 and the range
                // starts at -1, which the span loop also skips.
                if (start < 0) return@forEach
                // only the placeholder just located belongs to this href
                pendingTemplate = pendingTemplate.replaceFirst(placeholder, it.name)
                logger.v(
                    TAG,
                    "reCompile :: template = $pendingTemplate, index = [$start, $end], term = $it"
                )
            }
            val span = SpannableStringBuilder(pendingTemplate)
            mHrefSet.forEach {
                if (it.range.first < 0) return@forEach
                // range.last is one past the name, which matches setSpan's exclusive end. In the
                // example the span covers indices 5 to 9, exactly "Terms".
                span.setSpan(
                    createClickSpan(it),
                    it.range.first,
                    it.range.last,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            runOnMainThread {
                logger.i(TAG, "reCompile :: span = ${span.toString()}")
                text = span
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun setOnHrefClickListener(listener: ((Href) -> Unit)) {
        mHrefClickListener = listener
    }

    /**
     * post moves the template update and the rebuild onto the view's queue together, so the
     * executor reads mTemplate only after it has been set.
     */
    fun setTemplate(template: String, vararg href: Href) {
        post {
            mTemplate = template
            reCompile(href.toList())
        }
    }

    /**
     * 超文本
     */
    data class Href @JvmOverloads constructor(
        val name: String,
        val link: String,
        var range: IntRange = 0..0
    ) : Serializable
}
