/*
 * Logs the battery level, scale and computed percentage from each broadcast it receives, without
 * storing them.
 */
package com.daltavia.apm.core.tools.monitor.jobs.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import apm.sdk.ApmLogger

class BatteryReceiver : BroadcastReceiver() {
    private val TAG: String = "BatteryReceiver"
    private var currentBatteryData = BatteryData()

    override fun onReceive(context: Context?, intent: Intent?) {
        // 获取电池级别和最大值
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // 计算当前电量百分比
        val batteryPercent = level * 100 / scale.toFloat()
        ApmLogger.getInstance().info(TAG, "电量信息：level:$level , total:$scale percent: $batteryPercent")
    }
}
