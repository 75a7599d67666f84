package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.ConversationMemberBean

/**
 * 消息会话数据存取对象
 */
@Dao
internal interface MsgConversationDao {

    /**
     * Room calls are blocking and are rejected on the main thread unless the database allows it.
     */
    @Query(value = "")
    fun queryConversation(id: String): ConversationBean

    @Query(value = "")
    fun deleteConversation(id: String)

    @Query(value = "")
    fun updateConversationStatus(id: String, status: Int, value: String)

    @Query(value = "")
    fun updateConversationFlag(id: String, flag: Int)

    /**
     * The default ABORT strategy applies, so one existing key fails and rolls back the whole list.
     */
    @Insert()
    fun insertConversations(list: List<ConversationBean>)

    @Query(value = "")
    fun countConversations(): Int

    @Query(value = "")
    fun queryConversationMembers(tid: Int, status: Int, size: Int): List<ConversationMemberBean>

    @Query(value = "")
    fun queryConversationMember(id: String): ConversationMemberBean

    @Query(value = "")
    fun queryMembersBefore(tid: Int, status: Int, time: Long): List<ConversationMemberBean>

    @Query(value = "")
    fun queryMembersSince(tid: Int, status: Int, time: Long): List<ConversationMemberBean>

    @Query(value = "")
    fun queryMembersInRange(tid: Int, status: Int, start: Long, size: Long, time: Long): List<ConversationMemberBean>
}
