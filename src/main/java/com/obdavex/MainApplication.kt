package com.obdavex

import android.app.Application
import app.analytics.Analytics
import app.core.Sdk
import app.core.common.utils.AppContext
import app.net.config.ClientConfig
import app.router.Router
import feature.config.ConfigManager
import storage.StorageManager2
import storage.config.StorageConfig

/**
 * The process entry: sets the app's global parts going, one initialiser a line, in the order the
 * later ones rely on (storage first: the others read their settings from it).
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        StorageManager2.init(this, StorageConfig())
        Sdk.initialize(this, clientConfig())
        ConfigManager.initialize(null)
        Router.initialize(this)
        Analytics.init(this) {}
    }

    /** The server the app talks to: the system property [API_SERVER_URL] when set, else the default. */
    private fun clientConfig() = ClientConfig().apply {
        System.getProperty(API_SERVER_URL)?.let { url -> configureApi { serverUrl = url } }
    }

    companion object {
        const val API_SERVER_URL = "app.api.url"
    }
}
