package com.daltavia.apm.core.tools.monitor.base

/**
 * A monitor that ApmSdk starts in the main process when canWork is true: one that is not running
 * already.
 */
abstract class BaseMonitor {
    var isRunning = false
        private set

    open val canWork: Boolean
        get() = !isRunning

    open fun start() {
        isRunning = true
    }

    open fun stop() {
        isRunning = false
    }
}
