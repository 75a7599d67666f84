/*
 * Holds the RTC configuration and hands out one cached IRtcService per engine type, built with a
 * single shared RtcForwarder. Callers run initialize first to store a weak Context and apply
 * config, then call getInstance with an engine name, which picks ZEGO or otherwise Agora and
 * records the choice in currentRtc and rtcServiceType. destroy drops both cached services and
 * releases the engines in the background, so the next getInstance builds a fresh one.
 */
package com.daltavia.core.rtc

import android.content.Context
import app.queue.ThreadUtils
import app.rtc.EngineEventHandler
import app.agora.impl.AgoraRtcEngine
import app.rtc.forward.RtcForwarder
import app.rtc.common.RtcServiceType
import com.daltavia.core.rtc.engine.zego.ZRTCEngineAdapter
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import java.lang.ref.WeakReference

object RtcService {

    private val TAG = RtcService::class.java.simpleName
    /**
     * One forwarder is passed to every service getInstance creates, so ZEGO and Agora services
     * share it.
     */
    private val mHandler = RtcForwarder()

    /**
     * Held weakly so this process-wide object does not keep the Context alive.
     */
    private var mContextRef: WeakReference<Context>? = null

    internal var config: Config = Config()

    @Volatile
    private var agoraInstance: IRtcService? = null

    @Volatile
    private var zegoInstance: IRtcService? = null

    /**
     * Tracks which branch getInstance last took.
     */
    private var rtcServiceType = RtcServiceType.AGORA

    /**
     * Set to the exact string passed to getInstance, even when that string falls through to Agora.
     */
    var currentRtc: String? = null

    /**
     * Runs the block on the existing Config, changing it in place rather than replacing it.
     */
    fun config(init: Config.() -> Unit): Config {
        config.init()
        return config
    }

    fun destroy() {
        EngineEventHandler.logger().infoPersist(TAG, "destroy", true)
        // Teardown runs on a background thread, so destroy returns before either engine is
        // released. The cached services are dropped first, so getInstance never hands out one
        // being torn down.
        agoraInstance = null
        zegoInstance = null
        ThreadUtils.runInBackground {
            AgoraRtcEngine.releaseSharedInstance()
            ZRTCEngineAdapter.destroy()
        }
    }

    fun getContext(): Context? {
        // Returns null before initialize has run or once the Context has been garbage collected.
        return if (mContextRef != null) mContextRef!!.get() else null
    }

    /**
     * Any rtc value other than the ZEGO value, including an empty or unknown one, selects Agora;
     * mode is used only when a service is first created.
     */
    fun getInstance(context: Context, rtc: String, mode: Int): IRtcService? {
        currentRtc = rtc
        if (RtcServiceType.ZEGO.value == rtc) {
            if (zegoInstance == null) {
                EngineEventHandler.logger().info(TAG, "getInstance :: create ZEGO engine")
                zegoInstance = RtcServiceImpl(context, mHandler, mode, RtcServiceType.ZEGO)
            }
            rtcServiceType = RtcServiceType.ZEGO
            return zegoInstance
        } else {
            if (agoraInstance == null) {
                EngineEventHandler.logger().info(TAG, "getInstance :: create AGORA engine")
                agoraInstance = RtcServiceImpl(context, mHandler, mode, RtcServiceType.AGORA)
            }
            rtcServiceType = RtcServiceType.AGORA
            return agoraInstance
        }
    }

    fun initialize(context: Context, init: Config.() -> Unit) {
        mContextRef = WeakReference(context)
        config(init)
        EngineEventHandler.logger().info(TAG, "initialize :: config = $config")
    }

    data class Config(
        var debug: Boolean = false,
        var agoraAppId: String = "",
        var zegoAppId: String = "",
        var zegoSign: String = ""
    )
}
