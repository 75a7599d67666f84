/*
 * Opens the conversation detail screen for the conversation held by the given SayHelloBean,
 * logging the conversation id first so the tap can be traced.
 */
package com.obdavex.member.detail

import android.view.View
import app.router.Router
import app.config.MemberDetailLog
import com.obdavex.member.detail.data.SayHelloBean

class ConversationClickListener(private val sayHelloBean: SayHelloBean) : View.OnClickListener {

    override fun onClick(view: View?) {
        MemberDetailLog.log.i(
            MemberDetailFragment::class.java.simpleName,
            "pick one view click :: conversationId:${sayHelloBean.conversation_id}"
        )
        val data = Router.createRoute("/msg/conversation_detail")
        data.addParameter("conversation_id", sayHelloBean.conversation_id)
        // The sync flag is passed as the Boolean true rather than as a string.
        data.addParameter("conversation_sync", true)
        data.build()
    }
}
