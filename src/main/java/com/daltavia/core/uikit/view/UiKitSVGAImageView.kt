/*
 * Plays SVGA animations from an asset name, a URL or a file on disk, optionally filling named
 * slots in the animation with images, text or bitmaps. The many showEffect, showEffectTo and
 * showEffectWithPath overloads turn their arguments into parallel arrays of keys, values and setup
 * types, then funnel into a call on one lazily created SVGAParser with a DynamicParseCompletion.
 * When parsing finishes, that inner class builds the drawable and applies this view's loop count,
 * clear-after-stop flag, text color and text size. It then starts the animation and reports to
 * mCallback. Because mCallback is a single field overwritten by every play call, results from an
 * earlier parse still in progress go to the most recently supplied callback.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import app.image.load.BitmapCallback
import app.image.load.ImageLoader
import app.router.getLogger
import app.util.android.parseIntOrDefault
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.daltavia.core.uikit.R
import java.io.File
import java.io.FileInputStream
import java.net.URL

open class UiKitSVGAImageView : SVGAImageView {

    /**
     * onComplete fires after the parsed animation has been set and started. onError fires when the
     * parser fails, when a play call throws, or when the path variant finds no usable file.
     */
    interface EffectCallback {
        fun onComplete(view: UiKitSVGAImageView)
        fun onError()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        private val TAG = UiKitSVGAImageView::class.java.simpleName

        // Read-only access to the setup codes 0, 1 and 2 that callers put into setupTypes arrays.
        // DynamicParseCompletion matches each slot's code against these, and any other code leaves
        // that slot unfilled.
        val imageType: Int
            get() = SETUP_IMAGE_TYPE

        val textType: Int
            get() = SETUP_TEXT_TYPE

        val drawableType: Int
            get() = SETUP_DRAWABLE_TYPE

        private val SETUP_IMAGE_TYPE = 0

        private val SETUP_TEXT_TYPE = 1

        private val SETUP_DRAWABLE_TYPE = 2
    }

    /**
     * Opaque white by default. It is read only when a parse completes, for text-type slots, so it
     * must be set before that point to take effect.
     */
    private var textColor = 0xFFFFFFFF.toInt()

    /**
     * The pixel size from the dimension resource is an Int; adding 0.0f turns it into the Float
     * that TextPaint needs.
     */
    private var textSize = resources.getDimensionPixelSize(R.dimen.uikit_svga_text_size_28) + 0.0f

    private var mCallback: EffectCallback? = null

    private var svgaParser: SVGAParser? = null

    /**
     * This flag and mLoops are copied onto the view only in DynamicParseCompletion.onComplete, so
     * set them before starting an effect.
     */
    private var mClearsAfterStop = true

    fun setTextColor(@ColorInt textColor: Int) {
        this.textColor = textColor
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    fun setTextSize(@DimenRes resId: Int) {
        this.textSize = resources.getDimensionPixelSize(resId) + 0.0f
    }

    fun setmClearsAfterStop(mClearsAfterStop: Boolean) {
        this.mClearsAfterStop = mClearsAfterStop
    }

    fun setmLoops(mLoops: Int) {
        this.mLoops = mLoops
    }

    /**
     * Plays once unless setmLoops is called before the parse completes.
     */
    private var mLoops = 1

    /**
     * 播放效果
     */
    fun showEffect(assetsName: String, callback: EffectCallback? = null) {
        // Passes a null key and value with the image type. This yields empty key and value arrays
        // and types [0], so onComplete builds a dynamic entity with no slots.
        showEffect(assetsName, null, null, callback)
    }

    /**
     * 播放效果
     */
    fun showEffect(
        assetsName: String, dynamicImageKey: String?, dynamicValue: String?, callback: EffectCallback?
    ) {
        showEffect(assetsName, dynamicImageKey, dynamicValue, SETUP_IMAGE_TYPE, callback)
    }

    /**
     * 播放效果
     */
    fun showEffect(
        assetsName: String,
        dynamicImageKey: String?,
        dynamicValue: String?,
        setupType: Int?,
        callback: EffectCallback?
    ) {
        // A null setupType gives a null types array, which makes onComplete ignore the key and
        // value and use a plain drawable. For example, key "avatar", value "x" and setupType null
        // play without filling the slot.
        showEffectTo(
            assetsName,
            if (dynamicImageKey == null) emptyArray() else arrayOf(dynamicImageKey),
            if (dynamicValue == null) emptyArray() else arrayOf(dynamicValue),
            if (setupType == null) null else intArrayOf(setupType),
            callback
        )
    }

    /**
     * 播放效果
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        callback: EffectCallback?
    ) {
        // Delegates to the Boolean remote overload with false, which sets each key's setup type to
        // the image type.
        showEffectTo(assetsName, dynamicImageKeys, dynamicValues, false, callback)
    }

    /**
     * 播放效果
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        callback: EffectCallback?
    ) {
        // mCallback is set before parsing so that an exception thrown here, caught below, reaches
        // the new callback.
        mCallback = callback
        try {
            // The parser is created on first use and reused by every later play call on this view.
            if (svgaParser == null) {
                svgaParser = SVGAParser(context)
            }
            svgaParser?.parse(assetsName, DynamicParseCompletion(dynamicImageKeys, dynamicValues, false, setupTypes))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * 播放效果
     */
    fun showEffect(url: URL, callback: EffectCallback?) {
        showEffect(url, null, null, callback)
    }

    /**
     * 播放效果
     */
    fun showEffect(url: URL, dynamicImageKey: String?, dynamicValue: String?, callback: EffectCallback?) {
        showEffect(url, dynamicImageKey, dynamicValue, SETUP_IMAGE_TYPE, callback)
    }

    /**
     * 播放效果
     */
    fun showEffect(
        url: URL,
        dynamicImageKey: String?,
        dynamicValue: String?,
        setupType: Int?,
        callback: EffectCallback?
    ) {
        showEffectTo(
            url,
            if (dynamicImageKey == null) emptyArray() else arrayOf(dynamicImageKey),
            if (dynamicValue == null) emptyArray() else arrayOf(dynamicValue),
            if (setupType == null) null else intArrayOf(setupType),
            callback
        )
    }

    /**
     * 播放效果
     */
    fun showEffectTo(
        url: URL, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, callback: EffectCallback?
    ) {
        // Gives one setup type per key, each set to the image type; for example, two keys give [0,
        // 0]. Null or empty keys give null types, and onComplete then uses a plain drawable.
        val setupTypes: IntArray? =
            if (dynamicImageKeys != null && dynamicImageKeys.isNotEmpty()) IntArray(dynamicImageKeys.size) else null
        setupTypes?.takeIf { it.isNotEmpty() }?.let { types ->
            for (i in types.indices) {
                getLogger().info(TAG, "showEffectTo :: index = $i, value = ${types[i]}")
                types[i] = SETUP_IMAGE_TYPE
            }
        }
        showEffectTo(url, dynamicImageKeys, dynamicValues, setupTypes, callback)
    }

    /**
     * 播放效果
     */
    fun showEffectTo(
        url: URL,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        callback: EffectCallback?
    ) {
        mCallback = callback
        try {
            if (svgaParser == null) {
                svgaParser = SVGAParser(context)
            }
            // remote is false here, so image values go to setDynamicImage as strings instead of
            // being fetched through ImageLoader.
            svgaParser?.parse(url, DynamicParseCompletion(dynamicImageKeys, dynamicValues, false, setupTypes))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * 播放效果
     */
    fun showEffectTo(
        url: URL,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        remote: Boolean?,
        callback: EffectCallback?
    ) {
        // When remote is true, image-type values are treated as URLs and loaded through
        // ImageLoader with a circle crop.
        mCallback = callback
        try {
            if (svgaParser == null) {
                svgaParser = SVGAParser(context)
            }
            svgaParser?.parse(url, DynamicParseCompletion(dynamicImageKeys, dynamicValues, remote, setupTypes))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * 播放效果
     */
    fun showEffectWithPath(
        path: String,
        dynamicImageKey: String?,
        dynamicValue: String?,
        callback: EffectCallback?
    ) {
        // The path variant has no setupType parameter, so the next overload always assigns the
        // image type to each key.
        showEffectWithPathTo(
            path,
            if (dynamicImageKey == null) emptyArray() else arrayOf(dynamicImageKey),
            if (dynamicValue == null) emptyArray() else arrayOf(dynamicValue),
            callback
        )
    }

    /**
     * 播放效果
     */
    fun showEffectWithPathTo(
        path: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        callback: EffectCallback?
    ) {
        val setupTypes: IntArray? =
            if (dynamicImageKeys != null && dynamicImageKeys.isNotEmpty()) IntArray(dynamicImageKeys.size) else null
        setupTypes?.takeIf { it.isNotEmpty() }?.let { types ->
            for (i in types.indices) {
                getLogger().info(TAG, "showEffectTo :: index = $i, value = ${types[i]}")
                types[i] = SETUP_IMAGE_TYPE
            }
        }
        showEffectWithPathTo(path, dynamicImageKeys, dynamicValues, setupTypes, callback)
    }

    /**
     * 播放效果
     */
    fun showEffectWithPathTo(
        path: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        callback: EffectCallback?
    ) {
        getLogger().info(TAG, "showEffectWithPath :: path = $path, dynamicImageKeys = $dynamicImageKeys, dynamicValues = $dynamicValues")
        mCallback = callback
        try {
            val basePath = context.filesDir.absolutePath
            var filePath: String = path
            // Relative paths are resolved against the app's files directory
            if (!filePath.startsWith(basePath)) {
                // With filesDir "/data/files", both "a.svga" and "svga_res/a.svga" become
                // "/data/files/svga_res/a.svga". A path already under filesDir is kept as it is.
                filePath = if (!path.startsWith("svga_res")) {
                    "$basePath/svga_res/$path"
                } else {
                    "$basePath/$path"
                }
            }
            getLogger().info(TAG, "showEffectWithPath :: filePath = $filePath")
            val file = File(filePath)
            // A missing or zero-length file reports onError and returns before any parser is
            // created.
            if (!file.exists() || file.length() == 0L) {
                mCallback?.onError()
                return
            }
            if (svgaParser == null) {
                svgaParser = SVGAParser(context)
            }
            // Takes the text after the first '/' up to the last '.'. With filesDir "/data/files"
            // and path "a.svga" the key is "data/files/svga_res/a". With no '.', substring throws
            // and the catch reports onError.
            val cacheKey = filePath.substring(filePath.indexOf("/") + 1, filePath.lastIndexOf("."))
            getLogger().info(TAG, "showEffectWithPath :: cacheKey = $cacheKey")
            svgaParser?.parse(
                FileInputStream(file),
                cacheKey,
                DynamicParseCompletion(dynamicImageKeys, dynamicValues, false, setupTypes),
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * 播放效果
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        remote: Boolean,
        callback: EffectCallback?
    ) {
        // Builds an image-type setup code for each key, as the URL and path overloads do, then
        // passes remote through.
        val setupTypes: IntArray? =
            if (dynamicImageKeys != null && dynamicImageKeys.isNotEmpty()) IntArray(dynamicImageKeys.size) else null
        setupTypes?.takeIf { it.isNotEmpty() }?.let { types ->
            for (i in types.indices) {
                getLogger().info(TAG, "showEffectTo :: index = $i, value = ${types[i]}")
                types[i] = SETUP_IMAGE_TYPE
            }
        }
        showEffectTo(assetsName, dynamicImageKeys, dynamicValues, remote, setupTypes, callback)
    }

    /**
     * 播放效果
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        remote: Boolean,
        setupTypes: IntArray?,
        callback: EffectCallback?
    ) {
        // Same steps as the other terminal overloads. Only the asset source and the
        // caller-supplied remote flag differ.
        mCallback = callback
        try {
            if (svgaParser == null) {
                svgaParser = SVGAParser(context)
            }
            svgaParser?.parse(
                assetsName,
                DynamicParseCompletion(dynamicImageKeys, dynamicValues, remote, setupTypes)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * 停止播放
     */
    fun stopEffect() {
        // Passes true to the library's stopAnimation whatever mClearsAfterStop holds.
        stopAnimation(true)
    }

    /**
     * Being an inner class, it reads the outer view's text color and size, loop count, clear flag
     * and mCallback at completion time, not at the time the play call was made.
     */
    inner class DynamicParseCompletion(
        val dynamicImageKeys: Array<String>?,
        val dynamicValues: Array<String>?,
        val remote: Boolean?,
        val setupTypes: IntArray?
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            getLogger().info(TAG, "SVGAParseCompletion -> onComplete :: videoItem = $videoItem, dynamicImageKeys = $dynamicImageKeys, dynamicValues = $dynamicValues, setupTypes = $setupTypes")
            val imageKeys = dynamicImageKeys
            val values = dynamicValues
            val types = setupTypes
            // Dynamic slots are filled only if all three arrays are non-null and there are no more
            // keys than values or types. Extra values or types are ignored. With two keys and one
            // value, the animation plays as a plain drawable.
            val svgaDrawable = if (imageKeys != null && values != null && types != null &&
                imageKeys.size <= values.size && imageKeys.size <= types.size
            ) {
                val dynamicEntity = SVGADynamicEntity()
                for (index in imageKeys.indices) {
                    val setupType = types[index]
                    getLogger().info(TAG, "SVGAParseCompletion -> onComplete :: setupType = $setupType")
                    // A code matching none of the three types leaves that slot unfilled and moves
                    // on to the next key.
                    when (setupType) {
                        imageType -> {
                            if (remote == true) {
                                // The bitmap is added to the same dynamicEntity given to
                                // SVGADrawable, whenever the loader delivers it. A null bitmap
                                // adds nothing.
                                ImageLoader.loadUrl(context, values[index], circleCrop = true, callback = object : BitmapCallback {
                                    override fun onBitmapReady(bitmap: Bitmap?) {
                                        bitmap?.let {
                                            dynamicEntity.setDynamicImage(it, imageKeys[index])
                                        }
                                    }
                                })
                            } else {
                                dynamicEntity.setDynamicImage(values[index], imageKeys[index])
                            }
                        }
                        textType -> {
                            // A new TextPaint is built for each text slot from the current
                            // textColor and textSize.
                            dynamicEntity.setDynamicText(
                                values[index],
                                TextPaint().also { textPaint ->
                                    textPaint.color = textColor
                                    textPaint.textSize = textSize
                                },
                                imageKeys[index]
                            )
                        }
                        drawableType -> {
                            try {
                                // The value is parsed as a drawable resource id. A null decode
                                // adds nothing, and an exception is logged so that the remaining
                                // slots are still filled.
                                BitmapFactory.decodeResource(resources, values[index].parseIntOrDefault())?.let { bitmap ->
                                    dynamicEntity.setDynamicImage(bitmap, imageKeys[index])
                                }
                            } catch (e: Exception) {
                                getLogger().error(TAG,
                                    "SVGAParseCompletion::onComplete::decodeResource ${e.message}")
                            }
                        }
                    }
                }
                SVGADrawable(videoItem, dynamicEntity)
            } else {
                SVGADrawable(videoItem)
            }
            // The drawable, loops and clearsAfterStop are set before startAnimation, and the
            // callback runs only after the animation has started.
            setImageDrawable(svgaDrawable)
            loops = mLoops
            clearsAfterStop = mClearsAfterStop
            startAnimation()
            mCallback?.onComplete(this@UiKitSVGAImageView)
        }

        /**
         * Parser failures go to whichever callback the most recent play call stored.
         */
        override fun onError() {
            getLogger().info(TAG, "SVGAParseCompletion -> onError ::")
            mCallback?.onError()
        }
    }
}
