/*
 * Sends plain text to WeChat through the Tencent open SDK and records how each attempt ends.
 * shareText checks that the shared context is alive and the text is present, wraps the text in a
 * media message inside a send request, and passes it to the API object from getWxApi. Success, a
 * false return from the SDK and invalid input each produce a tracked ShareEvent, and the two
 * failure paths also show an error toast. getWxApi creates the API object once and caches it in
 * api, registering the app id only on calls that found no cached instance.
 */
package app.share.wechat

import android.content.Context
import app.share.ShareLogs
import app.share.ShareLogs.logger
import app.share.ShareSdk
import app.share.event.ShareEvent
import app.share.model.ShareServiceType
import app.share.model.type.ShareScene
import app.share.model.type.ShareType
import app.util.android.isContextAlive
import app.util.parse.isNullish
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltavia.core.share.R
import common.ui.ToastUtils

internal class WechatShareHandler : ShareTarget {
    private val logTag = WechatShareHandler::class.java.simpleName
    private var api: IWXAPI? = null

    /**
     * Builds a transaction id by appending the current millisecond clock to the scope, so "text"
     * at clock 123 gives "text123"; a null scope gives only the digits.
     */
    private fun appendTimestamp(scope: String?): String = if (scope == null) {
        System.currentTimeMillis().toString()
    } else "$scope${System.currentTimeMillis()}"

    /**
     * Always WECHAT, because resolveTarget ignores its argument.
     */
    fun getShareTarget(): ShareServiceType = ShareTarget.ShareTargetFactory.resolveTarget(this)

    private fun getWxApi(context: Context): IWXAPI {
        // The fast path returns the cached instance without locking and skips registration below,
        // so the app id is registered only on calls that found api empty.
        val cached = api
        if (cached != null)
            return cached

        // Re-checks api inside the lock, so two threads that both missed the cache still create
        // only one instance.
        val wxApi = synchronized(this) {
            api ?: run {
                val iWxApi = WXAPIFactory.createWXAPI(context.applicationContext, ShareSdk.config.wxAppId, true)
                logger.info(logTag, "getWxApi :: creating new iWxApi instant : packageName = ${context.packageName}, appId = ${ShareSdk.config.wxAppId}, debug = ${ShareSdk.config.debug}")
                iWxApi
            }
        }
        this.api = wxApi

        val appId = ShareSdk.config.wxAppId
        // Registration is unregister followed by register; a false or null result is only logged,
        // and the API object is returned either way.
        if (!appId.isNullish()) {
            logger.info(logTag, "getWxApi :: registering app for id = $appId")
            api?.unregisterApp()
            (api?.registerApp(appId) ?: false).let {
                if (!it)
                    logger.warn(logTag, "getWxApi :: register app failed")
                else
                    logger.info(logTag, "getWxApi :: register app success")
            }
        } else {
            logger.error(logTag, "getWxApi :: wx appId is empty")
        }
        return wxApi
    }

    fun shareText(text: String?, description: String?, shareScene: ShareScene): Boolean {
        logger.info(logTag, "shareText :: text = $text")

        // Both a live context and non-nullish text are required; anything else goes to the
        // invalid-data branch and returns false.
        return if (isContextAlive(ShareSdk.context) && !text.isNullish()) {
            logger.info(logTag, "shareText :: sharing...")
            val textObject = WXTextObject()
            textObject.text = text

            val shareMessage = WXMediaMessage()
            shareMessage.mediaObject = textObject
            if (!description.isNullish()) {
                shareMessage.description = description
            }
            val request = SendMessageToWX.Req()
            request.transaction = appendTimestamp("text")
            request.message = shareMessage
            request.scene = shareScene.value
            // The boolean from sendReq is the method's result and picks which event is tracked.
            val flag = getWxApi(ShareSdk.context!!).sendReq(request)
            if (flag) {
                ShareLogs.serviceApi?.let {
                    it.track(ShareEvent().apply {
                        withError("success")
                        withServiceName(getShareTarget())
                        withType(ShareType.TEXT)
                        withScene(shareScene)
                    })
                }
            } else {
                ShareLogs.serviceApi?.let {
                    it.track(ShareEvent().apply {
                        withError("error: wx return false")
                        withServiceName(getShareTarget())
                        withType(ShareType.TEXT)
                        withScene(shareScene)
                    })
                }
                logger.error(logTag, "shareText :: wx return false")
                ToastUtils.show(R.string.core_share_common_error_text)
            }
            flag
        } else {
            ShareLogs.serviceApi?.let {
                it.track(ShareEvent().apply {
                    withError("error: share data not valid")
                    withServiceName(getShareTarget())
                    withType(ShareType.TEXT)
                    withScene(shareScene)
                })
            }
            logger.error(logTag, "shareText :: context or message is null")
            ToastUtils.show(R.string.core_share_common_error_text)
            false
        }
    }
}
