/*
 * Registers one fragment page for MemberFeedbackFragment under the key /member/feedkback, with no
 * injections or consumers. The key is stored exactly as spelled here, so callers must use this
 * exact string.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.member.detail.MemberFeedbackFragment

// Registers this module's router metadata.
@Keep
public class MemberFeedbackModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/member/feedkback",
        RouteType.FRAGMENT,
        MemberFeedbackFragment::class.java
    )
    meta.pages.put("/member/feedkback", page1)
    return meta
  }
}
