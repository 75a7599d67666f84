/*
 * Shows a price on a TextView as "value unit" with the value part enlarged and bolded. Null views,
 * null items and empty values leave the view untouched.
 */
package app.pricing.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import app.uikit.DimenUtil
import com.obdavex.business.pay.api.utils.TextItem

object PriceTextFormatter {
    /**
     *  设置文本， 并对value部分设置特异的字体大小
     */
    fun setStyledText(view: TextView?, item: TextItem?) {
        if (view == null) return
        if (item == null) return
        if (TextUtils.isEmpty(item.value)) return
        // For example, value "12" and unit "coins" give "12 coins". Both spans cover 0 to 2, so
        // the space and unit keep the view's normal style.
        val ssb = SpannableStringBuilder("${item.value} ${item.unit}").apply {
            // 数值部分字体大小
            val size = DimenUtil.toPx(item.valueDp)
            // valueDp is converted to pixels, because AbsoluteSizeSpan here takes a pixel size.
            setSpan(
                AbsoluteSizeSpan(size), 0,
                item.value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The bold span is exclusive at the start, so text later inserted before the value is
            // not bolded.
            setSpan(
                StyleSpan(Typeface.BOLD), 0,
                item.value.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        view.text = ssb
    }
}
