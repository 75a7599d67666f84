package com.daltavia.apm.core.tools.monitor.base

/**
 * One APM record; recordTime is the wall-clock time it was made.
 */
open class BaseData {
    var recordTime: Long = System.currentTimeMillis()
}
