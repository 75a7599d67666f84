/*
 * Serializes the SDK's pending params into one JSON string stored under custom_data, so they
 * arrive as a single string field rather than as separate top-level keys.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import apm.sdk.ApmSdk
import org.json.JSONObject

/**
 * 自定义参数收集
 * 1、该参数会被塞入 key = [ICollector.CUSTOM_DATA.CUSTOM_DATA_KEY] 字段中
 * */
internal class CustomCollector : ICollector {

    override fun collect(context: Context, collectData: JSONObject) {
        val customParams = ApmSdk.instance.pendingParams
        collectData.put(ICollector.CUSTOM_DATA.CUSTOM_DATA_KEY, JSONObject(customParams).toString())
    }

}
