package com.daltavia.apm.core.tools.monitor.jobs.function

/**
 * The functions of one class timed during startup.
 */
class ClassInfo
