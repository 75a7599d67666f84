package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import lib.router.core.runtime.meta.model.ConsumerMeta
import lib.router.core.runtime.meta.model.MetaInfo
import lib.router.core.runtime.meta.module.RouterModule
import com.daltavia.core.router.apt.consumers.AppUpdateRoutingCheckConsumer

/**
 * This module adds no routes and no injections, only a consumer.
 */
@Keep
class UpdateModule : RouterModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.setPriority(-1)
        
        info.getConsumers().add(ConsumerMeta(AppUpdateRoutingCheckConsumer::class.java))
        
        return info
    }
}
