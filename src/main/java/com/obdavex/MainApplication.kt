package com.obdavex

import android.app.Application
import android.os.SystemClock
import apm.sdk.ApmSdk
import app.analytics.Analytics
import app.analytics.config.SdkMode
import app.core.Sdk
import app.crash.CrashManager
import app.core.common.CoreHolder
import app.core.common.utils.AppContext
import app.gift.core.GiftSdk
import app.log2.LogManager
import app.member.MemberManager
import app.location.LocationManager
import app.net.config.ClientConfig
import app.network.api.ApiClient
import app.notification.NotificationHelper
import app.push.PushCenter
import app.router.Router
import app.share.ShareSdk
import com.daltavia.apm.core.config.ApmConfig
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.base.common.utils.DeviceUtil
import com.obdavex.webview.ExtJS
import feature.auth.entry.AuthEntry
import feature.config.ConfigManager
import login.init.LoginInitializer
import storage.StorageManager2
import storage.config.StorageConfig
import core.permission.PermissionModule
import app.uikit.dialog.DialogManager
import app.uikit.UiKit
import app.chatroom.im.ImManager
import app.msg.MsgManager
import com.laifeiyu.R
import im.attachment.AttachmentParser
import com.daltavia.core.rtc.RtcService
import app.core2.CoreManager
import common.ui.ChannelHelper
import market.active.upload.ActiveScene
import app.net.pipeline.inspector.NetworkInspector
import app.payment.error.ApiErrorHandler
import okhttp3.HttpUrl
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import pay.api.PayApi
import webview.core.WebViewManager

/**
 * The process entry: sets the app's global parts going, one initialiser a line, in the order the
 * later ones rely on.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AsmActivityHelper.appOnCreateStart = SystemClock.elapsedRealtime()
        AppContext.init(this)
        CoreHolder.setContext(this)
        LogManager.initialize(this, null)
        StorageManager2.init(this, StorageConfig())
        ApmSdk.init(this, apmConfig())
        startKoin { androidContext(this@MainApplication); modules(AuthEntry.authPlugins) }
        CrashManager.configureAndInit(this) { userId = MemberManager.getUserId() }
        Sdk.initialize(this, clientConfig())
        Router.initialize(this)
        // Codes any answer may carry (no coins, forbidden words, an appeal) are handled as each answer arrives.
        ApiClient.chain.addInspector(object : NetworkInspector {
            override fun onResponse(uid: String, url: HttpUrl, status: Int, message: String?, code: Int, error: String?, data: JSONObject?) = ApiErrorHandler.handleError(status, code, error, data)
            override fun onFailure(uid: String, url: HttpUrl, t: Throwable) {}
        })
        ConfigManager.initialize { h5Pages() }
        UiKit.initialize(this, UiKit.Config())
        DialogManager.init(this)
        PermissionModule.initialize(this)
        Analytics.init(this) { enabled = true; sensorsSdkMode = SdkMode.FULL; serverUrl = System.getProperty(ANALYTICS_SERVER_URL) }
        DeviceUtil.initOaid(this)
        // The activation report goes to the app's server, under this install's channel; it is sent
        // once per install (AppActiveReporter keeps the flag), so each start before that tries again.
        CoreManager.initialize(this, CoreManager.Config(serverUrl = Sdk.config.apiConfig.serverUrl, channel = ChannelHelper.mChannel, appName = getString(R.string.app_name)))
        CoreManager.service.report(ActiveScene.SPLASH)
        LoginInitializer.initialize(this) {}
        PushCenter.initialize(this)
        ImManager.initialize(this, ImManager.ImConfig(getString(R.string.im_app_key), msgAttachmentParser = AttachmentParser()))
        // A member already signed in goes back on IM and push with the id and token the app holds.
        if (MemberManager.isLoggedIn()) ImManager.loginInternal(MemberManager.getUserId(), MemberManager.getToken())
        if (MemberManager.isLoggedIn()) PushCenter.login(MemberManager.getUserId())
        MsgManager.initialize(this)
        GiftSdk.init(this)
        LocationManager.initialize(this, null)
        NotificationHelper.initialize(this) {}
        ShareSdk.init(this, ShareSdk.Config(wxAppId = getString(R.string.wx_app_id)))
        PayApi.navigate(this, getString(R.string.wx_app_id))
        WebViewManager.init(this) { it.viewClass = ExtJS::class.java }
        RtcService.initialize(this) {}
        AsmActivityHelper.appOnCreateEnd = SystemClock.elapsedRealtime()
    }

    /**
     * Only an emulated process ends here (a host that starts the app again in the same process).
     */
    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }

    /**
     * APM records are uploaded with the log service's temporary credentials, fetched from the
     * app's server.
     */
    private fun apmConfig() = ApmConfig().apply {
        uploader { tokenServerUrl = (System.getProperty(API_SERVER_URL) ?: "https://api.service.example/") + "v3/aliyun/sts" }
    }

    /**
     * The server the app talks to: the system property [API_SERVER_URL] when set (the tests and
     * the start command point it at the backend stand-in), else the default. The global headers
     * carry this device's id and the signed-in member.
     */
    private fun clientConfig() = ClientConfig().apply {
        // The signed-in member's calls carry the token, which only the full client sends.
        defaultClientType = ApiClient.ClientType.FULL
        System.getProperty(API_SERVER_URL)?.let { url -> configureApi { serverUrl = url } }
        featureConfig.globalHeaders.uuid = DeviceUtil.getDistinctId(this@MainApplication)
        featureConfig.globalHeaders.memberId = MemberManager.getUserId()
    }

    companion object {
        const val API_SERVER_URL = "app.api.url"
        /** The system property of the Sensors server the analytics send to; unset, they send nowhere. */
        const val ANALYTICS_SERVER_URL = "app.analytics.url"
    }
}
