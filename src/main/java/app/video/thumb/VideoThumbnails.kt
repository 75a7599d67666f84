/*
 * Extracts the first frame of a local or remote video as a thumbnail, scaled so its longer side is
 * at most 512 pixels. getVideoThumbnail does the work on a background thread. It hands the result,
 * or null on any failure, to the callback on the main thread.
 */
package app.video.thumb

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.media.loader.LogHolder
import app.queue.ThreadUtils
import app.util.parse.isNullish
import kotlin.math.max
import kotlin.math.roundToInt

object VideoThumbnails {
    private val TAG = VideoThumbnails::class.java.simpleName

    @JvmStatic
    fun getVideoThumbnail(url: String?, callback: (Bitmap?) -> Unit) {
        LogHolder.logger.info(TAG, "getVideoThumbnail :: url = $url")
        ThreadUtils.runInBackground {
            val thumbnail = getVideoThumbnailInternal(url)
            ThreadUtils.runOnMainThread { callback(thumbnail) }
        }
    }

    private fun getVideoThumbnailInternal(url: String?): Bitmap? {
        if (url == null || url.isNullish()) {
            LogHolder.logger.error(TAG, "getVideoThumbnailInternal :: url is empty")
            return null
        }
        LogHolder.logger.info(TAG, "getVideoThumbnailInternal :: url = $url")
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap?
        try {
            // Strings starting with "http" use the header-map overload, which accepts network
            // URLs; anything else is opened as a local path.
            if (url.startsWith("http")) retriever.setDataSource(url, HashMap()) else retriever.setDataSource(url)
            // Time 0 asks for the frame nearest the start of the video.
            bitmap = retriever.getFrameAtTime(0)
        } catch (e: IllegalArgumentException) {
            LogHolder.logger.error(TAG, "getVideoThumbnailInternal :: IllegalArgumentException = ${e.message}")
            return null
        } catch (e: RuntimeException) {
            LogHolder.logger.error(TAG, "getVideoThumbnailInternal :: RuntimeException = ${e.message}")
            return null
        } finally {
            // Release errors are swallowed so they cannot replace the result or an earlier
            // exception.
            try {
                retriever.release()
            } catch (ignore: RuntimeException) {
            }
        }
        if (bitmap == null) {
            LogHolder.logger.error(TAG, "getVideoThumbnailInternal :: bitmap is null")
            return null
        }
        val width = bitmap.width
        val height = bitmap.height
        val maxSize = max(width, height)
        (512f / maxSize).takeIf { maxSize > 512 }?.let {
            LogHolder.logger.verbose(TAG, "getVideoThumbnailInternal :: scale down bitmap to 512")
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (width * it).roundToInt(), (height * it).roundToInt(), true)
            bitmap.recycle()
            bitmap = scaledBitmap
        }
        return bitmap
    }
}
