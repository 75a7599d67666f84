/*
 * Samples the battery on a repeating schedule and writes the charging state, level, scale and
 * percentage into the one BatteryData the monitor holds. start passes the runnable to
 * TaskScheduler with 1000 and the configured collectInterval, and each run calls
 * updateBatteryData. That method reads the sticky ACTION_BATTERY_CHANGED intent instead of
 * registering a real receiver, so nothing is received between samples.
 */
package com.daltavia.apm.core.tools.monitor.jobs.battery

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import apm.sdk.ApmSdk
import com.daltavia.apm.core.tools.base.utils.TaskScheduler
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor

class BatteryMonitor : BaseMonitor() {
    var TAG = "BatteryMonitor"
    var batteryConfig = ApmSdk.config.collect.batteryConfig
    var sleepMills = batteryConfig.collectInterval
    private var currentBatteryData = BatteryData()
    var runnable = object : Runnable {
        override fun run() {
            updateBatteryData()
        }
    }

    private fun updateBatteryData() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver makes registerReceiver return the last sticky battery intent without
        // subscribing; the result is null when there is no context.
        val batteryStatus = ApmSdk.instance.appContext?.registerReceiver(null, filter)
        // 是否在充电
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
        if (isCharging) {
            // 充电类型
            val chargePlug = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
            val usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
            val acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC
            // AC takes priority over USB; any other plug value counts as wireless on API 17 and
            // up, and on older versions the previous status stays.
            if (acCharge) {
                currentBatteryData.status = BatteryData.BatteryState.AC_CHARGING
            } else if (usbCharge) {
                currentBatteryData.status = BatteryData.BatteryState.USB_CHARGING
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                currentBatteryData.status = BatteryData.BatteryState.WIRELESS_CHARGING
            }
        } else {
            currentBatteryData.status = BatteryData.BatteryState.NOT_CHARGING
        }
        if (batteryStatus != null) {
            // 获取电池级别和最大值
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // 计算当前电量百分比
            currentBatteryData.current = level
            currentBatteryData.total = scale
            // Float division gives a fractional percent, e.g. level 37 with scale 50 gives 74.0.
            currentBatteryData.percent = (level * 100 / scale.toFloat())
        }
    }

    override fun start() {
        super.start()
        TaskScheduler.scheduleAtFixedRate(runnable, 1000, sleepMills)
    }

}
