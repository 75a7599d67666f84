/*
 * Copies every entry of the SDK's shared params into the report as top-level keys; since
 * CollectManager runs this collector last, these values replace any same-named key written
 * earlier.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import apm.sdk.ApmSdk
import org.json.JSONObject

/**
 * 公共参数收集
 * */
internal class CommonCollector : ICollector {

    override fun collect(context: Context, collectData: JSONObject) {
        val commonParams = ApmSdk.instance.params
        // 添加公共参数
        for (key in commonParams.keys) {
            collectData.put(key, commonParams[key])
        }
    }

}
