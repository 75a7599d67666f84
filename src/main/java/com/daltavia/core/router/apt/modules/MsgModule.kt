package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.obdavex.msg.msg.TabMsgFragment
import app.router.type.RouteType
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule

/**
 * Auto create router module
 */
@Keep
class MsgModule : MetaModule {
    override fun getMeta(): MetaInfo {
        val meta = MetaInfo()

        meta.priority = -1
        // The map key and the ComponentInfo path are the same string. Change both together so lookups
        // still match.
        meta.pages["/home/msg"] = ComponentInfo(
            "/home/msg",
            RouteType.FRAGMENT,
            TabMsgFragment::class.java
        )

        return meta
    }
}
