package apm.sdk

import app.log2.Logger

object ApmLogger {
    @JvmStatic
    fun logger(): Logger {
        return ApmSdk.logger;
    }
}
