// Stand-in for the SVGA player (not served): reads an animation file from assets, a URL or a stream on a
// background thread and hands an SVGAVideoEntity (or an error) to the callback on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * Only the bytes are kept: the SVGA player decodes the file and reports bad data through onError,
 * but here any readable stream, whatever it holds, reaches onComplete.
 */
class SVGAParser(context: Context) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private val context = context.applicationContext ?: context
    private val mainHandler = Handler(Looper.getMainLooper())

    fun parse(name: String, callback: ParseCompletion?) {
        read(name, callback) { context.assets.open(name) }
    }

    fun parse(url: URL, callback: ParseCompletion?) {
        read(url.toString(), callback) { url.openStream() }
    }

    fun parse(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream)
    }

    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false) {
        read(cacheKey, callback) { inputStream.takeIf { closeInputStream } ?: NonClosing(inputStream) }
    }

    private fun read(cacheKey: String, callback: ParseCompletion?, open: () -> InputStream) {
        executor.execute {
            val entity = try {
                open().use { SVGAVideoEntity(it.readBytes(), cacheKey) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (entity != null) callback?.onComplete(entity) else callback?.onError()
            }
        }
    }

    private class NonClosing(stream: InputStream) : java.io.FilterInputStream(stream) {
        override fun close() {}
    }

    companion object {
        private val executor = Executors.newCachedThreadPool { Thread(it, "SVGAParser").apply { isDaemon = true } }
    }
}
