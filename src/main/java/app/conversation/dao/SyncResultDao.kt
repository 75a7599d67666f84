/*
 * Room DAO that reads the first SyncResultBean row, or null when the table is empty, and inserts
 * rows.
 */
package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garsavo.database.bean.SyncResultBean

/**
 * 同步结果数据对象
 */
@Dao
interface SyncResultDao {

    @Query(value = "SELECT * FROM SyncResultBean LIMIT 1")
    fun querySyncResult(): SyncResultBean?

    @Insert()
    fun insertSyncResult(bean: SyncResultBean)
}
