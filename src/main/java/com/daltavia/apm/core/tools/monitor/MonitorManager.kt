package com.daltavia.apm.core.tools.monitor

import apm.sdk.ApmSdk
import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * Where monitors hand their records: every record goes to the dispatcher, which stores or uploads it.
 */
object MonitorManager {
    @JvmStatic
    fun arrangeData(data: BaseData) {
        ApmSdk.dispatcher.dispatchData(data)
    }
}
