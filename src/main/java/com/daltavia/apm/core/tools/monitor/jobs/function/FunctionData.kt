/*
 * Carries one timed function record: class and function names and their cost.
 */
package com.daltavia.apm.core.tools.monitor.jobs.function

import com.daltavia.apm.core.tools.monitor.base.BaseData

class FunctionData : BaseData() {
    var clsName: String? = null
    var funcName: String? = null
    var cost: Long = 0
}
