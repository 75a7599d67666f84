/*
 * Supplies the app constant config from ConfigManager's holder, using the remote copy in test mode
 * and the local copy otherwise; refresh does nothing, so its callback is never invoked.
 */
package app.cache

import common.ui.DialogHelper
import feature.config.ConfigManager
import feature.config.constant.AppConstantConfig

class ConfigProvider: Refreshable<AppConstantConfig> {
    override fun get(): AppConstantConfig {
        val isDebug = DialogHelper.isTestMode()
        return if (isDebug) loadRemote() else loadLocal()
    }

    private fun loadLocal(): AppConstantConfig {
        return ConfigManager.constantHolder.local()
    }

    private fun loadRemote(): AppConstantConfig {
        return ConfigManager.constantHolder.remote()
    }

    // 不支持远端刷新
    override fun refresh(callback: ((AppConstantConfig?) -> Unit)?) {}
}
