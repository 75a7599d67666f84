/*
 * Plays SVGA animations from an asset name, URL, file or input stream inside a full-size
 * SVGAImageView child, optionally filling named keys with images or text. Every show call stores
 * the caller's callback, reuses one lazily created SVGAParser and hands it an SvgaParseCompletion
 * that carries the dynamic-content arrays; file input is turned into a stream with a name-based
 * cache key. When parsing completes, the completion builds the drawable, applies the loop, clear
 * and fill settings held by the base class, starts playback and calls onEffectReady. Player events
 * go to whichever callback the latest show call stored, and parse failures surface as
 * onEffectStart.
 */
package com.daltavia.core.uikit.view.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.ImageView
import app.image.load.BitmapCallback
import app.image.load.CacheStrategy
import app.image.load.ImageLoader
import app.uikit.logger
import app.util.android.JsonUtil
import app.util.android.isContextAlive
import app.util.parse.isNullish
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.daltavia.core.uikit.R
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL

class EffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    IEffectView(context, attrs, defStyleAttr) {
    private var mImageView: SVGAImageView
    private var mParser: SVGAParser? = null

    private val TAG = "EffectView"

    init {
        mImageView = SVGAImageView(context, attrs, defStyleAttr)
        // Clears any children already present so the player is the only one; -1 by -1 layout
        // params match the parent in both directions.
        removeAllViews()
        mImageView.layoutParams = LayoutParams(-1, -1)
        addView(mImageView)
        // mCallback is read when each event fires, so after a second show call the first caller
        // stops receiving events. The mapping is fixed: finish reports onEffectRepeat, pause
        // onEffectStop, repeat onEffectEnd, and each frame onEffectProgress.
        mImageView.callback = object : SVGACallback {
            override fun onFinished() {
                mCallback?.onEffectRepeat()
            }

            override fun onPause() {
                mCallback?.onEffectStop()
            }

            override fun onRepeat() {
                mCallback?.onEffectEnd()
            }

            override fun onStep(frame: Int, percentage: Double) {
                mCallback?.onEffectProgress(frame, percentage)
            }
        }
    }

    override val imageView: ImageView
        get() = mImageView

    override fun showEffect(assetsName: String, callback: EffectCallback?) {
        showEffectWithAsset(assetsName, callback = callback)
    }

