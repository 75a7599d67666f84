/*
 * Wraps Glide to load images from files, URLs, GIFs and drawable resources, either into an
 * ImageView or into a bitmap callback. Each public entry point first checks that its context is
 * alive, then builds a Glide request for its source. It hands that request to loadBitmap for the
 * callback path, or to into for the view path. Both paths attach a listener that only logs and
 * that records the caller's stack when the request is made. They then pass the builder to
 * applyOptions, which adds scaling, blur, crop, cache and placeholder settings before the request
 * starts.
 */
package app.image.load

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.image.blur.RsBlurTransformation
import app.media.loader.LogHolder.Companion.logger
import app.util.android.isContextAlive
import app.util.parse.isNullish
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * 统一图片加载器封装，底层基于 Glide。
 */
object ImageLoader {
    private const val LOG_TAG = "e"

    /**
     * Decodes a local file as a Bitmap for callback at its original size, with FIT_CENTER scaling,
     * no crop or blur, and AUTO caching.
     */
    @JvmStatic
    fun loadFile(context: Context?, file: File?, callback: BitmapCallback) {
        // Every early return here reports a failure through the callback, so a null, dead or
        // missing file still gives the caller a null result.
        if (context == null || !isContextAlive(context) || file == null || !file.exists()) {
            logger.error(LOG_TAG, "customLoad(Context, File?, ImageCallback) :: context or file not exist")
            BitmapTarget(Int.MIN_VALUE, Int.MIN_VALUE, callback).onLoadFailed(null)
            return
        }
        val bitmap = Glide.with(context).asBitmap().load(file)
        loadBitmap(context, bitmap, callback = callback)
    }

    /**
     * Loads url as a Bitmap for callback; crop, blur and cache arguments go to loadBitmap
     * unchanged, and the default sizes mean original size.
     */
    @JvmStatic
    fun loadUrl(
        context: Context?,
        url: String?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        circleCrop: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        cacheType: CacheStrategy = CacheStrategy.AUTO,
        callback: BitmapCallback,
    ) {
        // A nullish url also reports a failure through the callback before returning.
        if (context == null || !isContextAlive(context) || url.isNullish()) {
            logger.error(LOG_TAG, "customLoad(Context, String, Int, Int, Boolean, Number, Number, CacheType, ImageCallback) :: context is Null")
            BitmapTarget(Int.MIN_VALUE, Int.MIN_VALUE, callback).onLoadFailed(null)
            return
        }
        logger.verbose(LOG_TAG, "customLoad :: url = $url")
        val bitmap = Glide.with(context).asBitmap().load(url)
        loadBitmap(context, bitmap, width, height, circleCrop, cornerRadius, blurRadius, cacheType, callback)
    }

