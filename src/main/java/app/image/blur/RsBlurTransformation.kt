/*
 * Glide transformation that blurs bitmaps with RenderScript's intrinsic blur. Radii above 25 are
 * clamped to 25 and offset by shrinking the source first. The bitmap is therefore scaled, blurred
 * in place and returned at the reduced size. The disk cache key and equals both depend on radius
 * and scale, so instances with the same effective settings match.
 */
package app.image.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import app.media.loader.LogHolder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RsBlurTransformation(context: Context, radius: Float) : BitmapTransformation() {
    private val tag = "RsBlur"
    private val cacheKey = "me.daltavia.glide.RsBlur"
    private val renderScript = RenderScript.create(context)
    private val radius: Float
    private val scale: Float

    /**
     * The intrinsic blur takes radii up to 25; for example, radius 50 gives scale 25/50 = 0.5 and
     * radius 25, so blurring a half-size image stands in for the larger radius.
     */
    init {
        scale =
            if (radius <= 25f) 1f
            else 25f / radius
        this.radius =
            if (radius <= 25f) radius
            else 25f
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$cacheKey$radius$scale".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val startTime = SystemClock.elapsedRealtime()
        // With scale 0.5, an 800x600 input gives a 400x300 target; with scale 1 the size is
        // unchanged.
        val scaleWidth = (toTransform.width * scale).toInt()
        val scaleHeight = (toTransform.height * scale).toInt()
        // This pooled bitmap receives the scaled source and serves as both blur input and returned
        // result.
        val bitmap = pool.get(scaleWidth, scaleHeight, toTransform.config)
        Canvas(bitmap).drawBitmap(
            toTransform,
            Rect(0, 0, toTransform.width, toTransform.height),
            Rect(0, 0, scaleWidth, scaleHeight),
            null
        )
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createTyped(renderScript, input.type)
        val objScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        objScriptIntrinsicBlur.setRadius(radius)
        objScriptIntrinsicBlur.setInput(input)
        objScriptIntrinsicBlur.forEach(output)
        // The blurred pixels go back into the same pooled bitmap, so no extra output bitmap is
        // allocated.
        output.copyTo(bitmap)
        input.destroy()
        output.destroy()
        objScriptIntrinsicBlur.destroy()
        LogHolder.logger.debug(
            tag,
            "transform :: input = ${toTransform.width}x${toTransform.height}, blur-size = ${bitmap.width}x${bitmap.height}, cost = ${SystemClock.elapsedRealtime() - startTime}ms"
        )
        return bitmap
    }

    private fun cacheKeyBytes(): ByteArray {
        return cacheKey.toByteArray(Key.CHARSET)
    }

    override fun equals(other: Any?): Boolean {
        return (other as? RsBlurTransformation)?.run {
            this.radius == this@RsBlurTransformation.radius && this.scale == this@RsBlurTransformation.scale
        } ?: false
    }

    /**
     * Hashes only the constant key, so all instances share one hash, which stays consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return cacheKeyBytes().contentHashCode()
    }
}
