/*
 * Room DAO over the member table. A bulk insert replaces rows that have the same key, a lookup
 * finds one member by id, and single-column updates change online, vip_expired_time and
 * avatar_url.
 */
package app.conversation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsavo.msg.bean.MemberBean
import com.garsavo.msg.bean.MessageMemberBean

@Dao
interface MemberDao {

    /**
     * Null when no member row has this id.
     */
    @Query(value = "SELECT * FROM member WHERE id = ?")
    fun queryUser(id: String?): MessageMemberBean?

    @Query("UPDATE member SET online = :online WHERE id = :id")
    fun updateOnline(id: String?, online: Int)

    /**
     * fansId is matched against the member id column.
     */
    @Query("UPDATE member SET vip_expired_time = :vipExpiredTime WHERE id = :fansId")
    fun updateVipExpiredTime(fansId: String?, vipExpiredTime: String?)

    /**
     * A member already stored is replaced by the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(list: List<MemberBean>)

    @Query("UPDATE member SET avatar_url = :avatarUrl WHERE id = :id")
    fun updateAvatarUrl(id: String?, avatarUrl: String?)
}
