/*
 * Click handler that builds the member detail route from holder.member, reading it at click time
 * so later changes to the holder are followed.
 */
package com.quabevex.conversation.viewholder

import android.view.View
import app.router.Router

class MemberDetailClickListener(private val holder: MemberCardHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val route = Router.createRoute("/detail/member_detail")
        route.addParameter("", holder.member?.id)
        route.build()
    }
}
