package com.daltavia.apm.core.tools.dispatcher.storage.entity

import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType

/**
 * One stored record: properties is the record as JSON; uploadTimes counts failed uploads.
 */
class LocalDataEntity(
    val id: Long,
    val type: DataType,
    val properties: String,
    val recordTime: Long,
    val instanceId: String,
    val uploadTimes: Int,
    val uuid: String
)
