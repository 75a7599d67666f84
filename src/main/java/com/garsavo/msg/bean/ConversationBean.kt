/*
 * Room entity for the conversation table that is also parsed as JSON and sorts itself for a
 * conversation list. Fields marked @Ignore are not stored in the table, so after loading they hold
 * their defaults until set again. compareTo orders by rank and then by last_msg_time, and lastTime
 * formats that same timestamp for display.
 */
package com.garsavo.msg.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.common.model.JsonModel
import app.msg.data.ChatTimeFormatter
import app.msg.data.EncryptType

@Entity(tableName = "conversation")
class ConversationBean : JsonModel(), Comparable<ConversationBean> {

    @PrimaryKey
    var id = "0"
    var conversation_type: String? = null
    var create_timestamp: String? = null
    var last_msg_time: String? = null
    var member_read_at: String? = null
    var msg_preview: String? = null
    var rank = 0

    @Ignore
    var daily_incr_deep: Int = 0

    @Ignore
    var user: MessageMemberBean? = null
    var target_read_at: String? = null

    var chat_source: Int? = null

    /**
     * Stored in the column quick_gift; Room needs a type converter to persist a QuickGift object.
     */
    @ColumnInfo(name = "quick_gift")
    var gift: QuickGift? = null
    var hide_flag: Boolean? = null
    var valid_rounds = 0
    var encryption_type: String? = EncryptType.UNKNOW.name
    var parent: String? = ""
    var user_id = ""
    var unreadCount = 0
    /**
     * Case-sensitive match, and false when conversation_type is null, as with the two checks
     * below.
     */
    val isAssistant: Boolean
        get() = conversation_type.equals("SystemNotify")

    val isMaskedBallUser: Boolean
        get() = conversation_type.equals("MaskedBallUser")

    val isNormal: Boolean
        get() = conversation_type.equals("Normal")

    // Higher rank first; on equal rank, the more recent last message first.
    override fun compareTo(other: ConversationBean): Int {
        // Positive when the other ranks higher, which puts this one later: rank 2 against other
        // rank 5 gives 3.
        val rankDiff = other.rank - rank
        if (rankDiff == 0) {
            // Missing or non-numeric times count as 0, so such conversations sort last among equal
            // ranks. With times 200 here and 100 on the other, the result is -1 and this one comes
            // first.
            val otherLastDate = other.last_msg_time?.toLongOrNull() ?: 0L
            val currentLastDate = last_msg_time?.toLongOrNull() ?: 0L
            if (otherLastDate < currentLastDate) {
                return -1
            } else if (otherLastDate == currentLastDate) {
                return 0
            } else {
                return 1
            }
        } else {
            return rankDiff
        }
    }

    val lastTime: String
        get() = ChatTimeFormatter.formatTime(last_msg_time)
}
