/*
 * Writes the device id from DeviceUtil plus Build.MODEL, Build.BRAND and Build.VERSION.RELEASE
 * under the DEVICE_DATA keys. These values stay the same while the process runs, which suits
 * CollectManager keeping its result cached.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import android.os.Build
import com.daltavia.base.common.utils.DeviceUtil
import org.json.JSONObject

/**
 * 设备基础信息收集
 * （属于基础数据收集行列）
 * 1、收集设备通用信息：设备ID、机型、品牌、系统版本
 * */
internal class DeviceCollector : ICollector {

    override fun collect(context: Context, collectData: JSONObject) {
        collectData.put(ICollector.DEVICE_DATA.DEVICE_ID, DeviceUtil.getDistinctId(context))
        collectData.put(ICollector.DEVICE_DATA.MODEL, Build.MODEL)
        collectData.put(ICollector.DEVICE_DATA.BRAND, Build.BRAND)
        collectData.put(ICollector.DEVICE_DATA.OS_VERSION, Build.VERSION.RELEASE)
    }

}
