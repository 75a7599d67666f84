package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.obdavex.msg.msg.TabMsgFragment
import app.router.type.RouteType
import app.core.base.router.meta.model.ComponentInfo as RouteItem
import app.core.base.router.meta.model.MetaInfo as RouteMeta
import app.core.base.router.meta.module.MetaModule as RouteModule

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
        meta.pages["/home/msg"] = RouteItem(
            "/home/msg",
            RouteType.FRAGMENT,
            TabMsgFragment::class.java
        )

        return meta
    }
}
