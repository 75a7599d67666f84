package com.daltavia.apm.core.tools.base.interfaces

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * Receives every record the monitors make and decides where it goes.
 */
interface IDataDispatcher {
    fun dispatchData(data: BaseData)

    fun start()
}
