package com.daltavia.core.uikit.view.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import app.util.android.dpToPx
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

abstract class IEffectView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defification: Int = 0) : FrameLayout(context, attributeSet, defification) {

    var mCallback: EffectCallback? = null

    var mTextColor = Color.WHITE

    var mTextSize = 14.dpToPx()

    var mTextSize_6sp = 10.dpToPx()

    var mClearsAfterStop = true

    /**
     * Defaults to a single play.
     */
    var mLoopCount = 1

    var mFillMode = FillMode.Forward

    companion object {

        /**
         * These values are the entries expected in the setupTypes arrays passed to the showEffect*
         * methods.
         */
        const val SETUP_IMAGE_TYPE = 0

        const val SETUP_TEXT_TYPE = 1

        const val SETUP_DRAWABLE_TYPE = 2

    }

    abstract fun showEffect(fileName: String?, callback: EffectCallback? = null)

    /**
     * Default setupTypes has one 0 (SETUP_IMAGE_TYPE) per source tag, or a single 0 when
     * sourceTags is null.
     */
    abstract fun showEffectWithFile(file: File, sourceTags: Array<String>?, dynamicTags: Array<String>, textColors: ArrayList<TextPaint>? = null,
                                    setupTypes: IntArray = IntArray(sourceTags?.size ?: 1) { 0 }, clearCache: Boolean? = false, callBack: EffectCallback? = null)

    abstract fun showEffectWithFile(file: File, fileName: String? = null, cacheKey: String? = null, loop_count: Int = 0, clearCache: Boolean? = false, callBack: EffectCallback? = null)

    abstract fun showEffectWithAsset(fileName: String?, sourceTags: Array<String>? = arrayOf(), dynamicTags: Array<String> = arrayOf(), textColors: ArrayList<TextPaint>? = null,
                                     clearCache: Boolean? = false, setupTypes: IntArray = IntArray(sourceTags?.size ?: 1) { 0 }, callBack: EffectCallback? = null)

    abstract fun showEffect(url: URL, callback: EffectCallback?)

    abstract fun showEffectWithInputStream(inputStream: InputStream, filename: String? = null, sourceTag: String? = null,
                                           cacheKey: String? = null, clearCache: Boolean? = false, callback: EffectCallback? = null)

    abstract fun showEffectWithURL(url: URL, sourceTags: Array<String>? = arrayOf(), dynamicTags: Array<String> = arrayOf(), textColors: ArrayList<TextPaint>? = null,
                                   setupTypes: IntArray = IntArray(sourceTags?.size ?: 1) { 0 }, clearCache: Boolean? = false,
                                   callback: EffectCallback? = null)

    abstract fun showEffectWithInputStream(inputStream: InputStream, fileName: String, sourceTags: Array<String>?, dynamicTags: Array<String>,
                                           textColors: ArrayList<TextPaint>? = null, setupTypes: IntArray = IntArray(sourceTags?.size ?: 1) { 0 },
                                           clearCache: Boolean? = false, callBack: EffectCallback?)

    abstract fun stopEffect()

    abstract fun getImageView(): ImageView?

    fun loadBitMap(resId: Int) =
            if (context != null && resId != 0) {
                // Returns null when resId is 0 or when opening or decoding fails. Exceptions are
                // printed, not rethrown, so callers only ever see a null bitmap.
                var bitmap: Bitmap? = null
                try {
                    val inputStream = getContext().resources.openRawResource(resId)
                    bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                bitmap
            } else
                null

    fun setTextColor(@ColorInt colorID: Int) {
        mTextColor = colorID
    }

    /**
     * XXX: 视图大小是 dp，取字号也要使用 dp
     */
    fun setTextSize(size: Int) {
        mTextSize = size.dpToPx()
    }

    interface EffectCallback {

        /**
         * Only onEffectReady and onEffectEnd lack default bodies, so every implementer must
         * provide them. The other callbacks are optional no-ops.
         */
        fun onEffectReady(view: IEffectView)

        fun onEffectStart() {}

        fun onEffectProgress(frame: Int, progress: Double) {}

        fun onEffectRepeat() {}

        fun onEffectEnd()

        fun onEffectStop() {}
    }

    enum class FillMode {
        Backward, Forward
    }

}
