/*
 * Adds the package name, the version name from PackageInfo, and a build type taken from the SDK's
 * debug flag rather than from the app's build configuration.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import apm.sdk.ApmSdk
import org.json.JSONObject

/**
 * 包管理器相关信息收集
 * （属于基础数据收集行列）
 * 1、应用包名、版本名
 * 2、构建类型
 * */
internal class PackageManagerCollector : ICollector {

    override fun collect(context: Context, collectData: JSONObject) {
        val pi = context.packageManager.getPackageInfo(context.packageName, 0)
        collectData.put(ICollector.PACKAGE_DATA.PACKAGE_NAME, context.packageName)
        // When versionName is null, org.json's put removes the key instead of storing null.
        collectData.put(ICollector.PACKAGE_DATA.APP_VERSION_NAME, pi.versionName)
        val buildType = if (ApmSdk.config.debug) "debug" else "release"
        collectData.put(ICollector.PACKAGE_DATA.BUILD_TYPE, buildType)
    }

}
