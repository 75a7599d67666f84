/*
 * Builds and caches one JSON object of common report fields by running the collectors whose type
 * keys are in collectTypes. getCollectData builds it lazily under a lock and caches it until
 * notifyDataChanged empties it, after which the next call rebuilds from current values. setTypes
 * changes which collectors run but leaves the cache alone, so notifyDataChanged is needed for new
 * types to show. getTestCollectData always runs all five collectors and caches nothing.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import apm.sdk.ApmSdk
import org.json.JSONObject

internal object CollectManager {

    /**
     * Volatile so a thread reading outside the lock sees the fully built object published by
     * another thread.
     */
    @Volatile
    private var resultJson = JSONObject()
    /**
     * Memory is left out by default; it runs only if added or if ALL is present.
     */
    private var collectTypes: HashSet<String> = HashSet<String>().apply {
        this.add(TYPE_DEFINE.DEVICE)
        this.add(TYPE_DEFINE.PACKAGE)
        this.add(TYPE_DEFINE.CUSTOM)
        this.add(TYPE_DEFINE.COMMON)
    }

    fun getCollectData(): JSONObject {
        // Emptiness marks "not built"; a build whose collectors add no keys stays empty and is
        // redone on every call.
        if (resultJson.length() == 0) {
            synchronized(this) {
                if (resultJson.length() == 0) {
                    // Without a context the empty object is returned and nothing is cached, so a
                    // later call tries again.
                    val context = ApmSdk.instance.appContext ?: run {
                        return resultJson
                    }
                    // Filled in a local object and assigned only when complete, so readers never
                    // see a half-built result.
                    val built = JSONObject()
                    // ALL turns on every collector; for example types {memory} runs only
                    // MemoryCollector, while {ALL} runs all five.
                    if (collectTypes.contains(TYPE_DEFINE.DEVICE) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        DeviceCollector().collect(context, built)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.MEMORY) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        MemoryCollector().collect(context, built)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.PACKAGE) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        PackageManagerCollector().collect(context, built)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.CUSTOM) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        CustomCollector().collect(context, built)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.COMMON) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        CommonCollector().collect(context, built)
                    }
                    resultJson = built
                }
            }
        }
        return resultJson
    }

    fun getTestCollectData(): JSONObject {
        val testCollectData = JSONObject()
        val context = ApmSdk.instance.appContext ?: run {
            return testCollectData
        }

        DeviceCollector().collect(context, testCollectData)
        MemoryCollector().collect(context, testCollectData)
        PackageManagerCollector().collect(context, testCollectData)
        CustomCollector().collect(context, testCollectData)
        CommonCollector().collect(context, testCollectData)
        return testCollectData
    }

    fun notifyDataChanged() {
        synchronized(this) {
            resultJson = JSONObject()
        }
    }

    /**
     *
     * 指定上传哪些数据，默认全部[DeviceCollector]、[PackageManagerCollector]、[CustomCollector]、[CommonCollector]
     *
     * @param types [HashSet<String>] 收集的数据类型列表（可通过[TYPE_DEFINE]查看当前支持的类型）
     *
     * */
    fun setTypes(types: HashSet<String>): CollectManager {
        // The caller's set is kept as is, without the lock, so later changes the caller makes to
        // it change what is collected.
        collectTypes = types
        return this
    }

    /**
     *
     * 指定上传哪些数据，默认全部（[DeviceCollector]、[PackageManagerCollector]、[CustomCollector]、[CommonCollector]）
     *
     * @param types [String] 收集的数据类型列表（可通过[TYPE_DEFINE]查看当前支持的类型）
     *
     * */
    fun setTypes(vararg types: String): CollectManager {
        synchronized(this) {
            // Clear and refill happen under the same lock as the build; calling with no arguments
            // leaves no types, so the next build is empty.
            collectTypes.clear()
            types.forEach {
                collectTypes.add(it)
            }
        }
        return this
    }

    object TYPE_DEFINE {
        const val DEVICE = "device"
        const val PACKAGE = "package"
        const val CUSTOM = "custom"
        const val COMMON = "common"
        const val MEMORY = "memory"
        /**
         * Matching uses HashSet.contains and is case-sensitive, so only the exact value "ALL"
         * enables everything.
         */
        const val ALL = "ALL"
    }

}
