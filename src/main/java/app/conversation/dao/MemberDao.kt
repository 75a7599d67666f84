package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garsavo.msg.bean.MemberBean
import com.garsavo.msg.bean.MessageMemberBean

/**
 * Blocking Room calls that must stay off the main thread unless the database allows it.
 */
@Dao
internal interface MemberDao {

    @Query(value = "")
    fun queryMessageMember(id: String): MessageMemberBean

    @Query("")
    fun updateMemberStatus(id: String, status: Int)

    @Query("")
    fun deleteMemberRecords(conId: String, sId: String)

    /**
     * ABORT by default, so one conflicting row rolls back the whole batch.
     */
    @Insert
    fun insertMembers(list: List<MemberBean>)

    @Query("")
    fun deleteMembers(id: String, sId: String)
}
