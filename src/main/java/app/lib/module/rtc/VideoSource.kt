package app.lib.module.rtc

import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource

/**
 * The local video handed to the engine: it holds the engine's frame consumer from initialise to
 * dispose, and tells whether the engine has started it.
 */
class VideoSource : IVideoSource {

    var consumer: IVideoFrameConsumer? = null
        private set

    @Volatile
    var started = false
        private set

    override fun onInitialize(consumer: IVideoFrameConsumer): Boolean {
        this.consumer = consumer
        return true
    }

    override fun onStart(): Boolean {
        started = true
        return true
    }

    override fun onStop() {
        started = false
    }

    override fun onDispose() {
        consumer = null
    }

    /** Frames are passed as byte arrays (NV21). */
    override fun getBufferType(): Int = 1
}
