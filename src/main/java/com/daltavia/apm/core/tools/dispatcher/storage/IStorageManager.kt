package com.daltavia.apm.core.tools.dispatcher.storage

import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType
import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.daltavia.apm.core.tools.monitor.base.BaseData

interface IStorageManager {
    /** The record as an entity, not stored. */
    fun convert(type: DataType, data: BaseData): LocalDataEntity

    fun saveData(type: DataType, data: BaseData)

    /** Stored records that no upload holds at the moment. */
    fun getData(): List<LocalDataEntity>

    /** Marks the records as being uploaded, so getData leaves them out. */
    fun lockData(data: List<LocalDataEntity>)

    /** Uploaded records are deleted; failed ones are freed and counted. */
    fun markResult(success: Boolean, data: List<LocalDataEntity>)

    /** Drops records older than the cached duration and frees records a past run left locked. */
    fun cleanup()
}
