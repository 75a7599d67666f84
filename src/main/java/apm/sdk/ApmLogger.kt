/*
 * Gives Java and Kotlin callers several equivalent ways to reach the single logger that ApmSdk
 * holds.
 */
package apm.sdk

import app.log2.Logger

object ApmLogger {
    @JvmStatic
    fun logger(): Logger {
        return ApmSdk.logger;
    }

    val logger: Logger get() = ApmSdk.logger

    @JvmStatic
    fun get(): Logger = ApmSdk.logger

    @JvmStatic
    fun getInstance(): Logger = ApmSdk.logger
}
