/*
 * Turns possibly nullish HTML into styled text: nullish input gives an empty string, and Android N
 * and later use compact mode.
 */
package common.ui

import android.os.Build
import android.text.Html
import app.util.parse.isNullish

object HtmlUtils {

    fun fromHtml(source: String?): CharSequence {
        if (isNullish(source)) {
            return ""
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(source)
        }
    }
}
