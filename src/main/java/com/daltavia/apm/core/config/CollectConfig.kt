/*
 * Groups one settings object per collector (fps, block, OkHttp, startup, battery, render, inflate,
 * function, action, database, event) with two shared timing values. Each sub-config is created
 * with its defaults when this object is built. The same-named functions run a lambda on that
 * existing instance, so callers change only the fields they need. toString prints a multi-line
 * summary of the settings.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class CollectConfig {
    /**
     * Two days in milliseconds: 2 × 86400000 = 172800000.
     */
    var cachedDuration = TimeUnit.DAYS.toMillis(2)
    /**
     * Five seconds, i.e. 5000 ms.
     */
    var initialUploadDelay: Long = TimeUnit.SECONDS.toMillis(5)

    var fpsConfig = FpsConfig()
    var blockConfig = BlockConfig()
    var okHttpConfig = OkHttpConfig()
    var startupConfig = StartupConfig()
    var batteryConfig = BatteryConfig()
    var renderConfig = RenderConfig()
    var inflateConfig = InflateConfig()
    var functionConfig = FunctionConfig()
    var actionConfig = ActionConfig()
    var dbConfig = DbConfig()
    var eventConfig = EventConfig()

    /**
     * Like the other config functions, this edits the current fpsConfig in place instead of
     * replacing it, so any earlier changes remain.
     */
    fun fpsConfig(init: FpsConfig.() -> Unit) {
        fpsConfig.init()
    }

    fun blockConfig(init: BlockConfig.() -> Unit) {
        blockConfig.init()
    }

    fun okHttpConfig(init: OkHttpConfig.() -> Unit) {
        okHttpConfig.init()
    }

    fun startupConfig(init: StartupConfig.() -> Unit) {
        startupConfig.init()
    }

    fun batteryConfig(init: BatteryConfig.() -> Unit) {
        batteryConfig.init()
    }

    fun renderConfig(init: RenderConfig.() -> Unit) {
        renderConfig.init()
    }

    fun inflateConfig(init: InflateConfig.() -> Unit) {
        inflateConfig.init()
    }

    fun functionConfig(init: FunctionConfig.() -> Unit) {
        functionConfig.init()
    }

    fun actionConfig(init: ActionConfig.() -> Unit) {
        actionConfig.init()
    }

    fun eventConfig(init: EventConfig.() -> Unit) {
        eventConfig.init()
    }

    fun dbConfig(init: DbConfig.() -> Unit) {
        dbConfig.init()
    }

    /**
     * The summary includes initialUploadDelay and most sub-configs through their own toString, but
     * not cachedDuration or dbConfig. trimMargin strips everything up to each leading pipe.
     */
    override fun toString(): String {
        return """
            |   initialUploadDelay  : $initialUploadDelay
            |   fps                 : $fpsConfig
            |   block               : $blockConfig
            |   okHttp              : $okHttpConfig
            |   startup             : $startupConfig
            |   battery             : $batteryConfig
            |   render              : $renderConfig
            |   inflate             : $inflateConfig
            |   function            : $functionConfig
            |   action              : $actionConfig
            |   event               : $eventConfig
        """.trimMargin()
    }
}
