/*
 * Contributes no pages and no injections, only one consumer class. Its MetaInfo therefore carries
 * just the priority and a one-item consumer list.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import com.daltavia.core.router.apt.consumers.MemberDeleteRoutingGoPhoneAuthFragmentConsumer

// Registers this module's router metadata.
@Keep
public class MemberDeleteModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    meta.consumers.add(ConsumerMeta(MemberDeleteRoutingGoPhoneAuthFragmentConsumer::class.java))
    return meta
  }
}
