/*
 * Click handler that opens the member detail route only when the holder reports the conversation's
 * profile as open, and otherwise shows a toast.
 */
package com.quabevex.conversation.viewholder

import android.view.View
import common.ui.ToastUtils
import app.router.Router
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.common.bean.member.Member

/**
 * 有权限时跳转会话对象个人资料
 */
class ConditionalMemberDetailClickListener(
    private val holder: MemberCardHolder,
    private val conversation: ConversationBean?,
    private val member: Member?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null conversation or user counts as closed, so the toast branch runs.
        if (!holder.isAvatarOpen(conversation)) {
            ToastUtils.show("多聊聊天，解锁对方个人主页哦")
        } else {
            val route = Router.createRoute("/detail/member_detail")
            route.addParameter("", member?.id)
            route.build()
        }
    }

}