    override fun showEffectWithAsset(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTexts: java.util.ArrayList<TextPaint>?,
        loadFromNetwork: Boolean?,
        setupTypes: IntArray?,
        callback: EffectCallback?
    ) {
        this.mCallback = callback
        // Exceptions thrown while creating the parser or starting the parse are printed and
        // reported as onEffectStart; errors the parser reports later reach
        // SvgaParseCompletion.onError instead.
        try {
            if (mParser == null) {
                mParser = SVGAParser(context)
            }

            // loadFromNetwork is forwarded as given here, unlike the URL and stream paths, which
            // always pass false.
            this.mParser?.parse(
                assetsName,
                callback = SvgaParseCompletion(
                    dynamicImageKeys = dynamicImageKeys,
                    dynamicValues = dynamicValues,
                    loadFromNetwork = loadFromNetwork,
                    setupTypes = setupTypes,
                    dynamicTexts = dynamicTexts
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            mCallback?.onEffectStart()
        }
    }

    override fun showEffectWithFile(
        file: File,
        avatarPath: String?,
        nickName: String?,
        index: Int,
        loadFromNetwork: Boolean?,
        callback: EffectCallback?
    ) {
        // A nullish avatar or nickname becomes a null array, so onComplete falls back to the plain
        // drawable with no dynamic content.
        val images = if (avatarPath.isNullish()) {
            null
        } else {
            arrayOf(avatarPath!!)
        }
        val names = if (nickName.isNullish()) {
            null
        } else {
            arrayOf(nickName!!)
        }
        showEffectWithFile(
            file = file,
            dynamicImageKeys = images,
            dynamicValues = names,
            loadFromNetwork = loadFromNetwork,
            callback = callback
        )
    }

    override fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String?,
        avatarPath: String?,
        nickname: String?,
        loadFromNetwork: Boolean?,
        callback: EffectCallback?
    ) {
        // Null becomes an empty array rather than null, and a null cache key becomes the empty
        // string. An avatar path without a nickname leaves more keys than values, so onComplete
        // uses the plain drawable.
        val dynamicKeys = avatarPath?.let { arrayOf(it) } ?: arrayOf()
        val dynamicValues = nickname?.let { arrayOf(it) } ?: arrayOf()
        showEffectWithInputStream(
            inputStream = inputStream,
            cacheKey = cacheKey.orEmpty(),
            dynamicImageKeys = dynamicKeys,
            dynamicValues = dynamicValues,
            loadFromNetwork = loadFromNetwork,
            callback = callback
        )
    }

    override fun showEffectWithURL(
        url: URL,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTexts: java.util.ArrayList<TextPaint>?,
        setupTypes: IntArray?,
        loadFromNetwork: Boolean?,
        callback: EffectCallback?
    ) {
        this.mCallback = callback
        try {
            if (mParser == null) {
                mParser = SVGAParser(context)
            }
            // The loadFromNetwork argument is not forwarded; the completion gets false, so type-0
            // values go to SVGADynamicEntity as strings instead of through ImageLoader.
            this.mParser?.parse(
                url = url,
                callback = SvgaParseCompletion(
                    dynamicImageKeys = dynamicImageKeys,
                    dynamicValues = dynamicValues,
                    loadFromNetwork = false,
                    setupTypes = setupTypes,
                    dynamicTexts = dynamicTexts
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            mCallback?.onEffectStart()
        }
    }

    /**
     * Passes true to the player's stopAnimation; mCallback stays set.
     */
    override fun stopEffect() {
        mImageView.stopAnimation(true)
    }

    override fun showEffect(url: URL, callback: EffectCallback?) {
        showEffectWithURL(url, callback = callback)
    }

    override fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTexts: ArrayList<TextPaint>?,
        setupTypes: IntArray?,
        loadFromNetwork: Boolean?,
        callback: EffectCallback?
    ) {
        this.mCallback = callback
        // This path has no try/catch, unlike the asset and URL paths, so an exception thrown
        // synchronously here reaches the caller.
        if (mParser == null) {
            mParser = SVGAParser(context)
        }
        // closeInputStream = true asks the parser to close the stream, so callers should not reuse
        // it afterwards.
        this.mParser?.let { parser ->
            parser.decodeFromInputStream(
                inputStream = inputStream,
                cacheKey = cacheKey,
                callback = SvgaParseCompletion(
                    dynamicImageKeys = dynamicImageKeys,
                    dynamicValues = dynamicValues,
                    loadFromNetwork = false,
                    setupTypes = setupTypes,
                    dynamicTexts = dynamicTexts
                ),
                closeInputStream = true
            )
        }
    }

    override fun showEffectWithFile(
        file: File,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTexts: java.util.ArrayList<TextPaint>?,
        setupTypes: IntArray?,
        loadFromNetwork: Boolean?,
        callback: EffectCallback?
    ) {
        if (file.exists()) {
            val fileInputStream = FileInputStream(file)
            val fileName = file.name
            // The cache key is the name up to the first dot: "gift.v2.svga" gives "gift". A name
            // without a dot is the key as it is.
            val fileEnd = file.name.indexOf(".")
            val cacheKey = if (fileEnd < 0) fileName else fileName.substring(0, fileEnd)
            showEffectWithInputStream(
                inputStream = fileInputStream,
                cacheKey = cacheKey,
                dynamicImageKeys = dynamicImageKeys,
                dynamicValues = dynamicValues,
                dynamicTexts = dynamicTexts,
                setupTypes = setupTypes,
                loadFromNetwork = loadFromNetwork,
                callback = callback
            )
        } else {
            // A missing file reports onEffectStart straight to the passed callback without storing
            // it in mCallback.
            callback?.onEffectStart()
            logger.error(TAG, "${file.absolutePath} file is not exist ")
        }
    }

    /**
     * Holds the dynamic-content arrays of one show call. Keys, values and setup types are matched
     * by index: keys[i] is filled from values[i] in the way setupTypes[i] selects.
     */
    inner class SvgaParseCompletion constructor(
        val dynamicImageKeys: Array<String>?,
        val dynamicValues: Array<String>?,
        val loadFromNetwork: Boolean?,
        val setupTypes: IntArray?,
        val dynamicTexts: List<TextPaint>?
    ) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            logger.info(
                TAG,
                "SVGAParseCompletion -> onComplete :: videoItem = $videoItem, " +
                        "dynamicImageKeys = ${JsonUtil.toJson(dynamicImageKeys)}, " +
                        "dynamicValues = ${JsonUtil.toJson(dynamicValues)}, " +
                        "setupTypes = ${JsonUtil.toJson(setupTypes)}"
            )
            // When isContextAlive reports false, nothing is shown and onEffectReady is not called.
            if (!isContextAlive(context)) {
                return
            }
            // Any null array, or more keys than values or setup types, gives a plain drawable;
            // e.g. 2 keys with 1 value plays with no dynamic content. Values or setup types beyond
            // the key count are ignored.
            val drawable = if (dynamicImageKeys == null || dynamicValues == null || setupTypes == null ||
                dynamicImageKeys.size > dynamicValues.size || dynamicImageKeys.size > setupTypes.size
            ) {
                SVGADrawable(videoItem)
            } else {
                val dynamicEntity = SVGADynamicEntity()
                for (index in dynamicImageKeys.indices) {
                    val setupType = setupTypes[index]
                    logger.info(TAG, "SVGAParseCompletion -> onComplete :: setupType = $setupType index=$index")
                    // Setup types other than 0, 1 and 2 leave that key unset.
                    when (setupType) {
                        // image from a path or url
                        0 -> applyDynamicImage(dynamicValues, index, dynamicEntity, dynamicImageKeys)
                        // text
                        1 -> {
                            // With a non-empty dynamicTexts, the paint is taken from the same
                            // index as the key, so that list has to line up with the keys;
                            // otherwise a paint is built from the value.
                            if (!dynamicTexts.isNullOrEmpty()) {
                                dynamicEntity.setDynamicText(
                                    dynamicValues[index],
                                    dynamicTexts[index],
                                    dynamicImageKeys[index]
                                )
                            } else {
                                applyDynamicText(dynamicValues, index, dynamicEntity, dynamicImageKeys)
                            }
                        }

                        // image from a drawable resource id
                        2 -> {
                            // The value must be a decimal resource id, since toInt throws on
                            // anything else; nothing is set when loadBitMap returns null.
                            loadBitMap(dynamicValues[index].toInt())?.let {
                                dynamicEntity.setDynamicImage(it, dynamicImageKeys[index])
                            }
                        }
                    }
                }
                SVGADrawable(videoItem, dynamicEntity)
            }
            // Loops, clear-after-stop and fill mode are read from the base class fields at
            // completion time, not at the show call; any mFillMode other than Forward maps to
            // Backward.
            mImageView.setImageDrawable(drawable)
            mImageView.loops = mLoopCount
            mImageView.clearsAfterStop = mClearsAfterStop
            mImageView.startAnimation()
            mImageView.fillMode = when (mFillMode) {
                FillMode.Forward -> SVGAImageView.FillMode.Forward
                else -> SVGAImageView.FillMode.Backward
            }
            // Ready is reported only after playback has started.
            mCallback?.onEffectReady(this@EffectView)
        }

        private fun applyDynamicImage(
            values: Array<String>,
            valueIndex: Int,
            dynamicEntity: SVGADynamicEntity,
            keys: Array<String>
        ) {
            // Network images arrive asynchronously through ImageLoader, so they may reach the
            // entity after playback has started; a null bitmap falls back to the default avatar
            // drawable.
            if (loadFromNetwork == true) {
                ImageLoader.loadUrl(
                    context = context,
                    url = values[valueIndex],
                    cacheType = CacheStrategy.ALL,
                    callback = object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap?) {
                            if (bitmap != null) {
                                dynamicEntity.setDynamicImage(bitmap, keys[valueIndex])
                            } else {
                                loadBitMap(R.drawable.uikit_img_avatar_default_circle)?.let {
                                    dynamicEntity.setDynamicImage(it, keys[valueIndex])
                                }
                            }
                        }
                    }
                )
            } else {
                // Without network loading, the value string goes to the entity as it is, together
                // with the key.
                dynamicEntity.setDynamicImage(values[valueIndex], keys[valueIndex])
            }
        }

        private fun applyDynamicText(
            values: Array<String>,
            valueIndex: Int,
            dynamicEntity: SVGADynamicEntity,
            keys: Array<String>
        ) {
            val paint = TextPaint()
            var validValueText = values[valueIndex]
            // A value of the form "text,color" is split on commas: "Hi,#FF0000" shows "Hi" in red,
            // while a plain "Hi" uses mTextColor. Only the first two parts count, so "a,b,#FF0000"
            // tries to parse "b" as the color.
            val dynamicValue = values[valueIndex].split(",")
            if (dynamicValue.size < 2) {
                paint.color = mTextColor
            } else {
                validValueText = ""
                // The text is taken before the color is parsed, so a bad color such as "Hi,xyz"
                // still shows "Hi", with the paint's default color rather than mTextColor.
                try {
                    validValueText = dynamicValue[0]
                    paint.color = Color.parseColor(dynamicValue[1])
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
            // The size is always mDynamicTextSize, whichever form the value takes.
            paint.textSize = mDynamicTextSize.toFloat()
            dynamicEntity.setDynamicText(validValueText, paint, keys[valueIndex])
        }

        /**
         * Parser errors are reported as onEffectStart, the same as the failure paths of the show
         * calls.
         */
        override fun onError() {
            logger.info(TAG, "SVGAParseCompletion -> onError ::")
            mCallback?.onEffectStart()
        }
    }
}
