/*
 * One battery reading with its charging state; current and total stay -1 and percent 0 until set.
 */
package com.daltavia.apm.core.tools.monitor.jobs.battery

import com.daltavia.apm.core.tools.monitor.base.BaseData

class BatteryData : BaseData() {
    enum class BatteryState { NOT_CHARGING, AC_CHARGING, USB_CHARGING, WIRELESS_CHARGING }

    var status = BatteryState.NOT_CHARGING
    var current = -1
    var total = -1
    var percent = 0f
}
