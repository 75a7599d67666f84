/*
 * Gates each log call on ApmSdk.config.enableTraceLog and forwards enabled messages to the
 * LogProvider logger, so all tracing can be switched off centrally.
 */
package com.daltavia.apm.core.tools.base.utils

import apm.sdk.ApmSdk
import apm.sdk.core.api.LogProvider

object ApmLogger {

    /**
     * Debug messages are written at info level through the logger's i method.
     */
    fun d(tag: String, msg: String) {
        if (ApmSdk.config.enableTraceLog) {
            LogProvider.getLogger().i(tag, msg)
        }
    }

    fun i(tag: String, msg: String) {
        if (ApmSdk.config.enableTraceLog) {
            LogProvider.getLogger().i(tag, msg)
        }
    }

    fun e(tag: String, msg: String) {
        if (ApmSdk.config.enableTraceLog) {
            LogProvider.getLogger().e(tag, msg)
        }
    }
}
