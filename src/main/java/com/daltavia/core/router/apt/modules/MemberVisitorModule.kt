/*
 * Registers the visitor list fragment at /member/visitorListFragment and one consumer class.
 * getMeta adds no injections and returns a new MetaInfo with priority -1.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.member_visitor.MemberVisitorListFragment
import com.daltavia.core.router.apt.consumers.MemberVisitorModuleUpdateRedDotConsumer

// Registers this module's router metadata.
@Keep
public class MemberVisitorModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/member/visitorListFragment",
        RouteType.FRAGMENT,
        MemberVisitorListFragment::class.java
    )
    // This key is camel-cased, unlike the snake_case keys used elsewhere under /member, and must
    // be requested in exactly that form.
    meta.pages.put("/member/visitorListFragment", page1)
    meta.consumers.add(ConsumerMeta(MemberVisitorModuleUpdateRedDotConsumer::class.java))
    return meta
  }
}
