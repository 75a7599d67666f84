/*
 * Checks the first page of recent visitors and posts BoolHolder(true) on the event bus when any
 * visitors exist, for a red dot.
 */
package app.member.visitor

import app.common.event.EventBusUtils
import app.log2.Log2
import app.member.visitor.data.VisitorListRepository
import app.router.route.Route2
import common.model.flag.BoolHolder

object VisitorRedDotModule {

    fun updateRedDot(route: Route2): Any? {
        Log2.info("MemberVisitorModule", "jdoe:: updateRedDot")
        val model = VisitorListRepository()
        model.getVisitorList(0) { isSuccess, body ->
            if (isSuccess && (body?.total_count ?: 0) > 0) {
                EventBusUtils.post(BoolHolder(true))
            }
        }
        return null
    }
}
