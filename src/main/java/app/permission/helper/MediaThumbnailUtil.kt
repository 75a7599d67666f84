/*
 * Reads a video's duration in milliseconds from its metadata off the main thread and hands the
 * result to a callback on the main thread. fetchVideoDuration schedules queryVideoDuration in the
 * background. That method opens the source with MediaMetadataRetriever and reads the duration
 * string, and parseDigitsToLong turns the string into a Long. An empty URL, a failure to open or
 * read, or unparsable text reaches the callback as null.
 */
package app.permission.helper

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import app.member2.MemberCommonRouter
import app.queue.ThreadUtils
import app.util.parse.isNullish

object MediaThumbnailUtil {

    private const val TAG = "MediaUtil"

    @JvmStatic
    fun fetchVideoDuration(url: String?, callback: (Long?) -> Unit) {

        MemberCommonRouter.logger.i(TAG, "getVideoThumbnail :: url = $url")

        ThreadUtils.runInBackground {
            val duration = queryVideoDuration(url)
            ThreadUtils.runOnMainThread {
                callback.invoke(duration)
            }
        }
    }

    private fun queryVideoDuration(url: String?): Long? {
        if (url == null || url.isNullish()) {
            MemberCommonRouter.logger.e(TAG, "getVideoThumbnailInternal :: url is empty")
            return null
        }
        MemberCommonRouter.logger.i(TAG, "getVideoThumbnailInternal :: url = $url")
        val retriever = MediaMetadataRetriever()
        var durationAsStr: String? = null
        try {
            // Anything starting with http, including https, uses the overload that takes a headers
            // map, which is empty here. Other strings go to the path overload.
            if (url.startsWith("http")) {
                val stringMap: HashMap<String, String> = HashMap<String, String>()
                retriever.setDataSource(url, stringMap)
            } else {
                retriever.setDataSource(url)
            }
            durationAsStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: IllegalArgumentException) {
            MemberCommonRouter.logger.e(TAG, "getVideoThumbnailInternal :: IllegalArgumentException = ${e.message}")
        } catch (e: RuntimeException) {
            MemberCommonRouter.logger.e(TAG, "getVideoThumbnailInternal :: RuntimeException = ${e.message}")
        } finally {
            // Release runs on every path, and its own RuntimeException is swallowed so that it
            // cannot replace the result.
            try {
                retriever.release()
            } catch (ignored: RuntimeException) {
            }
        }
        if (durationAsStr != null) {
            return parseDigitsToLong(durationAsStr)
        }
        return null
    }

    private fun parseDigitsToLong(str: String?): Long? {
        if (TextUtils.isEmpty(str)) {
            return null
        }

        val builder = StringBuilder()
        for (index in str!!.indices) {
            val c = str[index]
            // Keeps only digits and minus signs from anywhere in the text, so "12a3" gives 123,
            // while "1-2" fails toLong and returns null.
            if ((c in '0'..'9') || c == '-') {
                builder.append(c)
                continue
            }
        }
        val value = builder.toString()
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            return value.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return null
        }
    }
}
