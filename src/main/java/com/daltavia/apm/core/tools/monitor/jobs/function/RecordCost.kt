package com.daltavia.apm.core.tools.monitor.jobs.function

/**
 * Marks a function whose run time the APM function monitor records.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class RecordCost
