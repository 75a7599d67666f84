/*
 * Receives a Glide bitmap load and hands the outcome to a BitmapCallback. Glide asks getSize for
 * fixed or original dimensions, attaches its request here, and then calls onResourceReady with the
 * bitmap or onLoadFailed, which passes null. The other lifecycle hooks only log.
 */
package app.image.load

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.media.loader.LogHolder
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util

/**
 * 加载bitmap
 */

class BitmapTarget(
    private val width: Int = Target.SIZE_ORIGINAL,
    private val height: Int = Target.SIZE_ORIGINAL,
    private val callback: BitmapCallback? = null
) : Target<Bitmap> {

    val TAG = BitmapTarget::class.java.simpleName

    private var request: Request? = null

    /**
     * Answers at once with the constructor's dimensions, so no SizeReadyCallback is kept. With the
     * defaults, both dimensions are Target.SIZE_ORIGINAL and pass the check.
     */
    override fun getSize(cb: SizeReadyCallback) {
        LogHolder.logger.verbose(TAG, "getSize()")
        // Each dimension must be above zero or equal to Target.SIZE_ORIGINAL. For example, width 0
        // with height 100 throws here before any loading starts.
        if (!Util.isValidDimensions(width, height)) {
            throw IllegalArgumentException(
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                        + " width: "
                        + width
                        + " and height: "
                        + height
                        + ", either provide dimensions in the constructor or call override()"
            )
        }

        cb.onSizeReady(width, height)
    }

    /**
     * Keeps the request Glide attaches so that getRequest can hand the same object back.
     */
    override fun setRequest(request: Request?) {
        LogHolder.logger.verbose(TAG, "setRequest()")
        this.request = request
    }

    override fun getRequest(): Request? {
        LogHolder.logger.verbose(TAG, "getRequest()")
        return request
    }

    override fun onStop() {
        LogHolder.logger.verbose(TAG, "onStop()")
    }

    override fun onDestroy() {
        LogHolder.logger.verbose(TAG, "onDestroy()")
    }

    override fun onLoadStarted(placeHolder: Drawable?) {
        LogHolder.logger.verbose(TAG, "onLoadStarted()")
    }

    /**
     * There is nothing to remove, because getSize never stores the callback.
     */
    override fun removeCallback(cb: SizeReadyCallback) {
        LogHolder.logger.verbose(TAG, "removeCallback()")
    }

    override fun onStart() {
        LogHolder.logger.verbose(TAG, "onStart()")
    }

    override fun onLoadCleared(placeHolder: Drawable?) {
        LogHolder.logger.verbose(TAG, "onLoadCleared()")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        LogHolder.logger.verbose(TAG, "onLoadFailed()")
        // A null bitmap is the only way the callback learns that the load failed.
        callback?.onBitmapReady(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        LogHolder.logger.verbose(TAG, "onResourceReady()")
        // The transition is ignored, and the bitmap goes to the callback as delivered.
        callback?.onBitmapReady(resource)
    }
}
