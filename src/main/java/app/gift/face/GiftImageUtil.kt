/*
 * Rewrites image URLs by adding server-side processing parameters: a circular PNG crop, or resize
 * and blur directives, depending on markers already in the URL.
 */
package app.gift.face

import app.log2.Log2
import app.util.parse.isNullish

/**
 * @DESC:
 * 礼物 图片 URL处理
 *
 */
object GiftImageUtil {

    @JvmStatic
    fun getImageUrlWithCircle(url: String?): String? {
        Log2.d("GiftImageUtil", "getImageUrlWithCircle :: url = $url")
        var resurl = url
        if (!isNullish(resurl) && resurl != null && !resurl.contains("x-oss-process")) {
            if (resurl.contains("@")) {
                val parts =
                    resurl.split(("@").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                resurl = parts[0]
            }
            if (resurl.contains("?")) {
                resurl = "$resurl&x-oss-process=image/circle,r_400/format,png"
            } else {
                resurl = "$resurl?x-oss-process=image/circle,r_400/format,png"
            }
        }
        return resurl
    }

    @JvmStatic
    fun getImageUrlWithSize(url: String?, width: Int, height: Int): String? {
        if (isNullish(url)) {
            return url
        }
        var resurl: String? = url
        if (resurl != null && resurl.contains("daltavia.me") || resurl != null && resurl.contains("@!normal")) {
            if (!resurl.contains("checking")) {
                val parts =
                    resurl.split(("@").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.isNotEmpty()) {
                    resurl = parts[0]
                    return if (height > 0) {
                        resurl + "@1c_1e_" + (if (width > 0) "${width}w_" else "") + height + "h"
                    } else {
                        resurl + (if (width > 0) "@${width}w" else "")
                    }
                }
            }
            // Checking images keep the resize but always get a blur suffix appended.
            if (resurl.contains("@!checking")) {
                val parts =
                    resurl.split(("@").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                resurl = parts[0]
                return if (height > 0) {
                    (resurl ?: "") + "@" + (if (width > 0) "${width}w_" else "") + height + "h_1e_1c_25-25bl"
                } else {
                    (resurl ?: "") + "@" + (if (width > 0) "${width}w_" else "") + "1e_1c_25-25bl"
                }
            }
        }
        return resurl
    }
}
