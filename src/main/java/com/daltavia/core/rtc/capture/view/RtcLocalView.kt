/*
 * Displays video frames on a TextureView through a GlThread that lives only while the surface
 * texture exists. Surface callbacks create and start the thread, then post renderer setup, resize
 * and release. postFrame posts a Render command that runs the optional frame processor and then
 * draws the frame data. Frames posted before the surface is available are skipped, since no thread
 * exists yet.
 */
package com.daltavia.core.rtc.capture.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import app.log2.Log2
import app.sdk.core.rtc.capture.frame.RtcFrame
import app.sdk.core.rtc.capture.frame.gl.FrameRenderer
import app.sdk.core.rtc.capture.frame.gl.GlThread

/**
 * [RtcLocalView]
 * 用于本地渲染「视频帧」的 View。
 */
class RtcLocalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private val TAG = RtcLocalView::class.java.simpleName

    init {
        Log2.info(TAG, "constructor ::")
        surfaceTextureListener = this
    }

    private val mRenderer = FrameRenderer()

    /**
     * Null until onSurfaceTextureAvailable. Every post below goes through ?. so it does nothing
     * while this is null.
     */
    private var mGLThread: GlThread? = null

    private var mFrameProcessor: ((frame: RtcFrame) -> Unit)? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log2.info(TAG, "onSurfaceTextureAvailable :: width = $width, height = $height")
        mGLThread = GlThread().apply {
            bindSurface(surface)
        }
        mGLThread?.start()

        // Setup is posted right after start with the first surface size, ahead of any Render
        // command posted later by postFrame.
        mGLThread?.post(GlThread.Command.Init) {
            mRenderer.setup(width, height)
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log2.info(TAG, "onSurfaceTextureDestroyed ::")
        mGLThread?.release()
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Log2.info(TAG, "onSurfaceTextureSizeChanged :: width = $width, height = $height")
        mGLThread?.post(GlThread.Command.Config) {
            mRenderer.resize(width, height)
        }
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        Log2.info(TAG, "onSurfaceTextureUpdated ::")
    }

    fun postFrame(rtcFrame: RtcFrame) {
        if (enableFrameTrace) {
            Log2.verbose(TAG, "postFrame :: frame = $rtcFrame")
        }

        mGLThread?.post(GlThread.Command.Render) {
            // The processor runs inside the same Render command, just before this frame is drawn.
            mFrameProcessor?.invoke(rtcFrame)
            mRenderer.draw(rtcFrame.data)
        }
    }

    fun setFrameProcessor(init: (frame: RtcFrame) -> Unit) {
        mFrameProcessor = init
    }

    companion object {
        /**
         * A static flag; when true, each postFrame call logs its frame at verbose level.
         */
        @JvmField
        var enableFrameTrace = false
    }
}
