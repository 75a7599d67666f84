/*
 * Launches the uCrop cropping screen, either for one local or remote image or for a list of images
 * through the multi-image variant, with a square 1:1 frame, a 1024×1024 result cap and quality 90.
 * Each entry point checks its input and builds options coloured from the activity's theme
 * attributes. It then picks a source Uri with isHttp and writes the result into getDiskCacheDir
 * under a millisecond-timestamp name whose suffix comes from getImgExtension. crop(activity,
 * input) only wraps its argument into a list and defers to the list version, while crop(input,
 * activity) uses the single-image UCrop builder instead.
 */
package com.luck.picture.lib.ucrop

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.TypedValue
import com.luck.picture.lib.SelectorModule
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropMulti
import com.daltavia.core.uikit.selector.R
import java.io.File

object UCropUtil {
    private val TAG = UCropUtil::class.java.simpleName
    /**
     * Upper bound on the cropped output's width and height, passed to withMaxResultSize in both
     * crop paths.
     */
    private const val IMG_MAX_WIDTH = 1024
    private const val IMG_MAX_HEIGHT = 1024
    /**
     * Width and height of 1.0 each give a square crop frame.
     */
    private const val IMG_ASPECT_WIDTH = 1.0f
    private const val IMG_ASPECT_HEIGHT = 1.0f

    @JvmStatic
    fun crop(activity: Activity?, input: String?) {
        SelectorModule.logger.i(TAG, "compress :: input = $input, activity = $activity")
        // A null or blank path becomes an empty list, which the list overload rejects with an
        // error log, so no screen is launched.
        val list = if (input.isNullOrBlank()) {
            arrayListOf()
        } else {
            arrayListOf(input)
        }
        crop(activity, list)
    }

    @JvmStatic
    fun crop(activity: Activity?, data: ArrayList<String>?) {
        // If either check fails, the method returns before any UI starts, and the error log is the
        // only trace.
        if (data.isNullOrEmpty() || activity == null) {
            SelectorModule.logger.e(TAG, "compress :: input or activity is null : input = $data, activity = $activity")
            return
        }
        SelectorModule.logger.i(TAG, "compress :: input = $data, activity = $activity")
        val options = UCropMulti.Options()
        val backColor = getTypeValueColor(activity, R.attr.picture_crop_toolbar_bg)
        val statusColor = getTypeValueColor(activity, R.attr.picture_crop_status_color)
        val titleColor = getTypeValueColor(activity, R.attr.picture_crop_title_color)
        options.setToolbarColor(backColor)
        options.setStatusBarColor(statusColor)
        options.setToolbarWidgetColor(titleColor)
        options.setCircleDimmedLayer(true)
        options.setShowCropFrame(true)
        options.setDragFrameEnabled(false)
        options.setShowCropGrid(true)
        options.setScaleEnabled(true)
        options.setRotateEnabled(true)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(false)
        options.setCompressionQuality(90)
        // The whole list goes to the multi-crop screen, while only the first entry is opened below
        // as the starting source.
        options.setCutListData(data)
//        选择第一个图片裁剪
        val firstImg = if (data.isNotEmpty()) {
            data[0]
        } else {
            ""
        }
        // Paths starting with "http" are parsed as URIs, and anything else is treated as a local
        // file path.
        val httpCrop = isHttp(firstImg)
        val imgExtension = getImgExtension(firstImg)
        // The destination is named with the current time in milliseconds plus the source
        // extension, so a source "a.jpg" yields "<millis>.jpg" inside the cache directory.
        val uCrop = UCropMulti.of(
                if (httpCrop) Uri.parse(firstImg) else Uri.fromFile(File(firstImg)),
                Uri.fromFile(File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + imgExtension))
        )
                .withAspectRatio(IMG_ASPECT_WIDTH, IMG_ASPECT_HEIGHT)
                .withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
                .withOptions(options)
        uCrop.start(activity)
    }

    /**
     * Differs from the list overload in parameter order and in using UCrop rather than UCropMulti;
     * drag, scale and rotate options are not set here.
     */
    @JvmStatic
    fun crop(input: String?, activity: Activity?) {
        if (input == null || activity == null) {
            SelectorModule.logger.e(TAG, "compressWithUi :: input or activity is null : input = $input, activity = $activity")
            return
        }
        SelectorModule.logger.i(TAG, "compressWithUi :: input = $input, activity = $activity")
        val options = UCrop.Options()
        val backColor = getTypeValueColor(activity, R.attr.picture_crop_toolbar_bg)
        val statusColor = getTypeValueColor(activity, R.attr.picture_crop_status_color)
        val titleColor = getTypeValueColor(activity, R.attr.picture_crop_title_color)
        options.setToolbarColor(backColor)
        options.setStatusBarColor(statusColor)
        options.setToolbarWidgetColor(titleColor)
        options.setCircleDimmedLayer(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.setCompressionQuality(90)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(false)
        val httpCrop = isHttp(input)
        val imgExtension = getImgExtension(input)
        val uCrop = UCrop.of(
                if (httpCrop) Uri.parse(input) else Uri.fromFile(File(input)),
                Uri.fromFile(File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + imgExtension))
        )
                .withAspectRatio(IMG_ASPECT_WIDTH, IMG_ASPECT_HEIGHT)
                .withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
                .withOptions(options)
        uCrop.start(activity)
    }

    /**
     * 获取Disk存储路径
     */
    @JvmStatic
    fun getDiskCacheDir(context: Context): String {
        val externalCacheDir = context.externalCacheDir
        val cachePath: String
        // External cache is used when external storage is mounted or built in and the context
        // reports an external cache directory; otherwise the app's internal cache directory is
        // used.
        cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()) {
            if (externalCacheDir != null) {
                externalCacheDir.path
            } else {
                context.cacheDir.path
            }
        } else {
            context.cacheDir.path
        }
        return cachePath
    }

    /**
     * 获取图片后缀名
     */
    @JvmStatic
    fun getImgExtension(path: String): String {
        // Default when no recognised suffix is found. For example, "photo.JPG" and "photo.gif"
        // both give ".png", because only the spellings listed below are kept.
        var result = ".png"
        try {
            // The extension runs from the last dot to the end. "a.b.jpg" gives ".jpg". A leading
            // dot (index 0) falls back to ".png".
            val index = path.lastIndexOf(".")
            if (index > 0) {
                val extension = path.substring(index, path.length)
                when (extension) {
                    ".PNG", ".png", ".JPEG", ".jpeg", ".jpg", ".BMP", ".bmp", ".WEBP", ".webp" -> result = extension
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Reads the colour at index 0 of the obtained attributes, returning -1 when no colour is
     * found. The TypedArray is recycled before returning.
     */
    private fun getTypeValueColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        val array = context.obtainStyledAttributes(typedValue.resourceId, intArrayOf(attr))
        val returnColor = array.getColor(0, -1)
        array.recycle()
        return returnColor
    }

    // 根据 mimeType 判断是否是gif
    @JvmStatic
    fun isGif(mimeType: String?): Boolean {
        // Only these two exact spellings count, so "image/Gif" or null gives false.
        return when (mimeType) {
            "image/GIF", "image/gif" -> true
            else -> false
        }
    }

    // 来自网络的图片路径
    @JvmStatic
    fun isHttp(path: String?): Boolean {
        return if (path.isNullOrBlank()) {
            false
        } else path.startsWith("http") || path.startsWith("https")

    }
}
