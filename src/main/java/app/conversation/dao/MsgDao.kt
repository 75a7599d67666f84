package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgMemberBean

/**
 * 消息的数据存取对象
 */
@Dao
internal interface MsgDao {

    @Query(value = "")
    fun queryLatestMsg(cid: String): MsgBean

    @Query(value = "")
    fun queryMsg(id: String): MsgBean

    /**
     * The default ABORT strategy throws when the key already exists.
     */
    @Insert
    fun insertMsg(msg: MsgBean)

    @Query(value = "")
    fun countMsgs(id: String, status: String): Int

    @Query(value = "")
    fun updateMsgStatus(mid: String, status: String)

    @Query(value = "")
    fun deleteMsgs(id: String)

    @Query(value = "")
    fun queryMsgContent(mid: String): String

    /**
     * A null time is bound as SQL NULL.
     */
    @Query(value = "")
    fun queryMsgMembers(cid: String, time: Int?): List<MsgMemberBean>

    @Query(value = "")
    fun queryMsgMembersByType(cid: String, memberNo: String, time: Int?): List<MsgMemberBean>

    @Query(value = "")
    fun queryMsgs(id: String): List<MsgBean>

    /**
     * Inserted in one transaction, so a key conflict rolls back every row in the list.
     */
    @Insert
    fun insertMsgs(list: List<MsgBean>)
}
