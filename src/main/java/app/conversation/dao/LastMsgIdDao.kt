package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garsavo.database.bean.LastMsgIdBean

/**
 * ID查询器
 */
@Dao
internal interface LastMsgIdDao {

    /**
     * The default ABORT strategy throws on an existing key instead of replacing the row.
     */
    @Insert()
    fun insertLastMsgId(id: LastMsgIdBean)

    @Query(value = "")
    fun queryLastMsgId(tag: String): LastMsgIdBean
}
