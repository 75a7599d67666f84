/*
 * Resolves an image URL to a bitmap or file. It checks an in-memory LRU cache first, then a
 * per-URL file in the app's files directory, and otherwise starts a background download that
 * writes that file. Callers therefore get null on a miss and a hit on a later call. getCacheFile
 * supplies the disk path for the disk lookup, loadFile and saveToFile. DownloadTask runs on the
 * cached thread pool, saves through saveToFile and clears its tasks entry when it ends.
 */
package app.refresh.imagetype

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import app.log2.Log2
import app.network.api.ApiClient
import app.refresh.api.ConfigApi
import app.refresh.imagetype.ImageTypeDetector.ImageFormat2
import app.util.android.Md5Util
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads configured UI images from memory, disk or network, caching downloads on disk.
 */
class ImageLoader private constructor(context: Context) {
    private val tag = ImageLoader::class.java.simpleName
    private val cacheDir: File
    private val executor: Executor?
    private val memoryCache: LruCache<String, Bitmap>?
    private val tasks: MutableMap<String, DownloadTask> = ConcurrentHashMap()
    private val threadFactory = LoaderThreadFactory()

    /**
     * The Context is read only here, to resolve cacheDir, so the instance does not keep it.
     */
    init {
        cacheDir = File(context.filesDir, "configure_ui")
        executor = Executors.newCachedThreadPool(threadFactory)
        // The budget is one eighth of the maximum heap in bytes, matching BitmapLruCache.sizeOf; a
        // 256 MB heap gives 32 MB, about 800 bitmaps of 100x100 ARGB_8888.
        memoryCache = BitmapLruCache((Runtime.getRuntime().maxMemory() / 8).toInt())
    }


    companion object InstanceHolder {
        private var instance: ImageLoader? = null
        fun getInstance(context: android.content.Context): ImageLoader {
            // Double-checked creation: the first call builds the instance, and later calls return
            // it and ignore their Context.
            if (instance == null) {
                synchronized(ImageLoader::class.java) {
                    if (instance == null) {
                        instance = ImageLoader(context)
                    }
                }
            }
            return instance!!
        }
    }

    fun getCacheFile(imageURL: String): File? {
        val md5 = Md5Util.md5(imageURL)
        // The extension follows the URL suffix, e.g. a URL ending in .jpeg maps to <digest>.jpg;
        // unrecognised suffixes give null, so that URL has no disk path.
        return when (ImageTypeDetector.detectFormat(imageURL)) {
            ImageFormat2.SVGA -> {
                File(cacheDir, "$md5.svga")

            }
            ImageFormat2.PNG -> {
                File(cacheDir, "$md5.png")

            }
            ImageFormat2.JPG -> {
                File(cacheDir, "$md5.jpg")

            }
            ImageFormat2.WEBP -> {
                File(cacheDir, "$md5.webp")

            }
            else -> null
        }
    }

    fun loadBitmap(imageURL: String): Bitmap? {
        if (imageURL.isBlank()) {
            return null
        }
        val key = Md5Util.md5(imageURL)
        var bitmap = memoryCache?.get(key)
        if (bitmap != null) {
            Log2.debug(
                tag,
                "[ConfigureImageLoader " + imageURL + "] loadImage from Memory!"
            )
            return bitmap
        }
        bitmap = loadBitmapFromDisk(imageURL)
        if (bitmap != null) {
            Log2.debug(
                tag,
                "[ConfigureImageLoader " + imageURL + "] loadImage from Disk!"
            )
            memoryCache?.put(key, bitmap)
            return bitmap
        }

        // On a full miss the download is queued and null is returned; the caller must ask again
        // once the file is written.
        if (!tasks.containsKey(imageURL)) {
            tasks.put(imageURL, DownloadTask(imageURL))
            executor?.execute(tasks[imageURL])
        }
        return null
    }

    private fun loadBitmapFromDisk(imageURL: String): Bitmap? {
        val file = getCacheFile(imageURL) ?: return null
        if (!file.exists()) return null
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    fun loadFile(imageURL: String): File? {
        if (imageURL.isBlank()) {
            return null
        }
        val file = getCacheFile(imageURL)
        if (file == null) {
            Log2.error(
                this.tag,
                "[[ConfigureImageLoader $imageURL] loadSvga from Memory!]"
            )
        }
        if (file != null && file.exists()) {
            Log2.debug(
                tag,
                "[ConfigureImageLoader " + imageURL + "] loadSvga from Memory!"
            )
            return file
        }

        // Unlike loadBitmap, this path does not record the task in tasks, so each miss before the
        // file appears starts another download.
        executor?.execute(DownloadTask(imageURL))

        return null
    }

    fun saveToFile(imageURL: String, inputStream: InputStream) {
        val file = getCacheFile(imageURL)
        if (file != null) {
            if (cacheDir != null && !cacheDir!!.exists()) {
                cacheDir?.mkdir()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            try {
                // FileOutputStream truncates any existing file, so a repeat download overwrites
                // the earlier copy.
                FileOutputStream(file).use { fos ->
                    // Copies in 8 KB chunks until read returns -1. I/O errors propagate to the
                    // caller, after the part written so far is deleted.
                    val buffer = ByteArray(8 * 1024)
                    var len = inputStream.read(buffer)
                    while (len != -1) {
                        fos.write(buffer, 0, len)
                        len = inputStream.read(buffer)
                    }
                    fos.flush()
                }
            } catch (e: Exception) {
                file.delete()
                throw e
            }
        }
    }

    private inner class DownloadTask(private val url: String) :
        Runnable {
        override fun run() {
            var inputStream: InputStream? = null
            try {
                // The request runs synchronously on the pool thread; only a successful response is
                // written, and other status codes are just logged.
                val response = ApiClient.createService(ApiClient.ClientType.BASIC, ConfigApi::class.java)
                    .downloadFile(url)
                    .execute()

                Log2.debug(tag, "[LoaderTask $url] code = ${response.code()}")
                if (response.isSuccessful) {
                    inputStream = response.body()?.byteStream()
                    inputStream?.let { saveToFile(url, it) }
                    Log2.debug(tag, "[LoaderTask $url] download success!")
                }
            } catch (e: Exception) {
                Log2.debug(tag, "[LoaderTask $url] download failed! 错误信息:" + e.message)
            } finally {
                try {
                    inputStream?.close()
                } catch (ignored: Exception) {
                }
                // Cleared in finally so that a failed download does not block later attempts from
                // loadBitmap.
                tasks.remove(url)
            }
        }
    }

    private class BitmapLruCache constructor(maxSize: Int) :
        LruCache<String, Bitmap>(maxSize) {
        override fun sizeOf(key: String, value: Bitmap): Int {
            // Pixel bytes, e.g. 100 rows of 400 bytes gives 40,000, in the same unit as maxSize.
            return value.height * value.rowBytes
        }
    }

    private class LoaderThreadFactory : ThreadFactory {
        /**
         * Numbers pool threads from 1 upward in their names, and stays unique when threads are
         * created concurrently.
         */
        private val threadCount = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(
                r,
                "demo-ConfigureImageLoader #" + threadCount.getAndIncrement()
            )
        }
    }
}
