/*
 * Logs the requested member id, then builds the /member/detail route with it as member_id; a null
 * or empty id is logged and no route is built.
 */
package app.member2

import android.text.TextUtils
import app.log2.Log2
import app.log2.Logger
import app.router.Router

internal object MemberCommonRouter {
    val logger: Logger = Log2.createLogger("member:member-common")

    fun jumpToMemberDetail(memberId: String?) {
        logger.debug("MemberCommonModule", "jumpToMemberDetail::memberId =" + memberId)
        if (!TextUtils.isEmpty(memberId)) {
            Router.createRoute("/member/detail")
                .apply { addParameter("member_id", memberId) }
                .build()
        }
    }
}
