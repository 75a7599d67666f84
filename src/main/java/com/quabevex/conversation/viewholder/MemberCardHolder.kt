/*
 * View holder carrying a member for click handlers, and checking whether the other side's profile
 * is open from the conversation user's flag.
 */
package com.quabevex.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.common.bean.member.Member

class MemberCardHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

    var member: Member? = null

    /**
     * 对方个人主页是否已开放
     */
    fun isAvatarOpen(conversation: ConversationBean?): Boolean {
        // A null conversation, null user, or a flag that is false or null gives false.
        return conversation?.user?.avatar_open == true
    }
}
