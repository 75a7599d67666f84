/*
 * Feeds frames from an Agora IVideoSource into Zego custom video capture. When Zego calls onStart,
 * the handler gives the source a frame consumer and only then starts it. Byte-array frames of
 * format 3 are copied into a reused direct buffer and sent to the Zego engine held by the adapter.
 * Buffer and texture frames are dropped. source must be non-null whenever Zego calls onStart or
 * onStop, because both use !!.
 */
package com.daltavia.core.rtc.engine.zego

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import java.nio.ByteBuffer

class VideoSourceCaptureHandler(
    private val adapter: ZRTCEngineAdapter,
    private val source: IVideoSource?
) : IZegoCustomVideoCaptureHandler() {

    /**
     * Grows only when a frame is larger than its capacity and never shrinks. For example, a
     * 640x480 NV21 frame allocates 460800 bytes once, and a later 320x240 frame of 115200 bytes
     * reuses that buffer.
     */
    var byteBuffer: ByteBuffer? = null

    override fun onStart(channel: ZegoPublishChannel) {
        source!!.onInitialize(object : IVideoFrameConsumer {
            override fun consumeByteArrayFrame(
                data: ByteArray,
                format: Int,
                width: Int,
                height: Int,
                rotation: Int,
                timestamp: Long
            ) {
                // 此处支持 NV21 格式数据传递，
                if (format != 3) return

                var buffer = byteBuffer
                if (buffer != null) {
                    if (buffer.capacity() < data.size) {
                        buffer = ByteBuffer.allocateDirect(data.size)
                        byteBuffer = buffer
                    }
                } else {
                    buffer = ByteBuffer.allocateDirect(data.size)
                    byteBuffer = buffer
                }
                val param = ZegoVideoFrameParam().apply {
                    this.width = width
                    this.height = height
                    this.format = ZegoVideoFrameFormat.NV21
                    // NV21 has a Y plane and an interleaved VU plane with the same row width, so
                    // both strides are width, assuming rows carry no padding.
                    this.strides[0] = width
                    this.strides[1] = width
                    this.rotation = rotation
                }
                // clear resets the position to 0 so put writes from the start. data.size is passed
                // as the length, so stale bytes left from a larger earlier frame are not counted.
                byteBuffer!!.clear()
                byteBuffer!!.put(data)
                adapter.ZRtcEngine!!.sendCustomVideoCaptureRawData(
                    byteBuffer,
                    data.size,
                    param,
                    timestamp
                )
            }

            // Left empty, so frames delivered as ByteBuffer never reach Zego; only the byte-array
            // path forwards frames.
            override fun consumeByteBufferFrame(
                buffer: ByteBuffer,
                format: Int,
                width: Int,
                height: Int,
                rotation: Int,
                timestamp: Long
            ) {
            }

            override fun consumeTextureFrame(
                textureId: Int,
                format: Int,
                width: Int,
                height: Int,
                rotation: Int,
                timestamp: Long,
                matrix: FloatArray
            ) {
            }
        })
        // The source starts only after its consumer is installed, so its first frames already have
        // a receiver.
        source.onStart()
    }

    override fun onStop(channel: ZegoPublishChannel) {
        // The source is stopped before it is disposed. byteBuffer is kept for a later onStart.
        source!!.onStop()
        source.onDispose()
    }
}
