/*
 * Contributes one consumer class to the router and no pages or injections, returned in a fresh
 * MetaInfo with priority -1 on each getMeta call.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import com.daltavia.core.router.apt.consumers.AppUpdateRoutingCheckConsumer

@Keep
class UpdateModule : MetaModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.priority = -1
        
        info.consumers.add(ConsumerMeta(AppUpdateRoutingCheckConsumer::class.java))
        
        return info
    }
}
