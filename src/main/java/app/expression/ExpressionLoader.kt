/*
 * Shows expression images from URLs through Glide and keeps a disk copy of each one so later
 * requests load from a local file. Each display or loadBitmap call first checks fileCache, then a
 * file in cacheDir named by encodeKey(url). A file counts only when it is non-empty and no
 * download of that URL is running. With no usable copy, the URL is loaded directly, and a
 * successful load calls download. download copies Glide's downloaded file into cacheDir on an IO
 * thread. On the main thread it then clears loadingKeys and records the file in fileCache.
 * loadingKeys and fileCache are plain unsynchronized collections shared by every call.
 */
package app.expression

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.ImageView
import app.uikit.logger
import app.util.android.Md5Util
import common.ui.DialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * 加载表情
 *
 */
object ExpressionLoader {

    /**
     * Receives the decoded Bitmap from loadBitmap, whether it came from the cached file or the
     * URL.
     */
    interface SuccessCallback<T> {
        fun onSuccess(t: T)
    }

    /**
     * Tells a URL display whether Glide succeeded; display passes a LoadCallbackAdapter so success
     * starts the disk copy.
     */
    interface ImageLoadListener {
        fun onLoadSuccess()
        fun onLoadFailed()
    }

    // 记录表情是否正在被下载的过程中
    val loadingKeys = HashSet<String>()

    // 记录表情在本地缓存中的具体文件
    val fileCache = HashMap<String, File>()

    /**
     * Resolved on first access: external cache dir when available, else internal cache dir, plus a
     * trailing slash so the md5 key can be appended directly as the file name.
     */
    val cacheDir: String by lazy { DialogHelper.getContext().let { it.externalCacheDir ?: it.cacheDir }.absolutePath + "/expression/" };

    /**
     * Same cache lookup as display, but the Bitmap goes to the callback and nothing is bound to a
     * view; a dead Activity context drops the request without calling back.
     */
    fun loadBitmap(context: Context?, url: String?, placeHolderResId: Int = 0, callback: SuccessCallback<Bitmap>) {
        if (context == null || !isContextAlive(context)) return
        var cache = fileCache[url]
        if (cache == null) {
            val cacheFile = File(cacheDir + encodeKey(url))
            // An empty file or one whose URL is in loadingKeys may be a copy still being written,
            // so it is not trusted yet.
            if (cacheFile.exists() && cacheFile.length() > 0 && !loadingKeys.contains(url)) {
                cache = cacheFile
                // Remembering the file skips the disk existence check on the next call for this
                // URL.
                fileCache[url ?: ""] = cache
            }
        }
        if (cache != null) {
            Glide.with(context).asBitmap().apply {
                placeholder(placeHolderResId).load(cache).apply {
                    into(SuccessBitmapTarget(callback))
                }
            }
        } else {
            Glide.with(context).asBitmap().apply {
                placeholder(placeHolderResId).load(url).run {
                    // The listener starts the disk copy only after Glide has loaded the URL
                    // successfully.
                    listener(DownloadRequestListener(context, url))
                    into(CallbackBitmapTarget(callback))
                }
            }
        }
    }

    /**
     * 加载本地已经存在的表情资源
     *
     * @param context
     * @param image
     * @param placeHolderResId
     * @param isGif
     */
    fun displayFile(context: Context?, image: ImageView, file: File, placeHolderResId: Int, isGif: Boolean) {
        if (context == null || !isContextAlive(context)) {
            return
        }
        // The caller decides GIF versus bitmap decoding; display derives it from the URL suffix.
        if (isGif) {
            Glide.with(context).asGif().run {
                load(file)
                placeholder(placeHolderResId).into(image)
            }
        } else {
            Glide.with(context).asBitmap().run {
                load(file)
                placeholder(placeHolderResId).into(image)
            }
        }
    }

    /**
     * 加载外链表情资源
     *
     * @param context
     * @param image
     * @param url
     * @param placeHolderResId
     * @param isGif
     * @param listener
     */
    fun displayUrl(context: Context?, image: ImageView, url: String?, placeHolderResId: Int, isGif: Boolean, listener: ImageLoadListener?) {
        if (context == null || !isContextAlive(context)) {
            return
        }

        if (isGif) {
            Glide.with(context).asGif().run {
                load(url ?: "")
                // The listener returns false, so Glide still sets the image on the view itself;
                // the wrapper only reports the outcome.
                listener(GifLoadListener(listener))
                placeholder(placeHolderResId).into(image)
            }
        } else {
            Glide.with(context).asBitmap().run {
                load(url ?: "")
                listener(BitmapLoadListener(listener))
                placeholder(placeHolderResId).into(image)
            }
        }
    }

    /**
     * 加载外链表情
     *
     * @param context
     * @param image            图片view
     * @param url              url
     * @param placeHolderResId 占位图资源 id
     */
    fun display(context: Context?, image: ImageView, url: String?, placeHolderResId: Int = 0) {
        // Entry point for ImageViews: prefers the disk copy, else loads the URL and caches it
        // after success.
        if (context == null || !isContextAlive(context)) {
            return
        }
        var cache = fileCache[url]
        if (cache == null) {
            val cacheFile = File(cacheDir + encodeKey(url))
            if (cacheFile.exists() && cacheFile.length() > 0 && !loadingKeys.contains(url)) {
                cache = cacheFile
                fileCache[url ?: ""] = cache
            }
        }
        // Suffix check only, e.g. "x/a.gif" gives true, "x/a.gif?v=2" gives false and is decoded
        // as a still bitmap.
        val isGif = url?.endsWith(".gif") == true
        if (cache != null) {
            displayFile(context, image, cache, placeHolderResId, isGif)
        } else {
            displayUrl(context, image, url, placeHolderResId, isGif, LoadCallbackAdapter(context, url))
        }
    }

