package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgMemberBean

/**
 * 消息的数据存取对象
 */
@Dao
interface MsgDao {

    @Query(value = "SELECT * FROM MsgBean WHERE conversation_id = ? ORDER BY CAST(created_at AS INTEGER) DESC LIMIT 1")
    fun queryLatestMsg(conversationId: String?): MsgBean?

    @Query(value = "SELECT * FROM MsgBean WHERE id = ?")
    fun queryMessageById(id: String?): MsgBean?

    @Update
    fun updateMessage(msg: MsgBean)

    /**
     * How many messages of the conversation the member sent.
     */
    @Query(value = "SELECT count(*) FROM MsgBean WHERE conversation_id = ? AND member_id = ?")
    fun selectMessageByMe(conversationId: String?, memberId: String?): Int

    @Query(value = "UPDATE MsgBean SET content = :content WHERE id = :id")
    fun updateContent(id: String?, content: String?)

    @Query(value = "DELETE FROM MsgBean WHERE conversation_id = ?")
    fun deleteMessages(conversationId: String?)

    /**
     * The id of the conversation's first message.
     */
    @Query(value = "SELECT id FROM MsgBean WHERE conversation_id = ? ORDER BY CAST(created_at AS INTEGER) ASC LIMIT 1")
    fun selectKeyword(conversationId: String?): String?

    /**
     * The newest messages of the conversation with their senders, newest first.
     */
    @Query(value = "SELECT MsgBean.*, icon_status, avatar_url, nick_name, sex, age FROM MsgBean LEFT JOIN member ON MsgBean.member_id = member.id WHERE conversation_id = ? ORDER BY CAST(created_at AS INTEGER) DESC LIMIT ?")
    fun queryLatestMessages(conversationId: String?, limit: Int): List<MsgMemberBean>?

    /**
     * The messages of the conversation older than the message lastId, newest first.
     */
    @Query(value = "SELECT MsgBean.*, icon_status, avatar_url, nick_name, sex, age FROM MsgBean LEFT JOIN member ON MsgBean.member_id = member.id WHERE conversation_id = ? AND CAST(created_at AS INTEGER) < (SELECT CAST(created_at AS INTEGER) FROM MsgBean WHERE id = ?) ORDER BY CAST(created_at AS INTEGER) DESC LIMIT ?")
    fun queryMessagesBefore(conversationId: String?, lastId: String?, limit: Int): List<MsgMemberBean>?

    @Query(value = "SELECT * FROM MsgBean WHERE conversation_id = ?")
    fun getMessagesByConversation(conversationId: String?): List<MsgBean>?

    /**
     * Inserted in one transaction; a message already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(list: List<MsgBean>)
}
