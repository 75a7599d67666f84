package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.obdavex.msg.msg.TabMsgFragment
import common.app.core.router.type.RouteType
import common.app.core.router.registry.model.RouteItem
import common.app.core.router.registry.model.RouteMeta
import common.app.core.router.registry.module.RouteModule

/**
 * Auto create router module
 */
@Keep
class MsgModule : RouteModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.priority = -1
        // The map key and the RouteItem path are the same string. Change both together so lookups
        // still match.
        meta.routes["/home/msg"] = RouteItem(
            "/home/msg",
            RouteType.FRAGMENT,
            TabMsgFragment::class.java
        )

        return meta
    }
}
