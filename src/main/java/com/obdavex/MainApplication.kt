package com.obdavex

import android.app.Application
import app.activities.ActivityStack
import app.analytics.Analytics
import app.core.Sdk
import app.core.common.CoreHolder
import app.core.common.utils.AppContext
import app.log2.LogManager
import app.member.MemberManager
import app.net.config.ClientConfig
import app.router.Router
import com.daltavia.base.common.utils.DeviceUtil
import feature.config.ConfigManager
import login.init.LoginInitializer
import storage.StorageManager2
import storage.config.StorageConfig

/**
 * The process entry: sets the app's global parts going, one initialiser a line, in the order the
 * later ones rely on.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        CoreHolder.setContext(this)
        LogManager.initialize2(this, null)
        StorageManager2.init(this, StorageConfig())
        ActivityStack.register(this)
        Sdk.initialize(this, clientConfig())
        Router.initialize(this)
        ConfigManager.initialize(null)
        Analytics.init(this) {}
        LoginInitializer.initialize(this) {}
    }

    /**
     * The server the app talks to: the system property [API_SERVER_URL] when set (the tests and
     * the start command point it at the backend stand-in), else the default. The global headers
     * carry this device's id and the signed-in member.
     */
    private fun clientConfig() = ClientConfig().apply {
        System.getProperty(API_SERVER_URL)?.let { url -> configureApi { serverUrl = url } }
        featureConfig.globalHeaders.uuid = DeviceUtil.getDistinctId(this@MainApplication)
        featureConfig.globalHeaders.memberId = MemberManager.getUserId()
    }

    companion object {
        const val API_SERVER_URL = "app.api.url"
    }
}
