package com.daltavia.apm.core.tools.monitor.base

/**
 * A monitor that ApmSdk starts in the main process when canWork is true.
 */
abstract class BaseMonitor {
    open val canWork: Boolean = true

    var isRunning = false
        private set

    open fun start() {
        isRunning = true
    }

    open fun stop() {
        isRunning = false
    }
}
