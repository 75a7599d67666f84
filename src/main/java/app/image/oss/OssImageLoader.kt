package app.image.oss

import app.util.parse.isNullish
import f.d.a.m.j_2
import f.d.a.m.q.g_2
import f.d.a.m.q.m_2
import f.d.a.m.q.n_2
import f.d.a.m.q.o_2
import f.d.a.m.q.r
import f.d.a.m.q.y.a
import java.io.InputStream

class OssImageLoader : a<String> {
    class Factory : o_2<String, InputStream> {
        override fun b(multiFactory: r): n_2<String, InputStream> {
            return OssImageLoader(multiFactory.d(g_2::class.java, InputStream::class.java))
        }
    }

    constructor(urlLoader: n_2<g_2, InputStream>, modelCache: m_2<String, g_2>? = null) : super(urlLoader, modelCache)

    /**
     * Only http and https models are rewritten; other models pass through unchanged.
     */
    override fun f(model: String?, width: Int, height: Int, options: j_2?): String? {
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
                // Everything from the first '@' on is dropped, including any query after it.
                str = str.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
            // Use '&' when a query string already exists, so it is not cut off.
            str = if (str.contains("?")) {
                "$str&x-oss-process=image/resize,m_lfit,h_$height,w_$width"
            } else {
                "$str?x-oss-process=image/resize,m_lfit,h_$height,w_$width"
            }
            str
        } else original
    }

    override fun a(model: String): Boolean {
        return true
    }
}
