/*
 * Copies a MessageMemberBean into a new Member and turns member_id into a string. A null bean
 * gives a Member with sex -1, age 0 and the other copied fields null.
 */
package app.msg.helper

import com.garsavo.msg.bean.MessageMemberBean
import com.daltavia.core.common.bean.member.Member

object MessageMemberMapper {
    fun toMember(messageMemberBean: MessageMemberBean?): Member {
        val member = Member()
        member.nickname = messageMemberBean?.nick_name
        member.avatar = messageMemberBean?.avatar_url
        member.sex = messageMemberBean?.sex ?: -1
        member.age = messageMemberBean?.age ?: 0
        member.member_id = messageMemberBean?.member_id?.toString()
        member.id = messageMemberBean?.id
        member.avatar_open = messageMemberBean?.avatar_open
        return member
    }
}
