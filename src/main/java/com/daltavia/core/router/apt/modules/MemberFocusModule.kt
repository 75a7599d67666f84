/*
 * Registers a single fragment route, /member/focus, for MemberFocusFragment. With no injection
 * entries or consumers, getMeta only sets priority -1 and adds one page before returning a new
 * MetaInfo.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.member.focus.view.MemberFocusFragment

// Registers this module's router metadata.
@Keep
public class MemberFocusModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/member/focus",
        RouteType.FRAGMENT,
        MemberFocusFragment::class.java
    )
    meta.pages.put("/member/focus", page1)
    return meta
  }
}
