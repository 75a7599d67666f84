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
    }

    /**
     * The network settings: the API base URL comes from the system property [API_URL_PROPERTY]
     * when it is set (the tests and the start command point it at the backend stand-in),
     * otherwise it is the code's own.
     */
    private fun clientConfig() = ClientConfig().apply {
        System.getProperty(API_URL_PROPERTY)?.let { apiConfig.serverUrl = it }
        featureConfig.globalHeaders.uuid = DeviceUtil.getDistinctId(this@MainApplication)
        featureConfig.globalHeaders.memberId = MemberManager.getUserId()
    }

    companion object {
        const val API_URL_PROPERTY = "app.api.url"
    }
}
