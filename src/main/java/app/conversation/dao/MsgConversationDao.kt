/*
 * Room DAO over the conversation table, whose list queries LEFT JOIN member so a conversation
 * without a member row still appears with null member columns. Inserts replace whole rows, and
 * narrower updates set single columns. rank and target_read_at are set together, and rank is the
 * first sort key of the paged list. unreadCount is the value that countConversations adds up.
 */
package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.ConversationMemberBean

/**
 * 消息会话数据存取对象
 */
@Dao
interface MsgConversationDao {

    @Query(value = "select * from conversation where id=?")
    fun queryConversation(id: String?): ConversationBean?

    @Query(value = "DELETE FROM conversation WHERE id = ?")
    fun deleteConversation(id: String?)

    /**
     * A higher rank sorts earlier in queryConversationMembers, ahead of last_msg_time.
     */
    @Query(value = "update conversation set rank = :status , target_read_at = :value where id=:id")
    fun updateConversationStatus(id: String?, status: Int, value: String?)

    /**
     * Only positive values written here are counted by countConversations.
     */
    @Query(value = "update  conversation set unreadCount = :flag where id = :id")
    fun updateConversationFlag(id: String?, flag: Int)

    /**
     * INSERT OR REPLACE: a conversation already stored is rewritten from the bean.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversations(list: List<ConversationBean>)

    /**
     * Adds unreadCount over rows with hide_flag 0, skipping rows at zero or below.
     */
    @Query(value = "select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0")
    fun countConversations(): Int

    /**
     * Pages rows whose parent is an empty string, ordered by rank and then by newest
     * last_msg_time. Placeholders bind in parameter order, so tid is hide_flag, status is the
     * LIMIT and size is the OFFSET. For example, status 20 and size 40 return rows 41 to 60.
     */
    @Query(value = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and parent = '' order by rank desc ,last_msg_time desc limit ? offset ?")
    fun queryConversationMembers(tid: Int, status: Int, size: Int): List<ConversationMemberBean>

    /**
     * Null when no conversation has this id. A missing member row still returns the conversation,
     * with null member fields.
     */
    @Query(value = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where conversation.id = ?")
    fun queryConversationMember(id: String?): ConversationMemberBean?

    @Query(value = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=?  and last_msg_time < ? order by last_msg_time desc limit ?")
    fun queryMembersBefore(tid: Int, status: Int, time: Long): List<ConversationMemberBean>

    /**
     * The friend_ship >= 45 test drops conversations without a member row, because a NULL
     * friend_ship fails the comparison.
     */
    @Query(value = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and parent = '' and friend_ship>=45 and last_msg_time < ? order by last_msg_time desc limit ?")
    fun queryMembersSince(tid: Int, status: Int, time: Long): List<ConversationMemberBean>

    @Query(value = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and friend_ship between 15 and 239 and create_timestamp between ? and ?  and last_msg_time < ? order by last_msg_time desc limit ?")
    fun queryMembersInRange(tid: Int, status: Int, start: Long, size: Long, time: Long): List<ConversationMemberBean>
}