    /**
     * Forwards Glide outcomes to an optional ImageLoadListener; returning false leaves normal
     * target handling to Glide.
     */
    private class GifLoadListener(val listener: ImageLoadListener?) : RequestListener<GifDrawable> {
        override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            listener?.onLoadSuccess()
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
            listener?.onLoadFailed()
            return false
        }
    }

    private class BitmapLoadListener(val listener: ImageLoadListener?) : RequestListener<Bitmap> {
        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            listener?.onLoadSuccess()
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            listener?.onLoadFailed()
            return false
        }
    }

    /**
     * Bridges displayUrl's listener to download so a URL shown once is copied into cacheDir;
     * failures are only logged.
     */
    private class LoadCallbackAdapter(val context: Context?, val url: String?) : ImageLoadListener {
        override fun onLoadSuccess() {
            download(context, url)
        }

        override fun onLoadFailed() {
            logger.i("UikitExpressionLoader", "loadImage :: glide加载失败")
        }
    }

    /**
     * Hands the Bitmap loaded from the cached file to the caller.
     */
    private class SuccessBitmapTarget(val callback: SuccessCallback<Bitmap>) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.onSuccess(resource)
        }
    }

    /**
     * Hands the Bitmap loaded from the URL to the caller, while DownloadRequestListener starts the
     * disk copy in parallel.
     */
    private class CallbackBitmapTarget(val callback: SuccessCallback<Bitmap>) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.onSuccess(resource)
        }
    }

    @SuppressLint("CheckResult")
    fun download(context: Context?, url: String?) {
        // loadingKeys stops a second copy of the same url while one is running. It is cleared in
        // DownloadResultConsumer or the error handler on the main thread.
        if (!loadingKeys.contains(url)) {
            // Marked before the async work starts, so lookups ignore the partly written target
            // file until the result arrives.
            loadingKeys.add(url ?: "")
            // The blocking Glide fetch runs on Schedulers.io; the result and error handlers run on
            // the main thread, where loadingKeys and fileCache are updated.
            Observable.create(FileCopyEmitter(context, url))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(DownloadResultConsumer(url), Consumer<Throwable> { e ->
                        logger.i("UikitExpressionLoader", "loadImage :: ${e.message}")
                        // Any exception thrown in FileCopyEmitter, including a null context, ends
                        // up here, so the URL can be retried on a later call.
                        loadingKeys.remove(url)
                    })
        }
    }

    /**
     * Used by loadBitmap: a successful URL load triggers download; a failure does nothing and lets
     * Glide proceed.
     */
    private class DownloadRequestListener(val context: Context?, val url: String?) : RequestListener<Bitmap> {
        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            download(context, url)
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    private class FileCopyEmitter(val context: Context?, val url: String?) : ObservableOnSubscribe<Boolean> {
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            // submit().get() blocks until Glide has the file in its own cache, which is why this
            // only runs on the IO scheduler.
            val sourceFile = Glide.with(context!!).downloadOnly().load(url).submit().get() as File
            // Emits one true or false for the copy result and never completes; the consumer needs
            // only this single value.
            emitter.onNext(copyFile(sourceFile, File(cacheDir + encodeKey(url))))
        }
    }

    private class DownloadResultConsumer(val url: String?) : Consumer<Boolean> {
        override fun accept(success: Boolean) {
            logger.i("UikitExpressionLoader", "loadImage :: ${if (success) "加载到指定目录成功" else "加载到指定目录失败"}")
            // Cleared on both outcomes; only a successful copy is registered, so a failed one is
            // looked up from disk again next time.
            loadingKeys.remove(url)
            if (success) {
                val cacheFile = File(cacheDir + encodeKey(url))
                fileCache[url ?: ""] = cacheFile
            }
        }
    }

    /**
     * Non-Activity contexts count as alive; an Activity is dead once finishing or, from API 17,
     * destroyed.
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            if (context.isFinishing) {
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context.isDestroyed) {
                    return false
                }
            }
        }
        return true
    }

    @Throws(IOException::class)
    fun copyFile(sourceFile: File?, targetFile: File?): Boolean {
        // Missing arguments or a missing source return false without touching the target.
        if (sourceFile == null || targetFile == null) {
            return false
        }
        if (!sourceFile.exists()) {
            return false
        }
        if (!targetFile.exists()) {
            // Creates the cache directory on first use, then an empty target file that the copy
            // fills.
            targetFile.parentFile.mkdirs()
            targetFile.createNewFile()
        }
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(sourceFile)
            fos = FileOutputStream(targetFile)
            val buffer = ByteArray(1024)
            var count = 0
            // read returns -1 at end of stream, so the loop stops once count is not positive; each
            // pass writes only the bytes actually read.
            while ((fis.read(buffer)).let { count = it; it > 0 }) {
                fos.write(buffer, 0, count)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes a partial copy so a later lookup does not treat it as a usable cache file.
            targetFile.delete()
            return false
        } finally {
            try {
                fis?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                targetFile.delete()
            }
        }
        return true
    }

    /**
     * MD5 of the URL is the cache file name, giving each URL a fixed file name; a null hash
     * becomes an empty string.
     */
    fun encodeKey(url: String?): String {
        val filename = Md5Util.md5(url)
        return filename ?: ""
    }
}
