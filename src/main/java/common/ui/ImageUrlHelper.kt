/*
 * Rewrites image URLs that carry known markers by keeping the part before the first '@' and
 * appending size parameters; other URLs come back unchanged.
 */
package common.ui

import android.text.TextUtils

/***
 * 按宽高给图片地址拼接缩放、裁剪参数
 */
class ImageUrlHelper {
    companion object {
        @JvmStatic
        fun buildImageUrl(url: String?, width: Int, height: Int): String? {
            val separator = "@"
            // Null or empty input is returned as is.
            if (TextUtils.isEmpty(url))
                return url
            var finalUrl: String? = url
            if (url != null && (url.contains("cdn.example") ||
                            url.contains("@!normal"))) {
                // URLs containing "checking" skip the plain resize and are only changed below if
                // they contain "@!checking".
                val isCheckUrl = url.contains("checking")
                if (!isCheckUrl) {
                    // E.g. base@!normal with width 200 and height 100 becomes
                    // base@1c_1e_200w_100h; with height 0 it becomes base@200w, and with both 0
                    // just base.
                    val array = url.split(separator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    if (array.size > 0) {
                        finalUrl = array[0]
                        finalUrl += if (height > 0)
                            ("@1c_1e_" + (if (width > 0) width.toString() + "w_" else "") + height + "h")
                        else
                            (if (width > 0) separator + width.toString() + "w" else "")
                        return finalUrl
                    }
                }
                // Checking URLs get a blur suffix; e.g. base@!checking with width 200 and height
                // 100 becomes base@200w_100h_1e_1c_25-25bl.
                if (url.contains(separator + "!checking")) {
                    val array = url.split(separator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    finalUrl = array[0]
                    finalUrl += if (height > 0)
                        (separator + (if (width > 0) width.toString() + "w_" else "")
                                + height + "h_1e_1c_25-25bl")
                    else
                        (separator + (if (width > 0) width.toString() + "w_" else "")
                                + "1e_1c_25-25bl")
                }
            }
            return finalUrl
        }

    }
}
