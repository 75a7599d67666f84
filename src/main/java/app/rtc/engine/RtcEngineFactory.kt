/*
 * Builds engine instances for the Agora or ZEGO backend and tears them down. createEngine wraps
 * the caller's RtcEventLogger in a dynamic RtcEventListener proxy that becomes the backend's event
 * sink, then wraps the backend's RtcEngineStub in a dynamic RtcEngineApi proxy; both proxies route
 * through ApiInvocationHandler along with the service type. The initialized and createdType fields
 * are shared by createEngine and destroyEngine, which both lock the object's monitor, so the
 * nested destroy call inside createEngine simply re-enters the lock.
 */
package app.rtc.engine

import android.app.Application
import android.content.Context
import android.view.TextureView
import common.ui.DialogHelper
import app.rtc.EngineEventHandler
import app.rtc.common.RtcServiceType
import app.agora.impl.AgoraRtcEngine
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.engine.zego.ZRTCEngineAdapter
import im.zego.zegoexpress.constants.ZegoScenario
import java.lang.reflect.Proxy

object RtcEngineFactory {

    private val TAG = RtcEngineFactory::class.java.simpleName

    /**
     * A getter, so EngineEventHandler.logger() is called again on each access.
     */
    private val logger get() = EngineEventHandler.logger()

    // SDK 是否初始化完成
    private var initialized = false

    // Service type of the engine built by the last createEngine
    private var createdType: RtcServiceType? = null

    fun createEngine(
        context: Context,
        listener: RtcEventLogger,
        rtcServiceType: RtcServiceType
    ): RtcEngineApi? {
        synchronized(this) {
            var engine: RtcEngineApi? = null
            logger.info(TAG, "create :: service = $rtcServiceType")
            // A repeated create first destroys the engine of the previously created type, then
            // builds a fresh one.
            if (initialized) {
                // Example: create AGORA, then create ZEGO; the second call sees initialized true,
                // calls destroyEngine(AGORA) to release the shared Agora instance, and then builds
                // ZEGO.
                destroyEngine(createdType ?: rtcServiceType)
            }
            // Set before the backend is built, so even an unsupported type that yields null marks
            // the factory as initialized, and the next create calls destroyEngine for that type,
            // which only logs a warning.
            initialized = true
            createdType = rtcServiceType

            // Backend events are delivered to this proxy, which forwards each call to
            // ApiInvocationHandler together with the caller's listener.
            val handlerProxy: RtcEventListener = Proxy.newProxyInstance(
                RtcEventListener::class.java.classLoader,
                arrayOf<Class<*>>(RtcEventListener::class.java),
                ApiInvocationHandler(listener, rtcServiceType)
            ) as RtcEventListener

            val rtcEngine: RtcEngineStub? = when (rtcServiceType) {
                RtcServiceType.AGORA -> {
                    // Agora reuses a shared instance; destroyEngine releases it via
                    // releaseSharedInstance.
                    AgoraRtcEngine.getOrCreateSharedInstance(
                        context,
                        RtcService.config.agoraAppId,
                        handlerProxy
                    )
                }
                RtcServiceType.ZEGO -> {
                    ZRTCEngineAdapter.create(
                        RtcService.config.zegoAppId,
                        RtcService.config.zegoSign,
                        DialogHelper.isTestMode(),
                        ZegoScenario.LIVE,
                        context.applicationContext as Application,
                        handlerProxy
                    )
                }
                else -> {
                    logger.error(TAG, "create :: unSupport rtc service, type = $rtcServiceType")
                    null
                }
            }
            // When no backend was built, engine stays null and the caller receives null.
            rtcEngine?.run {
                engine = Proxy.newProxyInstance(
                    RtcEngineApi::class.java.classLoader,
                    arrayOf<Class<*>>(RtcEngineApi::class.java),
                    ApiInvocationHandler(this, rtcServiceType)
                ) as RtcEngineApi
            }

            return engine
        }
    }

    @Synchronized
    fun createRendererView(
        context: Context,
        useZRTC: RtcServiceType
    ): TextureView? {
        return when (useZRTC) {
            RtcServiceType.AGORA -> AgoraRtcEngine.createTextureView(context)
            RtcServiceType.ZEGO -> ZRTCEngineAdapter.CreateRendererView(context)
            else -> null
        }
    }

    @Synchronized
    fun destroyEngine(rtcServiceType: RtcServiceType) {
        logger.info(TAG, "destroy :: service = $rtcServiceType")
        when (rtcServiceType) {
            RtcServiceType.AGORA -> AgoraRtcEngine.releaseSharedInstance()
            RtcServiceType.ZEGO -> ZRTCEngineAdapter.destroy()
            else -> {
                logger.warn(TAG, "destroy :: unSupport rtc type")
            }
        }
        // Cleared for every type passed in, including the unsupported branch, while createdType
        // keeps its last value.
        initialized = false
    }
}
