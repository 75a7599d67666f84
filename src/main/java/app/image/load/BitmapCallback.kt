/*
 * Receives the bitmap a load produced, or null when the load failed.
 */
package app.image.load

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}