    /**
     * Shared bitmap path for loadFile and loadUrl: sizes a BitmapTarget built around callback,
     * attaches a log-only listener, applies options with a fixed FIT_CENTER scale and starts the
     * request into that target.
     */
    @SuppressLint("CheckResult")
    fun loadBitmap(
        context: Context,
        bitmap: RequestBuilder<Bitmap>,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        circleCrop: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        cacheType: CacheStrategy = CacheStrategy.AUTO,
        callback: BitmapCallback,
    ) {
        // 统一把 0 或更小的尺寸归一化成原图
        val deltaWidth = if (width > 0) width else Int.MIN_VALUE
        val deltaHeight = if (height > 0) height else Int.MIN_VALUE
        // Int.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL; for example width 300 and
        // height 0 give a target of 300 by Int.MIN_VALUE.
        val target = BitmapTarget(deltaWidth, deltaHeight, callback)
        // Created here on the calling thread so its stack trace shows who asked for the load; the
        // failure callback runs later, where the stack would not show the caller.
        val exception = RuntimeException()
        bitmap.listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean,
            ): Boolean {
                logger.error(LOG_TAG, "customLoad :: error with ${e?.message}, model = $model, call_stack = ${Log.getStackTraceString(exception)}")
                // Returning false lets Glide go on to notify the target, so the failure still
                // reaches it after being logged.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning false leaves delivery of the bitmap to the target.
                return false
            }
        })
        // hasSize uses the raw width and height, so both must be positive, but it only matters for
        // the AUTO scale type, which is not used here; cornerRadius.toInt() truncates, so 8.9
        // becomes 8.
        applyOptions(
            context = context,
            scaleType = ScaleType.FIT_CENTER,
            builder = bitmap,
            hasSize = width > 0 && height > 0,
            circleCrop = circleCrop,
            cornerRadius = cornerRadius.toInt(),
            blurRadius = blurRadius.toFloat(),
            placeholder = -1,
            cacheType = cacheType,
        )
        // Starts the request; from here the result reaches the caller only through target.
        bitmap.into(target)
    }

    /**
     * Loads file into iv with the given placeholder; every other option keeps its default in
     * loadFileInto.
     */
    @JvmStatic
    fun loadFileSimple(iv: ImageView?, file: File, @DrawableRes placeHolder: Int) {
        loadFileInto(iv, file, placeHolder)
    }

    /**
     * Passes every option except the cache strategy, which stays AUTO.
     */
    @JvmStatic
    fun loadFileScaled(
        iv: ImageView?,
        file: File,
        @DrawableRes placeHolder: Int,
        circleCrop: Boolean,
        cornerRadius: Number,
        blurRadius: Number,
        scaleType: ScaleType,
    ) {
        loadFileInto(iv, file, placeHolder, circleCrop, cornerRadius, blurRadius, scaleType)
    }

    /**
     * The file is not checked for existence here, so a missing file shows up only as a logged
     * Glide failure.
     */
    @JvmStatic
    fun loadFileInto(
        iv: ImageView?,
        file: File,
        @DrawableRes placeHolderResId: Int = -1,
        circleCrop: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheStrategy = CacheStrategy.AUTO,
    ) {
        val context = iv?.context
        // A null view or dead context returns without touching iv, so the view keeps whatever it
        // showed before.
        if (iv == null || context == null || !isContextAlive(context)) {
            logger.error(LOG_TAG, "load :: context or ImageView is null")
            return
        }
        logger.info(LOG_TAG, "load :: file = $file")
        val loader = Glide.with(context).load(file)
        into(
            iv,
            loader,
            placeHolderResId,
            circleCrop,
            cornerRadius,
            blurRadius,
            scaleType,
            cacheType,
        )
    }

    /**
     * Loads url into iv with a scale type taken from the view, no crop or blur, and AUTO caching.
     */
    @JvmStatic
    fun loadUrlSimple(iv: ImageView?, url: String?) {
        loadUrlInto(iv, url)
    }

    /**
     * View counterpart of loadUrl: validates the view and url, then sends a Glide request for the
     * url through into.
     */
    @JvmStatic
    fun loadUrlInto(
        iv: ImageView?,
        url: String?,
        @DrawableRes placeHolderResId: Int = -1,
        circleCrop: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheStrategy = CacheStrategy.AUTO,
    ) {
        val context = iv?.context
        // A blank url clears the view before returning, so a recycled ImageView does not keep
        // the image it showed before.
        if (iv == null || context == null || !isContextAlive(context) || url.isNullOrBlank()) {
            logger.error(LOG_TAG, "load :: context or ImageView is null")
            if (iv != null && context != null && isContextAlive(context)) Glide.with(context).clear(iv)
            return
        }
        logger.info(LOG_TAG, "load :: url = $url")
        val loader = Glide.with(iv.context).load(url)
        into(
            iv,
            loader,
            placeHolderResId,
            circleCrop,
            cornerRadius,
            blurRadius,
            scaleType,
            cacheType,
        )
    }

    @JvmStatic
    fun loadGifSimple(iv: ImageView?, file: File) {
        loadGifInto(iv, file)
    }

    /**
     * Decodes file as an animated GIF drawable instead of a bitmap, then runs the same option
     * pipeline through into.
     */
    @JvmStatic
    fun loadGifInto(
        iv: ImageView?,
        file: File,
        @DrawableRes placeHolderResId: Int = -1,
        circleCrop: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheStrategy = CacheStrategy.AUTO,
    ) {
        val context = iv?.context
        if (iv == null || context == null || !isContextAlive(context)) {
            logger.error(LOG_TAG, "loadGift :: context or ImageView not exist")
            return
        }
        val loader = Glide.with(context).asGif().load(file)
        into(
            iv,
            loader,
            placeHolderResId,
            circleCrop,
            cornerRadius,
            blurRadius,
            scaleType,
            cacheType,
        )
    }

    /**
     * Loads a drawable resource into iv; a null resourceId returns without clearing the view.
     */
    fun loadResInto(
        iv: ImageView?,
        @DrawableRes resourceId: Int?,
        @DrawableRes placeHolderResId: Int = -1,
        circleCrop: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheStrategy = CacheStrategy.AUTO,
    ) {
        val context = iv?.context
        if (iv == null || context == null || !isContextAlive(context) || resourceId == null) {
            logger.error(LOG_TAG, "load :: context or ImageView is null")
            return
        }
        logger.info(LOG_TAG, "load :: resId = $resourceId")
        val loader = Glide.with(context).load(resourceId)
        into(
            iv,
            loader,
            placeHolderResId,
            circleCrop,
            cornerRadius,
            blurRadius,
            scaleType,
            cacheType,
        )
    }

    /**
     * View path shared by the load…Into methods: resolves AUTO against the view's own scale type,
     * attaches a log-only listener, applies options and starts the request into iv.
     */
    @SuppressLint("CheckResult")
    fun <T> into(
        iv: ImageView,
        builder: RequestBuilder<T>,
        @DrawableRes placeHolderResId: Int,
        circleCrop: Boolean,
        cornerRadius: Number,
        blurRadius: Number,
        scaleType: ScaleType,
        cacheType: CacheStrategy,
    ) {
        var realScaleType = scaleType
        if (scaleType == ScaleType.AUTO) {
            // Only the three matching Glide scale types are mapped; for example a view set to
            // FIT_XY or CENTER gets FIT_CENTER.
            realScaleType = when (iv.scaleType) {
                ImageView.ScaleType.CENTER_CROP -> ScaleType.CENTER_CROP
                ImageView.ScaleType.FIT_CENTER -> ScaleType.FIT_CENTER
                ImageView.ScaleType.CENTER_INSIDE -> ScaleType.CENTER_INSIDE
                else -> ScaleType.FIT_CENTER
            }
        }
        // Captures the caller's stack at request time, as in loadBitmap.
        val exception = RuntimeException()
        builder.listener(object : RequestListener<T> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
                logger.error(LOG_TAG, "load :: error with ${e?.message}, model = $model, call_stack = ${Log.getStackTraceString(exception)}")
                // Returning false keeps Glide's own failure handling for the ImageView target
                // after logging.
                return false
            }

            override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                return false
            }
        })
        // hasSize is true, but realScaleType is never AUTO by this point, so it has no effect
        // here.
        val finished = applyOptions(
            context = iv.context,
            scaleType = realScaleType,
            builder = builder,
            hasSize = true,
            circleCrop = circleCrop,
            cornerRadius = cornerRadius.toInt(),
            blurRadius = blurRadius.toFloat(),
            placeholder = placeHolderResId,
            cacheType = cacheType,
        )
        // Starts the request; Glide ties it to iv, so a later load or clear on the same view
        // replaces it.
        finished.into(iv)
    }

    /**
     * 按缩放方式、模糊、圆形/圆角裁剪、缓存策略和占位图配置请求。
     */
    @SuppressLint("CheckResult")
    fun <T> applyOptions(
        context: Context,
        scaleType: ScaleType,
        builder: RequestBuilder<T>,
        hasSize: Boolean,
        circleCrop: Boolean,
        cornerRadius: Int,
        blurRadius: Float,
        @DrawableRes placeholder: Int,
        cacheType: CacheStrategy,
    ): RequestBuilder<T> {
        // Transformations run in list order: scaling first, then blur, then circle or rounded
        // crop, so the shape is cut from the already scaled and blurred bitmap.
        val transformations = mutableListOf<Transformation<Bitmap>>()
        when (scaleType) {
            ScaleType.FIT_CENTER -> transformations.add(FitCenter())
            ScaleType.CENTER_CROP -> transformations.add(CenterCrop())
            ScaleType.CENTER_INSIDE -> transformations.add(CenterInside())
            ScaleType.AUTO -> {
                // 已在外层规范化，理论上不会走到这里
                if (hasSize) transformations.add(CenterCrop())
            }
        }
        // A zero or negative blur radius adds no blur.
        if (blurRadius > 0f) {
            transformations.add(RsBlurTransformation(context, blurRadius))
        }
        // Circle crop takes precedence; with both set, cornerRadius is ignored, and a radius of 0
        // or less adds no rounding.
        if (circleCrop) {
            transformations.add(CircleCrop())
        } else if (cornerRadius > 0) {
            transformations.add(RoundedCorners(cornerRadius))
        }
        // AUTO and DISK both keep the transformed resource on disk, and DISK also skips the memory
        // cache; MEM uses memory only, and NONE uses neither.
        when (cacheType) {
            CacheStrategy.AUTO -> builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            CacheStrategy.ALL -> builder.diskCacheStrategy(DiskCacheStrategy.ALL)
            CacheStrategy.MEM -> {
                builder.diskCacheStrategy(DiskCacheStrategy.NONE)
                builder.skipMemoryCache(false)
            }
            CacheStrategy.DISK -> {
                builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                builder.skipMemoryCache(true)
            }
            CacheStrategy.NONE -> {
                builder.diskCacheStrategy(DiskCacheStrategy.NONE)
                builder.skipMemoryCache(true)
            }
        }
        // With an empty list transform is not called, so no transformation is set on the request.
        if (transformations.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val array = transformations.toTypedArray() as Array<Transformation<Bitmap>>
            // Several transformations passed together are chained in array order.
            builder.transform(*array)
        }
        if (placeholder != 0) {
            builder.placeholder(placeholder)
        }
        // Returns the same builder instance that was passed in, now carrying every option set
        // above.
        return builder
    }
}
