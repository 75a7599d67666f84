/*
 * Checks chat image URLs for animated links and sizes an ImageView from width and height in the
 * URL query. A shared instance comes from a synchronized lazy companion property, and the methods
 * keep no state.
 */
package app.im.handler

import android.text.TextUtils
import android.widget.ImageView
import app.util.android.dpToPx
import common.ui.PathUtils
import java.io.File
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class ImageHelper {

    interface ImageHelperCallback {
        fun onComplete()
    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageHelper() }
        val instance: ImageHelper
            get() = lazyInstance

        val GIF_DIR = PathUtils.getAppDirPath() + "gif"

        private val gifUrl = GIF_DIR + File.separator + "gifurl"
    }

    fun isGifUrl(url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {

            if (url!!.contains(".gif")) {
                return true
            }
            val split = url.split("/")
            if (split.size > 3) {
                val host = split[2]
                return host.contains("weshineapp.com")
            }
        }
        return false
    }

    /**
     * Keeps only items with exactly one "=", and later duplicate keys overwrite earlier ones;
     * "w=10&h=&x=a=b" gives {w=10, h=""}.
     */
    fun parseQuery(query: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        val split = query.split("&")
        if (split.isNotEmpty()) {
            for (item in split) {
                val keyValue = item.split("=")
                if (keyValue.size == 2) {
                    map[keyValue[0]] = keyValue[1]
                }
            }
        }

        return map
    }


    /**
     * Requires the marker in the lowercased query, but reads w and h case-sensitively from the
     * original text; both must parse as positive floats and are converted from dp, e.g. w=120&h=80
     * gives 120dp by 80dp.
     */
    fun applyImageSize(imageView: ImageView?, url: String?) {
        val path = url?.substringAfter("?", "")
        if (TextUtils.isEmpty(path)) return
        with(path!!.lowercase(Locale.getDefault())) {
            if (this.contains("source=daltavia")) {
                val hashMap = parseQuery(path)
                val width = hashMap["w"]?.toFloatOrNull() ?: 0f
                val height = hashMap["h"]?.toFloatOrNull() ?: 0f

                if (width > 0 && height > 0) {
                    imageView?.layoutParams?.width = dpToPx(width)
                    imageView?.layoutParams?.height = dpToPx(height)
                }
            }

        }
    }

}
