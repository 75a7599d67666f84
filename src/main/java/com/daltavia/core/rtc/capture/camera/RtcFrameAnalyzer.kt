/*
 * A CameraX analyzer that turns each camera image into one frame and sends it to every registered
 * listener with width, height, format and rotation, then closes the image. While yuvBuffer is
 * null, it copies the three YUV planes into an NV21 byte array, dropping row padding and undoing
 * chroma pixel strides. When yuvBuffer is set, it sends that array as RGBA with the stored width
 * and height and a rotation of 0.
 */
package com.daltavia.core.rtc.capture.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.shared.core.rtc.capture.listener.FrameListener
import app.shared.core.rtc.model.FrameFormat
import com.daltavia.core.rtc.capture.view.RtcLocalView
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

class RtcFrameAnalyzer : ImageAnalysis.Analyzer {

    private val tag: String = RtcFrameAnalyzer::class.java.simpleName

    /**
     * Copy-on-write, so addListener can run on another thread while analyze iterates without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<FrameListener>()

    fun addListener(listener: FrameListener) {
        listeners.add(listener)
    }

    /**
     * When non-null, this array is sent in place of the camera image, which is still closed.
     */
    private var yuvBuffer: ByteArray? = null
    private var width: Int = 0
    private var height: Int = 0

    override fun analyze(image: ImageProxy) {
        val format: FrameFormat
        val buffer: ByteArray?
        val w: Int
        val h: Int
        val rotation: Int
        if (yuvBuffer == null) {
            format = FrameFormat.NV21
            w = image.width
            h = image.height
            rotation = image.imageInfo.rotationDegrees
            // The conversion below takes w and h from the full image, so this rect does not change
            // the output size.
            val rect = Rect(0, 0, 300, 300)
            image.setCropRect(rect)
            val y: ImageProxy.PlaneProxy = image.planes[0]
            val yb: ByteBuffer = y.buffer
            val ylimit = yb.remaining()
            val ystride = y.rowStride
            val yps = y.pixelStride
            // Each plane is copied out whole so rows can be reached by row stride.
            val yuffer = ByteArray(ylimit)
            yb.get(yuffer)

            val u: ImageProxy.PlaneProxy = image.planes[1]
            val ub = u.buffer
            val ulimit = ub.remaining()
            val ustride = u.rowStride
            val ups = u.pixelStride
            val uuffer = ByteArray(ulimit)
            ub.get(uuffer)

            val v: ImageProxy.PlaneProxy = image.planes[2]
            val vb: ByteBuffer = v.buffer
            val vlimit = vb.remaining()
            val vstride = v.rowStride
            val vps = v.pixelStride
            val vuffer = ByteArray(vlimit)
            vb.get(vuffer)

            val yuvSize: Int = w * h
            // NV21 uses 12 bits per pixel, so for 640x480 total is 307200 Y bytes plus 153600
            // chroma bytes, 460800 in all.
            val total = yuvSize * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8
            buffer = ByteArray(total)
            val uTmp = ByteArray(yuvSize / 4)
            val vTmp = ByteArray(yuvSize / 4)
            var lengthY: Int
            var lengthU = 0
            var lengthV = 0

            // Copies w bytes per row and skips padding; with ystride 704 and w 640, row 2 is read
            // from 1408 and written at 1280.
            for (z in 0 until h) {
                lengthY = z * w
                val indexY = z * ystride
                yuffer.copyInto(buffer, lengthY, indexY, indexY + w)
            }

            val halfH = h / 2
            for (z in 0 until halfH) {
                var indexU: Int
                var indexV: Int
                // Pixel stride 1 means the chroma bytes are packed, so w/2 bytes per row are
                // copied; V is written at the same offset as U.
                if (ups == 1) {
                    lengthU = z * w / 2
                    indexU = z * ustride
                    uuffer.copyInto(uTmp, lengthU, indexU, indexU + w / 2)
                    indexV = z * vstride
                    vuffer.copyInto(vTmp, lengthU, indexV, indexV + w / 2)
                } else if (ups == 2) {
                    for (s in 0 until w / 2) {
                        indexU = s * 2 + z * ustride
                        indexV = s * 2 + z * vstride
                        uTmp[lengthU++] = uuffer[indexU]
                        vTmp[lengthV++] = vuffer[indexV]
                    }
                }
            }
            var i = 0
            lengthY = w * h
            // Interleave V and U after the Y plane (NV21 layout)
            while (i < yuvSize / 4) {
                // V comes first in each pair; with w*h = 307200, i = 0 writes V at 307200 and U at
                // 307201.
                buffer[lengthY + 2 * i + 1] = uTmp[i]
                buffer[lengthY + 2 * i] = vTmp[i]
                i++
            }
            // Trace message, built but not written anywhere
            val trace = "analyze : rotation = $rotation, size = ($w, $h), YUV: $total Y = $ylimit ($ystride, $yps, ${ystride * h}), UV1 = $ulimit ($ustride, $ups, ${ustride * h}), UV2 = $vlimit ($vstride, $vps, ${vstride * h})"
        } else {
            // The stored width and height are used, and the rotation is 0.
            buffer = yuvBuffer
            format = FrameFormat.RGBA
            w = width
            h = height
            rotation = 0
            if (RtcLocalView.enableFrameTrace) {
                // Trace message, built but not written anywhere
                val trace = "analyze : overlay : width = $width, height = $height"
            }
        }
        // Every listener receives the same array instance.
        for (listener in listeners) {
            listener.onFrame(w, h, buffer, format, rotation)
        }
        // CameraX does not hand this analyzer another image until this one is closed, so slow
        // listeners hold up the next frame.
        image.close()
    }


}
