/*
 * Glide model loader for String models that adds an x-oss-process resize query to http and https
 * links. This lets the server return an image sized to the target. Other strings pass through
 * unchanged. The Factory wraps Glide's GlideUrl-to-stream loader, which does the actual fetch.
 */
package app.image.oss

import app.util.parse.isNullish
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class OssImageLoader : BaseGlideUrlLoader<String> {
    class Factory : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            return OssImageLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() {}
    }

    constructor(urlLoader: ModelLoader<GlideUrl, InputStream>, modelCache: ModelCache<String, GlideUrl>? = null) : super(urlLoader, modelCache)

    override fun getUrl(model: String?, width: Int, height: Int, options: Options?): String? {
        return if (model?.startsWith("http://") == true || model?.startsWith("https://") == true) {
            resizeUrl(model, width, height)
        } else model
    }

    fun resizeUrl(original: String?, width: Int, height: Int): String? {
        original ?: return null
        return if (original.contains("@!checking")) original
        else if (width <= 0 || height <= 0) original
        else if (original.isNullish().not()
            && original.contains("x-oss-process").not()
        ) {
            var str = original
            // Keep only the part before the first '@' style suffix
            if (str.contains("@")) {
                str = str.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
            // Appends with '&' when a query string already exists; otherwise it starts one with
            // '?'.
            str = if (str.contains("?")) {
                "$str&x-oss-process=image/resize,m_lfit,h_$height,w_$width"
            } else {
                "$str?x-oss-process=image/resize,m_lfit,h_$height,w_$width"
            }
            str
        } else original
    }

    /**
     * Claims every String model, so this loader is offered all string URLs and paths.
     */
    override fun handles(model: String): Boolean {
        return true
    }
}
