/*
 * Click handler that builds the member detail route with no open-profile check, using the id of
 * the member given at construction.
 */
package com.quabevex.conversation.viewholder

import android.view.View
import app.router.Router
import com.daltavia.core.common.bean.member.Member

/**
 * 直接跳转会话对象个人资料
 */
class MemberDetailOnlyClickListener(private val member: Member?) : View.OnClickListener {
    /**
     * A null member passes a null id.
     */
    override fun onClick(v: View?) {
        val route = Router.createRoute("/detail/member_detail")
        route.addParameter("", member?.id)
        route.build()
    }
}
