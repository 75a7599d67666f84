/*
 * Defines the collector contract: each implementation adds its own fields to one shared JSONObject
 * passed in by the caller, and the nested objects name the keys those fields use. Because all
 * collectors write into the same object, a later collector replaces any key an earlier one wrote
 * with the same name.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import org.json.JSONObject

/**
 * 公共信息收集器
 * */
internal interface ICollector {

    /**
     * 收集并保存公共数据
     * */
    fun collect(context: Context, collectData: JSONObject)

    /**
     * 特殊数据字段
     * */
    object EXTRA_DATA {
        /**
         * 数据类型字段：对应业务数据的类型标签
         * */
        const val DATA_TYPE = "type"
    }

    /**
     * git关键信息
     * */
    object GIT_DATA {
        const val GIT_DATA_KEY = "git_data"
    }

    /**
     * 自定义参数
     * */
    object CUSTOM_DATA {
        /**
         * CustomCollector stores a JSON string under this key, not a nested object, so readers
         * must parse it a second time.
         */
        const val CUSTOM_DATA_KEY = "custom_data"
    }

    /**
     * 包管理器相关基础数据
     * （属于基础数据收集行列）
     * 1、应用包名、版本名、版本号
     * 2、构建类型
     * */
    object PACKAGE_DATA {
        const val PACKAGE_NAME = "package_name"
        const val APP_VERSION_NAME = "app_version_name"
        const val APP_VERSION_CODE = "app_version_code"
        const val BUILD_TYPE = "build_type"
    }

    /**
     * 设备基础信息
     * （属于基础数据收集行列）
     * 1、设备ID信息
     * 2、设备的机型、厂商、产品、品牌、系统版本
     * */
    object DEVICE_DATA {
        /**
         * The device id value comes from DeviceUtil.getDistinctId, not from a platform identifier
         * read here.
         */
        const val DEVICE_ID = "device_id"
        const val MODEL = "model"
        const val MANUFACTURER = "manufacturer"
        const val PRODUCT = "product"
        const val BRAND = "brand"
        const val OS_VERSION = "os_version"
    }

    /**
     * 内存相关相关数据
     * （属于基础数据收集行列）
     * 1、内部存储总大小、可用大小
     * */
    object MEMORY_DATA {
        /**
         * Both values are in bytes and describe storage on the data partition, not RAM.
         */
        const val TOTAL_MEM_SIZE = "total_memory_size"
        const val AVAILABLE_MEM_SIZE = "available_memory_size"
    }

    object LIB_DATA {
        const val LIB_VERSION: String = "lib_version"
        const val LIB_VERSION_NAME: String = "lib_version_name"
        const val PLATFORM: String = "platform"
    }
}
