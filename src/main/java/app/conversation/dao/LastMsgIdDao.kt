/*
 * Room DAO for LastMsgIdBean rows: an insert replaces any row with the same key, and a lookup
 * reads one row back.
 */
package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsavo.database.bean.LastMsgIdBean

/**
 * ID查询器
 */
@Dao
interface LastMsgIdDao {

    /**
     * A row with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastMsgId(id: LastMsgIdBean)

    /**
     * The tag argument is matched against the id column, and the result is null when no row
     * matches.
     */
    @Query(value = "SELECT * FROM LastMsgIdBean WHERE id = ?")
    fun queryLastMsgId(tag: String): LastMsgIdBean?
}
