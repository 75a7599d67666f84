/*
 * Base class for views that play an effect: from an asset name, a file, a URL or an input stream,
 * optionally swapping dynamic keys for images or text. Subclasses implement every show and stop
 * method and imageView, and report progress through EffectCallback. The mutable fields hold shared
 * playback and text settings that callers set before showing an effect. loadBitMap gives
 * subclasses a decoded raw resource, or null.
 */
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

abstract class IEffectView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Listener kept on the view; each show method also takes its own callback argument.
     */
    var mCallback: EffectCallback? = null

    var mTextColor = Color.WHITE

    var mTextSize = 14.dpToPx()

    var mDynamicTextSize = 10.dpToPx()

    /**
     * Flag for whether the view is cleared once playback stops.
     */
    var mClearsAfterStop = true

    var mLoopCount = 1

    var mFillMode = FillMode.Forward

    companion object {

        /**
         * Values for setupTypes entries, which are matched by index to the dynamic keys and
         * values.
         */
        const val SETUP_IMAGE_TYPE = 0

        const val SETUP_TEXT_TYPE = 1

        const val SETUP_DRAWABLE_TYPE = 2

    }

    abstract fun showEffect(assetsName: String, callback: EffectCallback? = null)

    /**
     * Plays a file with one dynamic image (avatarPath) and one dynamic text (nickName).
     */
    abstract fun showEffectWithFile(file: File, avatarPath: String?, nickName: String?, index: Int = 0,
                                    loadFromNetwork: Boolean? = false, callback: EffectCallback? = null)

    /**
     * setupTypes holds one entry per dynamic key: SETUP_IMAGE_TYPE, SETUP_TEXT_TYPE or SETUP_DRAWABLE_TYPE.
     */
    abstract fun showEffectWithFile(file: File, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, dynamicTexts: ArrayList<TextPaint>? = null,
                                    setupTypes: IntArray? = null, loadFromNetwork: Boolean? = false, callback: EffectCallback? = null)

    /**
     * Unlike the file and URL overloads, loadFromNetwork comes before setupTypes here, so
     * positional callers must keep this order.
     */
    abstract fun showEffectWithAsset(assetsName: String, dynamicImageKeys: Array<String>? = null, dynamicValues: Array<String>? = null, dynamicTexts: ArrayList<TextPaint>? = null,
                                     loadFromNetwork: Boolean? = false, setupTypes: IntArray? = null, callback: EffectCallback? = null)

    abstract fun showEffect(url: URL, callback: EffectCallback?)

    abstract fun showEffectWithInputStream(inputStream: InputStream, cacheKey: String?, avatarPath: String?,
                                           nickname: String?, loadFromNetwork: Boolean? = false, callback: EffectCallback? = null)

    abstract fun showEffectWithURL(url: URL, dynamicImageKeys: Array<String>? = null, dynamicValues: Array<String>? = null, dynamicTexts: ArrayList<TextPaint>? = null,
                                   setupTypes: IntArray? = null, loadFromNetwork: Boolean? = false,
                                   callback: EffectCallback? = null)

    /**
     * This overload needs a non-null cacheKey and gives callback no default, unlike the avatar and
     * nickname overload above.
     */
    abstract fun showEffectWithInputStream(inputStream: InputStream, cacheKey: String, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?,
                                           dynamicTexts: ArrayList<TextPaint>? = null, setupTypes: IntArray? = null,
                                           loadFromNetwork: Boolean? = false, callback: EffectCallback?)

    abstract fun stopEffect()

    abstract val imageView: ImageView?

    fun loadBitMap(resId: Int) =
            if (context != null && resId != 0) {
                // Stays null when the resource cannot be opened or decoded, since both exception
                // branches only print the trace.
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

    /**
     * Only stores the colour; nothing here redraws the view.
     */
    fun setTextColor(@ColorInt colorID: Int) {
        mTextColor = colorID
    }

    /**
     * XXX: 视图大小是 dp，取字号也要使用 dp
     */
    fun setTextSize(size: Int) {
        mTextSize = size.dpToPx()
    }

    /**
     * onEffectReady and onEffectEnd must be implemented; the other callbacks default to doing
     * nothing.
     */
    interface EffectCallback {

        fun onEffectReady(view: IEffectView)

        fun onEffectStart() {}

        fun onEffectProgress(frame: Int, progress: Double) {}

        fun onEffectRepeat() {}

        fun onEffectEnd()

        fun onEffectStop() {}
    }

    /**
     * Default is Forward, set in mFillMode.
     */
    enum class FillMode {
        Backward, Forward
    }

}
