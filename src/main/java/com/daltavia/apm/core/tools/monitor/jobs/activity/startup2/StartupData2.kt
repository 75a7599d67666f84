package com.daltavia.apm.core.tools.monitor.jobs.activity.startup2

import com.daltavia.apm.core.tools.monitor.base.BaseData
import com.daltavia.apm.core.tools.monitor.jobs.function.ClassInfo

/**
 * All times default to 0 and every cost is a plain difference, so an unset end time gives a
 * negative value, e.g. firstScreenAt 0 and applicationStartAt 1200 yields -1200.
 */
class StartupData2 : BaseData() {
    /**
     * Only "cold" and "warn" give a non-zero firstScreenCost; this default gives 0.
     */
    var start_type: String = "unknown" // 冷启动 or 热启动

    /**
     * -1 means the cost has not been set.
     */
    var cost: Long = -1

    //计时/栈信息
    var stack: String? = ""

    /**
     * Same as firstScreenCost, so it is also 0 for an unrecognised start_type.
     */
    val allCost: Long get() = firstScreenCost

    /**
     * Application 开始时间
     */
    var applicationStartAt: Long = 0

    /**
     * Application onCreate 方法开始时间，表示 Application 初始化开始
     */
    var applicationOnCreateStartAt: Long = 0

    /**
     * Application onCreate 方法结束时间，表示 Application 初始化结束
     */
    var applicationOnCreateEndAt: Long = 0

    /**
     * 结束 Application 生命周期
     */
    var applicationEndAt: Long = 0

    /**
     * 即将启动 Activity 的开始时间
     */
    var launchActivityStartAt: Long = 0

    /**
     * 即将启动的 Activity 渲染开始时间
     */
    var launchActivityRenderStartAt: Long = 0

    /**
     * 第一个页面首次可见 ms
     */
    var firstScreenAt: Long = 0

    /**
     * 耗时方法(方法名) map
     */
    var functionMap: LinkedHashMap<String, ClassInfo>? = null

    /**
     * 出现在屏幕上的第一个 Activity
     */
    var firstShownActivity: String? = null

    /**
     * 首屏 Cost：cold = 首次可见 - Application 开始，warn = 首次可见 - Activity 开始
     */
    val firstScreenCost: Long
        get() = when (start_type) {
            "cold" -> firstScreenAt - applicationStartAt
            "warn" -> firstScreenAt - launchActivityStartAt
            else -> 0
        }

    /**
     * Application Cost = Application 结束 - Application 开始
     */
    val applicationCost: Long
        get() = applicationEndAt - applicationStartAt

    /**
     * Application onCreate Cost
     */
    val applicationOnCreateCost: Long
        get() = applicationOnCreateEndAt - applicationOnCreateStartAt

    /**
     * Activity 初始化 cost = Activity 渲染开始 - Activity 开始时间
     */
    val buildCost: Long
        get() = launchActivityRenderStartAt - launchActivityStartAt

    /**
     * Render Cost = 首次可见 - Activity 渲染开始
     */
    val renderCost: Long
        get() = firstScreenAt - launchActivityRenderStartAt
}
