/*
 * Registers the /member/bigimg fragment page for BigImageFragment and an injection entry for that
 * class. getMeta returns a fresh MetaInfo with priority -1 and no consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.obdavex.business.member.api.ui.BigImageFragment
import com.obdavex.business.member.api.ui.BigImageFragmentInjection

// Registers this module's router metadata.
@Keep
public class MemberApiModule : MetaModule {
  public override fun getMeta(): MetaInfo {
    val meta = MetaInfo()
    meta.priority = -1
    val page1 = ComponentInfo(
        "/member/bigimg",
        RouteType.FRAGMENT,
        BigImageFragment::class.java
    )
    meta.pages.put("/member/bigimg", page1)
    val injection1 = InjectionInfo(
        BigImageFragment::class.java,
        BigImageFragmentInjection::class.java
    )
    // The key must equal BigImageFragment's full class name exactly as written. It is not derived
    // from the class reference on the line above.
    meta.injections.put("com.obdavex.business.member.api.ui.BigImageFragment", injection1)
    return meta
  }
}
