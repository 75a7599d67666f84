/*
 * Keeps APM records in one SQLite table until uploaded: saveData writes a serialized record as a
 * row, getData reads unlocked rows, lockData hides a batch from later getData calls, and
 * markResult deletes the batch or unlocks it with one more failed try counted. cleanup drops rows
 * older than the cached duration and unlocks all rows. Each method is synchronized on this
 * instance, so calls run one at a time.
 */
package com.daltavia.apm.core.tools.dispatcher.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import apm.sdk.ApmSdk
import app.util.SessionIds
import com.daltavia.apm.core.tools.base.utils.SerializeUtil
import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType
import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * Keeps APM records in a local database until they are uploaded.
 */
class StorageManager(context: Context) : IStorageManager {

    /**
     * The helper opens apm_data.db at version 1 with the application context, so it does not hold
     * on to an activity passed in.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext, "apm_data.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // locked holds 0 or 1; upload_times counts failed uploads; SQLite assigns id.
            db.execSQL(
                "CREATE TABLE local_data (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, properties TEXT, " +
                        "record_time INTEGER, instance_id TEXT, upload_times INTEGER, uuid TEXT, locked INTEGER)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    override fun convert(type: DataType, data: BaseData): LocalDataEntity {
        // The entity's id is 0 here; only rows read back by getData carry database ids, and
        // lockData and markResult match rows by those ids.
        return LocalDataEntity(0, type, SerializeUtil.toJson(data), data.recordTime, SessionIds.sessionId, 0, SessionIds.generateId())
    }

    @Synchronized
    override fun saveData(type: DataType, data: BaseData) {
        val entity = convert(type, data)
        helper.writableDatabase.insert("local_data", null, ContentValues().apply {
            put("type", type.name)
            put("properties", entity.properties)
            put("record_time", entity.recordTime)
            put("instance_id", entity.instanceId)
            put("upload_times", 0)
            put("uuid", entity.uuid)
            put("locked", 0)
        })
    }

    /** At most uploadCounts records a type, oldest first. */
    @Synchronized
    override fun getData(): List<LocalDataEntity> {
        val result = ArrayList<LocalDataEntity>()
        // The limit is per type, so with ten DataType values one call returns at most 500 rows,
        // each type's 50 oldest by record_time.
        val limit = 50
        for (type in DataType.values()) {
            helper.readableDatabase.query(
                "local_data", null, "locked = 0 AND type = ?", arrayOf(type.name),
                null, null, "record_time", limit.toString()
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(
                        LocalDataEntity(
                            cursor.getLong(cursor.getColumnIndexOrThrow("id")), type,
                            cursor.getString(cursor.getColumnIndexOrThrow("properties")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("record_time")),
                            cursor.getString(cursor.getColumnIndexOrThrow("instance_id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("upload_times")),
                            cursor.getString(cursor.getColumnIndexOrThrow("uuid"))
                        )
                    )
                }
            }
        }
        return result
    }

    @Synchronized
    override fun lockData(data: List<LocalDataEntity>) {
        data.forEach {
            helper.writableDatabase.update("local_data", ContentValues().apply { put("locked", 1) }, "id = ?", arrayOf(it.id.toString()))
        }
    }

    @Synchronized
    override fun markResult(success: Boolean, data: List<LocalDataEntity>) {
        data.forEach {
            if (success) {
                helper.writableDatabase.delete("local_data", "id = ?", arrayOf(it.id.toString()))
            } else {
                helper.writableDatabase.update("local_data", ContentValues().apply {
                    put("locked", 0)
                    // Counts up from the uploadTimes that getData read, so a row read with 2 is
                    // written back as 3.
                    put("upload_times", it.uploadTimes + 1)
                }, "id = ?", arrayOf(it.id.toString()))
            }
        }
    }

    @Synchronized
    override fun cleanup() {
        // Rows with record_time before now minus cachedDuration are deleted; with a cachedDuration
        // of 86,400,000 ms, every row older than one day goes.
        val oldest = System.currentTimeMillis() - ApmSdk.config.collect.cachedDuration
        helper.writableDatabase.delete("local_data", "record_time < ?", arrayOf(oldest.toString()))
        // With no where clause every row is unlocked, so a batch locked by a run that ended before
        // markResult can be read again.
        helper.writableDatabase.update("local_data", ContentValues().apply { put("locked", 0) }, null, null)
    }
}
