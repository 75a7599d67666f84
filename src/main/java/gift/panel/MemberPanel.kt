/*
 * Defines a member panel that takes a nullable member, can hide, and reports selections via
 * MemberCallback.
 */
package gift.panel

import com.daltavia.core.common.bean.member.Member

/**
 * 成员面板
 */
interface MemberPanel {
    fun hide()

    fun <T: Member> setData(member: T?)

    interface MemberCallback {

        fun<T: Member> onMemberSelected(member: T?)
    }
}
