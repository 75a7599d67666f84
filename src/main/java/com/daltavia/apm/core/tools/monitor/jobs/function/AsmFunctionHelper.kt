package com.daltavia.apm.core.tools.monitor.jobs.function

/**
 * Function timings recorded during startup, by class name; reported with the startup record.
 */
object AsmFunctionHelper {
    @JvmStatic
    val startupFunctionMap = LinkedHashMap<String, ClassInfo>()
}
