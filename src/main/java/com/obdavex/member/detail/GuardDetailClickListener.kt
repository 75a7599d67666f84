package com.obdavex.member.detail

import android.view.View
import app.router.Router
import com.daltavia.core.common.bean.member.Member

class GuardDetailClickListener(private val member: Member) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Opens the guard detail route with the member's guardian data, avatar and id, read from
        // the held Member when the click happens.
        val route = Router.createRoute("/member/guard/detail")
        route.addParameter("data", member.member_guardian)
        route.addParameter("member_avatar", member.avatar)
        route.addParameter("member_id", member.id)
        route.build()
    }
}
